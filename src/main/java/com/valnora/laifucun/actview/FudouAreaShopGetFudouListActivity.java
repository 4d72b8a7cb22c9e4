/*
 * Lists goods under the title 购物返福豆 in a two-column grid with pull-to-refresh and paging on
 * scroll. It reuses HomePageVM and implements IHomePageView, but calls only getFudouGoodsListData,
 * so loadSuccessGoodsListComplete is the only callback with a body. The first load, refresh and
 * load-more all share the page field, which decides whether a reply replaces the list or extends
 * it.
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
import com.valnora.laifucun.adapter.HomePageGoodsListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.DongListBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.HomePageAdvBean;
import com.valnora.laifucun.bean.HomePageBean;
import com.valnora.laifucun.bean.HomePageGoodsListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;
import com.valnora.laifucun.bean.HomePageNewsTypeBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.TankuangBean;
import com.valnora.laifucun.bean.UpdataApkBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IHomePageView;
import com.valnora.laifucun.viewmodel.HomePageVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

import java.util.List;

public class FudouAreaShopGetFudouListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IHomePageView {
    HomePageVM mVm;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    HomePageGoodsListAdapter adapter;
    /**
     * Page of the latest request; refresh resets it to 1 and load-more raises it by one.
     */
    int page = 1;
    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new HomePageVM(mContext,this);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        adapter = new HomePageGoodsListAdapter(R.layout.item_homepage_goods_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Goods open GoodsDetailsActivity, not the 福豆 details screen. The intent carries
                // goods_id as a string and fixed extras shop_type "0" and shopType "1".
                HomePageGoodsListBean data = (HomePageGoodsListBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("goods_id",String.valueOf(data.getGoods_id()));
                intent.putExtra("shop_type","0");
                intent.putExtra("shopType","1");
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // page is raised before the request so the reply is appended. If an
                    // HttpException is thrown, page stays raised and the footer is left as it is.
                    page++;
                    mVm.getFudouGoodsListData(user_id,String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fudou_area_shop_get_fudou_list);
        setTitle("购物返福豆");
        // mVm comes from initData, so it must exist once setContentView has returned; this first
        // request is for page 1.
        try {
            mVm.getFudouGoodsListData(user_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onRefresh() {
        try {
            // Resetting to 1 makes the reply replace the grid instead of extending it; the spinner
            // stops in loadSuccessGoodsListComplete.
            page = 1;
            mVm.getFudouGoodsListData(user_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by IHomePageView. This screen calls only getFudouGoodsListData and leaves this
     * callback and the ones below it empty.
     */
    @Override
    public void loadHomePageNewsTypeComplete(HomePageNewsTypeBean data) {

    }

    @Override
    public void loadHomePageComplete(HomePageBean homePageBean) {

    }

    @Override
    public void loadHomePageNewsListComplete(HomePageNewsListBean data, String messgae) {

    }

    @Override
    public void loadHomePageRedPacketComplete(String messgae) {

    }

    @Override
    public void loadSuccessGoodsListComplete(List<HomePageGoodsListBean> data, String messgae) {
        // Stops the refresh spinner on every reply, whether it comes from the first load, a
        // refresh or load-more.
        swipeRefreshLayout.setRefreshing(false);
        // A non-empty list replaces the grid on page 1 and is appended item by item after that.
        // For example, page 2 with 10 goods adds them below the first page.
        if (data != null && data.size() > 0) {
            if (page == 1) {
                adapter.setNewData(data);
            } else {
                for (int i = 0; i < data.size(); i++) {
                    adapter.addData(data.get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            // An empty or null reply clears the grid only on page 1; on any page the footer then
            // shows that no more goods follow.
            if (page == 1)
                adapter.setNewData(data);
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadSuccessGoodsListNewComplete(HomePageGoodsNewListBean data, String messgae) {

    }

    @Override
    public void loadHomePageGuideComplete(GuideBean data, String messgae) {

    }

    @Override
    public void loadHomePageUpdataApkComplete(UpdataApkBean data, String messgae) {

    }

    @Override
    public void loadHomePageAdvComplete(HomePageAdvBean data, String messgae) {

    }

    @Override
    public void loadMineInforMationComplete(MineInforMationBean data, String messgae) {

    }

    @Override
    public void loadNewUserComplete(String messgae) {

    }

    @Override
    public void loadDongListComplete(DongListBean data, String messgae) {

    }

    @Override
    public void loadTankuangComplete(TankuangBean tankuangBean, String messge) {

    }
}
