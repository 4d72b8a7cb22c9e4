/*
 * Shows a paged list of limited-time-sale goods for one time slot, with a tab bar of slots and a
 * countdown for the current sale. onCreate asks the view model for the slots, and loadTimeListData
 * picks the slot marked "1", requests page 1 and builds the tabs. loadListData then fills the
 * adapter and, on page 1, updates the header and starts the countdown. A java.util.Timer thread
 * decrements midTime every second and posts messages to handler, which formats the remaining time
 * on the main thread and reloads page 1 at zero. page, strTimeId and midTime are shared by all
 * these callbacks.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.BuyLimitListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.BuyLimitTimeListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IBuyLimitListView;
import com.valnora.laifucun.viewmodel.BuyLimitListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BuyLimitListActivity extends BaseActivity implements View.OnClickListener, IBuyLimitListView {
    RecyclerView recyclerView;
    BuyLimitListAdapter adapter;
    BuyLimitListVM mVm;
    /**
     * 1-based page index sent with each list request; loadListData uses page == 1 to choose
     * between replacing and appending data.
     */
    int page = 1;
    //顶部时间数组
    List<View> lv_classiy;
    private LinearLayout ll_top_time;
    private TextView tv_nodata;
    private LinearLayout ll_time_over;
    private TextView shopdetail_time_over1;
    private TextView shopdetail_time_over2;
    private TextView shopdetail_time_over3;

    //限时抢购信息
    HomePageGoodsNewListBean buyLimitListBean;
    private TextView tv_time_status;
    private TextView tv_txt_status;
    //时间数据源
    private List<BuyLimitTimeListBean.InfoBean> mTimeList = new ArrayList<>();
    //Id
    private String strTimeId;
    /**
     * Remaining countdown in seconds, set by setTimeText, decremented on the timer thread and read
     * by handler for display.
     */
    private long midTime;
    Timer timer;
    /**
     * Sent as the shop type with every list request.
     */
    String shopType = "4";

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView);
        ll_top_time = findViewById(R.id.ll_top_time);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        ll_time_over = (LinearLayout) findViewById(R.id.ll_time_over);
        tv_time_status = (TextView) findViewById(R.id.tv_time_status);
        tv_txt_status = (TextView) findViewById(R.id.tv_txt_status);
        shopdetail_time_over1 = (TextView) findViewById(R.id.shopdetail_time_over1);
        shopdetail_time_over2 = (TextView) findViewById(R.id.shopdetail_time_over2);
        shopdetail_time_over3 = (TextView) findViewById(R.id.shopdetail_time_over3);
    }

    @Override
    protected void initData() {
        super.initData();
        // mVm is created here, but onCreate calls it right after setContentView, so initData must
        // have run by then.
        mVm = new BuyLimitListVM(mContext, this);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1,
                LinearLayoutManager.VERTICAL, false));
        //设置Adapter及加载更多动画
        adapter = new BuyLimitListAdapter(R.layout.item_buy_limit_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomePageGoodsNewListBean.ListData data = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, BuyLimitGoodsDetailsActivity.class);
                intent.putExtra("goods_id", data.getGoods_id());
                intent.putExtra("shopType", "4");
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // page is advanced before the request so loadListData sees the new page; on
                    // failure it is rolled back so a retry asks for the same page again.
                    page++;
                    mVm.getList(user_id, strTimeId, String.valueOf(page),shopType);
                } catch (HttpException e) {
                    e.printStackTrace();
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // A timer exists from the start so initConrtolList can cancel it before any countdown has
        // begun.
        timer=new Timer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_limit_list);
        setTitle("限时抢购");
        try {
            mVm.getTimeList(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Dropping queued messages stops handler from updating views or reloading after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void loadListData(HomePageGoodsNewListBean data, String message) {
        buyLimitListBean = data;
        // The header and countdown come only from the first page's info, so paging does not
        // restart the countdown.
        if (page == 1) {
            tv_time_status.setText(buyLimitListBean.getInfo().getTitle());
            if ("1".equals(buyLimitListBean.getInfo().getType())) {
                tv_txt_status.setText("距开始");
                setTimeText();
            } else if ("2".equals(buyLimitListBean.getInfo().getType())) {
                tv_txt_status.setText("距结束");
                setTimeText();
            } else if ("3".equals(buyLimitListBean.getInfo().getType())) {
                tv_txt_status.setText("已结束");
                // An ended sale shows no countdown, and none is started for it.
                ll_time_over.setVisibility(View.GONE);
            }
        }
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                // Later pages are appended after the items already shown.
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.setNewData(data.getList());
            }
            // An empty page ends load-more; on page 1 the empty-state text also replaces the list.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadTimeListData(BuyLimitTimeListBean data, String message) {
        mTimeList = data.getList();
        // There is no break, so if several slots have type "1" the last one wins; if none does,
        // strTimeId keeps its previous value.
        for (int i = 0; i < mTimeList.size(); i++) {
            if ("1".equals(mTimeList.get(i).getType())) {
                strTimeId = mTimeList.get(i).getId();
            }
        }
        page = 1;
        initConrtolList();
        setTimeView();
    }

    /**
     * 初始化列表项目
     */
    public void initConrtolList() {
        // Stops any running countdown so it cannot fire while the new slot loads; loadListData
        // starts a fresh one through time() when the sale has not ended.
        timer.cancel();
            try {
                mVm.getList(user_id, strTimeId, String.valueOf(page),shopType);
            } catch (HttpException e) {
                e.printStackTrace();
            }
    }
    /**
     * 时间tab栏设置
     */
    private void setTimeView() {
        lv_classiy = new ArrayList<>();
        for (int i = 0; i < mTimeList.size(); i++) {
            View view = View.inflate(mContext, R.layout.layout_buy_limit_time, null);
            TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
            TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
            LinearLayout item = (LinearLayout) view.findViewById(R.id.item);
            tv_1.setText(mTimeList.get(i).getTitle());
            tv_2.setText(mTimeList.get(i).getTitle1());
            if ("1".equals(mTimeList.get(i).getType())) {
                item.setBackgroundResource(R.color.red_buy_limit);
            } else {
                item.setBackgroundResource(R.color.black);
            }
            // lv_classiy and mTimeList share indices, which the tab click handler relies on.
            lv_classiy.add(item);
            ll_top_time.addView(view);
            // The tag holds the tab's index so the shared click handler knows which slot was
            // chosen.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (Integer) view.getTag();
                    for (int j = 0; j < mTimeList.size(); j++) {
                        if (j == pos) {
                            // Setting the chosen slot to "1" and the rest to "0" keeps the type
                            // flags in step with the highlighted tab.
                            mTimeList.get(j).setType("1");
                            lv_classiy.get(j).setBackgroundResource(R.color.red_buy_limit);
                            strTimeId = mTimeList.get(j).getId();
                            page = 1;
                            initConrtolList();
                        } else {
                            mTimeList.get(j).setType("0");
                            lv_classiy.get(j).setBackgroundResource(R.color.black);
                        }
                    }
                }
            });
        }
    }

    private void setTimeText() {
        Long l_now = Long.valueOf(buyLimitListBean.getInfo().getStart_time());
        Long l_end = Long.valueOf(buyLimitListBean.getInfo().getEnd_time());
        // Only a positive span starts the countdown. For example, a start of 1000 and an end of
        // 4600 give midTime 3600, one hour; equal or reversed times leave the display untouched.
        if (l_now < l_end) {
            Long time = l_end - l_now;
            midTime = time;
            time();
        }
    }

    private void time() {
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot be scheduled again, so a new one is made for each countdown.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                midTime -= 1;
                // Message 2 is sent once when the count reaches exactly zero, and message 1 is
                // sent while time remains; below zero nothing is sent.
                if (midTime == 0) {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                } else if (midTime > 0) {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }

            }
        }, 1000, 1000);// 设定指定的时间time,此处为1000毫秒

    }

    /**
     * Created on the main thread, so handleMessage runs there and may touch views, which the
     * TimerTask thread must not do.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ll_time_over.setVisibility(View.VISIBLE);
            if (msg.what == 1) {
                // For example, midTime 3725 gives hh 1, mm 2 and ss 5, shown as 01, 02 and 05;
                // hours are not capped at 24.
                int hh = (int) Math.floor(midTime / 60 / 60);
                long mm = midTime / 60 % 60;
                long ss = midTime % 60;
                if (hh < 10) {
                    shopdetail_time_over1.setText("0" + String.valueOf(hh));
                } else {
                    shopdetail_time_over1.setText(String.valueOf(hh));
                }
                if (mm < 10) {
                    shopdetail_time_over2.setText("0" + String.valueOf(mm));
                } else {
                    shopdetail_time_over2.setText(String.valueOf(mm));
                }
                if (ss < 10) {
                    shopdetail_time_over3.setText("0" + String.valueOf(ss));
                } else {
                    shopdetail_time_over3.setText(String.valueOf(ss));
                }
            }
            if (msg.what == 2) {
                shopdetail_time_over1.setText("00");
                shopdetail_time_over2.setText("00");
                shopdetail_time_over3.setText("00");
                if (timer != null) {
                    timer.cancel();
                }
                // At zero the sale state has changed, so page 1 of the same slot is reloaded;
                // loadListData then refreshes the header and may start a new countdown.
                page=1;
                initConrtolList();
            }
            super.handleMessage(msg);
        }
    };
}
