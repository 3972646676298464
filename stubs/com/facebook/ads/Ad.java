// Stand-in for Facebook Audience Network's ad type; ads are not rebuilt here.
package com.facebook.ads;

/**
 * Declares nothing, unlike the library's Ad interface.
 */
public interface Ad {
}
