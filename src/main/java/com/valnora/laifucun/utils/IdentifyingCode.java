package com.valnora.laifucun.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws a verification code as a picture: each character in its own colour and slant, over a
 * few noise lines.
 */
public class IdentifyingCode {
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 50;
    private static final int LINE_COUNT = 4;

    private static IdentifyingCode instance;
    private final Random random = new Random();

    public static IdentifyingCode getInstance() {
        if (instance == null) {
            instance = new IdentifyingCode();
        }
        return instance;
    }

    public Bitmap createBitmap(String code) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        // The characters share the width evenly, starting after a small margin.
        int step = (WIDTH - 20) / Math.max(1, code.length());
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            float x = 10 + i * step + random.nextInt(Math.max(1, step / 3));
            float y = HEIGHT / 2f + FONT_SIZE / 3f + random.nextInt(11) - 5;
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }

        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /** A dark colour, so that it stays readable on the light background. */
    private int randomColor() {
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
