/*
 * Shows album rows in a RecyclerView, with every row using one of two layouts chosen by the shared
 * static MediaUtils.viewType. setItems swaps in the list and redraws it. Binding loads each
 * album's thumbnail through Glide from its path, keyed by its key, and fills in the name and
 * count. A tap on a row goes through its holder to the ItemClickListener with the row's position.
 */
package app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ValroTro.R;

import app.databinding.AlbumItemBinding;
import app.databinding.AlbumSecondItemBinding;
import app.model.AlbumItem;
import app.scrollbar.ItemClickListener;
import app.util.MediaUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced wholesale by setItems. The positions sent to the listener index into this list.
     */
    public ArrayList<AlbumItem> items = new ArrayList<>();
    public ItemClickListener listener;
    public Activity activity;

    public AlbumAdapter(Activity activity, ItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("aaaaaaaa","Type_view_Default"+MediaUtils.viewType);
        // Every row gets the same type, read from the static MediaUtils.viewType rather than from
        // the item at position.
        return MediaUtils.viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Starts as the thumbnail id, so when only the thumbnail lookup fails the message names
        // it. Each failing else branch overrides it: for example, with the card and name found but
        // size null, missingId becomes R.id.size.
        int missingId = R.id.thumbnail;
        // Value 1 inflates view_singlealbum, and any other value falls through to
        // view_singlealbum_second.
        if (viewType==1){
            View itemView = inflater.inflate(R.layout.view_singlealbum, parent, false);
            CardView cardView = (CardView) itemView.findViewById(R.id.card_view);
            if (cardView != null) {
                // The layout's root must itself be a LinearLayout or this cast throws. It is
                // passed to the binding both as the root and as the clickable itemLayout.
                LinearLayout itemLayout = (LinearLayout) itemView;
                TextView name = (TextView) itemView.findViewById(R.id.name);
                if (name != null) {
                    TextView size = (TextView) itemView.findViewById(R.id.size);
                    if (size != null) {
                        ImageView thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
                        if (thumbnail != null) {
                            AlbumItemBinding binding = new AlbumItemBinding(itemLayout, cardView, itemLayout, name, size, thumbnail);
                            return new AlbumViewHolder(binding);
                        }
                    } else {
                        missingId = R.id.size;
                    }
                } else {
                    missingId = R.id.name;
                }
            } else {
                missingId = R.id.card_view;
            }
            // getResourceName turns the id into its full resource name for the message, and the
            // NullPointerException stops holder creation.
            String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        View itemView = inflater.inflate(R.layout.view_singlealbum_second, parent, false);
        CardView cardView = (CardView) itemView.findViewById(R.id.card_view);
        if (cardView != null) {
            LinearLayout itemLayout = (LinearLayout) itemView;
            TextView name = (TextView) itemView.findViewById(R.id.name);
            if (name != null) {
                TextView size = (TextView) itemView.findViewById(R.id.size);
                if (size != null) {
                    ImageView thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
                    if (thumbnail != null) {
                        AlbumSecondItemBinding binding = new AlbumSecondItemBinding(itemLayout, cardView, itemLayout, name, size, thumbnail);
                        return new AlbumSecondViewHolder(binding);
                    }
                } else {
                    missingId = R.id.size;
                }
            } else {
                missingId = R.id.name;
            }
        } else {
            missingId = R.id.card_view;
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the shared type again instead of holder.getItemViewType(), so the casts below
        // assume the holder was created while the value was the same. Values other than 1 and 2
        // bind nothing.
        int viewType = MediaUtils.viewType;
        if (viewType==1){
            AlbumViewHolder ViewHolder=(AlbumViewHolder)holder;
            Priority priority = Priority.LOW;
            // The load uses the item's path, an ObjectKey built from its key and Priority.LOW
            // priority, and targets this row's thumbnail.
            Glide.with(activity).load(items.get(position).path).signature(new ObjectKey(items.get(position).key)).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().priority(priority).transition(DrawableTransitionOptions.withCrossFade()).into(((AlbumViewHolder)holder).binding.thumbnail);
            ViewHolder.binding.name.setText(items.get(position).name);
            // The album's count is shown as a plain decimal string, for example 42 becomes "42".
            ViewHolder.binding.size.setText(String.valueOf(items.get(position).count));
        }
        else if (viewType==2){
            AlbumSecondViewHolder ViewHolder=(AlbumSecondViewHolder)holder;
            Priority priority = Priority.LOW;
            // Same request as type 1. DATA caches the source bytes on disk, centerCrop fills the
            // square thumbnail, and the key in the signature makes a changed key miss the cache
            // even for an unchanged path.
            Glide.with(activity).load(items.get(position).path).signature(new ObjectKey(items.get(position).key)).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().priority(priority).transition(DrawableTransitionOptions.withCrossFade()).into(((AlbumSecondViewHolder)holder).binding.thumbnail);
            ViewHolder.binding.name.setText(items.get(position).name);
            ViewHolder.binding.size.setText(String.valueOf(items.get(position).count));

        }
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Glide.with(activity).clear(holder.itemView);
    }

    public void setItems(ArrayList<AlbumItem> items) {
        // Keeps the caller's list reference, not a copy, so later edits to that list show after
        // the next notify.
        this.items = items;
        // Redraws every row with no item animations, because no finer change information is given.
        notifyDataSetChanged();
    }


    /**
     * A click anywhere on itemLayout reports getAdapterPosition() to the listener. With no listener, the tap is
     * ignored.
     */
    public class AlbumSecondViewHolder extends RecyclerView.ViewHolder {

        public AlbumSecondItemBinding binding;

        public AlbumSecondViewHolder(AlbumSecondItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener assigned after the holder
                    // was built is still used.
                    if (outerAdapter().listener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update
                        // is pending, and it is passed on unchanged.
                        outerAdapter().listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        final AlbumAdapter outerAdapter() {
            return AlbumAdapter.this;
        }

    }

    /**
     * Same click rule as the second layout: itemLayout reports getAdapterPosition(), and a null listener ignores
     * the tap.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public AlbumItemBinding binding;

        public AlbumViewHolder(AlbumItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (outerAdapter().listener != null) {
                        outerAdapter().listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        final AlbumAdapter outerAdapter() {
            return AlbumAdapter.this;
        }

    }
}
