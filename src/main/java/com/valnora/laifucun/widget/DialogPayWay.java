/*
 * A centered payment-method picker. onCreate inflates the layout, looks up every view, sets up a
 * dimmed full-width window and wires all listeners. The four check boxes work as a single-choice
 * group, and the chosen code ("1", "2", "3" or "6") is kept in type. Confirm passes that code to
 * the registered OnItemButtonClick, or shows a toast when nothing is chosen. setPayMoney and
 * setPayTypeView use views assigned in onCreate, so call them only after the dialog has been
 * created (for example after show()), or the fields are still null.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.utils.ToastUtils;

import java.text.DecimalFormat;

public class DialogPayWay extends Dialog implements android.view.View.OnClickListener {

    /**
     * Read at click time and null-checked before each use, so it can be set before or after
     * show(); while unset, the confirm and close taps do nothing.
     */
    OnItemButtonClick mOnItemButtonClick;
    private Context context;
    private TextView tv_close;
    private TextView tv_money;
    private LinearLayout ll_pay_wx;
    private LinearLayout ll_pay_ali;
    private LinearLayout ll_pay_money;
    private LinearLayout ll_pay_hui;
    private CheckBox cb_wx;
    private CheckBox cb_ali;
    private CheckBox cb_money;
    private CheckBox cb_hui;
    private TextView tv_sure;
    /**
     * Code of the chosen payment method, or null when no box is checked. Only the check box
     * listeners write it, and only the confirm listener reads it.
     */
    private String type;

    public DialogPayWay(Context context, String strMsg, String leftBtnText, String rightBtnText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogPayWay(Context context, String strMsg, String leftBtnText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogPayWay(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    /**
     * The only constructor that takes the caller's theme instead of dialogFullscreen.
     */
    public DialogPayWay(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Double.valueOf throws NumberFormatException for non-numeric text and NullPointerException
     * for null. The "0.00" pattern always gives two decimals, so "12.5" becomes "12.50元" and "3"
     * becomes "3.00元".
     */
    public void setPayMoney(String name) {
        Double dd = Double.valueOf(name);
        DecimalFormat df = new DecimalFormat("0.00");
        tv_money.setText(df.format(dd) + "元");
    }

    /**
     * A row is shown only when its flag is exactly "1"; null, empty or any other value hides it.
     * This overload always hides the fourth row. Hiding a row does not uncheck its box or clear
     * type.
     */
    public void setPayTypeView(String wx, String ali, String money) {
        if (!TextUtils.isEmpty(wx) && wx.equals("1")) {
            ll_pay_wx.setVisibility(View.VISIBLE);
        } else {
            ll_pay_wx.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ali) && ali.equals("1")) {
            ll_pay_ali.setVisibility(View.VISIBLE);
        } else {
            ll_pay_ali.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(money) && money.equals("1")) {
            ll_pay_money.setVisibility(View.VISIBLE);
        } else {
            ll_pay_money.setVisibility(View.GONE);
        }
        ll_pay_hui.setVisibility(View.GONE);
    }

    /**
     * Same rule as the three-flag overload, but the fourth row follows its own flag instead of
     * always being hidden.
     */
    public void setPayTypeView(String wx, String ali, String money, String hui) {
        if (!TextUtils.isEmpty(wx) && wx.equals("1")) {
            ll_pay_wx.setVisibility(View.VISIBLE);
        } else {
            ll_pay_wx.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ali) && ali.equals("1")) {
            ll_pay_ali.setVisibility(View.VISIBLE);
        } else {
            ll_pay_ali.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(money) && money.equals("1")) {
            ll_pay_money.setVisibility(View.VISIBLE);
        } else {
            ll_pay_money.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(hui) && hui.equals("1")) {
            ll_pay_hui.setVisibility(View.VISIBLE);
        } else {
            ll_pay_hui.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置内容页面
        setContentView(R.layout.dialog_pay_way);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_money = (TextView) findViewById(R.id.tv_money);
        ll_pay_wx = (LinearLayout) findViewById(R.id.ll_pay_wx);
        ll_pay_ali = (LinearLayout) findViewById(R.id.ll_pay_ali);
        ll_pay_money = (LinearLayout) findViewById(R.id.ll_pay_money);
        ll_pay_hui = (LinearLayout) findViewById(R.id.ll_pay_hui);
        cb_wx = (CheckBox) findViewById(R.id.cb_wx);
        cb_ali = (CheckBox) findViewById(R.id.cb_ali);
        cb_money = (CheckBox) findViewById(R.id.cb_money);
        cb_hui = (CheckBox) findViewById(R.id.cb_hui);
        tv_sure = (TextView) findViewById(R.id.tv_sure);

        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // Assigning flags replaces any flags the window already had, leaving only FLAG_DIM_BEHIND,
        // which dims the content behind to half strength.
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(p);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        int width = d.widthPixels;
        int height = d.heightPixels;

        //设置大小---宽为全屏，高为自适应
        window.setLayout(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        // The toast check sits inside the listener check, so with no listener registered an empty
        // choice gives no message. Neither branch dismisses the dialog; the caller has to do that
        // in its callback.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    if (TextUtils.isEmpty(type)) {
                        ToastUtils.show(context, "请选择支付方式");
                    } else {
                        mOnItemButtonClick.onButtonClickYes(view, type);
                    }
                }
            }
        });

        // Only notifies the listener; the dialog stays open unless the callback dismisses it.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickNo(view);
                }
            }
        });
        // Each box's listener unchecks the other three and records its own code. Unchecking fires
        // those listeners with isChecked false, which only clear type if it holds their own code,
        // so there is no loop. Unchecking the chosen box clears type, so confirm prompts again.
        cb_wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_ali.setChecked(false);
                    cb_money.setChecked(false);
                    cb_hui.setChecked(false);
                    type = "1";
                } else if ("1".equals(type)) {
                    type = null;
                }
            }
        });
        cb_ali.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_wx.setChecked(false);
                    cb_money.setChecked(false);
                    cb_hui.setChecked(false);
                    type = "2";
                } else if ("2".equals(type)) {
                    type = null;
                }
            }
        });
        cb_money.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_wx.setChecked(false);
                    cb_ali.setChecked(false);
                    cb_hui.setChecked(false);
                    type = "3";
                } else if ("3".equals(type)) {
                    type = null;
                }
            }
        });
        cb_hui.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_wx.setChecked(false);
                    cb_ali.setChecked(false);
                    cb_money.setChecked(false);
                    // This box records "6", not "4", so the codes are not consecutive.
                    type = "6";
                } else if ("6".equals(type)) {
                    type = null;
                }
            }
        });
        // Each row tap checks its own box and unchecks the rest. setChecked fires a listener only
        // on an actual change. Example: with wx chosen, tapping the ali row unchecks cb_wx, so its
        // listener sees false and clears type from "1" to null; checking cb_ali then sets type to
        // "2". Tapping the row of the box already checked changes nothing.
        ll_pay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_wx.setChecked(true);
                cb_ali.setChecked(false);
                cb_money.setChecked(false);
                cb_hui.setChecked(false);
            }
        });
        ll_pay_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_wx.setChecked(false);
                cb_ali.setChecked(true);
                cb_money.setChecked(false);
                cb_hui.setChecked(false);
            }
        });
        ll_pay_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_wx.setChecked(false);
                cb_ali.setChecked(false);
                cb_money.setChecked(true);
                cb_hui.setChecked(false);
            }
        });
        ll_pay_hui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_wx.setChecked(false);
                cb_ali.setChecked(false);
                cb_money.setChecked(false);
                cb_hui.setChecked(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
        }
    }

    /**
     * 触屏监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true without calling super, so Dialog's default touch handling, including
        // canceling on an outside touch, does not run.
        return true;
    }

    /**
     * 设置按钮的监听
     */
    public void setOnItemButtonClick(OnItemButtonClick clickListener) {
        this.mOnItemButtonClick = clickListener;
    }

    /**
     * Both callbacks are given the tapped view. type is always non-empty because confirm checks it
     * first.
     */
    public interface OnItemButtonClick {
        /**
         * 确定按钮被点击，type 为所选支付方式
         */
        void onButtonClickYes(View view, String type);

        /**
         * 关闭按钮被点击
         */
        void onButtonClickNo(View view);
    }

}
