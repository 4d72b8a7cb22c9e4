package com.valnora.laifucun.utils;

import android.os.CountDownTimer;

/**
 * A countdown that reports each second and the end to its DownTimerListener.
 */
public class DownTimer {
    private DownTimerListener listener;
    private CountDownTimer timer;

    public void setListener(DownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts counting down from millisInFuture, ticking once a second. A countdown already
     * running is stopped first.
     */
    public void startDown(long millisInFuture) {
        stopDown();
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * Stops the countdown without calling onFinish.
     */
    public void stopDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
