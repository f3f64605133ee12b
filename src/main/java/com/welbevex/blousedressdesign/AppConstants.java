/*
 * Holds app-wide mutable static state and configuration that the screens read: a typeface built
 * from fontName, the chosen gallery index, the drawable ids of the design images, and the text and
 * store addresses used by the share, rate and more-apps actions. Select_Photo_Activity fills
 * typeface in its onCreate, and ImageViewHolder writes selectedIndex on each tap, so each field
 * holds whatever its last writer stored. None of the fields are final, so any screen can overwrite
 * them for the rest of the process.
 */
package com.welbevex.blousedressdesign;

import android.graphics.Typeface;
import android.net.Uri;

public class AppConstants {
    /**
     * Null until Select_Photo_Activity.onCreate loads it from the asset named by fontName, so code
     * that reads it before that screen has been created gets null.
     */
    public static Typeface typeface;
    /**
     * Asset file name, relative to the assets folder, passed to Typeface.createFromAsset. If the
     * asset is renamed without changing this value, that call fails when the home screen is
     * created.
     */
    public static String fontName = "FallingSky.otf";
    /**
     * Position of the last tapped gallery card, written by ImageViewHolder.onClick just before it
     * starts Final_Activity. It starts at zero.
     */
    public static int selectedIndex;
    public static Uri selectedUri;
    /**
     * Drawable ids of the design images in display order. There are 124 entries, so valid indexes
     * run from 0 to 123. An index is a position in this array, not the number in a drawable's
     * name: for example, index 24 holds blouse29.
     */
    public static Integer[] blouseImages = new Integer[]{
            R.drawable.blouse1,
            R.drawable.blouse2,
            R.drawable.blouse3,
            R.drawable.blouse4,
            R.drawable.blouse5,
            R.drawable.blouse6,
            R.drawable.blouse7,
            R.drawable.blouse8,
            R.drawable.blouse9,
            R.drawable.blouse10,
            R.drawable.blouse11,
            R.drawable.blouse12,
            R.drawable.blouse13,
            R.drawable.blouse14,
            R.drawable.blouse15,
            R.drawable.blouse16,
            R.drawable.blouse17,
            R.drawable.blouse18,
            R.drawable.blouse19,
            R.drawable.blouse20,
            R.drawable.blouse21,
            R.drawable.blouse22,
            R.drawable.blouse23,
            R.drawable.blouse24,
            R.drawable.blouse29,
            R.drawable.blouse30,
            R.drawable.blouse31,
            R.drawable.blouse32,
            R.drawable.blouse33,
            R.drawable.blouse34,
            R.drawable.blouse35,
            R.drawable.blouse36,
            R.drawable.blouse37,
            R.drawable.blouse38,
            R.drawable.blouse39,
            R.drawable.blouse40,
            R.drawable.blouse41,
            R.drawable.blouse42,
            R.drawable.blouse43,
            R.drawable.blouse44,
            R.drawable.blouse45,
            R.drawable.blouse46,
            R.drawable.blouse47,
            R.drawable.blouse48,
            R.drawable.blouse49,
            R.drawable.blouse50,
            R.drawable.blouse51,
            R.drawable.blouse52,
            R.drawable.blouse53,
            R.drawable.blouse54,
            R.drawable.blouse55,
            R.drawable.blouse56,
            R.drawable.blouse57,
            R.drawable.blouse58,
            R.drawable.blouse59,
            R.drawable.blouse60,
            R.drawable.blouse61,
            R.drawable.blouse62,
            R.drawable.blouse63,
            R.drawable.blouse64,
            R.drawable.blouse65,
            R.drawable.blouse66,
            R.drawable.blouse67,
            R.drawable.blouse68,
            R.drawable.blouse69,
            R.drawable.blouse70,
            R.drawable.blouse71,
            R.drawable.blouse72,
            R.drawable.blouse73,
            R.drawable.blouse74,
            R.drawable.blouse75,
            R.drawable.blouse76,
            R.drawable.blouse78,
            R.drawable.blouse79,
            R.drawable.blouse80,
            R.drawable.blouse81,
            R.drawable.blouse82,
            R.drawable.blouse83,
            R.drawable.blouse84,
            R.drawable.blouse85,
            R.drawable.blouse86,
            R.drawable.blouse87,
            R.drawable.blouse88,
            R.drawable.blouse89,
            R.drawable.blouse90,
            R.drawable.blouse91,
            R.drawable.blouse92,
            R.drawable.blouse93,
            R.drawable.blouse94,
            R.drawable.blouse95,
            R.drawable.blouse96,
            R.drawable.blouse97,
            R.drawable.blouse98,
            R.drawable.blouse99,
            R.drawable.blouse100,
            R.drawable.blouse101,
            R.drawable.blouse102,
            R.drawable.blouse103,
            R.drawable.blouse104,
            R.drawable.blouse105,
            R.drawable.blouse106,
            R.drawable.blouse107,
            R.drawable.blouse108,
            R.drawable.blouse109,
            R.drawable.blouse110,
            R.drawable.blouse111,
            R.drawable.blouse112,
            R.drawable.blouse113,
            R.drawable.blouse114,
            R.drawable.blouse115,
            R.drawable.blouse116,
            R.drawable.blouse117,
            R.drawable.blouse118,
            R.drawable.blouse119,
            R.drawable.blouse120,
            R.drawable.blouse121,
            R.drawable.blouse122,
            R.drawable.blouse123,
            R.drawable.blouse124,
            R.drawable.blouse125,
            R.drawable.blouse126,
            R.drawable.blouse127,
            R.drawable.blouse128,
            R.drawable.blouse129
    };
    public static String categoryName = "Blouse";
    /**
     * Opened by the rate button, the rate menu item and the back-button dialog, and appended to
     * shareText to form the shared message.
     */
    public static String rateAppUrl = "https://play.google.com/store/apps/details?id=com.example.blousedressdesign";
    /**
     * Prefix of the name that each saved-image row shows in CreationAdapter, followed by a space
     * and a timestamped file name.
     */
    public static String folderName = "Blouse Designer Collection";
    public static String albumName = "Blouse Designer Collection";
    /**
     * The share actions append rateAppUrl directly after this text with no separator, so the
     * message ends with the two dots and then the address.
     */
    public static String shareText = "Hey! Check Out Blouse Designer Collection," +
            "Back Neck Pattern, Blouse with Artistic Sleeves, Classic Puff Sleeves Blouse, Embellished Elbow Length Sleeves Blouse, and many more ..";
    /**
     * Opened with ACTION_VIEW from the options menu's more-apps item; a toast is shown if no app
     * can handle it.
     */
    public static String moreAppsUrl = "https://play.google.com/store/apps/developer?id=Example%20Apps&hl=en";
    /**
     * Answers with the published version name in its body. UpdateCheckTask compares it with the
     * installed versionName. The default is the stand-in in stubs/store, served on this machine.
     */
    public static String versionCheckUrl = "http://localhost:8000/version.txt";
}
