/*
 * Loads images into ImageViews with Glide as bitmaps and reports the outcome through an optional
 * callback. Each public overload funnels into one private method, with a zero placeholder or a
 * null callback as defaults. Links are normalized first, so bare paths become file URIs. Local
 * files then skip both caches, while remote ones use Glide's result disk cache.
 */
package com.app.yardbook.models.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader implements ImageLoader {
    private Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView targetView, Callback callback) {
        loadImage(url, targetView, 0, callback);
    }

    @Override
    public void loadImage(String url, ImageView targetView) {
        loadImage(url, targetView, 0, null);
    }

    @Override
    public void loadImage(String url, ImageView targetView, int placeholderResId) {
        loadImage(url, targetView, placeholderResId, null);
    }

    private void loadImage(String url, ImageView targetView, int placeholderResId, Callback callback) {
        url = getNormalizedAttachmentLink(url);
        Log.d("GlideImageLoader", "Loading image: " + url);

        if (url != null && url.contains("file://")) {
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .placeholder(placeholderResId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(null)
                    .listener(new CustomGlideRequestListener(callback))
                    .into(targetView);
        } else {
            // Remote, empty or null links land here and cache the decoded result on disk.
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .placeholder(placeholderResId)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(null)
                    .listener(new CustomGlideRequestListener(callback))
                    .into(targetView);
        }
    }

    private String getNormalizedAttachmentLink(String attachmentLink) {
        if (TextUtils.isEmpty(attachmentLink)) {
            return attachmentLink;
        }

        if (attachmentLink.startsWith("http")) {
            return attachmentLink;
        }

        if (!attachmentLink.startsWith("file://")) {
            attachmentLink = "file://" + attachmentLink;
        }

        return attachmentLink;
    }

    /**
     * Passes Glide's request events to the callback, giving either the bitmap or the exception,
     * never both.
     */
    private static class CustomGlideRequestListener implements RequestListener<String, Bitmap> {
        private GlideImageLoader.Callback callback;

        CustomGlideRequestListener(GlideImageLoader.Callback callback) {
            this.callback = callback;
        }

        @Override
        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
            if (callback != null) {
                callback.done(null, e);
            }
            // Returning false lets Glide go on with its own handling after the callback runs.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                       boolean isFromMemoryCache, boolean isFirstResource) {
            if (callback != null) {
                callback.done(resource, null);
            }
            return false;
        }
    }
}
