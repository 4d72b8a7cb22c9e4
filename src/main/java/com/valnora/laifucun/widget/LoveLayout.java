package com.valnora.laifucun.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.valnora.laifucun.R;

import java.util.Random;

/**
 * A layer that floats hearts up from its bottom centre. Each heart follows its own random
 * Bezier curve (BasEvaluator) to the top, fading out, and is removed when it arrives.
 */
public class LoveLayout extends RelativeLayout {
    private static final long DURATION = 3000;

    private final Random random = new Random();

    public LoveLayout(Context context) {
        super(context);
    }

    public LoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds one heart and starts its flight.
     */
    public void addLoveView() {
        final ImageView love = new ImageView(getContext());
        love.setImageResource(R.drawable.icon_zan_pressed);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(love, params);

        love.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int loveWidth = love.getMeasuredWidth();
        int loveHeight = love.getMeasuredHeight();
        int width = getWidth();
        int height = getHeight();

        // Start at the bottom centre, end at a random x along the top edge.
        PointF start = new PointF((width - loveWidth) / 2f, height - loveHeight);
        PointF end = new PointF(random.nextInt(Math.max(1, width - loveWidth)), 0);
        BasEvaluator evaluator = new BasEvaluator(randomPoint(width, height, 2), randomPoint(width, height, 1));

        ValueAnimator animator = ValueAnimator.ofObject(evaluator, start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                // Positions are relative to the heart's starting place in the layout.
                love.setTranslationX(point.x - (getWidth() - love.getWidth()) / 2f);
                love.setTranslationY(point.y - (getHeight() - love.getHeight()));
                love.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(love);
            }
        });
        animator.start();
    }

    /**
     * A control point at a random x, in the lower (part 2) or upper (part 1) half of the height.
     */
    private PointF randomPoint(int width, int height, int part) {
        PointF point = new PointF();
        point.x = random.nextInt(Math.max(1, width));
        point.y = random.nextInt(Math.max(1, height / 2)) + (part - 1) * height / 2f;
        return point;
    }
}
