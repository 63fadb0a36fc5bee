// Stand-in for ExoPlayer 2.11.8's extractors factory (not served): the stand-in extracts nothing.
package d.e.b.b.e1;

public class f_2 {
}
