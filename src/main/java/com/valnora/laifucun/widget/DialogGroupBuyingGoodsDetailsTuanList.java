/*
 * Centered dialog, half the screen tall, listing open groups in an auto-scrolling list. setData
 * resets a seconds counter, hands the list to the adapter, starts the scrolling and starts a Timer
 * that adds one to the counter each second and posts message 1 to a main-thread Handler. The
 * handler passes the list back to the adapter with the new count. Tapping an item cancels the
 * timer and reports the item and the count through OnItemButtonClick, and onStop also cancels it.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ShopGroupBuyingPintuanAdapter;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 拼团列表弹框
 */
public class DialogGroupBuyingGoodsDetailsTuanList extends Dialog implements View.OnClickListener {

    private AutoPollRecyclerView listview;

    private ShopGroupBuyingPintuanAdapter adapter;
    private LinearLayout ll_close;
    private CardView item;

    private Handler handler;
    private Timer timer;

    private List<GroupBuyingGoodsDetailsListBean.ListData> sList = new ArrayList<>();
    /**
     * Seconds since the last setData; it goes to the adapter on every tick and to
     * onButtonClickYes.
     */
    private long midTime = 0;
    private Context context;

    public DialogGroupBuyingGoodsDetailsTuanList(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    /**
     * The adapter and list view come from onCreate, so the dialog must be created first; the
     * caller's list is stored by reference.
     */
    public void setData(List<GroupBuyingGoodsDetailsListBean.ListData> list) {
        sList = list;
        midTime = 0;

        adapter.setData(sList, midTime);
        adapter.notifyDataSetChanged();
        listview.start();

        // Ticks run on the Timer's thread, so only the counter changes here and the redraw goes
        // through the handler.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                midTime++;

                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 1000, 1000);
    }

    /**
     * item is found in onCreate, so this also needs the dialog created.
     */
    public void setBgColor(int color) {
        item.setCardBackgroundColor(color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shop_group_buying_pintuan_list_dialog);

        item = findViewById(R.id.item);
        listview = findViewById(R.id.listview);
        // A grid with a span of 1 lays the items out in a single column.
        listview.setLayoutManager(new GridLayoutManager(context, 1));
        ll_close = (LinearLayout) findViewById(R.id.ll_close);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        adapter = new ShopGroupBuyingPintuanAdapter(context);
        listview.setAdapter(adapter);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The dialog's height is half of this screen height.
        int height = dm.heightPixels;

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height / 2);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onStop stops the ticks.
                dismiss();
            }
        });

        adapter.setOnItemButtonClick(new ShopGroupBuyingPintuanAdapter.OnItemButtonClick() {
            @Override
            public void onButtonClickDes(final GroupBuyingGoodsDetailsListBean.ListData data, final View view) {
                if (mOnItemButtonClick != null) {
                    // Counting stops before midTime is handed over, so the value reported is the
                    // one at the tap.
                    if (timer != null) {
                        timer.cancel();
                    }
                    mOnItemButtonClick.onButtonClickYes(data, midTime, view);
                }
            }
        });

        // Created on the main thread in onCreate, so adapter.setData runs on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 1) {
                    adapter.setData(sList, midTime);
                }

                super.handleMessage(msg);
            }
        };
    }

    /**
     * However the dialog closes (the close button, an item, the back key or a tap outside), its
     * ticks stop; the next setData starts them again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }

    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    public interface OnItemButtonClick {
        void onButtonClickYes(GroupBuyingGoodsDetailsListBean.ListData data, long time, View view);
    }

    @Override
    public void onClick(View view) {

    }
}
