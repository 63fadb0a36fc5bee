/*
 * Shows the device's videos in a grid, with full-width header rows grouping the items. onCreate
 * reads the saved column count, grouping and ordering, and onCreateView sets up the grid, its span
 * lookup and pinch-to-resize. Each onResume starts a VideoLoadTask. The task queries MediaStore
 * off the main thread, builds a list of headers and items, and then replaces the static
 * Activity_Main.mediaItems, which the adapter, the span lookup and the height code all read. After
 * each load or column change, a one-shot layout listener measures a row and sets the fast
 * scroller's total content height.
 */
package app.gallery.fragments;

import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.MediaHelper;

import com.ValroTro.R;
import com.ValroTro.Activity.Activity_Main;
import com.ValroTro.Custom_Views.Custom_RecyclerView;
import com.ValroTro.Custom_Views.Fast_Scrolling;

import app.adapter.MediaAdapter;

import app.gallery.utils.MediaFragmentCallbacks;
import app.util.MediaUtils;
import app.gallery.utils.SelectionListener;

import app.model.AlbumItem;
import app.model.MediaItem;

import app.gallery.databinding.VideoBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

//This class is showing media recycler
public class VideoFragment extends Fragment implements MediaFragmentCallbacks
{
    /**
     * The most recent load; it is cancelled when a new one starts or the fragment is destroyed.
     */
    public VideoLoadTask loadTask;
    public VideoBinding binding;
    public MediaAdapter adapter;

    /**
     * Written by the background task and closed there after the query.
     */
    public Cursor cursor;
    /**
     * decreaseColumns and increaseColumns move columnCount one step at a time and stop at 1 and 6.
     * orderType 0 sorts oldest first; any other value sorts newest first.
     */
    public int columnCount, groupType, orderType;
    /**
     * Measured by updateContentHeight; registerLayoutListener sets both back to 0 before each new
     * measurement.
     */
    public int rowHeight=0, headerHeight = 0;
    /**
     * Filled in onPause with the layout manager's saved state, under the key
     * "recycler_state_videos".
     */
    public Bundle recyclerState;
    public ScaleGestureDetector scaleDetector;

    /**
     * Fewer columns means larger cells. The full rebind is needed because the span lookup gives
     * headers columnCount spans, and the content height is measured again after the next layout.
     */
    public void decreaseColumns()
    {
        if (columnCount==1)
        {
            return;
        }

        columnCount--;
        GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        layoutManager.setSpanCount(columnCount);
        adapter.notifyDataSetChanged();
        registerLayoutListener();
        MediaUtils.putInt(getActivity(), "video_column_count", columnCount);
    }

    /**
     * Mirrors decreaseColumns, with 6 as the upper limit.
     */
    public void increaseColumns()
    {
        if (columnCount==6)
        {
            return;
        }

        columnCount++;
        GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        layoutManager.setSpanCount(columnCount);
        adapter.notifyDataSetChanged();
        registerLayoutListener();
        MediaUtils.putInt(getActivity(), "video_column_count", columnCount);
    }

    /**
     * Estimates the total scroll height from one measured row height. Each header adds
     * headerHeight and closes the section before it, which counts as ceil(items/span) rows.
     * Example with span 4, [H, 5 items, H, 3 items]: at the second H, (4/4+1)=2 rows; at the end,
     * (2/4+1)=1 row; the total is 2*headerHeight + 3*rowHeight.
     */
    public void updateContentHeight()
    {
        GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        // For groupType 3, header height is taken as 0 and the first attached child is measured
        // directly.
        if (groupType!=3)
        {
            int position = layoutManager.getPosition(layoutManager.getChildAt(0));
            headerHeight = (int) getResources().getDimension(R.dimen.top_ly_height);
            // If the first visible child is a header, the second child is measured so that
            // rowHeight is a grid cell's height.
            if (Activity_Main.mediaItems.get(position).isHeader)
            {
                rowHeight = layoutManager.getChildAt(1).getHeight();
            }
            else
            {
                rowHeight = layoutManager.getChildAt(0).getHeight();
            }
        }
        else
        {
            headerHeight = 0;
            rowHeight = layoutManager.getChildAt(0).getHeight();
        }

        int MainPos = 0, height = 0;
        for (int i = 0; i < Activity_Main.mediaItems.size(); i++)
        {
            if (Activity_Main.mediaItems.get(i).isHeader)
            {
                height += headerHeight;
                if (MainPos != 0)
                {
                    MainPos--;
                    // Decrementing before the integer division turns it into a ceiling: 5 items
                    // gives 4/4+1 = 2 rows.
                    height = (MainPos / layoutManager.getSpanCount() + 1) * rowHeight + height;
                }
                MainPos = 0;
            }
            else
            {
                MainPos++;
            }
        }
        // Adds the rows of the last section, which no later header closes.
        height = ((MainPos - 1) / layoutManager.getSpanCount() + 1) * rowHeight + height;
        binding.scroller.setContentHeight(height);
    }

