// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model), part of
// play-services-maps, which needs Play services and is no dependency here: it keeps the drawable
// resource or the bitmap a marker icon was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
