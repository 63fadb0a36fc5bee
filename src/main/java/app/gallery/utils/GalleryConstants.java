/*
 * Keeps an app-wide default as a public static final field.
 */
package app.gallery.utils;

public class GalleryConstants {

    /**
     * Columns of the Albums grid when no count is saved.
     */
    public static final int albumColumnCount = 2;
}
