package com.valnora.laifucun.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding, compressing and saving of images picked for upload or taken from the screen.
 */
public class BitmapUtils {
    /** Longest side a picked image is decoded to, in pixels. */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the image at uri, sampled down by powers of two while its longest side stays at
     * least MAX_SIDE. Returns null when the data is no image.
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(input, null, bounds);
        input.close();
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG to a new file in the temporary directory (the app's cache on
     * Android), so that several uploads running at once each get their own file.
     */
    public static File getFile1(Bitmap bitmap) {
        File file;
        FileOutputStream fos = null;
        try {
            file = File.createTempFile("upload_", ".jpg");
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Draws the activity's whole window into a bitmap.
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Adds the bitmap to the phone's picture gallery and tells the user how it went.
     */
    public static void savePic2Phone(Context context, Bitmap bitmap) {
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
        if (url != null) {
            ToastUtils.show(context, "图片已保存到相册");
        } else {
            ToastUtils.show(context, "图片保存失败");
        }
    }
}
