/*
 * Stand-in for the image banner library's ImageLoader (its 1.4 API, which no registry serves).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** Loads one banner entry, as given to Banner.setImages, into its ImageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
