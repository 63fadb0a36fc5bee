/*
 * Plain mutable holder for one album, whose public fields callers set directly.
 */
package app.model;

/**
 * One folder of the Albums page: its name, its newest file as the cover (path), the key that
 * Glide's signature takes so that a changed cover reloads, and how many files it holds.
 */
public class AlbumItem {

    public String name;
    public String path;
    public String key;
    public int count;
}
