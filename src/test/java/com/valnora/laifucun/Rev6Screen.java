package com.valnora.laifucun;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers for the screen tests: lay a view tree out as a phone screen would, find what the
 * user sees by its text, and read the requests the server stand-in saw.
 */
public final class Rev6Screen {

    private Rev6Screen() {
    }

    /** Measures and lays out the tree on a tall 1080 px wide screen, so lists bind their rows. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) {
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

    /** The nearest view at or above v with the given id (the row a text sits in), or null. */
    public static View ancestor(View v, int id) {
        while (v != null && v.getId() != id) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The list row (the child of a RecyclerView) that v sits in, or null. */
    public static View row(View v) {
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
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

    /** The requests for path that came after the last request for earlier, one a line. */
    public static String after(StandInServer server, String earlier, String path) {
        List<String> all = new ArrayList<>(server.requests);
        int from = all.lastIndexOf(last(server, earlier));
        StringBuilder found = new StringBuilder();
        for (int i = from + 1; from >= 0 && i < all.size(); i++) {
            if (all.get(i).startsWith("GET " + path + "?")) {
                found.append(all.get(i)).append('\n');
            }
        }
        return found.toString();
    }

    /** The last request for path, or "" when there was none. */
    public static String last(StandInServer server, String path) {
        List<String> found = requests(server, path);
        return found.isEmpty() ? "" : found.get(found.size() - 1);
    }
}
