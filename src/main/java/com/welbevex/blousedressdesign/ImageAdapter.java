/*
 * Shows a list of ImageItem drawables in a RecyclerView, one card per item, setting each card's
 * image from the item's resource id. Clicks are not handled here: each ImageViewHolder registers
 * itself as its card's click listener and records the tapped position.
 */
package com.welbevex.blousedressdesign;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {

    private List<ImageItem> items;
    private Context context;

    public ImageAdapter(Context context, List<ImageItem> images)
    {
        this.items = images;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup imageListParent, int viewType)
    {
        return createImageViewHolder(imageListParent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        bindImageViewHolder((ImageViewHolder) viewHolder, position);
    }

    public void bindImageViewHolder(ImageViewHolder viewHolder, int position)
    {
        // The list passed to the constructor is kept by reference, so its size and entries are
        // read live at each count and bind.
        ImageItem imageItem = items.get(position);
        viewHolder.photoView.setImageResource(imageItem.getResourceId());
    }

    public ImageViewHolder createImageViewHolder(ViewGroup imageListParent, int viewType)
    {
        // Inflated with a null parent, so the card is not attached here; RecyclerView adds it.
        View view = LayoutInflater.from(imageListParent.getContext()).inflate(R.layout.card_view_list, null);
        return new ImageViewHolder(view);
    }
}
