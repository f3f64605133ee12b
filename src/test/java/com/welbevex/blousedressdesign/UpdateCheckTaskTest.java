package com.welbevex.blousedressdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTaskTest {
    private final String defaultUrl = AppConstants.versionCheckUrl;
    private HttpServer server;

    /** Serves the published version on 127.0.0.1 and points the version setting at it. */
    private void publish(final String version) throws Exception {
        // Port 0 asks the system for a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version.txt", exchange -> {
            byte[] body = version.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        AppConstants.versionCheckUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/version.txt";
    }

    private Select_Photo_Activity openHome() {
        Select_Photo_Activity home = Robolectric.buildActivity(Select_Photo_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Before
    public void runChecksInline() {
        // Running tasks on the calling thread makes doInBackground complete during activity setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        AppConstants.versionCheckUrl = defaultUrl;
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void newerVersionOffersUpdateThatOpensStore() throws Exception {
        // readLine drops the trailing newline, so 1.1 is what gets compared.
        publish("1.1\n");
        Select_Photo_Activity home = openHome();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(home.getString(R.string.update_message), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.welbevex.blousedressdesign"), store.getData());
    }

    @Test
    public void sameVersionOffersNothing() throws Exception {
        // This value is expected to match the installed versionName, so the task reports false.
        publish("1.0");
        openHome();
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void noServerOffersNothing() throws Exception {
        publish("1.1");
        // Stopping the server before opening makes the connection fail, which the task reports as
        // false.
        server.stop(0);
        openHome();
        assertNull(ShadowAlertDialog.getLatestDialog());
    }
}
