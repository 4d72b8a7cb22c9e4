/*
 * Shows video comments in a bottom sheet that is two thirds of the screen tall, with a paged list
 * and a text box for posting. onCreate builds the views, the adapter and every listener, so
 * setListData and setListDataMore work only after the dialog has been shown. Item taps, the send
 * button and load-more requests all go to one host-supplied OnItemButtonClick, and the dialog
 * itself never fetches or posts anything. The host fills the first page with setListData and
 * appends later pages with setListDataMore, which also tells the adapter whether more pages exist.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.MegaphoneMsgListAdapter3;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;

import java.util.List;

public class DialogVideoListComment extends Dialog implements View.OnClickListener {

    /**
     * Input box whose trimmed text goes to onButtonClickYes when send is tapped.
     */
    private EditText et_content;
    private TextView tv_send;
    /**
     * Header label that shows the total passed to setListData.
     */
    TextView tv_ping_num;

    RecyclerView recyclerView;
    MegaphoneMsgListAdapter3 adapter_msg;
    /**
     * Used to reach the window service for the screen size and to build the layout manager.
     */
    Context mContext;

    /**
     * Uses the dialogFullscreen1 theme, while the other constructors use dialogFullscreen or a
     * theme the caller gives.
     */
    public DialogVideoListComment(Context context) {
        super(context, R.style.dialogFullscreen1);
        this.mContext = context;
    }

    public DialogVideoListComment(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public DialogVideoListComment(Context context, String title, String cancel) {
        super(context, R.style.dialogFullscreen);
        this.mContext = context;
    }

    public DialogVideoListComment(Context context, String title, String cancel, String YES) {
        super(context, R.style.dialogFullscreen);
        this.mContext = context;
    }

    /**
     * Replaces the whole list with the first page and rewrites the header count. Needs onCreate to
     * have run, because adapter_msg and tv_ping_num are created there.
     */
    public void setListData(List<MegaphoneCommentListBean.InfoData> list, String countStr) {
        adapter_msg.setNewData(list);

        tv_ping_num.setText("共" + countStr + "条评论");

        // Clears any loading footer left from an earlier request so that the next scroll to the
        // end can ask for another page.
        adapter_msg.loadMoreComplete();
    }

    /**
     * Appends a later page. A null or empty list means there is nothing more, so loadMoreEnd shows
     * the end footer. Otherwise the items are added one at a time and loadMoreComplete lets
     * loading start again.
     */
    public void setListDataMore(List<MegaphoneCommentListBean.InfoData> list) {

        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                adapter_msg.addData(list.get(i));
            }

            adapter_msg.loadMoreComplete();
        } else {
            adapter_msg.loadMoreEnd();
        }
    }

    /**
     * 点击事件监听器
     **/
    OnItemButtonClick mOnItemButtonClick;

    /**
     * Callbacks the host implements. All of them except onButtonClickYes and onMoreClick are
     * relayed from the list adapter's own listener.
     */
    public interface OnItemButtonClick {
        void onButtonClickYes(String des, View view);
        void onButtonZanMsgClick(MegaphoneCommentListBean.InfoData des, View view);

        void onButtonHuifuClick(MegaphoneCommentListBean.InfoData msgData, View view);

        void onButtonDesClick(MegaphoneCommentListBean.InfoData msgData, View view);

        void onButtonHuifuMoreClick(MegaphoneCommentListBean.InfoData des, View view);

        void onButtonHeaderClick(MegaphoneCommentListBean.InfoData msgData, View view);

        void onButtonHuifuByHuifuClick(MegaphoneCommentListBean.InfoData des, MegaphoneCommentListBean.InfoData toPerson, View view);

        void onMoreClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_list_comment);

        et_content = (EditText) findViewById(R.id.et_content);
        tv_send = (TextView) findViewById(R.id.tv_send);
        tv_ping_num = (TextView) findViewById(R.id.tv_ping_num);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Plain assignment replaces any flags already in the attributes, leaving only the
        // dim-behind flag that dimAmount depends on.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //设置灰色半透明背景度，0-1之间
        lp.dimAmount = 0.5f;
        //设置此布局显示在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        // Transparent window background, so only the layout's own background is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置 dialog 宽 、 高

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Reads the display size through the context's WindowManager. Only the height is used to
        // size the window.
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Multiplying before dividing keeps integer precision: a 1920-pixel screen gives 1920*2/3
        // = 1280, while 2/3 on its own would be 0.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height * 2 / 3);


        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setOnItemButtonClick are dropped. The text is trimmed, so input
                // of only spaces arrives as an empty string.
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(et_content.getText().toString().trim(), view);
                }
            }
        });
        // A one-span grid lays the comments out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, LinearLayoutManager.VERTICAL, false));


        adapter_msg = new MegaphoneMsgListAdapter3(R.layout.item_megaphone_msg3);
        recyclerView.setAdapter(adapter_msg);


        // The footer comes from CustomLoadMoreView. The listener is bound to recyclerView so that
        // reaching the end fires onLoadMoreRequested.
        adapter_msg.setLoadMoreView(new CustomLoadMoreView());
        adapter_msg.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mOnItemButtonClick != null) {
                    // Only signals the host; the loading footer stays until the host calls
                    // setListDataMore.
                    mOnItemButtonClick.onMoreClick();
                }
            }
        }, recyclerView);
        // Each adapter callback is passed on to the host method of the same name, if a host
        // listener is set.
        adapter_msg.setOnItemButtonClick(new MegaphoneMsgListAdapter3.OnItemButtonClick() {
            @Override
            public void onButtonZanMsgClick(MegaphoneCommentListBean.InfoData msgData, View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonZanMsgClick(msgData, view);
                }
            }

            @Override
            public void onButtonHuifuClick(MegaphoneCommentListBean.InfoData msgData, View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonHuifuClick(msgData, view);
                }
            }

            @Override
            public void onButtonDesClick(MegaphoneCommentListBean.InfoData msgData, View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDesClick(msgData, view);
                }
            }

            @Override
            public void onButtonHuifuMoreClick(MegaphoneCommentListBean.InfoData msgData, View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonHuifuMoreClick(msgData, view);
                }
            }

            @Override
            public void onButtonHeaderClick(MegaphoneCommentListBean.InfoData msgData, View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonHeaderClick(msgData, view);
                }
            }

            @Override
            public void onButtonHuifuByHuifuClick(MegaphoneCommentListBean.InfoData fromPerson, MegaphoneCommentListBean.InfoData toPerson, View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonHuifuByHuifuClick(fromPerson, toPerson, view);
                }
            }
        });


    }

    /**
     * 点击空白处关闭对话框
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The dialog gets only touches that no child view consumed, such as taps on the dimmed
        // area. Every such touch dismisses it and is reported as handled.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();


    }

    /**
     * Can be called before or after show, because every callback reads the field at the moment of
     * the tap.
     */
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
