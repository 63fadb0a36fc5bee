// Stand-in for ExoPlayer 2.11.8's timeline (not served): the type the event listener receives.
package d.e.b.b;

public class x0 {
}
