package com.valnora.laifucun.utils;

import com.nineoldandroids.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Builds value animators that start at once and repeat until cancelled.
 */
public class AnimatorUtil {

    /**
     * Animates an int from start to end over two seconds, restarting forever, and starts it. The
     * caller cancels it when done.
     */
    public static ValueAnimator getValueAnimator(int start, int end, ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(listener);
        animator.start();
        return animator;
    }
}
