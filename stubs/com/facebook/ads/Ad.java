// Stand-in for Facebook Audience Network's Ad (not served): what a listener is told about.
package com.facebook.ads;

/**
 * Empty here; Audience Network's Ad declares methods such as destroy and getPlacementId.
 */
public interface Ad {
}
