package com.valnora.laifucun;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small view and request look-ups for rev2's screen tests.
 */
public final class Rev2Screen {

    private Rev2Screen() {
    }

    /** Measures and lays out the tree on a 1080 x 1920 screen, so lists bind their rows. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the tree out and tells whether a shown TextView has exactly this text. */
    public static boolean shows(View root, String text) {
        layout(root);
        return findText(root, text) != null;
    }

    /** The nearest view at or above v with the given id (the row a text sits in), or null. */
    public static View ancestor(View v, int id) {
        while (v != null && v.getId() != id) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The requests the stand-in saw for a path ("/app/x/y"), oldest first. */
    public static List<String> requests(StandInServer server, String path) {
        List<String> found = new ArrayList<>();
        for (String r : server.requests) {
            if (r.startsWith("GET " + path + "?") || r.equals("GET " + path)) {
                found.add(r);
            }
        }
        return found;
    }

    /** The first request for path among those the stand-in saw from index from on, or "". */
    public static String firstSince(StandInServer server, String path, int from) {
        List<String> found = requests(server, path);
        List<String> all = server.requests;
        for (int i = from; i < all.size(); i++) {
            if (found.contains(all.get(i))) {
                return all.get(i);
            }
        }
        return "";
    }

    /** The last request for path, or "" when there was none. */
    public static String last(StandInServer server, String path) {
        List<String> found = requests(server, path);
        return found.isEmpty() ? "" : found.get(found.size() - 1);
    }
}
