package com.valnora.laifucun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.bean.Image;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the screen tests: open a screen as its caller does, lay it out as a phone would,
 * find what the user sees by its text, and wait for and read the requests the server stand-in saw.
 */
public final class Screens {

    private Screens() {
    }

    /** An intent for cls with the given string extras (key, value, key, value...), as a caller builds it. */
    public static Intent intent(Class<? extends Activity> cls, String... extrasKeysAndValues) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extrasKeysAndValues.length; i += 2) {
            intent.putExtra(extrasKeysAndValues[i], extrasKeysAndValues[i + 1]);
        }
        return intent;
    }

    /** Creates, starts and shows the screen cls for the intent (an empty one when null). */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Measures and lays out the tree on a 1080 x 1920 phone screen, so its lists bind their rows; returns root. */
    public static View layout(View root) {
        return layoutOnScreen(root, 1920);
    }

    /** Lays out the whole window of the screen (see layout(View)); returns its decor view. */
    public static View layout(Activity activity) {
        return layout(activity.getWindow().getDecorView());
    }

    /**
     * Measures and lays out the tree on a tall 1080 x 6000 screen, so its lists bind also the rows
     * below a phone screen's fold; returns root.
     */
    public static View layoutTall(View root) {
        return layoutOnScreen(root, 6000);
    }

    private static View layoutOnScreen(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
        return root;
    }

    /**
     * The first shown TextView under root whose text is exactly text, or null: it and every view
     * from root down to it are visible, and root is attached (a closed dialog's window shows nothing).
     */
    public static TextView findText(View root, String text) {
        return root.getParent() == null ? null : findShownText(root, text);
    }

    private static TextView findShownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findShownText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the tree out and tells whether a shown TextView has exactly this text. */
    public static boolean shows(View root, String text) {
        return findText(layout(root), text) != null;
    }

    /** Lays the screen's window out until a TextView showing text appears; returns it. */
    public static TextView waitForText(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        StandInServer.idleUntil(() -> shows(root, text));
        return findText(layout(root), text);
    }

    /** The list row (the child of a RecyclerView) that v sits in, or null. */
    public static View row(View v) {
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The nearest view at or above v with the given id (the row a text sits in), or null. */
    public static View ancestor(View v, int id) {
        while (v != null && v.getId() != id) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The text a TextView of the screen shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out and clicks the row at the data position. */
    public static void clickRow(RecyclerView rv, int adapterPosition) {
        layoutTall(rv);
        rv.findViewHolderForAdapterPosition(adapterPosition).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and answers the screen it opened with the given result code and data; returns what it opened. */
    public static Intent answer(Activity screen, int viewId, int resultCode, Intent data) {
        screen.findViewById(viewId).performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent opened = shadow.getNextStartedActivity();
        shadow.receiveResult(opened, resultCode, data);
        return opened;
    }

    /** Taps the view that opens SelectImageActivity and hands back the picture at path, as that screen does. */
    public static void pickPicture(Activity screen, int viewId, String path) {
        Image picked = new Image();
        picked.setPath(path);
        ArrayList<Image> images = new ArrayList<>();
        images.add(picked);
        answer(screen, viewId, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_RESULT", images));
    }

    /** Types text into the screen's EditText. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The dialog shown last, or null. */
    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the toast shown last, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Takes the intent of the screen the activity started last (then the one before), or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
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

    /** The last request for path, or "" when there was none. */
    public static String last(StandInServer server, String path) {
        List<String> found = requests(server, path);
        return found.isEmpty() ? "" : found.get(found.size() - 1);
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

    /** The value a request line ("GET /path?k=v&...") sent for key, still URL-encoded; null if absent. */
    public static String param(String request, String key) {
        int q = request.indexOf('?');
        if (q < 0) {
            return null;
        }
        for (String pair : request.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }

    /**
     * Waits until the stand-in has seen more than count requests for path, then lets the answer
     * reach the screen too; returns the last of those requests.
     */
    public static String waitForRequest(StandInServer server, String path, int count) throws InterruptedException {
        StandInServer.idleUntil(() -> requests(server, path).size() > count);
        String last = last(server, path);
        letAnswersArrive();
        return last;
    }

    /**
     * Waits until one of the requests for path after the first count carries every one of parts as
     * a whole parameter ("p=1": e.g. a list's reload of its first page, told apart from the
     * load-more requests for later pages), then lets the answer reach the screen too.
     */
    public static void waitForRequestWith(StandInServer server, String path, int count, String... parts)
            throws InterruptedException {
        StandInServer.idleUntil(() -> anyRequestWith(server, path, count, parts));
        letAnswersArrive();
    }

    private static boolean anyRequestWith(StandInServer server, String path, int count, String... parts) {
        List<String> found = requests(server, path);
        for (String r : found.subList(Math.min(count, found.size()), found.size())) {
            int q = r.indexOf('?');
            if (q >= 0 && Arrays.asList(r.substring(q + 1).split("&")).containsAll(Arrays.asList(parts))) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper a little longer, so the answer to a request just seen reaches the screen. */
    private static void letAnswersArrive() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
