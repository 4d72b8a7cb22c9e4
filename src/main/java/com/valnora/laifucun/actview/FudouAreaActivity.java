/*
 * Shows the 福豆 area: a header with the user's balance and shortcut tiles sits on top of a
 * two-column grid of goods that loads more pages as the user scrolls. initView and initData build
 * the views, the FudouAreaVM and the adapter. onCreate then attaches the header, sends the first
 * info and list requests, and listens for a broadcast that asks for the balance again. The view
 * model replies through loadInfoData and loadListData, and the page field decides whether a list
 * reply replaces the grid or extends it.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.FudouAreaShopListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.FudouAreaInfoBean;
import com.valnora.laifucun.bean.FudouShopListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.view.IFudouAreaView;
import com.valnora.laifucun.viewmodel.FudouAreaVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class FudouAreaActivity extends BaseActivity implements View.OnClickListener, IFudouAreaView, SwipeRefreshLayout.OnRefreshListener {
    Button btn_body_left;
    TextView tv_body_title;
    FudouAreaVM mVm;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    FudouAreaShopListAdapter adapter;
    /**
     * Page number of the latest list request. A value of 1 means the next reply replaces the grid,
     * and higher values mean it is appended. Load-more raises it before asking.
     */
    int page = 1;
    /**
     * Sort key sent with every list request; no shown code changes it from "0".
     */
    String order = "0";
    LinearLayout ll_fudou_order;
    LinearLayout ll_fudou_details;
    ImageView iv_adv;
    TextView tv_sign;
    TextView tv_fudou_num;
    LinearLayout ll_1;
    LinearLayout ll_2;
    LinearLayout ll_3;
    LinearLayout ll_4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fudou_area);
        setTitle("");
        setHeadVisibility(View.GONE);
        // The title bar, balance and shortcut tiles are inflated as an adapter header, so they
        // scroll with the goods grid and take the place of the base header hidden just above.
        View viewtxt = View.inflate(mContext, R.layout.layout_fudou_area, null);
        // adapter is built in initData, so it must already exist when onCreate reaches this point
        // after setContentView.
        adapter.addHeaderView(viewtxt);
        btn_body_left = viewtxt.findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);
        tv_body_title = viewtxt.findViewById(R.id.tv_body_title);
        tv_fudou_num = viewtxt.findViewById(R.id.tv_fudou_num);
        tv_sign = viewtxt.findViewById(R.id.tv_sign);
        tv_sign.setOnClickListener(this);

        ll_fudou_order = viewtxt.findViewById(R.id.ll_fudou_order);
        ll_fudou_order.setOnClickListener(this);

        ll_fudou_details = viewtxt.findViewById(R.id.ll_fudou_details);
        ll_fudou_details.setOnClickListener(this);

        iv_adv = viewtxt.findViewById(R.id.iv_adv);
        iv_adv.setOnClickListener(this);

        ll_1 = viewtxt.findViewById(R.id.ll_1);
        ll_1.setOnClickListener(this);
        ll_2 = viewtxt.findViewById(R.id.ll_2);
        ll_2.setOnClickListener(this);
        ll_3 = viewtxt.findViewById(R.id.ll_3);
        ll_3.setOnClickListener(this);
        ll_4 = viewtxt.findViewById(R.id.ll_4);
        ll_4.setOnClickListener(this);

        tv_body_title.setText("福豆专区");
        // First load asks for the balance info and page 1 of the list. If getInfoData throws, the
        // list request after it is skipped too, and the exception is only printed.
        try {
            mVm.getInfoData(user_id);
            mVm.getListData(user_id,String.valueOf(page),order);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // Any sender of this action makes the screen fetch the balance again; only the info
        // request is repeated, not the list. onDestroy removes the receiver under the same action
        // string.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.Fudou_area", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVm.getInfoData(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the receiver added in onCreate, keyed by the same action string, before the
        // activity is torn down.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.Fudou_area");
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new FudouAreaVM(mContext, this);
        // Two columns of goods, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        adapter = new FudouAreaShopListAdapter(R.layout.item_fudou_area_goods_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's goods_id is handed to FudouGoodsDetailsActivity, which reads
                // it in its initData.
                FudouShopListBean.ListData data = (FudouShopListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, FudouGoodsDetailsActivity.class);
                intent.putExtra("goods_id", data.getGoods_id());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // page is raised before the request so the reply is appended. If the call
                    // throws, page is rolled back and the footer shows a failure; for example 2
                    // goes to 3 and back to 2.
                    page++;
                    mVm.getListData(user_id,String.valueOf(page),order);
                } catch (HttpException e) {
                    e.printStackTrace();
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_body_left:
                finish();
                break;
            case R.id.tv_sign: //签到
            case R.id.ll_3://签到
                startActivity(new Intent(mContext, SignActivity.class));
                break;
            case R.id.iv_adv:
                // The web screen gets a full URL under URL_BASE as its "content" extra, with the
                // value from MyUtils.getRequestData(user_id) appended as user_id after the hash.
                intent = new Intent();
                intent.setClass(mContext, MyWebActivity.class);
                String content = URLConstant.URL_BASE + "laifu/index.html?#/pages/pagesA/intergralDraw/index?user_id=" + MyUtils.getRequestData(user_id).toString();
                intent.putExtra("content", URLConstant.URL_BASE + "laifu/index.html?#/pages/pagesA/intergralDraw/index?user_id=" + MyUtils.getRequestData(user_id).toString());
                startActivity(intent);
                break;
            case R.id.ll_fudou_order://我的订单
                startActivity(new Intent(mContext, FudouOrderListActivity.class));
                break;
            case R.id.ll_fudou_details://福豆明细
                startActivity(new Intent(mContext, MyIntegralDetailsListActivity.class));
                break;
            case R.id.ll_2://购物返豆
                startActivity(new Intent(mContext, FudouAreaShopGetFudouListActivity.class));
                break;
            case R.id.ll_4:
                startActivity(new Intent(mContext, FudouAreaShopListActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh clears the spinner at once and fetches only the balance info again;
        // page, order and the grid stay as they are.
        swipeRefreshLayout.setRefreshing(false);
        try {
            mVm.getInfoData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(FudouShopListBean data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        // A non-empty reply replaces the grid on page 1 and is appended item by item on later
        // pages. The footer is then reset so another load can start.
        if (data != null && data.getGoods_list().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getGoods_list());
            } else {
                for (int i = 0; i < data.getGoods_list().size(); i++) {
                    adapter.addData(data.getGoods_list().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter.setNewData(data == null ? null : data.getGoods_list());
            }
            adapter.loadMoreEnd();
        }

    }

    @Override
    public void loadInfoData(FudouAreaInfoBean data, String message) {
        // Only the balance is taken from the info reply, shown as the text from getUser_int.
        tv_fudou_num.setText(data.getInfo().getUser_int());
    }
}
