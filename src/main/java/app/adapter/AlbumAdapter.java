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
import d.c.a.e_2;
import d.c.a.i_2;
import d.c.a.m.u.k;

import java.util.ArrayList;

/**
 * Album list whose row layout is chosen by the shared MediaUtils.viewType for all rows at once: 1
 * selects view_singlealbum, any other value view_singlealbum_second.
 */
public class AlbumAdapter extends RecyclerView.e_2 {

    public ArrayList<AlbumItem> items = new ArrayList<>();
    public ItemClickListener listener;
    public Activity activity;

    public AlbumAdapter(Activity activity, ItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public int c(int position) {
        Log.e("aaaaaaaa","Type_view_Default"+MediaUtils.viewType);
        // Every position reports the same type from shared static state, so the whole list
        // switches layout together.
        return MediaUtils.viewType;
    }

    @Override
    public RecyclerView.a0 f(ViewGroup parent, int viewType) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // missingId starts at thumbnail because thumbnail is the only view left unassigned when
        // all the earlier lookups succeed.
        int missingId = R.id.thumbnail;
        // Each lookup runs only after the previous view was found, so the exception names the
        // first missing view.
        if (viewType==1){
            View itemView = inflater.inflate(R.layout.view_singlealbum, parent, false);
            CardView cardView = (CardView) itemView.findViewById(R.id.card_view);
            if (cardView != null) {
                // The root serves as both root and itemLayout, so it must be a LinearLayout or
                // this cast throws.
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
            String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        // Any viewType other than 1 lands here, not just 2.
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
    public void e(RecyclerView.a0 holder, int position) {
        // Binding reads the current shared type, not the holder's class. It must match the type
        // the holder was created for, or the cast throws. A value that is neither 1 nor 2 leaves
        // the row unbound.
        int viewType = MediaUtils.viewType;
        if (viewType==1){
            AlbumViewHolder ViewHolder=(AlbumViewHolder)holder;
            e_2 priority = e_2.LOW;
            // The load uses the item's path, a d.c.a.r.b_2 built from its key and e_2.LOW
            // priority, and targets this row's thumbnail.
            d.c.a.b_2.e(activity).l(items.get(position).path).m(new d.c.a.r.b_2(items.get(position).key)).f(k.c).c().j(priority).x(d.c.a.m.w.e.c_2.c()).v(((AlbumViewHolder)holder).binding.thumbnail);
            ViewHolder.binding.name.setText(items.get(position).name);
            // count is shown as a plain decimal number, e.g. 12 becomes "12".
            ViewHolder.binding.size.setText(String.valueOf(items.get(position).count));
        }
        else if (viewType==2){
            AlbumSecondViewHolder ViewHolder=(AlbumSecondViewHolder)holder;
            e_2 priority = e_2.LOW;
            d.c.a.b_2.e(activity).l(items.get(position).path).m(new d.c.a.r.b_2(items.get(position).key)).f(k.c).c().j(priority).x(d.c.a.m.w.e.c_2.c()).v(((AlbumSecondViewHolder)holder).binding.thumbnail);
            ViewHolder.binding.name.setText(items.get(position).name);
            ViewHolder.binding.size.setText(String.valueOf(items.get(position).count));

        }
    }


    @Override
    public void g(RecyclerView.a0 holder) {
        d.c.a.b_2.e(activity).k(new i_2.b_2(holder.d_5));
    }

    public void setItems(ArrayList<AlbumItem> items) {
        // Keeps the caller's list reference without copying it, so later changes to that list are
        // seen here.
        this.items = items;
        a.b();
    }


    /**
     * A click anywhere on itemLayout reports e() to the listener. With no listener, the tap is
     * ignored.
     */
    public class AlbumSecondViewHolder extends RecyclerView.a0 {

        public AlbumSecondItemBinding binding;

        public AlbumSecondViewHolder(AlbumSecondItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set or replaced after
                    // holders exist.
                    if (outerAdapter().listener != null) {
                        outerAdapter().listener.onItemClick(e());
                    }
                }
            });
        }

        /**
         * Gives the anonymous click handler access to the enclosing adapter.
         */
        final AlbumAdapter outerAdapter() {
            return AlbumAdapter.this;
        }

    }

    /**
     * Same click rule as the second layout: itemLayout reports e(), and a null listener ignores
     * the tap.
     */
    public class AlbumViewHolder extends RecyclerView.a0 {

        public AlbumItemBinding binding;

        public AlbumViewHolder(AlbumItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (outerAdapter().listener != null) {
                        outerAdapter().listener.onItemClick(e());
                    }
                }
            });
        }

        final AlbumAdapter outerAdapter() {
            return AlbumAdapter.this;
        }

    }
}
