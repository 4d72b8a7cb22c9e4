/*
 * Shows a dimmed, bottom-anchored dialog, two thirds of the screen tall, that lists report types
 * from MegaphoneReportTypeListBean. It forwards the chosen List2Data entry to a listener. The
 * adapter raises its own onButtonDesClick callback, and onCreate relays it to this dialog's
 * onButtonClickYes. Rows arrive through setListData after show() has run onCreate. Within this
 * class, only tv_close closes the dialog.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.DialogMegaphoneReportTypeListAdapter;
import com.valnora.laifucun.bean.MegaphoneReportTypeListBean;

import java.util.List;

public class DialogMegaphoneReportType extends Dialog implements View.OnClickListener {

    /**
     * Used in onCreate for the window service and the layout manager.
     */
    private Context context;
    RecyclerView recyclerView;
    DialogMegaphoneReportTypeListAdapter adapter;

    /**
     * Replaces the rows shown. The adapter is created in onCreate, so call this only after show().
     */
    public void setListData(List<MegaphoneReportTypeListBean.ListData> list) {
        adapter.setNewData(list);
    }

    public DialogMegaphoneReportType(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogMegaphoneReportType(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public DialogMegaphoneReportType(Context context, String titleStr, String tipStr) {
        super(context, R.style.dialogFullscreen);
        this.context = context;

    }

    public DialogMegaphoneReportType(Context context, String cancelStr, String tipStr, String btnStr) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_megaphone_report_type);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Replaces the theme's flags with dim-behind alone, dimming at half strength.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;

        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // A 2400-pixel-tall display gives 2400 * 2 / 3 = 1600 pixels of height. The integer
        // division drops any remainder, so 1000 gives 666.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 2 / 3);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // A single span makes a one-column vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        adapter = new DialogMegaphoneReportTypeListAdapter(R.layout.dialog_megaphone_report_type_list);
        recyclerView.setAdapter(adapter);

        // The adapter reports a chosen List2Data entry through its own callback, not through a row
        // click. The entry is relayed here, or dropped when no listener is set. The dialog stays
        // open either way.
        adapter.setOnItemButtonClick(new DialogMegaphoneReportTypeListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(MegaphoneReportTypeListBean.List2Data info) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(info);
                }

            }
        });
        TextView tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only path in this class that closes the dialog.
                dismiss();
            }
        });


    }

    /**
     * Consumes every unhandled touch without dismissing, so tapping outside the window does not
     * close the dialog.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Receives the report-type entry the user chose.
     */
    public interface OnItemButtonClick {
        void onButtonClickYes(MegaphoneReportTypeListBean.List2Data info);
    }

    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }


}
