/*
 * The constructor stores the context and listener. doInBackground fetches the published version
 * and compares it, and onPostExecute hands the resulting Boolean to the listener.
 */
package com.welbevex.blousedressdesign;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the published version name from AppConstants.versionCheckUrl in the background and
 * reports on the main thread whether it differs from the installed versionName. A failed check
 * reports false.
 */
public class UpdateCheckTask extends AsyncTask<Void, Void, Boolean> {
    private Context context;
    private UpdateCheckListener listener;

    public UpdateCheckTask(Context context, UpdateCheckListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.versionCheckUrl).openConnection();
            // Each limit is ten seconds, and hitting either one throws, so the check reports
            // false.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            // Only the first line counts, and readLine drops its line ending.
            String published = reader.readLine();
            reader.close();
            connection.disconnect();
            String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // The trimmed text must be non-empty and differ from versionName. For example,
            // published 1.1 against installed 1.0 gives true, while a blank line or 1.0 gives
            // false.
            return published != null && !published.trim().isEmpty() && !published.trim().equals(installed);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean needUpdate) {
        // This runs on the main thread, so the listener may touch views.
        listener.onUpdateResult(needUpdate);
    }
}
