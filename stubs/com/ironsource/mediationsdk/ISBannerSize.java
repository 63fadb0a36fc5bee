// Stand-in for IronSource's banner sizes (ISBannerSize, not served): BANNER is the standard banner.
package com.ironsource.mediationsdk;

public class ISBannerSize {

    /** BANNER: 320 x 50 dp. */
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

    public final int width;
    public final int height;

    public ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
