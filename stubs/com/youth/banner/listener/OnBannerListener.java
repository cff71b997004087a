/*
 * Stand-in for the image banner library's OnBannerListener (its 1.4 API, which no registry serves).
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** Called with the position of the image shown when the banner is tapped. */
    void OnBannerClick(int position);
}
