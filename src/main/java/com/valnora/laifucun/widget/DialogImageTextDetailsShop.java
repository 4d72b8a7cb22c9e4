/*
 * Shows a bottom-anchored, dimmed dialog, two thirds of the screen tall, that lists
 * PreferredStoreBean.ListData rows and reports which row was tapped. The caller builds it and
 * calls show(), which runs onCreate to create the RecyclerView and adapter. Rows are then supplied
 * through setListData. The tapped row and its view go to the listener given to
 * setOnItemButtonClick.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ImageTextDetailsShopListAdapter;
import com.valnora.laifucun.bean.PreferredStoreBean;

import java.util.List;

public class DialogImageTextDetailsShop extends Dialog implements View.OnClickListener {

    /**
     * Kept so onCreate can reach the window service and build the layout manager.
     */
    Context mContext;
    RecyclerView recyclerView;
    ImageTextDetailsShopListAdapter adapter_msg;

    /**
     * Replaces the rows shown and marks any pending load-more as finished. adapter_msg exists only
     * after onCreate, so call this after show().
     */
    public void setListData(List<PreferredStoreBean.ListData> list) {
        adapter_msg.setNewData(list);
        adapter_msg.loadMoreComplete();
    }


    /**
     * Uses the dialogFullscreen1 style, while the other constructors use dialogFullscreen.
     */
    public DialogImageTextDetailsShop(Context context) {
        super(context, R.style.dialogFullscreen1);
        mContext = context;
    }

    public DialogImageTextDetailsShop(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public DialogImageTextDetailsShop(Context context, String titleStr, String tipStr) {
        super(context, R.style.dialogFullscreen);
        mContext = context;
    }

    public DialogImageTextDetailsShop(Context context, String cancelStr, String tipStr, String btnStr) {
        super(context, R.style.dialogFullscreen);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_text_details_shop);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Assigning instead of OR-ing replaces every flag the theme set, leaving only dim-behind,
        // at half strength.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Integer math multiplies before dividing, so a 2400-pixel-tall display gives 2400 * 2 / 3
        // = 1600 pixels, and a 1000-pixel one gives 666.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 2 / 3);

        // One span makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        adapter_msg = new ImageTextDetailsShopListAdapter(R.layout.item_home_release_shop_list);
        recyclerView.setAdapter(adapter_msg);

        adapter_msg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data at the tapped position. The tap
                // is dropped when no listener has been set.
                PreferredStoreBean.ListData info = (PreferredStoreBean.ListData) adapter.getData().get(position);
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(info,view);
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
     * Receives the tapped store row and that row's view.
     */
    public interface OnItemButtonClick {
        void onButtonClickYes(PreferredStoreBean.ListData info, View view);
    }

    DialogImageTextDetailsShop.OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(DialogImageTextDetailsShop.OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }
}
