/*
 * Shows a media grid in a RecyclerView, mixing title rows with square media tiles, and runs a
 * multi-select mode. Items with isHeader become title rows. Other items become tiles whose
 * thumbnail is loaded through Glide with a request chosen by the file extension, plus a duration
 * label for videos. selectedCount and each item's isSelected are kept in step by the tile's click
 * and long-click handlers and by changeSelection, and every change is reported to the
 * SelectionListener through dispatchSelectionChanged. While nothing is selected, a tap opens the
 * video player or the preview screen instead of toggling.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.ValroTro.Activity.Activity_AllMedia_Preview;
import com.ValroTro.Activity.Activity_Media_VPlayer;
import com.ValroTro.Custom_Views.Fast_Scrolling;
import com.ValroTro.Custom_Views.ImageView_Square;
import com.ValroTro.R;

import app.gallery.ads.PreviewAdHelper;
import app.databinding.MediaItemBinding;
import app.databinding.MediaTitleBinding;
import app.model.MediaItem;
import app.util.MediaUtils;
import app.gallery.utils.SelectionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter {

    public ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * Passed on as the "mediatype" or "type" extra when a tap opens the player or the preview.
     */
    public int mediaType;
    public SelectionListener selectionListener;
    public Activity activity;
    /**
     * Counts items whose isSelected is set. Above zero, the adapter is in selection mode: taps
     * toggle items and select badges are shown.
     */
    public int selectedCount = 0;
    public Fast_Scrolling scrollbar;

    public MediaAdapter(Activity activity, SelectionListener selectionListener,int type) {
        this.activity = activity;
        this.selectionListener = selectionListener;
        this.mediaType=type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a title row and 1 is a media tile. onCreateViewHolder inflates the title layout for every type
        // except 1.
        if (items.get(position).isHeader)
        {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = activity.getLayoutInflater();
        if (viewType==1) {
            View itemView = inflater.inflate(R.layout.ly_view_singlemedia, parent, false);
            // Advanced before each lookup, so it always names the view that was being looked up
            // when a null is found. For example, with select and thumbnail found but videoduration
            // missing, the message names videoduration.
            int missingId = R.id.select;
            ImageView select = (ImageView) itemView.findViewById(R.id.select);
            if (select != null) {
                missingId = R.id.thumbnail;
                ImageView_Square thumbnail = (ImageView_Square) itemView.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    missingId = R.id.videoduration;
                    TextView videoDuration = (TextView) itemView.findViewById(R.id.videoduration);
                    if (videoDuration != null) {
                        // The root of ly_view_singlemedia must be a RelativeLayout for this cast.
                        RelativeLayout root = (RelativeLayout) itemView;
                        MediaItemBinding binding = new MediaItemBinding(root, select, thumbnail, videoDuration);
                        return new MediaViewHolder(binding);
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        View itemView = inflater.inflate(R.layout.ly_view_singletitle, parent, false);
        if (itemView == null) {
            throw new NullPointerException("rootView");
        }
        // The title layout's root is the TextView itself, so it fills both the root and the title
        // slots of the binding.
        TextView title = (TextView) itemView;
        MediaTitleBinding binding = new MediaTitleBinding(title, title);
        return new TitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every tile request below that sets a priority uses this low one.
        Priority priority = Priority.LOW;
        MediaItem item = items.get(position);
        if(item.isHeader) {
            ((TitleViewHolder)holder).binding.title.setText(item.title);

        } else {

            MediaViewHolder mediaHolder = (MediaViewHolder)holder;

            // The badge shows only in selection mode and only on selected items. Every other case
            // sets it to GONE, so a reused tile never keeps an old badge.
            if (selectedCount>0){

                if (item.isSelected)
                {
                    mediaHolder.binding.select.setVisibility(View.VISIBLE);
                    mediaHolder.binding.select.setImageResource(R.drawable.img_select_media);
                }
                else {
                    mediaHolder.binding.select.setVisibility(View.GONE);

                }
            }
            else{
                mediaHolder.binding.select.setVisibility(View.GONE);
            }

            // Picks the Glide request. It starts at 0, so any path not matched below loads like a
            // PNG. Matching is case-sensitive: "IMG.JPG" ends in none of the suffixes and stays 0.
            int type = 0;
            // The duration label is visible only for videos. It is set to GONE otherwise, so a
            // reused tile drops a previous video's duration.
            if (item.isVideo){
                mediaHolder.binding.videoDuration.setVisibility(View.VISIBLE);

                try {
                    String durationInMS = MediaUtils.formatDuration(item.duration);
                    mediaHolder.binding.videoDuration.setText(durationInMS);
                }
                catch (Exception e){
                    mediaHolder.binding.videoDuration.setText("00:00");
                }

                String durationInMS = MediaUtils.formatDuration(item.duration);
                mediaHolder.binding.videoDuration.setText(durationInMS);
            }
            else {
                mediaHolder.binding.videoDuration.setVisibility(View.GONE);
            }

            if (item.path.endsWith(".svg")) {
                type = 2;
            }


            if (item.path.endsWith(".gif")) {
                type = 3;
            }

            if (item.path.endsWith(".png")) {
                type = 0;
            }


            // "jpeg" has no leading dot, so any path ending in those four letters counts as a
            // JPEG.
            if (item.path.endsWith(".jpg") || item.path.endsWith("jpeg")) {
                type = 1;
            }

            // PNG and fallback request: loaded as a Bitmap, skipping the memory cache, decoded as
            // ARGB_8888, disk-cached as DATA and center-cropped, with no transition.
            if (type == 0) {
                String path = item.path;
                ImageView_Square view = mediaHolder.binding.thumbnail;
                RequestOptions baseOptions = new RequestOptions()
                        .signature(new ObjectKey(path))
                        .skipMemoryCache(true)
                        .priority(priority);
                // decode both bitmaps and GIFs as ARGB_8888
                DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
                Preconditions.checkNotNull(format, "Argument must not be null");
                RequestOptions options = baseOptions
                        .set(Downsampler.DECODE_FORMAT, format)
                        .set(GifOptions.DECODE_FORMAT, format)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop();
                RequestBuilder<Bitmap> builder = Glide.with(activity)
                        .asBitmap();
                builder.load(path);
                builder.apply(options)
                        .into(view);
            } else if (type == 1) {
                // JPEG request: goes through the memory cache and cross-fades the tile in.
                String path = item.path;
                ImageView_Square view = mediaHolder.binding.thumbnail;
                RequestOptions options = new RequestOptions()
                        .signature(new ObjectKey(path))
                        .priority(priority)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop();
                Glide.with(activity)
                        .load(path)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(view);
            } else if (type == 2) {
                String path = item.path;
                ImageView_Square view = mediaHolder.binding.thumbnail;
                // SVG request: decoded as a PictureDrawable with only a path signature, and with
                // no crop, priority or disk strategy set.
                RequestBuilder<PictureDrawable> builder = Glide.with(activity)
                        .as(PictureDrawable.class);
                builder.load(path);
                builder.apply(new RequestOptions()
                                .signature(new ObjectKey(path)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(view);



            } else if (type == 3) {
                // GIF request: asBitmap makes Glide decode a single still frame instead of an
                // animation, and the memory cache is skipped as for PNGs.
                String path = item.path;
                ImageView_Square view = mediaHolder.binding.thumbnail;
                RequestOptions options = new RequestOptions()
                        .signature(new ObjectKey(path))
                        .skipMemoryCache(true)
                        .priority(priority)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop();
                RequestBuilder<Bitmap> builder = Glide.with(activity)
                        .asBitmap();
                builder.load(path);
                builder.apply(options)
                        .into(view);
            }


        }
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Skips Glide once the activity is finishing, so Glide.with is not called on an activity
        // being torn down.
        if (!activity.isFinishing()) Glide.with(activity).clear(holder.itemView);
    }

    public void setItems(ArrayList<MediaItem> items) {
        // Keeps the caller's list reference. selectedCount and each item's isSelected are left as
        // they are.
        this.items = items;
        notifyDataSetChanged();
    }

    public void dispatchSelectionChanged() {
        if(selectionListener != null) {
            // A negative count is reset to 0 before it is reported.
            if (selectedCount < 0)
                selectedCount = 0;
            selectionListener.onSelectionChanged(selectedCount);
        }
    }

    /**
     * mood 0 clears every isSelected and zeroes the count. Any other value selects every
     * non-header item and counts them: for example, 2 headers and 10 media give 10. The new count
     * is then reported and all rows are redrawn.
     */
    public void changeSelection(int mood) {
        if (mood==0){
            selectedCount = 0;
            for(int i = 0; i < items.size(); i++) {
                items.get(i).isSelected = false;
            }}
        else {
            selectedCount = 0;
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).isHeader) {
                    selectedCount++;
                    items.get(i).isSelected = true;
                }
            }
        }
        dispatchSelectionChanged();
        notifyDataSetChanged();
    }


    /**
     * Ends this page's selection when the page loads again, if it holds one. A page without one
     * leaves the activity's selection state alone, so another page's selection stays.
     */
    public void resetSelections() {
        // Stops at the first selected item, since changeSelection(0) clears the whole list in one
        // pass.
        for (MediaItem item : items) {
            if (item.isSelected) {
                changeSelection(0);
                return;
            }
        }
    }


    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public MediaTitleBinding binding;

        public TitleViewHolder(MediaTitleBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

    }

    /**
     * Both listeners sit on the thumbnail, not on the tile's root.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        public MediaItemBinding binding;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.root);
            this.binding = binding;

            binding.thumbnail.setOnClickListener(this);
            binding.thumbnail.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // A long press only starts selection when none is active. Returning true consumes the
            // event in both cases, so no click follows the long press.
            if (selectedCount<1) {
                int pos = getAdapterPosition();
                items.get(pos).isSelected = true;
                // Redraws just this tile so its badge appears.
                MediaAdapter.this.notifyItemChanged(pos);
                selectedCount++;
                dispatchSelectionChanged();
            }
            return true;
        }


        @Override
        public void onClick(View v) {

            int pos = getAdapterPosition();
            MediaItem item = items.get(pos);
            // In selection mode a tap toggles the item and moves the count by one. For example,
            // with a count of 3, tapping a selected tile gives 2; deselecting the last one gives 0
            // and returns to browse mode.
            if(MediaAdapter.this.selectedCount > 0) {
                if(!item.isSelected) {
                    items.get(pos).isSelected = true;
                    MediaAdapter.this.notifyItemChanged(pos);
                    selectedCount++;
                    dispatchSelectionChanged();
                } else {
                    items.get(pos).isSelected = false;
                    MediaAdapter.this.notifyItemChanged(pos);
                    selectedCount--;
                    dispatchSelectionChanged();
                }

            } else {
                // In browse mode selectedCount stays 0. Videos open the player with their path.
                // Other media open the preview with only the media type, and the item is flagged
                // for the preview to open at; the preview clears that flag.
                if (items.get(pos).isVideo) {

                    // The player receives the file under "path" and the adapter's type under
                    // "mediatype".
                    activity.startActivity(new Intent(activity, Activity_Media_VPlayer.class)
                            .putExtra("path", items.get(pos).path).putExtra("mediatype",mediaType));

                }
                else {
                    items.get(pos).isSelected = true;
                    activity.startActivity(new Intent(activity, Activity_AllMedia_Preview.class)
                            .putExtra("type",mediaType));
                    PreviewAdHelper.show();

                }
            }
        }
    }}
