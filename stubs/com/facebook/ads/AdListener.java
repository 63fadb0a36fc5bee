// Stand-in for Facebook Audience Network's AdListener (not served): told how an ad load ended.
package com.facebook.ads;

/**
 * Lacks the library's onAdClicked and onLoggingImpression callbacks.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
