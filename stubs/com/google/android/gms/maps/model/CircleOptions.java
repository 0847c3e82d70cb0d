package com.google.android.gms.maps.model;

/**
 * Stand-in for a map circle's options (Play Services maps, not served): records what is set.
 */
public class CircleOptions {
    public LatLng center;
    public double radius;
    public int strokeColor;
    public int fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }
}
