// Stand-in for the AddSubUtils library's quantity stepper view: a minus button, the number and a
// plus button. Each tap moves the number by the step within buy-min and the lower of buy-max and
// the inventory; a change goes to the OnChangeValueListener, a tap past a bound to the
// OnWarnListener (and leaves the number as it is).
package com.jmf.addsubutils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds its minus button, number and plus button in code; the setters for buy-min, buy-max,
 * inventory and step neither check nor redraw the shown number, and only setCurrentNumber or an
 * accepted tap redraws it. When a tap goes past both the inventory and buy-max, the inventory
 * warning wins only if the inventory is not above buy-max: with current 5, step 1, inventory 5 and
 * buy-max 10, the plus tap gives 6 and warns for inventory 5.
 */
public class AddSubUtils extends LinearLayout {

    private final TextView numberView;

    private int buyMin = 1;
    private int buyMax = Integer.MAX_VALUE;
    private int inventory = Integer.MAX_VALUE;
    private int step = 1;
    private int currentNumber = 1;

    private OnChangeValueListener onChangeValueListener;
    private OnWarnListener onWarnListener;

    public AddSubUtils(Context context) {
        this(context, null);
    }

    public AddSubUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView minus = newButton(context, "-");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subtract();
            }
        });
        numberView = new TextView(context);
        numberView.setGravity(Gravity.CENTER);
        numberView.setTextColor(Color.BLACK);
        numberView.setMinWidth(dp(36));
        TextView plus = newButton(context, "+");
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });

        addView(minus);
        addView(numberView);
        addView(plus);
        showNumber();
    }

    public AddSubUtils setBuyMin(int buyMin) {
        this.buyMin = buyMin;
        return this;
    }

    public AddSubUtils setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    public AddSubUtils setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public AddSubUtils setStep(int step) {
        this.step = step;
        return this;
    }

    /** Shows this number; no listener is told. */
    public AddSubUtils setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
        showNumber();
        return this;
    }

    public AddSubUtils setOnChangeValueListener(OnChangeValueListener listener) {
        onChangeValueListener = listener;
        return this;
    }

    public AddSubUtils setOnWarnListener(OnWarnListener listener) {
        onWarnListener = listener;
        return this;
    }

    private void add() {
        int value = currentNumber + step;
        if (value > inventory && inventory <= buyMax) {
            if (onWarnListener != null) {
                onWarnListener.onWarningForInventory(inventory);
            }
        } else if (value > buyMax) {
            if (onWarnListener != null) {
                onWarnListener.onWarningForBuyMax(buyMax);
            }
        } else {
            change(value);
        }
    }

    private void subtract() {
        int value = currentNumber - step;
        if (value < buyMin) {
            if (onWarnListener != null) {
                onWarnListener.onWarningForBuyMin(buyMin);
            }
        } else {
            change(value);
        }
    }

    private void change(int value) {
        currentNumber = value;
        showNumber();
        if (onChangeValueListener != null) {
            // The app gives the view no position, so 0 is passed.
            onChangeValueListener.onChangeValue(value, 0);
        }
    }

    private void showNumber() {
        numberView.setText(String.valueOf(currentNumber));
    }

    private TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.BLACK);
        button.setMinWidth(dp(32));
        button.setMinHeight(dp(32));
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public interface OnChangeValueListener {
        void onChangeValue(int value, int position);
    }

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int max);

        void onWarningForBuyMin(int min);
    }
}
