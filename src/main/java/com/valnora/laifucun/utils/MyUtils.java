package com.valnora.laifucun.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers shared by the screens: HTML for the detail web views, query values, dates and
 * the status bar.
 */
public class MyUtils {

    /**
     * Makes every image of the HTML body fit the web view's width, keeping its aspect ratio.
     */
    public static String getNewContent(String htmlText) {
        if (htmlText == null) {
            return null;
        }
        return htmlText.replaceAll("(?i)<img", "<img style=\"max-width:100%;height:auto;\"");
    }

    /**
     * The value URL-encoded as UTF-8, ready to go into a query string.
     */
    public static StringBuffer getRequestData(String value) {
        StringBuffer buffer = new StringBuffer();
        try {
            buffer.append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Parses dateString with the pattern and returns that moment in seconds since the epoch, the
     * unit the server uses (e.g. for birth_date). Returns 0 when the text doesn't match.
     */
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date;
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return date.getTime() / 1000;
    }

    /**
     * Formats a time stamp in milliseconds, given as text, as "yyyy-MM-dd".
     */
    public static String stampToDate(String stamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(Long.parseLong(stamp)));
    }

    /**
     * Lays the content out under a translucent status bar (the system's dimmed bar over the
     * content).
     */
    public static void setHalfTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Lays the content out under a fully transparent status bar.
     */
    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
