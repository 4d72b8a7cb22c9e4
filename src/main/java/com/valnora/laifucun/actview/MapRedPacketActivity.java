/*
 * Runs a red-packet screen that shows an account summary, a paged product list and a rotating
 * ticker of short text lines. onCreate asks the view model for the info, the first list page and
 * the ticker lines, and the results come back through the IMapRedPacketListView callbacks. Two
 * Timers post messages to a Handler: every 25 seconds it fetches the ticker lines again, and every
 * 5 seconds it fades in the next line. The page field is shared by refresh, load-more and
 * loadListData. It decides whether a response replaces the list or is appended to it. A claim goes
 * from a tap through a confirm dialog to getLing, and loadLingData then reloads the info.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.MapRedPacketListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.MapRedPacketInfoBean;
import com.valnora.laifucun.bean.MapRedPacketPiaoBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.view.IMapRedPacketListView;
import com.valnora.laifucun.viewmodel.MapRedPacketListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogMapRedPacket;
import com.valnora.laifucun.widget.DialogWebDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MapRedPacketActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IMapRedPacketListView {

    Button btn_left_body;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    MapRedPacketListVM mVm;
    MapRedPacketListAdapter adapter;
    /**
     * Sent with every getList call and passed on to the goods detail screen as the "shopType"
     * extra, while the "shop_type" extra is always "0".
     */
    String shopType = "12";
    /**
     * 1-based page number. onRefresh sets it back to 1 and load-more increments it before
     * requesting. loadListData reads it to choose between replacing and appending, so it must
     * still match the page of the response being handled.
     */
    int page = 1;
    TextView tv_money, tv_lingqu, tv_gz, tv_jl;
    /**
     * Null until the first loadInfoData, which is why both onClick branches that read it check for
     * null first.
     */
    MapRedPacketInfoBean mapRedPacketInfoBean;
    TextView tv_piao;

    private TimerTask task;
    /**
     * Each Timer runs its tasks on its own background thread, so the tasks hand their work to the
     * handler instead of touching views.
     */
    private final Timer timer = new Timer();

    private TimerTask taskAnimation;
    private final Timer timerAnimation = new Timer();
    private Animation loadAnimation;

    /**
     * Index of the next ticker line to show. loadPiaoData resets it, and each 5-second tick
     * advances it.
     */
    int animationPos = 0;
    List<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_red_packet);
        setTitle("天天领红包");
        setHeadVisibility(View.GONE);
        MyUtils.setStatusBarFullTransparent((Activity) mContext);
        // A HttpException from any of these requests is only printed, and the screen keeps its
        // layout defaults.
        try {
            mVm.getInfo(user_id);
            mVm.getList(user_id, String.valueOf(page), shopType);
            mVm.getPiao(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }

        loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in1);
        // Overrides the duration given in the anim resource, so each 5-second tick starts a
        // 3-second fade.
        loadAnimation.setDuration(3000);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The ticker view becomes visible when a fade starts.
                tv_piao.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                tv_piao.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Sends what 1, which the handler turns into a new getPiao request.
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };

        // Sends what 2, which the handler turns into showing the next ticker line.
        taskAnimation = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        };

        timer.schedule(task, 25000, 25000);
        timerAnimation.schedule(taskAnimation, 5000, 5000);

    }

    @Override
    protected void initView() {
        super.initView();
        btn_left_body = (Button) findViewById(R.id.btn_left_body);
        btn_left_body.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_lingqu = (TextView) findViewById(R.id.tv_lingqu);
        tv_lingqu.setOnClickListener(this);
        tv_gz = (TextView) findViewById(R.id.tv_gz);
        tv_gz.setOnClickListener(this);
        tv_jl = (TextView) findViewById(R.id.tv_jl);
        tv_jl.setOnClickListener(this);
        tv_piao = (TextView) findViewById(R.id.tv_piao);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new MapRedPacketListVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MapRedPacketListAdapter(R.layout.item_map_redpacket_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is a ListData.
                HomePageGoodsNewListBean.ListData data = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("goods_id", String.valueOf(data.getGoods_id()));
                intent.putExtra("shop_type", "0");
                intent.putExtra("shopType",shopType);
                intent.putExtra("isShowCar",false);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is raised before the request so that loadListData sees a value
                    // other than 1 and appends.
                    page++;
                    mVm.getList(user_id, String.valueOf(page), shopType);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void onDestroy() {
        // Cancelling timer ends its thread and the 25-second refresh task. Cancelling
        // timerAnimation ends its thread and the 5-second ticks.
        if (timer != null) {
            timer.cancel();
        }
        if (taskAnimation != null) {
            taskAnimation.cancel();
        }
        timerAnimation.cancel();
        super.onDestroy();
    }

    //红包动画设置
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    mVm.getPiao(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
            if (msg.what == 2) {
                // Once animationPos reaches the list size, ticks do nothing and the last line
                // stays until loadPiaoData resets the index.
                if (mList != null && mList.size() > 0 && animationPos < mList.size()) {
                    tv_piao.setText(mList.get(animationPos));
                    animationPos++;
                    tv_piao.startAnimation(loadAnimation);
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left_body:
                finish();
                break;
            case R.id.tv_lingqu:
                // Does nothing until loadInfoData has set mapRedPacketInfoBean. Only type "1" offers a
                // claim. Other types do nothing on tap.
                if (mapRedPacketInfoBean != null && "1".equals(mapRedPacketInfoBean.getInfo().getType())) {
                    final DialogMapRedPacket dialogMapRedPacket = new DialogMapRedPacket(mContext);
                    dialogMapRedPacket.show();
                    dialogMapRedPacket.setOnClickInterface(new DialogMapRedPacket.onClickInterface() {
                        @Override
                        public void clickYes() {
                            dialogMapRedPacket.dismiss();
                            try {
                                mVm.getLing(user_id, "1");
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
            case R.id.tv_gz:
                if (mapRedPacketInfoBean == null) {
                    break;
                }
                final DialogWebDetails dialogDesYesNo = new DialogWebDetails(mContext);
                dialogDesYesNo.show();
                // Shows the rules text from the info bean in a web-details dialog, and the
                // dialog's button only closes it.
                dialogDesYesNo.setData("天天领红包规则", mapRedPacketInfoBean.getInfo().getGz());
                dialogDesYesNo.setOnItemButtonClick(new DialogWebDetails.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view) {
                        dialogDesYesNo.dismiss();
                    }
                });
                break;
            case R.id.tv_jl:
                // Opens the record list, and needs no loaded data.
                startActivity(new Intent(mContext, RedPacketRecordListActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes loadListData replace the list instead of appending.
        page = 1;
        try {
            mVm.getList(user_id, String.valueOf(page), shopType);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(HomePageGoodsNewListBean data, String message) {
        // Stops the pull-to-refresh spinner for both refresh and load-more responses.
        swipeRefreshLayout.setRefreshing(false);
        // A non-empty page replaces the list on page 1 and is otherwise appended item by item.
        // loadMoreComplete then lets the adapter ask for the next page.
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the list. loadMoreEnd stops any further load-more
            // requests.
            if (page == 1) {
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadInfoData(MapRedPacketInfoBean data, String message) {
        // Keeps the bean for onClick. Type "1" sets a claim label, types "2" and "3" share another
        // label, and any other type leaves the label as it was.
        mapRedPacketInfoBean = data;
        tv_money.setText(mapRedPacketInfoBean.getInfo().getMoney());
        if ("1".equals(mapRedPacketInfoBean.getInfo().getType())) {
            tv_lingqu.setText("点击领取红包");
        } else if ("2".equals(mapRedPacketInfoBean.getInfo().getType())) {
            tv_lingqu.setText("买优选好货领红包");
        } else if ("3".equals(mapRedPacketInfoBean.getInfo().getType())) {
            tv_lingqu.setText("买优选好货领红包");
        }
    }

    @Override
    public void loadLingData(String message) {
        try {
            // Fetching the info again after a claim updates the money and the claim label.
            mVm.getInfo(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPiaoData(MapRedPacketPiaoBean data, String message) {
        // Starts the new list at index 0 and shows that line at once, so the next tick continues
        // with index 1.
        animationPos = 0;
        mList = data.getList();
        if (mList != null && mList.size() > 0 && animationPos < mList.size()) {
            tv_piao.setText(mList.get(animationPos));
            animationPos++;
            tv_piao.startAnimation(loadAnimation);
        }
    }
}
