package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valnora.laifucun.R;
import com.valnora.laifucun.utils.ToastUtils;

/**
 * Centered dialog for a manager to reject a post: one reason is picked from a fixed list and
 * "yes" reports its id and text, then closes the dialog.
 */
public class DialogImageTextDetailsGuanliJjList extends Dialog {
    /** Reason ids sent as jujue_id, and the words shown and sent as jujue_reason. */
    private static final String[] REASON_IDS = {"1", "2", "3", "4", "5"};
    private static final String[] REASON_TEXTS = {"内容违规", "内容低俗", "广告营销", "内容重复", "其他"};

    private Context mContext;
    private RadioGroup rg_reason;
    private OnItemButtonClick mOnItemButtonClick;

    public DialogImageTextDetailsGuanliJjList(Context context) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reject_reason_list);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rg_reason = findViewById(R.id.rg_reason);
        // Each button's id is its index in the reason arrays.
        for (int i = 0; i < REASON_TEXTS.length; i++) {
            RadioButton button = new RadioButton(mContext);
            button.setId(i);
            button.setText(REASON_TEXTS[i]);
            button.setTextSize(15);
            button.setPadding(0, 12, 0, 12);
            rg_reason.addView(button, new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        findViewById(R.id.dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = rg_reason.getCheckedRadioButtonId();
                // With nothing picked the dialog stays open and asks for a reason.
                if (index < 0) {
                    ToastUtils.show(mContext, "请选择拒绝原因");
                    return;
                }
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(REASON_IDS[index], REASON_TEXTS[index]);
                }
                dismiss();
            }
        });
    }

    public interface OnItemButtonClick {
        void onButtonClickYes(String id, String des);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
