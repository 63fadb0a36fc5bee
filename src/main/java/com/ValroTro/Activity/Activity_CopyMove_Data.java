/*
 * Copies or moves the selected files into the folder of an album picked from a list. onCreate
 * reads the action and the shared selection list from the extras and fills the album list. A tap
 * copies each file byte by byte, deletes the source on a move, then rescans both the old and new
 * paths and closes.
 */
package com.ValroTro.Activity;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValroTro.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.adapter.AlbumAdapter;
import app.model.AlbumItem;
import app.model.MediaItem;
import app.scrollbar.ItemClickListener;

/**
 * Copy to / Move to: lists the album folders; a tap copies ("action" 0) or moves ("action" 1) the
 * selection of the Images ("type" 0) or Videos ("type" 2) page into that folder, then finishes.
 */
public class Activity_CopyMove_Data extends AppCompatActivity implements ItemClickListener {

    int action;
    ArrayList<MediaItem> selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_move);

        action = getIntent().getIntExtra("action", 0);
        // Any type other than 2 uses the Images selection, so a missing extra also means images.
        selected = getIntent().getIntExtra("type", 0) == 2 ? Activity_Main.selectedVideos : Activity_Main.selectedImages;
        ((TextView) findViewById(R.id.txt_title)).setText(action == 1 ? "Move to" : "Copy to");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AlbumAdapter adapter = new AlbumAdapter(this, this);
        recyclerView.setAdapter(adapter);
        adapter.setItems(Activity_Main.albumItems);
    }

    @Override
    public void onItemClick(int index) {
        // An album's path is its newest file, so the album's folder is that file's parent.
        AlbumItem album = Activity_Main.albumItems.get(index);
        File folder = new File(album.path).getParentFile();
        ArrayList<String> paths = new ArrayList<>();
        for (MediaItem item : selected) {
            File from = new File(item.path);
            File to = new File(folder, from.getName());
            // Already in that folder: copying onto itself would empty it, and a move would delete it.
            if (to.equals(from)) {
                continue;
            }
            try {
                copy(from, to);
                // The source is deleted only after copy returned without an exception, so a failed
                // copy leaves the original in place.
                if (action == 1) {
                    from.delete();
                }
                // Both paths go to the scanner so that the media store adds the new file and, on a
                // move, drops the old one; a file whose copy threw is left out.
                paths.add(to.getPath());
                paths.add(from.getPath());
            } catch (IOException e) {
                Log.e("Activity_CopyMove_Data", "copy failed: " + from, e);
            }
        }
        // The scan and finish run even when every file was skipped or failed, in which case the
        // path array is empty.
        MediaScannerConnection.scanFile(this, paths.toArray(new String[0]), null, null);
        finish();
    }

    private static void copy(File from, File to) throws IOException {
        // try-with-resources closes both streams even when read or write throws; FileOutputStream
        // overwrites any file of the same name at to.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
