/*
 * Home screen that loads the shared typeface, starts an update check, shows a banner ad when a
 * network is up, and wires buttons for choosing a frame, rating, sharing and opening saved images.
 * Choosing a frame goes through an interstitial ad: if one has loaded, it is shown and the frame
 * screen opens from its close callback; otherwise the frame screen opens at once. The update check
 * reports back through onUpdateResult, which may raise a non-cancelable dialog pointing to the
 * store. A rate-or-exit dialog replaces the back press, and the frame and saved-images paths
 * finish this activity after starting the next one.
 */
package com.welbevex.blousedressdesign;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Select_Photo_Activity extends AppCompatActivity implements UpdateCheckListener {
    ImageView selectButton,rateAppButton,savedCollectionButton,shareAppButton,previewImage;
    File tempPhotoFile;
    /**
     * Null until the end of onCreate. loadInterstitialAd dereferences it without a check, so it
     * may only run after construction, while showAdThenOpenFrames checks for null.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    boolean adEnabled = true;

    /**
     * Called only when isNetworkAvailable was true at creation.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns early while a request is pending or an ad is ready, so repeated calls don't issue
     * duplicate requests.
     */
    private void loadInterstitialAd() {
        if (interstitialAd.isLoading() || interstitialAd.isLoaded()) {
            return; // Ad is already loaded or currently loading
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * With a loaded ad, the listener's onAdClosed opens the frame screen after the user dismisses
     * the ad; without one, the screen opens immediately.
     */
    private void showAdThenOpenFrames() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // open directly
            openFrameSelection();
        }
    }

    /**
     * Finishing here means this screen is no longer on the back stack once the frame screen
     * starts. Exceptions from starting the activity are only printed.
     */
    private void openFrameSelection() {
        try {
            Intent intent = new Intent(getApplicationContext(), Frame_Selection_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
     public void onUpdateResult(boolean needUpdate) {
       Log.e("ResultAPPMAIN", String.valueOf(needUpdate));

        if (needUpdate) {
            showUpdateDialog();

        }

    }
    /**
     * Not cancelable, so back presses and outside taps can't dismiss it; only its two buttons
     * close it. The positive button opens this package's store page through a market URI and shows
     * a toast if no app handles it.
     */
    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.update_message));
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.app_upto_date, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
                dialog.cancel();

            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, which yields false. The
     * check runs once in onCreate, so the banner's visibility is not updated if connectivity
     * changes later.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.app_name);
        alertDialogBuilder.setMessage("Thank You For Using Our Application Please Give Us Your Suggestions and Feedback ");
        alertDialogBuilder.setIcon(R.mipmap.logo_blousedesign);
        alertDialogBuilder.setPositiveButton("Rate App Now",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(AppConstants.rateAppUrl));
                try {
                    startActivity(i);
                    Toast.makeText(Select_Photo_Activity.this, "Thank you for your Rating", Toast.LENGTH_SHORT).show();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        alertDialogBuilder.setNegativeButton("Exit",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                Select_Photo_Activity.this.finish();
            }
        });
        alertDialogBuilder.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runtime permissions apply from API 23. The request is made only when CAMERA is denied,
        // and the two storage permissions are asked for in that same request, so they are not
        // requested here when CAMERA is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    101);
        }
        setContentView(R.layout.content_pickphoto);
        // Stored in the shared AppConstants field each time this screen is created.
        // createFromAsset fails if the asset named by fontName is missing.
        AppConstants.typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), AppConstants.fontName);

        // Started on each creation with this activity as the listener; its answer arrives in
        // onUpdateResult.
        new UpdateCheckTask(getApplicationContext(), Select_Photo_Activity.this).execute();

        selectButton = findViewById(R.id.selectkerti);
        rateAppButton = findViewById(R.id.rateapp);
        savedCollectionButton = findViewById(R.id.savedcollection);
        shareAppButton = findViewById(R.id.shareapp);
        previewImage = findViewById(R.id.imageView1);

        adView = findViewById(R.id.ad_view);
        // When offline, the banner is hidden with GONE, so it takes no layout space and no ad
        // request is made.
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            loadBannerAd();
        } else {
            adView.setVisibility(View.GONE);
        }

        // Exceptions from the ad or navigation path are caught and printed, so a failed tap
        // doesn't crash the screen.
        selectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    showAdThenOpenFrames();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rateAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(AppConstants.rateAppUrl);
                Intent rateApp = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(rateApp);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        savedCollectionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // CLEAR_TOP removes any activities above an existing MyCreationActivity in the
                // task, and finish drops this screen from the back stack.
                Intent intent = new Intent(getApplicationContext(), MyCreationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        shareAppButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Same message as the options menu's share item: shareText followed directly
                    // by the rate URL.
                    String shareBody = AppConstants.shareText + AppConstants.rateAppUrl;
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(sharingIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Falls back to the app's private files directory when external storage is not mounted.
        tempPhotoFile = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg") :
                new File(getFilesDir(), "temp_photo.jpg");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // Closing the interstitial is what opens the frame screen when showAdThenOpenFrames
        // displayed an ad. Without this listener, the user would stay on this screen after the ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                openFrameSelection();
            }
        });
        // Requested at creation so an ad can be ready by the time the select button is tapped.
        // This is the only load request made in this class.
        loadInterstitialAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch repeats a button's action, and the more-apps item opens moreAppsUrl. The
        // result always comes from the superclass.
        if (item.getItemId() == R.id.share_app) {
            String shareBody = AppConstants.shareText + AppConstants.rateAppUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        } else if (item.getItemId() == R.id.moreapp) {
            Uri uriMoreApp = Uri.parse(AppConstants.moreAppsUrl);
            Intent moreApp = new Intent(Intent.ACTION_VIEW, uriMoreApp);
            try {
                startActivity(moreApp);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() == R.id.rate_us) {
            Uri uri = Uri.parse(AppConstants.rateAppUrl);
            Intent rateApp = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(rateApp);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
