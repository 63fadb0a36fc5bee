/*
 * Plain mutable row holder; isSelected also marks the item a preview should open at.
 */
package app.model;

/**
 * One row of a media list: a date header (isHeader, title) or a photo or video tile.
 */
public class MediaItem {

    public String path;
    public String title;
    public long date;
    public long duration;
    public boolean isVideo;
    public boolean isHeader;
    public boolean isSelected;
}
