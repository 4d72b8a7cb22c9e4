package com.valnora.laifucun;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valnora.laifucun.actview.GuideActivity;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The app's start on its host here (see the README): GuideActivity with the server setting
 * pointing at a running stand-in, run until the start settles; the screen it reaches is printed
 * and saved as a PNG (start.png, default target/start.png), with a dialog showing drawn over it.
 * start.user_id, when given, is saved first as a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void start() throws Exception {
        String userId = System.getProperty("start.user_id", "");
        if (!userId.isEmpty()) {
            SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", userId);
        }
        Activity top = new AppStart(GuideActivity.class).runFor(Duration.ofSeconds(6));

        View screen = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File png = new File(System.getProperty("start.png", "target/start.png"));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + top.getClass().getName()
                + (dialog != null && dialog.isShowing() ? " (with a dialog)" : "") + "; saved " + png.getAbsolutePath());
    }
}
