package com.app.yardbook.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import io.reactivex.Single;

public class RxGlideImageLoader {

    /**
     * Wraps one Glide bitmap request in a Single. It emits the decoded bitmap once, or fails once
     * when the load fails; a failure after the subscriber has disposed is dropped.
     * Glide.with(context) ties the request to that context's lifecycle.
     */
    public static Single<Bitmap> load(Context context, String imageUrl) {
        return Single.create(source -> {
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource,
                                            GlideAnimation<? super Bitmap> glideAnimation) {
                    source.onSuccess(resource);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // The super call runs first so the target's default failure handling still
                    // happens before the error reaches the subscriber.
                    super.onLoadFailed(e, errorDrawable);
                    source.tryOnError(e);
                }
            };

            Glide.with(context)
                    .load(imageUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error((Drawable) null)
                    .into(target);

        });
    }

}
