package com.valnora.laifucun.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a photo for a web page's file input, from the camera or the album. Results come back to
 * the activity's onActivityResult with request code 1 (camera, the photo at imageUri) or 2
 * (album, the photo in the intent's data); a permission asked for first comes back to
 * onRequestPermissionsResult with code 3 (camera) or 4 (album).
 */
public class ImgUtil {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int PERMISSION_CAMERA = 3;
    private static final int PERMISSION_ALBUM = 4;
    /** Longest side of a compressed photo, in pixels. */
    private static final int MAX_SIDE = 1280;

    /** Where the camera writes its photo; set by openCamera. */
    public static Uri imageUri;

    /**
     * Lets the user choose between the camera and the album, asking for the permission that the
     * choice needs first.
     */
    public static void choicePhoto(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            if (hasPermission(activity, Manifest.permission.CAMERA)) {
                                openCamera(activity);
                            } else {
                                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                    || hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                openAlbum(activity);
                            } else {
                                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_ALBUM);
                            }
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the camera to take a photo into a new gallery entry, whose address is kept in
     * imageUri.
     */
    public static void openCamera(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** Opens the album to pick one image. */
    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Decodes the image at uri, sampled down while its longest side stays at least MAX_SIDE,
     * writes it as a JPEG into the app's cache and returns that file's uri.
     */
    public static Uri getCompressUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream input = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(input, null, bounds);
        input.close();
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
        return Uri.fromFile(file);
    }
}
