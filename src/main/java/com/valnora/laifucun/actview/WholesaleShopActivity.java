/*
 * Shows the wholesale goods as a paged single-column list with pull-to-refresh and load-more, and
 * links to the wholesale orders screen. Every request goes through mVm.getInfo with the user id,
 * the current page as a string and shopType, and each result comes back through loadListData. The
 * page field is shared state. onCreate asks for page 1, onRefresh resets it to 1, load-more raises
 * it, and loadListData reads it to choose between replacing and appending rows. Tapping a row
 * opens GoodsDetailsActivity for that goods id.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.WholesaleShopListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.view.IWholesaleShopView;
import com.valnora.laifucun.viewmodel.WholesaleShopVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

/**
 * 批发专区
 */
public class WholesaleShopActivity  extends BaseActivity implements View.OnClickListener,IWholesaleShopView, SwipeRefreshLayout.OnRefreshListener{

    WholesaleShopListAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    WholesaleShopVM mVm;
    /**
     * Page of the most recent request, starting at 1. loadListData treats 1 as "replace the list"
     * and anything higher as "append".
     */
    int page=1;
    /**
     * Sent with every list request. The item click passes its own literal "7" to the details
     * screen rather than reading this field.
     */
    String shopType="7";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wholesale_shop);
        setTitle("批发专区");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("批发订单");
        mHeadRightText.setOnClickListener(this);
        try{
            // mVm is created in initData, so initData must already have run by this point or this
            // call throws a NullPointerException.
            mVm.getInfo(user_id,String.valueOf(page),shopType);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new WholesaleShopVM(mContext,this);
        // A span count of 1 makes the grid lay items out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        adapter = new WholesaleShopListAdapter(R.layout.item_wholesale_shop_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the cast holds as long as only
                // ListData items go in through setNewData and addData.
                HomePageGoodsNewListBean.ListData data= (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                Intent intent=new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("shop_type", "1");
                intent.putExtra("shopType", "7");
                intent.putExtra("goods_id", String.valueOf(data.getGoods_id()));
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try{
                    // page is raised before the request so loadListData sees, for example, 2 and
                    // appends. If the call throws synchronously, page goes back from 2 to 1 and
                    // the footer shows a failed state, so a retry asks for page 2 again.
                    page++;
                    mVm.getInfo(user_id,String.valueOf(page),shopType);
                } catch (HttpException e) {
                    e.printStackTrace();
                    page--;
                    adapter.loadMoreFail();
                }
            }
        },recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // text_right is the header's right-hand text set up in onCreate. The order list is
            // opened with state "-1" as given.
            case R.id.text_right://批发订单
                Intent intent=new Intent(mContext, WholesaleOrderListActivity.class);
                intent.putExtra("state","-1");
                startActivity(intent);
                break;

        }
    }

    @Override
    public void loadListData(HomePageGoodsNewListBean data,String msg) {
        // Stops the pull-to-refresh spinner whether this answer came from the first load, a
        // refresh or a load-more.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList()!=null&&data.getList().size()>0) {
            // For example, after onRefresh page is 1 and the new rows replace the old ones. After
            // two load-mores page is 3 and the rows are appended one by one.
            if (page == 1) {
                adapter.setNewData(data.getList());
            }else {
                for (int i=0;i<data.getList().size();i++){
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            // An empty first page still replaces the list, so rows from before a refresh
            // disappear. An empty later page keeps the existing rows and ends load-more, so the
            // footer stops asking for more.
            if (page == 1) {
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        try{
            // Resetting to the first page makes loadListData replace the rows instead of
            // appending.
            page=1;
            mVm.getInfo(user_id,String.valueOf(page),shopType);
        } catch (HttpException e) {
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
