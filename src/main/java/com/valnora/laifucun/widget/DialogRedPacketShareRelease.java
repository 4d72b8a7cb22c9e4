/*
 * A centered dialog that lists items in a three-column grid and lets the user pick exactly one. An
 * item child tap sets the select flag on that item and clears it on all others, then re-submits
 * the list. Confirm passes the first selected item to clickYes, and close calls clickNo.
 * setContentData needs mAdapter, which initView creates during onCreate, so it must come after the
 * dialog is created. The list is held by reference, so selection flags are written into the
 * caller's bean objects.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.DialogRedPacketShareReleaseAdapter;
import com.valnora.laifucun.bean.RedPacketShareReleaseBean;

import java.util.ArrayList;
import java.util.List;

public class DialogRedPacketShareRelease extends Dialog implements android.view.View.OnClickListener {

    private Context mContext;
    private RecyclerView recyclerView;
    private DialogRedPacketShareReleaseAdapter mAdapter;
    /**
     * After setContentData this is the caller's list and also the adapter's data, so positions in
     * the adapter match indexes here.
     */
    private List<RedPacketShareReleaseBean.ListData> mList = new ArrayList<>();
    private TextView tv_close;
    private TextView tv_sure;
    /**
     * Called without a null check, so it must be set before the user can tap confirm or close.
     */
    private onClickInterface mOnclClickInterface;

    public interface onClickInterface {
        void clickYes(RedPacketShareReleaseBean.ListData data); //确定按钮回调，返回选中项

        void clickNo(); //关闭按钮回调
    }

    public DialogRedPacketShareRelease(Context context) {
        // Uses MyDialogStyle rather than a caller-supplied theme.
        super(context, R.style.MyDialogStyle);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Throws NullPointerException if called before onCreate, because mAdapter is still null then.
     */
    public void setContentData(List<RedPacketShareReleaseBean.ListData> list) {
        mList = list;
        mAdapter.setNewData(mList);
    }

    private void initView() {
        // 加载布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_redpacket_share_release, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // Replaces any existing window flags with FLAG_DIM_BEHIND alone.
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(p);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager m = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        int width = d.widthPixels;
        int height = d.heightPixels;
        window.setLayout(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        tv_close = view.findViewById(R.id.tv_close);
        tv_sure = view.findViewById(R.id.tv_sure);
        recyclerView = view.findViewById(R.id.recyclerView);
        // A vertical grid of three columns; for example 7 items fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        mAdapter = new DialogRedPacketShareReleaseAdapter(R.layout.item_dialog_red_packet_share_release);
        recyclerView.setAdapter(mAdapter);
        // 单选：只保留被点击项为选中状态
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // i is the tapped adapter position, used directly as an index into mList. Example:
                // tapping position 2 of 5 leaves only item 2 selected.
                for (int m = 0; m < mList.size(); m++) {
                    if (m == i) {
                        mList.get(m).setSelect(true);
                    }else {
                        mList.get(m).setSelect(false);
                    }
                }
                mAdapter.setNewData(mList);
            }
        });


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the first selected item. If none is selected, nothing is reported, and
                // the dialog is not dismissed in either case.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelect()){
                        mOnclClickInterface.clickYes(mList.get(i));
                        break;
                    }
                }
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies; dismissing is left to the callback.
                mOnclClickInterface.clickNo();
            }
        });
    }

    /**
     * 设置按钮的监听
     */
    public void setOnClickInterface(onClickInterface onclClickInterface) {
        mOnclClickInterface = onclClickInterface;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
        }
    }

}
