package com.valnora.laifucun.utils;

import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;

/**
 * Draws the wave rings around the user's position, in the same blue as the map's 1 km circle.
 */
public class CircleBuilder {
    private static final int RED = 0x4D;
    private static final int GREEN = 0x73;
    private static final int BLUE = 0xB3;

    /**
     * Adds a ring of the given radius in metres around latLng, starting fully transparent.
     */
    public static Circle addCircle(LatLng latLng, int radius, AMap aMap) {
        return aMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(radius)
                .strokeColor(getStrokeColor(0))
                .fillColor(getFillColor(0))
                .strokeWidth(1));
    }

    /** The ring colour with the given alpha (0-255). */
    public static int getStrokeColor(int alpha) {
        return Color.argb(alpha, RED, GREEN, BLUE);
    }

    /** The fill colour with the given alpha (0-255). */
    public static int getFillColor(int alpha) {
        return Color.argb(alpha, RED, GREEN, BLUE);
    }
}
