/*
 * Keeps a fast scrollbar in step with a RecyclerView. Each scroll moves the scrollbar's offset and
 * thumb, and sets the date bubble to the creation date of the item at the top. Dragging shows the
 * bubble and going idle hides it; when the scrollbar can't scroll, the bubble stays hidden.
 */
package app.scrollbar;

import android.text.format.DateFormat;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ValroTro.Custom_Views.Fast_Scrolling;

import app.model.MediaItem;

import java.util.ArrayList;
import java.util.Date;

public class DateScrollListener extends RecyclerView.OnScrollListener {

    public final Fast_Scrolling scrollbar;
    public final ArrayList items;

    public DateScrollListener(Fast_Scrolling scrollbar, ArrayList pitems) {
        this.scrollbar = scrollbar;
        this.items=pitems;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!scrollbar.isScrollable) {
            scrollbar.hideDateBubble();
            return;
        }

        // 1: dragging, 0: idle
        if (newState == 1) {
            scrollbar.showDateBubble();
        } else if (newState == 0) {
            scrollbar.hideDateBubble();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollbar.scrollOffset += dy;
        // A running total of dy, clamped to the range 0 to maxScrollOffset. For example, an offset
        // of 10 with dy of -30 becomes 0.
        scrollbar.scrollOffset = scrollbar.clamp(0, scrollbar.maxScrollOffset, scrollbar.scrollOffset);

        scrollbar.updateThumbPosition();

        // Stays -1 when no child is attached, and the list lookup below rejects that index.
        int itemIndex = -1;
        View firstItem = recyclerView.getChildAt(0);
        RecyclerView.ViewHolder viewHolder = firstItem == null ? null : recyclerView.getChildViewHolder(firstItem);
        if (viewHolder != null) {
            itemIndex = viewHolder.getAdapterPosition();
        }
        try {

            MediaItem media = (MediaItem)items.get(itemIndex);
            String dateCreated = DateFormat.format("dd MMMM yyyy", new Date(media.date))
                    .toString();
            scrollbar.dateBubble.setText(dateCreated);
        }
        catch(Exception ex)
        {
            // no item at the top position: keep the current date
        }
    }

}
