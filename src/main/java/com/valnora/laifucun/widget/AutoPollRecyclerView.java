package com.valnora.laifucun.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that scrolls its rows upward by itself, slowly and without end, once start()
 * is called.
 */
public class AutoPollRecyclerView extends RecyclerView {
    /** Milliseconds between two scroll steps. */
    private static final long TIME_AUTO_POLL = 16;
    /** Pixels scrolled per step. */
    private static final int STEP = 2;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(STEP, STEP);
                // Posted on this view, so the polling pauses while the view is not attached.
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };
    private boolean running;

    public AutoPollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts scrolling; calling it again while running restarts the steps.
     */
    public void start() {
        removeCallbacks(autoPollTask);
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }
}
