// Stand-in for IronSource's banner sizes (ISBannerSize, not served): c is the standard banner.
package d.g.d;

public class y {

    /** BANNER: 320 x 50 dp. */
    public static final y c = new y(320, 50);

    public final int width;
    public final int height;

    public y(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
