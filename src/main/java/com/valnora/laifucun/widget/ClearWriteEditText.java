/*
 * The clear button is the right compound drawable. init takes it from the layout or a system icon,
 * and setClearIconVisible puts it in or takes it out of the right slot. The focus listener and the
 * text watcher keep it in step with focus and text. onTouchEvent only acts while that slot is
 * filled, so a tap at the right edge does nothing while the icon is hidden.
 */
package com.valnora.laifucun.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * An input field with a clear button at its right end, shown while it has focus and text; a tap
 * on the button empties the field. setShakeAnimation shakes it to point at a missing entry.
 */
public class ClearWriteEditText extends EditText implements View.OnFocusChangeListener {
    /**
     * Kept here so the icon can be put back after it has been taken out of the right slot.
     */
    private Drawable mClearDrawable;
    /**
     * Mirrors the focus from onFocusChange, so the text watcher shows the icon only on a focused
     * field; setText on an unfocused field leaves it hidden.
     */
    private boolean hasFocus;

    public ClearWriteEditText(Context context) {
        this(context, null);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, so a right drawable set in the layout becomes the clear
        // icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds;
        // e.g. a text size of 40px gives a 48 by 48 icon.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // The view is its own focus listener; a caller that sets another focus listener replaces
        // it, and the icon stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * A touch that ends on the clear button empties the field.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit zone runs from where the right padding area begins (icon plus drawable
            // padding) to the inner padding edge; e.g. width 300, total right padding 60 and
            // padding 10 clear on x between 240 and 290.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                setText("");
            }
        }
        // The event is still passed on after clearing, so focus and cursor handling go on as
        // usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // The left, top and bottom drawables are kept as they are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * Shakes the field sideways five times in one second.
     */
    public void setShakeAnimation() {
        // Moves between 0 and 10px to the right; CycleInterpolator(5) makes five back-and-forth
        // swings within the 1000ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(5));
        translateAnimation.setDuration(1000);
        startAnimation(translateAnimation);
    }
}
