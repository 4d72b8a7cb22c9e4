package com.valnora.laifucun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * The multi-line text box of the release screens. Inside a scrolling page it scrolls its own
 * text first: while its text can still move, the parent doesn't take the drag.
 */
public class ReleaseEditText extends EditText {

    public ReleaseEditText(Context context) {
        super(context);
    }

    public ReleaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReleaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(-1) || canScrollVertically(1)) {
            boolean released = event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL;
            getParent().requestDisallowInterceptTouchEvent(!released);
        }
        return super.onTouchEvent(event);
    }
}
