/*
 * Robolectric tests for the saved collection. Before each test, two files of known sizes are
 * written into the save folder and the screen is opened, so the list starts with two rows. Helpers
 * lay out the list before fetching a row and drive the delete icon through its confirmation
 * dialog. The tests check the sizes and names shown, the view and share intents, and how delete
 * affects MediaStore, the toast and the row count, including when the file is already gone from
 * disk.
 */
package com.welbevex.blousedressdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    private File first;
    private File second;
    private MyCreationActivity activity;
    private RecyclerView list;

    /**
     * Writes a file of the given number of zero bytes, creating the folder if needed.
     */
    private File save(String name, int bytes) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        folder.mkdirs();
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[bytes]);
        out.close();
        return file;
    }

    /**
     * Measures and lays out on every call, so the rows reflect the latest adapter changes.
     */
    private View row(int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void deleteAndConfirm(int position) {
        row(position).findViewById(R.id.imgDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Sure to Delete ?", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the confirm handler before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void saveTwoAndOpen() throws Exception {
        // Timestamp-style names make the path sort put this file at position 0 and the next one at
        // 1.
        first = save("20260101_100000.png", 2048);
        // 5 * 1024 + 1000 is 6120 bytes, and 6120 / 1024 is about 5.98, yet the expected label is
        // 5 KB, so the size is rounded down.
        second = save("20260102_100000.png", 5 * 1024 + 1000);
        activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        list = activity.findViewById(R.id.creation_list);
    }

    @Test
    public void listsSavedFilesWithSizes() {
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2 KB", ((TextView) row(0).findViewById(R.id.img_size)).getText().toString());
        assertEquals("5 KB", ((TextView) row(1).findViewById(R.id.img_size)).getText().toString());
        assertTrue(((TextView) row(0).findViewById(R.id.img_name)).getText().toString().startsWith(AppConstants.folderName + " "));
    }

    @Test
    public void tapOpensTheImage() {
        row(1).findViewById(R.id.iv_creationimage).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        assertEquals(Uri.fromFile(second), view.getData());
    }

    @Test
    public void shareSendsTheImage() {
        row(0).findViewById(R.id.imgShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertEquals(Uri.fromFile(first), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesFromMediaStoreAndList() throws Exception {
        deleteAndConfirm(0);
        ShadowContentResolver.DeleteStatement delete =
                shadowOf(activity.getContentResolver()).getDeleteStatements().get(0);
        assertEquals(MediaStore.Files.getContentUri("external"), delete.getUri());
        // The MediaStore row is matched by canonical path, not by the File as it was written.
        assertEquals(first.getCanonicalPath(), delete.getSelectionArgs()[0]);
        assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("5 KB", ((TextView) row(0).findViewById(R.id.img_size)).getText().toString());
    }

    @Test
    public void deleteOfAFileAlreadyGoneKeepsTheRow() {
        // Removing the file from disk first means the confirmed delete finds nothing: there is no
        // MediaStore delete, no toast, and both rows remain.
        first.delete();
        deleteAndConfirm(0);
        assertTrue(shadowOf(activity.getContentResolver()).getDeleteStatements().isEmpty());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
