/*
 * Shows the station's accumulated profit as a paged list. onCreate requests page 1, scrolling to
 * the end requests the next page, and pull to refresh requests page 1 again. Every reply arrives
 * in loadListData, which replaces the list for page 1, appends for later pages, and toggles the
 * empty-state text when page 1 has no rows. The page field is the shared state that each request
 * path sets first and loadListData reads to choose between replacing and appending.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ApplicantEntityProfitListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.view.IApplicantEntityProfitListView;
import com.valnora.laifucun.viewmodel.ApplicantEntityProfitListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

/**
 * 服务站-累计收益列表
 */
public class ApplicantEntityProfitListMorectivity extends BaseActivity implements View.OnClickListener, IApplicantEntityProfitListView, SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout swipeRefreshLayout;//刷新
    RecyclerView recyclerView;
    ApplicantEntityProfitListAdapter adapter;

    ApplicantEntityProfitListVM mVm;

    TextView tv_nodata;

    /**
     * Number of the last requested page, starting at 1; requests send it as a string.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicant_entity_profit_list_more);
        setTitle("累计收益");

        // mVm is only assigned in initData, so this call relies on initData having run first.
        try {
            mVm.getList(user_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    // ----------------------------------方法
    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        tv_nodata = findViewById(R.id.tv_nodata);

    }

    @Override
    protected void initData() {
        super.initData();

        mVm = new ApplicantEntityProfitListVM(mContext,this);

        // One column makes the grid a plain vertical list, and items are spaced by 1 dp converted
        // to pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));//参数二控制网格显示列数
        recyclerView.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(this.getResources(), 1)));

        adapter = new ApplicantEntityProfitListAdapter(R.layout.item_applicant_entity_profit_list);

        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page number is raised before the request, so loadListData sees a page
                    // above 1 and appends.
                    page =page +1;
                    mVm.getList(user_id,String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }

            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);

        //设置刷新
        swipeRefreshLayout.setOnRefreshListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    /**
     * 收益列表数据
     * @param listBean
     * @param msg
     */
    @Override
    public void loadListData(ApplicantEntityProfitListBean listBean, String msg) {
        swipeRefreshLayout.setRefreshing(false);

        if (listBean.getList() != null && listBean.getList().size() > 0) {

            // Any non-empty reply ends the load-more spinner so that more can be requested.
            if (page == 1) {
                adapter.setNewData(listBean.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < listBean.getList().size(); i++) {
                    adapter.addData(listBean.getList().get(i));
                }
            }

            adapter.loadMoreComplete();//数据加载完成
        } else {
            // An empty reply ends paging; on page 1 it also clears the list and shows the empty
            // text.
            if (page == 1) {
                adapter.setNewData(listBean.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();//没有更多数据
        }

    }

    @Override
    public void onRefresh() {
        try {
            // Resetting to 1 makes loadListData replace the list instead of appending, and that is
            // also where the refresh spinner stops.
            page = 1;
            mVm.getList(user_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
