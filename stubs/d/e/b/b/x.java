// Stand-in for ExoPlayer 2.11.8's load control (not served): the stand-in player loads nothing.
package d.e.b.b;

public class x {
}
