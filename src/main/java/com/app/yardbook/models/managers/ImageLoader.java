package com.app.yardbook.models.managers;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads an image from a URL or a local path into an ImageView.
 */
public interface ImageLoader {

    void loadImage(String url, ImageView targetView);

    void loadImage(String url, ImageView targetView, int placeholderResId);

    void loadImage(String url, ImageView targetView, Callback callback);

    /**
     * Receives the loaded bitmap, or the error when loading failed.
     */
    interface Callback {
        void done(Bitmap bitmap, Exception error);
    }
}
