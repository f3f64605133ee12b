/*
 * Wraps each drawable id in an ImageItem and hands the list to ImageAdapter, which shows it in a
 * two-column grid.
 */
package com.welbevex.blousedressdesign;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Design gallery: one card per entry of AppConstants.blouseImages, in their order. A tapped card
 * opens Final_Activity through ImageViewHolder.
 */
public class Frame_Selection_Activity extends AppCompatActivity {
    RecyclerView designList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_selection);
        List<ImageItem> items = new ArrayList<ImageItem>();
        // Keeping the array order means a card's adapter position equals its index in
        // AppConstants.blouseImages, so tapping position 24 sets AppConstants.selectedIndex to 24.
        for (Integer resourceId : AppConstants.blouseImages) {
            items.add(new ImageItem(resourceId));
        }
        designList = findViewById(R.id.design_list);
        designList.setLayoutManager(new GridLayoutManager(this, 2));
        designList.setAdapter(new ImageAdapter(this, items));
    }
}
