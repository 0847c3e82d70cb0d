package com.google.android.gms.maps;

/**
 * Stand-in for the map's UI settings (Play Services maps, not served): records what is set.
 */
public class UiSettings {
    public boolean zoomControlsEnabled = true;
    public boolean allGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
