/*
 * Lists saved image files by path in a RecyclerView, showing each file's picture, a generated name
 * and its size in kilobytes. Taps on a picture or its share icon go to the CreationActionListener
 * with the row position, while deletion is handled here. A confirmation dialog removes the file's
 * MediaStore row, drops the path from imagePaths and rebinds every row. The list passed to the
 * constructor is the one mutated, so the caller sees removals too.
 */
package com.welbevex.blousedressdesign;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CreationAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Receives item and share taps; the positions it gets index into imagePaths.
     */
    CreationActionListener listener;
    /**
     * Paths of the image files, which are also parsed as URIs for display. Entries are removed
     * from this list in place on delete.
     */
    ArrayList<String> imagePaths;
     /**
      * Points at this adapter so the delete dialog's anonymous click handler can call
      * notifyDataSetChanged, because inside that handler this refers to the handler itself.
      */
     CreationAdapter adapter;
    ArrayList<String> selectedPaths = new ArrayList<String>();
    SparseBooleanArray checkedStates;

    public CreationAdapter(Context context, CreationActionListener listener, ArrayList<String> imagePaths) {
        this.context = context;
        this.listener = listener;
        this.imagePaths = imagePaths;
        this.adapter = this;
        // selectedPaths is still empty here, so the array starts with capacity zero and grows as
        // keys are added.
        this.checkedStates = new SparseBooleanArray(selectedPaths.size());
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Removes the MediaStore Files row whose DATA column equals the file's canonical path, falling
     * back to the absolute path when resolving the canonical one throws. If no row matched and the
     * two paths differ, for example when the path passes through a symbolic link, it retries with
     * the absolute path. It then broadcasts a media scan request for the Files collection URI, and
     * that broadcast is sent only on this retry branch.
     */
    public void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        final Uri uri = MediaStore.Files.getContentUri("external");
        int result = contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem(((CreationViewHolder) viewHolder), position);
    }

    /**
     * Each listener captures the position passed to this bind call, so it stays correct only while
     * the list is unchanged. Deletion calls notifyDataSetChanged, which rebinds the rows and gives
     * every listener its new position.
     */
    public void bindItem(final CreationViewHolder holder, final int position) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        holder.imageView.setImageURI(Uri.parse(imagePaths.get(position)));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onShareClick(position);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Sure to Delete ?");
                builder.setCancelable(true);

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // If the file is already gone, nothing is removed from the list and
                            // the row stays; the dialog is still dismissed below.
                            boolean exists = new File(imagePaths.get(position)).exists();
                            if (exists) {
                                deleteFileFromMediaStore(context.getContentResolver(), new File(imagePaths.get(position)));
                                Toast.makeText(context, "Image deleted", Toast.LENGTH_SHORT).show();
                                // The entry is removed only after the MediaStore call returns. Any
                                // exception skips the removal and is only printed.
                                imagePaths.remove(position);
	                            adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create();
                builder.show();
            }
        });
        // The name comes from the clock at bind time, not from the file, so it changes whenever
        // the row is rebound. The pattern gives eight date digits, an underscore and six time
        // digits, and .png is appended.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String imageName = sdf.format(new Date()) + ".png";
        holder.displayName = AppConstants.folderName + " " + imageName;
        holder.nameText.setText(holder.displayName);
        File file = new File(imagePaths.get(position));
        // Integer division truncates: a 1500-byte file shows 1 KB, and anything under 1024 bytes
        // shows 0 KB. A path that no longer exists also shows 0 KB, because length() then returns
        // 0.
        long size = file.length() / 1024;
        holder.sizeText.setText(String.valueOf(size)+" KB");
    }

    public CreationViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the parent's layout params apply but RecyclerView
        // itself attaches the view.
        return new CreationViewHolder(this,LayoutInflater.from(parent.getContext()).inflate(R.layout.mycreation_items, parent, false));
    }

    /**
     * Holds the row's views, which are looked up once per inflation. displayName keeps the last
     * text written to nameText.
     */
    public class CreationViewHolder extends RecyclerView.ViewHolder {
        final CreationAdapter adapter;
        ImageView imageView, shareButton, deleteButton;
        TextView nameText, sizeText;
        String displayName;

        public CreationViewHolder(CreationAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            imageView = itemView.findViewById(R.id.iv_creationimage);
            shareButton = itemView.findViewById(R.id.imgShare);
            deleteButton = itemView.findViewById(R.id.imgDelete);
            sizeText = itemView.findViewById(R.id.img_size);
            nameText = itemView.findViewById(R.id.img_name);
        }
    }

    /**
     * Implemented by the hosting screen. Both callbacks receive the bind-time row position into
     * imagePaths.
     */
    public interface CreationActionListener {
        void onItemClick(int position);
        void onShareClick(int position);
    }
}
