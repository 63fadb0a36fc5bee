// Stand-in for ExoPlayer 2.11.8's DRM session manager (not served): a holds the one for clear media.
package d.e.b.b.d1;

public interface m<T extends o> {
    m<o> a = new m<o>() {
    };
}
