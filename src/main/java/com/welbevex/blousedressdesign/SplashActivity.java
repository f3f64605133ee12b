/*
 * Splash screen that shows its layout, waits about one second on a background thread, then opens
 * Select_Photo_Activity and finishes itself.
 */
package com.welbevex.blousedressdesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    /**
     * The loop runs ten times, for i = 0, 10, ... 90, sleeping 100 ms each, about one second in
     * total. An interruption is printed and the loop continues.
     */
    private void delaySplash() {
        for (int i = 0; i < 100; i = i + 10) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openSelectPhoto() {
        Intent intent = new Intent(getApplicationContext(), Select_Photo_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_splash);
        // The wait runs off the main thread, so the splash layout can draw and the UI stays
        // responsive in the meantime.
        new Thread(new Runnable() {
            @Override
            public void run() {
                delaySplash();
                openSelectPhoto();
                finish();
            }
        }).start();
    }
}
