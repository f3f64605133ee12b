package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: the callbacks of an
 * ad. Only onAdClosed is called by the app.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
