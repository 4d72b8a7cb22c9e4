/*
 * Shows a two-column grid of fudou goods with load-more paging, under a header with the user's
 * fudou balance and shortcuts to orders, details, sign-in and other fudou pages. FudouAreaVM makes
 * the info and list requests and answers through the IFudouAreaView callbacks loadInfoData and
 * loadListData. The page counter, shared with the load-more listener, decides whether a list
 * result replaces or extends the grid. A broadcast on the Fudou_area update action refreshes the
 * balance, and that action is torn down in onDestroy.
 */
package com.valnora.laifucun.actview.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import com.valnora.laifucun.actview.FudouAreaShopGetFudouListActivity;
import com.valnora.laifucun.actview.FudouAreaShopListActivity;
import com.valnora.laifucun.actview.FudouGoodsDetailsActivity;
import com.valnora.laifucun.actview.FudouOrderListActivity;
import com.valnora.laifucun.actview.MyIntegralDetailsListActivity;
import com.valnora.laifucun.actview.MyWebActivity;
import com.valnora.laifucun.actview.SignActivity;
import com.valnora.laifucun.adapter.FudouAreaShopListAdapter;
import com.valnora.laifucun.bean.FudouAreaInfoBean;
import com.valnora.laifucun.bean.FudouShopListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.view.IFudouAreaView;
import com.valnora.laifucun.viewmodel.FudouAreaVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class FuDaiFragment extends LazyLoadFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IFudouAreaView {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    FudouAreaShopListAdapter adapter;
    /**
     * One-based page number for list requests. Only the load-more listener raises it, and nothing
     * in this class sets it back to 1.
     */
    int page = 1;
    FudouAreaVM mVm;
    Button btn_body_left;
    TextView tv_body_title, tv_fudou_num, tv_sign;
    LinearLayout ll_fudou_order, ll_fudou_details;
    ImageView iv_adv;
    ImageView iv_fd_dingdan;
    ImageView iv_fd_mingxi;

    LinearLayout ll_1;
    LinearLayout ll_2;
    LinearLayout ll_3;  //签到
    LinearLayout ll_4;  //福兜专区

    /**
     * Sent unchanged with every list request; no code here changes it.
     */
    String order = "0";

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_fudou_area;
    }

    @Override
    protected void initView(View mView) {
        swipeRefreshLayout = mView.findViewById(R.id.swipeRefreshLayout);
        recyclerView = mView.findViewById(R.id.recyclerView);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Two columns, vertical; the load-more listener below is tied to this same recycler view.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        adapter = new FudouAreaShopListAdapter(R.layout.item_fudou_area_goods_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked row's bean from the adapter's data and passes its goods_id to
                // the detail screen.
                FudouShopListBean.ListData listData = (FudouShopListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(context, FudouGoodsDetailsActivity.class);
                intent.putExtra("goods_id", listData.getGoods_id());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is raised before the request so loadListData appends the result
                    // instead of replacing the grid.
                    page++;
                    mVm.getListData(user_id, String.valueOf(page), order);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // The header layout is inflated without a parent and added as the adapter's header. Every
        // header control below is therefore looked up in viewtxt, not in the fragment's own view.
        View viewtxt = View.inflate(context, R.layout.layout_fudou_area, null);
        adapter.addHeaderView(viewtxt);
        iv_fd_dingdan = viewtxt.findViewById(R.id.iv_fd_dingdan);
        iv_fd_dingdan.setOnClickListener(this);
        iv_fd_mingxi = viewtxt.findViewById(R.id.iv_fd_mingxi);
        iv_fd_mingxi.setOnClickListener(this);
        btn_body_left = viewtxt.findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);
        // The header's back button is hidden on this screen.
        btn_body_left.setVisibility(View.GONE);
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
        // Registers a receiver that refetches only the info data, i.e. the balance, when the
        // Fudou_area update action arrives. The same action string is passed to destroy in
        // onDestroy, so the two must stay equal.
        BroadcastManager.getInstance(context).addAction("com.valnora.laifucun.updata.Fudou_area", new BroadcastReceiver() {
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
    public void onDestroy() {
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.Fudou_area");
        super.onDestroy();
    }

    @Override
    protected void initData() throws NullPointerException {
        // The view model is created here with this fragment as its callback, so mVm stays null
        // until this runs, and the load-more and broadcast paths depend on it. Both requests share
        // one try, so if getInfoData throws, the list request for the current page is skipped.
        context = getActivity();
        mVm = new FudouAreaVM(context, this);
        try {
            mVm.getInfoData(user_id);
            mVm.getListData(user_id, String.valueOf(page), order);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_adv://广告
                Intent intent = new Intent();
                intent.setClass(context, MyWebActivity.class);
                // The web page address is the base URL plus a fixed page path, with user_id passed
                // through MyUtils.getRequestData and its toString result appended as the query
                // value.
                String url = URLConstant.URL_BASE + "laifu/index.html?#/pages/pagesA/intergralDraw/index?user_id=" + MyUtils.getRequestData(user_id).toString();
                intent.putExtra("content", URLConstant.URL_BASE + "laifu/index.html?#/pages/pagesA/intergralDraw/index?user_id=" + MyUtils.getRequestData(user_id).toString());
                startActivity(intent);
                break;
            case R.id.iv_fd_dingdan:
            // Paired cases share a target: the order icon and order row both open the order list,
            // the details icon and row both open the details list, and tv_sign and ll_3 both open
            // sign-in.
            case R.id.ll_fudou_order:   //福豆订单
                startActivity(new Intent(context, FudouOrderListActivity.class));
                break;
            case R.id.iv_fd_mingxi:
            case R.id.ll_fudou_details:     //我的明细
                startActivity(new Intent(context, MyIntegralDetailsListActivity.class));
                break;
            case R.id.ll_2:
                startActivity(new Intent(context, FudouAreaShopGetFudouListActivity.class));
                break;
            case R.id.tv_sign:
            case R.id.ll_3: //签到
                startActivity(new Intent(context, SignActivity.class));
                break;
            case R.id.ll_4: //福兜专区
                Intent intent4 = new Intent(context, FudouAreaShopListActivity.class);
                startActivity(intent4);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once and refetches only the balance; the goods grid and page
        // counter are left as they are.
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
        // A null response is handled like an empty list. A non-empty page 1 replaces the grid data
        // and later pages are appended item by item, after which load-more is marked complete. An
        // empty result on page 1 resets the grid to that list or to null, and any empty result
        // calls loadMoreEnd so no more pages are requested.
        if (data != null && data.getGoods_list().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getGoods_list());
            } else {
                for (int i = 0; i < data.getGoods_list().size(); ++i) {
                    adapter.addData(data.getGoods_list().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter.setNewData(data != null ? data.getGoods_list() : null);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadInfoData(FudouAreaInfoBean data, String message) {
        // Shows the user_int value from the info section as the balance text in the header.
        tv_fudou_num.setText(data.getInfo().getUser_int());
    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete(String message) {

    }

    @Override
    public void loadFailure(String message) {

    }

    @Override
    public void loadFailureDialog(String message) {

    }

}
