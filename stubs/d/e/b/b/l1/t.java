// Stand-in for ExoPlayer 2.11.8's load error policy (not served): the stand-in loads nothing.
package d.e.b.b.l1;

public class t {
}
