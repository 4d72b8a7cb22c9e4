package com.valnora.laifucun.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that counts down a number of seconds, showing the seconds left. Each second the
 * listener's countDownMiao gets the seconds elapsed so far, and at zero countDownFinished is
 * called once. The timer runs on the main thread's handler, so it also works for an instance
 * that is never added to a layout.
 */
public class CountDownView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed++;
            showLeft();
            if (listener != null) {
                listener.countDownMiao(elapsed);
            }
            if (elapsed >= countdownTime) {
                if (listener != null) {
                    listener.countDownFinished();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private int countdownTime;
    private int elapsed;
    private OnCountDownFinishListener listener;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The number of seconds the next startCountDown counts. */
    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }

    /**
     * Starts counting from the full time; a countdown still running is dropped first.
     */
    public void startCountDown() {
        handler.removeCallbacks(tick);
        elapsed = 0;
        showLeft();
        handler.postDelayed(tick, 1000);
    }

    /** Stops the countdown without calling the listener. */
    public void stopCountDown() {
        handler.removeCallbacks(tick);
    }

    private void showLeft() {
        setText(Math.max(0, countdownTime - elapsed) + "s");
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    public interface OnCountDownFinishListener {
        void countDownFinished();

        /** miao: the seconds elapsed since the countdown started. */
        void countDownMiao(int miao);
    }
}