    /**
     * Defers measuring until the next layout pass, when the children have real heights. The
     * listener removes itself after one call, so each registration measures once. Exceptions
     * thrown while measuring are ignored.
     */
    public void registerLayoutListener()
    {
        headerHeight = 0;
        rowHeight = 0;
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override public void onGlobalLayout()
            {
                try
                {
                    if (Activity_Main.mediaItems.size() > 0)
                    {
                        updateContentHeight();
                    }
                }
                catch (Exception e)
                {
                }
                binding.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Defaults of 4 columns, group type 0 and order type 1 (newest first) apply when nothing
        // has been stored yet.
        columnCount = MediaUtils.getInt(getActivity(), "video_column_count", 4);
        groupType = MediaUtils.getInt(getActivity(), "vid_group_type", 0);
        orderType = MediaUtils.getInt(getActivity(), "vid_order_type", 1);
        // The object returned by getActivity() must implement SelectionListener, or this cast throws.
        adapter = new MediaAdapter(getActivity(), (SelectionListener) getActivity(), 2);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View viewRoot = inflater.inflate(R.layout.ly_fragment_video, container, false);

        // Id of the view being looked up, reported if it is missing
        int id = R.id.recylerview;
        // As in onCreateView of the preview fragment, id always names the next view to look up,
        // for the error below.
        Custom_RecyclerView recyclerView = viewRoot.findViewById(R.id.recylerview);
        if (recyclerView != null)
        {
            id = R.id.scroller;
            Fast_Scrolling scroller = viewRoot.findViewById(R.id.scroller);
            if (scroller != null)
            {
                binding = new VideoBinding((RelativeLayout) viewRoot, recyclerView, scroller);
                // The layout must already give the recycler view a GridLayoutManager, or this cast
                // throws.
                GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();

                layoutManager.setSpanCount(columnCount);
                // A header takes the whole row, and every other item takes one span.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
                {
                    @Override
                    public int getSpanSize(int position)
                    {
                        return Activity_Main.mediaItems.get(position).isHeader ? columnCount : 1;
                    }
                });
                // On the next line the host is cast to Activity_Main, so this fragment can only be
                // hosted by that activity.
                binding.recyclerView.setAdapter(adapter);
                ((Activity_Main) getActivity()).videoFragment = VideoFragment.this;

                // A pinch counts only when the fingers are more than 200 px apart and more than
                // 200 ms have passed since the previous event. Closing the fingers adds columns
                // and spreading them removes columns. Returning false keeps the detector's
                // previous span in place, so small moves add up until they pass the ±1 threshold.
                scaleDetector = new ScaleGestureDetector(getActivity(), new ScaleGestureDetector.SimpleOnScaleGestureListener()
                {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector)
                    {
                        super.onScale(detector);
                        // Turns off double-tap-and-drag scaling, so only two-finger pinches change
                        // the column count.
                        scaleDetector.setQuickScaleEnabled(false);
                        if (detector.getCurrentSpan() > 200 && detector.getTimeDelta() > 200)
                        {
                            if (detector.getCurrentSpan() - detector.getPreviousSpan() < -1)
                            {
                                increaseColumns();
                                adapter.setItems(Activity_Main.mediaItems);
                            }
                            else if (detector.getCurrentSpan() - detector.getPreviousSpan() > 1)
                            {
                                decreaseColumns();
                            }
                        }
                        return false;
                    }
                });

                binding.recyclerView.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        // Returning false leaves the touch event to the RecyclerView, so scrolling
                        // still works during pinch detection.
                        scaleDetector.onTouchEvent(event);
                        return false;
                    }
                });

                return binding.rootView;
            }
        }
        String resourceName = viewRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public void onDestroy()
    {
        super.onDestroy();

        // A cancelled AsyncTask skips onPostExecute, so a load that finishes late does not touch
        // the destroyed views.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
        {
            loadTask.cancel(true);
        }
    }

    @Override public void onResume()
    {
        super.onResume();
        // Selections are cleared every time the fragment resumes.
        adapter.selectedCount = 0;
        adapter.resetSelections();
        // Any earlier load still pending or running is cancelled so that its results cannot
        // overwrite the list from this newer load.
        if (loadTask !=null && (loadTask.getStatus() == AsyncTask.Status.RUNNING || loadTask.getStatus() == AsyncTask.Status.PENDING))
        {
            loadTask.cancel(true);
        }
        loadTask = new VideoLoadTask();
        // doInBackground reads groupType and orderType from the fragment's fields rather than from
        // these parameters.
        loadTask.execute(new Integer[]{2, groupType, orderType});
    }

    /**
     * Builds the list of headers and videos in the background and publishes it on the main thread
     * in onPostExecute.
     */
    public class VideoLoadTask extends AsyncTask
    {
        public ArrayList<MediaItem> items;
        public Map<String, AlbumItem> folders;
        /**
         * Paths of media-store rows whose files no longer exist on disk.
         */
        public List<String> cache = new ArrayList<>();

        public VideoLoadTask()
        {
            folders = new LinkedHashMap<>();
            items = new ArrayList<>();
        }

        /**
         * Walks the rows in the query's sort order. Rows whose file is missing are recorded in
         * cache and skipped. A header row goes in before the first item whose title has not been
         * seen yet, and folders serves only as the set of titles already seen. A null title adds
         * no header.
         */
        public void loadVideos(Cursor cursor, int groupType)
        {
            if (cursor == null || !cursor.moveToFirst())
            {
                return;
            }
            int durationCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION);
            int dataCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
            int mediaTypeCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
            do
            {
                String path = cursor.getString(dataCol);
                int type = cursor.getInt(mediaTypeCol);
                File temp = new File(path);
                long duration = cursor.getLong(durationCol);

                long date;
                if (!temp.exists())
                {
                    cache.add(temp.getAbsolutePath());
                    continue;
                }
                // The date comes from the file's last-modified time, not from the DATE_MODIFIED
                // column.
                date = temp.lastModified();

                // Image rows also pass this check, but the query selects video rows only.
                if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE || type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                {
                    String title = MediaHelper.headerTitle(groupType, date);
                    if (!folders.containsKey(title) && title != null)
                    {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.isHeader = true;
                        mediaItem.title = title;
                        mediaItem.date = date;
                        items.add(mediaItem);
                        folders.put(title, null);
                    }

                    MediaItem tiem = new MediaItem();
                    MediaUtils.handlePath(path);
                    tiem.path = path;
                    tiem.isVideo = true;
                    tiem.duration = duration;
                    tiem.date = date;
                    tiem.isHeader = false;
                    items.add(tiem);
                }
            }
            while (cursor.moveToNext());
            cursor.close();

            //Rescan missing files so the media store drops them
            try
            {
                // The array is empty when no files are missing.
                String[] paths = cache.toArray(new String[cache.size()]);
                MediaScannerConnection.scanFile(getActivity(), paths, null, null);
            }
            catch (Exception ignored)
            {
            }
        }

        /**
         * Clears the previous results and queries the external Files collection for videos, sorted
         * by DATE_MODIFIED as orderType sets. It returns null, and the result is left in items.
         */
        @Override public Object doInBackground(Object[] params)
        {
            Integer[] mediaTypes = (Integer[]) params;
            items.clear();
            folders.clear();
            Uri queryUri = MediaStore.Files.getContentUri("external");

            String[] projection = new String[]{
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Video.VideoColumns.DURATION,
            };

            String sortOrder, selectionClause;
            if (orderType == 0)
            {
                sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " ASC";
            }
            else
            {
                sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
            }

            try
            {
                //Get videos list
                selectionClause = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                // The cursor is stored in the fragment field so that the finally block below can
                // close it.
                cursor = getActivity().getContentResolver().query(queryUri, projection, selectionClause, null, sortOrder);
                loadVideos(cursor, groupType);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Also closes an empty cursor, and one left open by an exception in the loop.
                if (cursor != null)
                {
                    cursor.close();
                }
            }


            return null;
        }

        /**
         * Runs on the main thread. It copies the results into the shared static list and hands
         * that list to the adapter. Setting up the scroller and measuring heights happen only when
         * the list is not empty.
         */
        @Override public void onPostExecute(Object objects)
        {
            // objects is the null returned by doInBackground.
            super.onPostExecute((ArrayList) objects);
            Activity_Main.mediaItems.clear();
            Activity_Main.mediaItems.addAll(items);
            // Clearing items does not empty mediaItems, because addAll copied the elements into
            // it.
            items.clear();
            adapter.setItems(Activity_Main.mediaItems);

            //Do this after everything loaded
            if (Activity_Main.mediaItems.size() > 0)
            {
                binding.scroller.setupRecyclerView(binding.recyclerView, Activity_Main.mediaItems);
                registerLayoutListener();
            }
        }

        @Override public void onPreExecute()
        {
            super.onPreExecute();
        }
    }

    /**
     * Saves the grid's scroll and layout state into recyclerState.
     */
    @Override public void onPause()
    {
        super.onPause();
        try
        {
            if (binding.recyclerView!=null)
            {
                recyclerState = new Bundle();
                // requireNonNull throws if there is no layout manager, and the catch below handles
                // that exception.
                Parcelable state = Objects.requireNonNull(binding.recyclerView.getLayoutManager()).onSaveInstanceState();
                recyclerState.putParcelable("recycler_state_videos", state);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
