package com.google.android.gms.maps;

/**
 * Stand-in for the map renderer's ready callback (Play Services maps, not served).
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
