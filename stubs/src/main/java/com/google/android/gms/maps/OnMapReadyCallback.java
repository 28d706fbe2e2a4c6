// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps), part of
// play-services-maps, which needs Play services and is no dependency here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
