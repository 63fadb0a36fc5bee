// Stand-in for ExoPlayer 2.11.8's playback error (not served): the type the event listener receives.
package d.e.b.b;

public class a0 extends Exception {
}
