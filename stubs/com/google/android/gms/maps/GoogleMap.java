package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CircleOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map (Play Services maps, not served): records the circles, camera and settings the
 * app sets; draws nothing.
 */
public class GoogleMap {
    public final List<CircleOptions> circles = new ArrayList<CircleOptions>();
    public CameraUpdate camera;
    private final UiSettings mUiSettings = new UiSettings();

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void addCircle(CircleOptions options) {
        circles.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }
}
