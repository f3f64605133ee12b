/*
 * Callback carrying a single update-check result. Select_Photo_Activity implements it and shows
 * its update dialog when the flag is true.
 */
package com.welbevex.blousedressdesign;

public interface UpdateCheckListener {
    public void onUpdateResult(boolean needUpdate);
}
