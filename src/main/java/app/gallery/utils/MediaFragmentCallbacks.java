package app.gallery.utils;

/**
 * What Activity_Main holds a page of its pager as.
 */
public interface MediaFragmentCallbacks {
}
