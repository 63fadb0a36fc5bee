// Stand-in for Facebook Audience Network's NativeAdListener (not served).
package com.facebook.ads;

/**
 * Lacks the library's onMediaDownloaded callback.
 */
public interface NativeAdListener extends AdListener {
}
