/*
 * Robolectric tests for the design flow. The gallery must list every design, a tap must set the
 * shared index and open the design screen, and saving must write a timestamped PNG, notify the
 * media scanner and show a toast. Each test lays out the grid by hand before looking up a view
 * holder, because the grid builds rows only during layout.
 */
package com.welbevex.blousedressdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DesignScreensTest {
    @Test
    public void galleryHoldsEveryDesignAndATapOpensIt() {
        Frame_Selection_Activity gallery = Robolectric.buildActivity(Frame_Selection_Activity.class).setup().get();
        RecyclerView list = gallery.findViewById(R.id.design_list);
        assertEquals(124, list.getAdapter().getItemCount());

        // Scrolling, then measuring and laying out at 480 by 800, makes the row for position 24
        // exist, so its view holder is not null.
        list.scrollToPosition(24);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(24).itemView.performClick();
        assertEquals(24, AppConstants.selectedIndex);
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Final_Activity.class.getName(), open.getComponent().getClassName());

        Final_Activity design = Robolectric.buildActivity(Final_Activity.class, open).setup().get();
        ImageView shown = design.findViewById(R.id.final_image);
        // Index 24 of AppConstants.blouseImages holds drawable blouse29.
        assertEquals(R.drawable.blouse29, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void saveWritesPngIntoTheFolderAndTellsTheScanner() {
        // The static index is set directly because this test opens the design screen without going
        // through the gallery.
        AppConstants.selectedIndex = 24;
        Final_Activity design = Robolectric.buildActivity(Final_Activity.class).setup().get();
        design.findViewById(R.id.save_design).performClick();

        File[] saved = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).listFiles();
        assertEquals(1, saved.length);
        // The name is eight date digits, an underscore and six time digits, following the saver's
        // pattern.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.png"));
        assertTrue(saved[0].length() > 0);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        assertEquals("Design saved", ShadowToast.getTextOfLatestToast());
    }
}
