/*
 * Stand-in for the image banner library's BannerConfig (its 1.4 API, which no registry serves):
 * the constants that this app passes to Banner.
 */
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    /** Banner style: a circle dot for each image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred along the bottom. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}
