/*
 * Card holder for the design gallery. Its click records the card's position in
 * AppConstants.selectedIndex and opens Final_Activity.
 */
package com.welbevex.blousedressdesign;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView photoView;
    /**
     * Static, so it holds the context of whichever holder was built last, and every holder's click
     * uses that context.
     */
    public static Context context;

    public ImageViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        context = itemView.getContext();
        this.photoView = itemView.findViewById(R.id.country_photo);
    }

    @Override
    public void onClick(View v)
    {
        // Stored before startActivity so the value is in place when the next screen starts.
        // CLEAR_TOP removes any activities above an existing Final_Activity in the task.
        AppConstants.selectedIndex = getPosition();
        Intent intent = new Intent(context, Final_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
