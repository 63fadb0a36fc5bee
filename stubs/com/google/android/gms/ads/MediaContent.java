// Stand-in for AdMob 19's MediaContent (not served): the media of a native ad; the stand-in's ads
// carry none.
package com.google.android.gms.ads;

public class MediaContent {
}
