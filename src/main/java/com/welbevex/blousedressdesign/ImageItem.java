/*
 * Immutable wrapper around one drawable resource id, read by ImageAdapter when it binds a card.
 */
package com.welbevex.blousedressdesign;

public class ImageItem {

    private int resourceId;

    public ImageItem(int resource)
    {
        this.resourceId = resource;
    }

    public int getResourceId() {
        return resourceId;
    }

}
