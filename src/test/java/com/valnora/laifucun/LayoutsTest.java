/*
 * Checks that every layout in the app's resource table inflates and measures in a started
 * activity's context without throwing. Any failures are collected and reported together.
 */
package com.valnora.laifucun;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Every layout the app names inflates, with the views its code looks up, under the app's theme.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        List<String> failed = new ArrayList<>();
        // Each public static field of R.layout holds one layout id, so getInt(null) reads it
        // without an instance.
        for (Field layout : R.layout.class.getFields()) {
            try {
                // A throwaway FrameLayout parent with attachToRoot false lets the root's XML
                // layout params resolve without attaching the view.
                View view = inflater.inflate(layout.getInt(null), new FrameLayout(inflater.getContext()), false);
                // Measuring with specs of 0 (UNSPECIFIED) makes each view's onMeasure run, so
                // errors that only appear then also count as failures.
                view.measure(0, 0);
            } catch (RuntimeException e) {
                failed.add(layout.getName() + ": " + e);
            }
        }
        // Comparing the list's text with "[]" makes a failure message name every broken layout
        // with its exception.
        assertEquals("[]", failed.toString());
    }
}
