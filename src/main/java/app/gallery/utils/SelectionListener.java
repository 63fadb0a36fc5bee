/*
 * Callback contract that reports how many items are selected each time the selection changes.
 */
package app.gallery.utils;

public interface SelectionListener {

    void onSelectionChanged(int selectionCount);
}
