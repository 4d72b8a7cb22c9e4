/*
 * Centered dialog that shows group-buy member avatars in a grid, in one of four modes set by
 * setDataType0 to setDataType3: joining someone's group with a live countdown, group opened, group
 * completed, or share to complete. setType must come before the setData call, because the mode
 * string is handed to the adapter along with the list. In mode 0 a java.util.Timer adds one to an
 * elapsed-seconds counter each second and posts message 1 to a main-thread Handler, which redraws
 * the remaining time. onStop cancels the timer and drops queued ticks, and onStart restarts it
 * when mode-0 data is present. Button taps are forwarded to OnItemButtonClick.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ShopGroupBuyingPintuanDialogAdapter;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 拼团警示等弹框
 */
public class DialogGroupBuyingGoodsDetailsTuanFace extends Dialog implements View.OnClickListener {

    private InnerGridView list_gridview;
    private ShopGroupBuyingPintuanDialogAdapter adapter;
    private LinearLayout ll_close;
    private TextView tv_join, tv_body_title_right, tv_look_order_details, tv_body_title, tv_body_time;

    /**
     * mType starts as "0"; order_id is handed to onButtonClickOrder.
     */
    private String mType = "0", order_id;

    private GroupBuyingGoodsDetailsFaceListBean mData;

    public void setType(String type){
        mType = type;
    }

    public void setOrderId(String id){
        order_id = id;
    }


    private Handler handler;
    private Timer timer;
    /**
     * Elapsed seconds counted by the timer, starting from the tt given to setDataType0, and taken
     * off the server's end-minus-now span.
     */
    private long mLL = 0;
    /**
     * Set only by setDataType3; it makes tv_join call onButtonClickShare instead of
     * onButtonClickYes.
     */
    private boolean isShare=false;

    /**
     * type=0 参加人的拼团信息
     *
     * @param data
     */
    public void setDataType0(GroupBuyingGoodsDetailsFaceListBean data, long tt) {
        // The views, adapter and handler come from onCreate, so the dialog must be created before
        // this call.
        mData = data;
        tv_body_title.setText("参与" + mData.getNickname() + "的拼团");
        // Appends an empty entry to the bean's own list, so the adapter gets one slot more than
        // there are members; each call adds another.
        mData.getList().add("");
        adapter.setData(mData.getList(), mType);

        mLL = tt;

        startTimer();
    }

    /**
     * The first tick comes after one second and then one each second. run executes on the Timer's
     * background thread, so it touches no views and passes the work to the handler.
     */
    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                mLL++;

                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 1000, 1000);
    }

    /**
     * type=1 开团成功
     *
     * @param face
     */
    public void setDataType1(String face) {
        tv_body_title.setText("开团成功");

        // The caller's face plus one empty entry.
        List<String> list = new ArrayList<>();
        list.add(face);
        list.add("");

        adapter.setData(list, mType);

        tv_join.setText("继续逛逛");
        tv_body_title_right.setVisibility(View.VISIBLE);
        tv_look_order_details.setVisibility(View.VISIBLE);
        tv_body_time.setVisibility(View.GONE);
    }

    /**
     * type=2 拼团成功
     */
    public void setDataType2(GroupBuyingGoodsDetailsFaceListBean data) {
        tv_body_title.setText("拼团成功");
        adapter.setData(data.getList() , mType);
        tv_join.setText("继续逛逛");
        tv_body_title_right.setVisibility(View.VISIBLE);
        tv_look_order_details.setVisibility(View.VISIBLE);
        tv_body_time.setVisibility(View.GONE);
    }

    /**
     * type 3 分享拼团
     */
    public void setDataType3(GroupBuyingGoodsDetailsFaceListBean data) {
        tv_body_title.setText("参与" + data.getNickname() + "的拼团");
        adapter.setData(data.getList() , mType);

        tv_join.setText("分享成团");
        tv_body_title_right.setVisibility(View.GONE);
        tv_look_order_details.setVisibility(View.GONE);
        tv_body_time.setVisibility(View.GONE);

        isShare = true;
    }

    public DialogGroupBuyingGoodsDetailsTuanFace(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mData is set only by setDataType0, and the null check on timer avoids a second timer
        // when the dialog is shown again.
        if (mData != null && timer == null) {
            startTimer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Removes ticks queued before the cancel, so the text is not redrawn after the dialog
        // stops.
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shop_group_buying_pintuan_dialog);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background give the dialog its
        // shape.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        list_gridview = findViewById(R.id.list_gridview);
        adapter = new ShopGroupBuyingPintuanDialogAdapter(getContext());
        list_gridview.setAdapter(adapter);

        ll_close = (LinearLayout) findViewById(R.id.ll_close);
        tv_body_title = (TextView) findViewById(R.id.tv_body_title);
        tv_body_title_right = (TextView) findViewById(R.id.tv_body_title_right);
        tv_body_time = (TextView) findViewById(R.id.tv_body_time);
        tv_join = (TextView) findViewById(R.id.tv_join);
        tv_look_order_details = (TextView) findViewById(R.id.tv_look_order_details);
        ll_close.setOnClickListener(this);
        tv_join.setOnClickListener(this);
        tv_look_order_details.setOnClickListener(this);

        // A Handler built without a Looper binds to the thread running onCreate, the main thread,
        // so the text update happens on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 1) {
                    Long l_now = Long.valueOf(mData.getNow_time());
                    Long l_end = Long.valueOf(mData.getEnd_time());

                    // Now and end are parsed with Long.valueOf and handled as seconds. Example:
                    // end minus now 3725 and mLL 5 give 3720, so hh 1, mm 2, ss 0 and
                    // "剩余1小时2分钟0秒后结束". At zero or below the text is blanked.
                    Long time = l_end - l_now - mLL;
                    if (time > 0) {
                        int hh = (int) Math.floor(time / 60 / 60);
                        long mm = time / 60 % 60;
                        long ss = time % 60;

                        tv_body_time.setText("剩余" + hh + "小时" + mm + "分钟" + ss + "秒后结束");
                    } else {
                        tv_body_time.setText("");
                    }

                }

                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickClose(view);
                }
                break;
            case R.id.tv_join:
                if (mOnItemButtonClick != null) {
                    // Mode 3 turns the join button into a share action.
                    if(isShare){
                        mOnItemButtonClick.onButtonClickShare(view);
                    }else{
                        mOnItemButtonClick.onButtonClickYes(view);
                    }

                }
                break;
            case R.id.tv_look_order_details:
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickOrder(view, order_id);
                }
                break;
        }
    }

    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    public interface OnItemButtonClick {
        void onButtonClickYes(View view);

        void onButtonClickClose(View view);

        void onButtonClickOrder(View view, String order_id);

        void onButtonClickShare(View view);
    }
}
