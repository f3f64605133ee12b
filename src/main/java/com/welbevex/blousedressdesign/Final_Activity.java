/*
 * Displays one design and saves a PNG copy of it when the save button is tapped. Both onCreate and
 * saveDesign find the drawable through the static AppConstants.selectedIndex, which another screen
 * sets before this one opens and which must lie within AppConstants.blouseImages. To save, the
 * code decodes the resource again rather than reading the ImageView, compresses it into a file,
 * and then sends the file to the media scanner.
 */
package com.welbevex.blousedressdesign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the design at AppConstants.selectedIndex. Save writes it as a PNG into the folder
 * AppConstants.folderName under external storage, where the saved collection lists it.
 */
public class Final_Activity extends AppCompatActivity {
    ImageView designView;
    Button saveButton;

    private void saveDesign() {
        File folder = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        folder.mkdirs();
        // The fields run from year down to second, so the names sort in time order: eight digits,
        // an underscore, six digits, then .png.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        File file = new File(folder, sdf.format(new Date()) + ".png");
        try {
            Bitmap design = BitmapFactory.decodeResource(getResources(), AppConstants.blouseImages[AppConstants.selectedIndex]);
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            design.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // The media scanner adds the file to MediaStore, where the saved collection's delete
            // looks it up.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(this, "Design saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // A failed decode or write is only printed, and no toast is shown.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        designView = findViewById(R.id.final_image);
        saveButton = findViewById(R.id.save_design);
        designView.setImageResource(AppConstants.blouseImages[AppConstants.selectedIndex]);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveDesign();
            }
        });
    }
}
