package com.valnora.laifucun.utils;

import android.graphics.Bitmap;

/**
 * Shrinks bitmaps to share thumbnails.
 */
public class BitmapUtil {
    /** Longest side of a thumbnail, in pixels. */
    private static final int THUMB_SIZE = 120;

    /**
     * Returns a copy scaled so its longest side is THUMB_SIZE, keeping the aspect ratio. With
     * needRecycle the source bitmap is recycled once the copy is made.
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap, boolean needRecycle) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) THUMB_SIZE / Math.max(width, height);
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        if (needRecycle && thumb != bitmap) {
            bitmap.recycle();
        }
        return thumb;
    }
}
