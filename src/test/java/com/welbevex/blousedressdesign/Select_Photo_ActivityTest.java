/*
 * Robolectric tests for the home screen, each building a fresh activity through setup. They cover
 * what onCreate does: the fullscreen window, the font loaded into AppConstants.typeface, the
 * permission request with code 101, and a banner that shows only when there is a network. They
 * also cover the screen's actions: the select button behind an interstitial, rating and sharing
 * from both the button and the options menu, more apps, the saved collection, and the back dialog
 * that offers rating or exit. The AdView and InterstitialAd classes used here load at once and
 * report the close right after show, so the ad paths run synchronously. next() pulls started
 * intents one at a time in the order they were started.
 */
package com.welbevex.blousedressdesign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class Select_Photo_ActivityTest {
    private Select_Photo_Activity start() {
        return Robolectric.buildActivity(Select_Photo_Activity.class).setup().get();
    }

    private Intent next(Select_Photo_Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensFullscreenAsksPermissionsLoadsFontAndBanner() {
        // The typeface is static and may be left set by an earlier test, so clearing it shows that
        // onCreate loads it.
        AppConstants.typeface = null;
        Select_Photo_Activity activity = start();

        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(AppConstants.typeface);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        AdView banner = activity.findViewById(R.id.ad_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isLoaded());
    }

    @Test
    public void withCameraGrantedAndNoNetworkAsksNothingAndHidesBanner() {
        Application app = RuntimeEnvironment.getApplication();
        // With CAMERA already granted, no request is made, even though the two storage permissions
        // are not granted in this test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the banner is hidden and never loaded.
        shadowOf(cm).setActiveNetworkInfo(null);

        Select_Photo_Activity activity = start();

        assertNull(shadowOf(activity).getLastRequestedPermission());
        AdView banner = activity.findViewById(R.id.ad_view);
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(banner.isLoaded());
    }

    @Test
    public void selectShowsLoadedInterstitialThenOpensGalleryOrOpensAtOnce() throws Exception {
        Select_Photo_Activity activity = start();
        // The private field is read by reflection to observe whether the interstitial is loaded.
        Field field = Select_Photo_Activity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(activity);
        View select = activity.findViewById(R.id.selectkerti);
        assertTrue(interstitial.isLoaded());

        // The first click shows the loaded ad. Its close callback fires at once, opens the gallery
        // and finishes the screen, leaving the ad used up.
        select.performClick();
        assertFalse(interstitial.isLoaded());
        assertEquals(Frame_Selection_Activity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With no loaded ad, the second click opens the gallery directly.
        select.performClick();
        assertEquals(Frame_Selection_Activity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void rateOpensStoreFromButtonAndMenuOrToastsWithoutMarket() {
        Select_Photo_Activity activity = start();
        activity.findViewById(R.id.rateapp).performClick();
        Intent rate = next(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(AppConstants.rateAppUrl), rate.getData());
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        assertEquals(Uri.parse(AppConstants.rateAppUrl), next(activity).getData());

        // With activity checks on, starting an intent that no activity resolves throws, so the
        // rate button falls back to the toast, whose text begins with a space.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rateapp).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTextAndStoreAddressFromButtonAndMenu() {
        Select_Photo_Activity activity = start();
        activity.findViewById(R.id.shareapp).performClick();
        shadowOf(activity).clickMenuItem(R.id.share_app);
        // The button and the menu item each queued a share intent. next() returns them in that
        // order, and both carry the same content.
        for (int i = 0; i < 2; i++) {
            Intent share = next(activity);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            // The text is shareText followed directly by rateAppUrl.
            assertEquals(AppConstants.shareText + AppConstants.rateAppUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        Select_Photo_Activity activity = start();
        shadowOf(activity).clickMenuItem(R.id.moreapp);
        Intent more = next(activity);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse(AppConstants.moreAppsUrl), more.getData());
    }

    @Test
    public void savedCollectionOpensCreationsAndFinishes() {
        Select_Photo_Activity activity = start();
        activity.findViewById(R.id.savedcollection).performClick();
        assertEquals(MyCreationActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksToRateOrExit() {
        Select_Photo_Activity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
        // Rate opens the store and thanks the user but keeps the home screen open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse(AppConstants.rateAppUrl), next(activity).getData());
        assertEquals("Thank you for your Rating", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Going back again and pressing the negative button exits by finishing the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
