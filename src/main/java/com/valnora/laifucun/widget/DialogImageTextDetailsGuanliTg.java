/*
 * Presents a bottom sheet two thirds of the screen tall, holding a four-column grid of category
 * items the user toggles on and off, and reports the chosen ids as one comma-separated string. The
 * caller shows the dialog and then passes the items with setListData. Each item tap flips the
 * select flag of the matching items in that shared list and refreshes the adapter. The confirm
 * button joins the selected ids and calls OnItemButtonClick.onButtonClickYes, or shows a toast
 * when nothing is selected. The cancel button and any unhandled touch dismiss the dialog.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ImageTextDetailsGuanliTgTypeListAdapter;
import com.valnora.laifucun.bean.ImageTextDetailsGuanliTgTypeListBean;
import com.valnora.laifucun.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogImageTextDetailsGuanliTg extends Dialog implements View.OnClickListener {
    OnItemButtonClick mOnItemButtonClick;
    Context mContext;
    /**
     * Holds the result of the last confirm press; it is rebuilt from scratch on every press.
     */
    String select_id;
    /**
     * Starts empty, so confirming before setListData finds nothing selected; after setListData it
     * is the caller's own list, so select flags toggled here are visible to the caller.
     */
    List<ImageTextDetailsGuanliTgTypeListBean.ListData> mList = new ArrayList<>();
    RecyclerView recyclerView;
    ImageTextDetailsGuanliTgTypeListAdapter adapter_msg;

    public DialogImageTextDetailsGuanliTg(Context context) {
        super(context, R.style.dialogFullscreen1);
        mContext = context;
    }

    public DialogImageTextDetailsGuanliTg(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public DialogImageTextDetailsGuanliTg(Context context, String rightText, String leftText) {
        super(context, R.style.dialogFullscreen);
        mContext = context;
    }

    public DialogImageTextDetailsGuanliTg(Context context, String middleText, String rightText, String leftText) {
        super(context, R.style.dialogFullscreen);
        mContext = context;
    }

    /**
     * Uses adapter_msg, which only onCreate creates, so this must be called after the dialog is
     * first shown; before that, adapter_msg is null and the call throws NullPointerException.
     */
    public void setListData(List<ImageTextDetailsGuanliTgTypeListBean.ListData> mList) {
        this.mList = mList;
        adapter_msg.setNewData(mList);
        adapter_msg.loadMoreComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_text_details_guanli_tg);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Screen metrics come from mContext, which every constructor stores.
        int width = dm.widthPixels;// 屏幕宽度（像素）
        // Only the height is used: the window is MATCH_PARENT wide and height * 2 / 3 tall, so for
        // example 1920 pixels gives 3840 / 3 = 1280.
        int height = dm.heightPixels;// 屏幕高度（像素）
        // 设置窗口大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height * 2 / 3);


        // Four items per row, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        adapter_msg = new ImageTextDetailsGuanliTgTypeListAdapter(R.layout.item_dialog_image_text_details_guanli_tg_type_list);
        recyclerView.setAdapter(adapter_msg);

        adapter_msg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Reads the tapped item from the adapter's data, which after setListData is the
                // same list object as mList.
                ImageTextDetailsGuanliTgTypeListBean.ListData listData = (ImageTextDetailsGuanliTgTypeListBean.ListData) baseQuickAdapter.getData().get(i);
                // Toggles every entry whose id equals the tapped one, so duplicate ids flip
                // together; the tapped item's id must not be null or equals throws.
                for (int index = 0; index < mList.size(); index++) {
                    if (listData.getId().equals(mList.get(index).getId())) {
                        mList.get(index).setSelect(!mList.get(index).isSelect());
                    }
                }
                // Setting the same list again makes the adapter redraw all rows with their new
                // select states.
                adapter_msg.setNewData(mList);
                adapter_msg.loadMoreComplete();
            }
        });


        TextView dialog_no = (TextView) findViewById(R.id.dialog_no);
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView dialog_yes = (TextView) findViewById(R.id.dialog_yes);
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset so that ids from a previous press are not carried into this one.
                select_id = null;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelect()) {
                        // The first selected id starts the string and each later one is appended
                        // after a comma, so selected ids 3 and 7 yield "3,7".
                        if (TextUtils.isEmpty(select_id)) {
                            select_id = mList.get(i).getId();
                        } else {
                            select_id += "," + mList.get(i).getId();
                        }
                    }
                }

                // With nothing selected, the toast asks the user to choose a category and the
                // listener is not called; the dialog stays open in both cases, since confirming
                // never dismisses it.
                if (TextUtils.isEmpty(select_id)) {
                    ToastUtils.show(mContext, "请选择分类");
                    return;
                }

                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(select_id, view);
                }
            }
        });
    }


    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Any touch that no child view consumes, such as one above the sheet, closes the dialog.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_yes: {
                break;
            }
        }
    }


    public interface OnItemButtonClick {
        void onButtonClickYes(String select_id, View view);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
