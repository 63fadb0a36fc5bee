/*
 * Callback that receives the adapter position of a tapped row.
 */
package app.scrollbar;

public interface ItemClickListener {

    void onItemClick(int index);
}
