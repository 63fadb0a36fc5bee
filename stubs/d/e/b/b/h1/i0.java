// Stand-in for ExoPlayer 2.11.8's track group array (not served): the stand-in has no tracks.
package d.e.b.b.h1;

public class i0 {
}
