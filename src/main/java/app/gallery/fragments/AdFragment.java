/*
 * onCreateView builds the list and its layout, and each onResume starts an AlbumLoadTask that
 * reads the media store off the main thread. Its onPostExecute drops files that no longer exist,
 * turns each non-empty folder into an AlbumItem in the shared static Activity_Main.albumItems, and
 * hands that list to the adapter. albumFiles keeps each folder's files for onItemClick, which maps
 * a tapped position back to its folder through the album's cover path and opens the preview on
 * them. The fragment also registers itself with Activity_Main as adController.
 */
package app.gallery.fragments;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValroTro.Activity.Activity_AllMedia_Preview;
import com.ValroTro.Activity.Activity_Main;
import com.ValroTro.R;

import app.adapter.AlbumAdapter;
import app.gallery.utils.AdFragmentCallbacks;
import app.gallery.utils.GalleryConstants;
import app.model.AlbumItem;
import app.model.MediaItem;
import app.scrollbar.ItemClickListener;
import app.util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Albums page: the media store's photos and videos grouped by folder, one album per folder,
 * shown as grid cards or, when the saved album_column_count is 1, as list rows.
 */
public class AdFragment extends Fragment implements AdFragmentCallbacks, ItemClickListener
{
    /**
     * This is the inflated layout's root itself, cast to RecyclerView, and it is also the view
     * onCreateView returns.
     */
    public RecyclerView recyclerView;
    public AlbumAdapter adapter;
    /**
     * The task started by the latest onResume.
     */
    public AlbumLoadTask loadTask;
    /**
     * Each album's files, newest first, under its folder's path.
     */
    public Map<String, ArrayList<MediaItem>> albumFiles = new LinkedHashMap<>();

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.ly_fragment_album, container, false);
        adapter = new AlbumAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);

        // A saved column count of 1 shows list rows; any other count grid cards in that many
        // columns.
        int columnCount = MediaUtils.getInt(getActivity(), "album_column_count", GalleryConstants.albumColumnCount);
        // Example: a saved count of 3 gives viewType 2 and cards in three columns; a count of 1
        // gives viewType 1 and one column of rows.
        MediaUtils.viewType = columnCount == 1 ? 1 : 2;
        showViewMode(columnCount);
        ((Activity_Main) getActivity()).adController = AdFragment.this;
        return recyclerView;
    }

    /**
     * Lays the albums out again in columnCount columns, in the rows or cards that
     * MediaUtils.viewType names.
     */
    public void showViewMode(int columnCount)
    {
        // A new layout manager replaces the old one, and notifyDataSetChanged rebinds every cell
        // so that a changed viewType takes effect.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnCount));
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads the albums again; Activity_Main also calls this when a delete runs.
     */
    @Override public void onResume()
    {
        super.onResume();
        // A new task is made each time, since an AsyncTask can be executed only once.
        loadTask = new AlbumLoadTask();
        loadTask.execute(getActivity().getContentResolver());
    }

    /**
     * Opens the preview pager on the tapped album's files, at its newest one.
     */
    @Override public void onItemClick(int index)
    {
        // index is a position in Activity_Main.albumItems, which onPostExecute built in the same
        // order it gave the adapter.
        ArrayList<MediaItem> files = albumFiles.get(MediaUtils.handlePath(Activity_Main.albumItems.get(index).path));
        // Index 0 is the newest file, the same one onPostExecute used as the cover.
        files.get(0).isSelected = true;
        Activity_AllMedia_Preview.albumMedia = files;
        // The file list reaches the preview through the static albumMedia set above; the intent
        // carries only the "type" extra 3.
        startActivity(new Intent(getActivity(), Activity_AllMedia_Preview.class).putExtra("type", 3));
    }

    /**
     * Queries the external files table for photos and videos, newest first, and groups them by
     * folder; folders keep the order of their newest file.
     */
    public class AlbumLoadTask extends AsyncTask<ContentResolver, Void, Map<String, ArrayList<MediaItem>>>
    {
        @Override public Map<String, ArrayList<MediaItem>> doInBackground(ContentResolver... resolvers)
        {
            Map<String, ArrayList<MediaItem>> folders = new LinkedHashMap<>();
            Uri queryUri = MediaStore.Files.getContentUri("external");
            String[] projection = new String[]{
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
            };
            // Rows of any other media type in the files table are left out.
            String selectionClause = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";

            // resolvers[0] is the resolver that onResume passes to execute.
            Cursor cursor = resolvers[0].query(queryUri, projection, selectionClause, null, sortOrder);
            if (cursor == null)
            {
                // An empty map makes onPostExecute clear the album list, so the page then shows no
                // albums.
                return folders;
            }
            int dataCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            int mediaTypeCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
            int dateCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED);
            while (cursor.moveToNext())
            {
                MediaItem item = new MediaItem();
                item.path = cursor.getString(dataCol);
                item.isVideo = cursor.getInt(mediaTypeCol) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                // DATE_MODIFIED is in seconds, item dates in milliseconds.
                item.date = cursor.getLong(dateCol) * 1000;
                String folder = MediaUtils.handlePath(item.path);
                // The first file added for a folder is its newest, because of the descending sort;
                // onPostExecute relies on index 0 being the cover.
                if (!folders.containsKey(folder))
                {
                    folders.put(folder, new ArrayList<MediaItem>());
                }
                folders.get(folder).add(item);
            }
            cursor.close();
            return folders;
        }

        @Override public void onPostExecute(Map<String, ArrayList<MediaItem>> folders)
        {
            // Runs on the main thread, so the shared list the adapter reads is only replaced
            // there.
            albumFiles = folders;
            // The shared list is cleared and refilled in place, not replaced by a new list.
            Activity_Main.albumItems.clear();
            for (Map.Entry<String, ArrayList<MediaItem>> folder : folders.entrySet())
            {
                // A delete calls onResume before it deletes, so files it removed while this
                // loaded are left out here, and a folder left with none is no album.
                Iterator<MediaItem> files = folder.getValue().iterator();
                while (files.hasNext())
                {
                    if (!new File(files.next().path).exists())
                    {
                        files.remove();
                    }
                }
                if (folder.getValue().isEmpty())
                {
                    continue;
                }
                // Index 0 is the newest file that is still on disk.
                MediaItem cover = folder.getValue().get(0);
                AlbumItem album = new AlbumItem();
                // Example: a key of /sdcard/DCIM/Camera gives the name Camera.
                album.name = new File(folder.getKey()).getName();
                // The cover's path also stands for the album; with /sdcard/DCIM/a.jpg and a date
                // of 5000, the key set below becomes /sdcard/DCIM/a.jpg5000.
                album.path = cover.path;
                // A new cover, or the same file changed, gives a new key, so Glide loads it again.
                album.key = cover.path + cover.date;
                // The count is taken after the missing files were removed.
                album.count = folder.getValue().size();
                Activity_Main.albumItems.add(album);
            }
            adapter.setItems(Activity_Main.albumItems);
        }
    }
}
