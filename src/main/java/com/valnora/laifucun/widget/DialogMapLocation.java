/*
 * Shows a bottom-anchored, dimmed dialog, half the screen tall, that lists
 * ApplicantEntityMapLoactionData entries and reports which one was tapped. The list field starts
 * empty so onCreate can hand the adapter a list. Once show() has run onCreate, setData swaps in
 * new entries. A tap passes the entry and its row view to the listener's onButtonClickNo.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.MapLocationListAdapter;
import com.valnora.laifucun.bean.ApplicantEntityMapLoactionData;

import java.util.ArrayList;

public class DialogMapLocation extends Dialog implements View.OnClickListener {

    private Context context;
    private RecyclerView listView;
    /**
     * Starts empty so the adapter built in onCreate always receives a list, even before setData is
     * called.
     */
    private ArrayList<ApplicantEntityMapLoactionData> mList = new ArrayList<>();
    private MapLocationListAdapter adapter;

    /**
     * Replaces both the field and the adapter's data. The adapter is created in onCreate, so this
     * must run after show().
     */
    public void setData(ArrayList<ApplicantEntityMapLoactionData> list) {
        mList = list;
        adapter.setNewData(mList);

    }


    public DialogMapLocation(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogMapLocation(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public DialogMapLocation(Context context, String titleStr, String tipStr) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogMapLocation(Context context, String cancelStr, String tipStr, String btnStr) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map_location);
        listView = (RecyclerView) findViewById(R.id.listView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        listView.setLayoutManager(layoutManager);
        adapter = new MapLocationListAdapter(R.layout.item_map_location_list, mList);
        listView.setAdapter(adapter);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Replaces the theme's window flags with dim-behind alone, dimming what is behind to half
        // strength.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;

        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // A 2400-pixel-tall display gives a 1200-pixel window. Odd heights round down, so 2401
        // also gives 1200.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (screenHeight)/2);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemButtonClick != null) {
                    // The entry comes from adapter.getItem at the tapped position. Taps are
                    // ignored while no listener is set.
                    mOnItemButtonClick.onButtonClickNo((ApplicantEntityMapLoactionData) adapter.getItem(position), view);

                }
            }
        });

    }

    /**
     * Any touch that no view inside the dialog consumes, such as one outside the window, closes
     * the dialog and is reported as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Receives the tapped location entry and that row's view.
     */
    public interface OnItemButtonClick {
        void onButtonClickNo(ApplicantEntityMapLoactionData info, View view);
    }

    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }


}
