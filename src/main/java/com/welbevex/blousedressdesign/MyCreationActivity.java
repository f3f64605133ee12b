/*
 * Lists the saved files by absolute path and answers the adapter's callbacks with intents.
 * onCreate fills imagePaths once, sorted, and passes that list to CreationAdapter. onItemClick and
 * onShareClick look up the path at the given position in the same list and wrap it in a file URI.
 */
package com.welbevex.blousedressdesign;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Saved collection: the files in the folder AppConstants.folderName under external storage,
 * listed through CreationAdapter, which hands taps and shares back here.
 */
public class MyCreationActivity extends AppCompatActivity implements CreationAdapter.CreationActionListener {
    RecyclerView creationList;
    /**
     * Positions from the adapter callbacks index this list, so it must stay in the adapter's row
     * order.
     */
    ArrayList<String> imagePaths = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).listFiles();
        // A missing folder gives null, and so an empty list.
        if (files != null) {
            // File ordering compares path names, so saves named by timestamp come oldest first.
            Arrays.sort(files);
            for (File file : files) {
                imagePaths.add(file.getAbsolutePath());
            }
        }
        creationList = findViewById(R.id.creation_list);
        creationList.setLayoutManager(new LinearLayoutManager(this));
        creationList.setAdapter(new CreationAdapter(this, this, imagePaths));
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A generic image type lets any installed viewer open the file.
        intent.setDataAndType(Uri.fromFile(new File(imagePaths.get(position))), "image/*");
        startActivity(intent);
    }

    @Override
    public void onShareClick(int position) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePaths.get(position))));
        startActivity(intent);
    }
}
