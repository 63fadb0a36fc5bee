// Stand-in for ExoPlayer 2.11.8's track selection array (not served): the stand-in selects no tracks.
package d.e.b.b.j1;

public class h_2 {
}
