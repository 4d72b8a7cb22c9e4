/*
 * Shows a paged list of reviews for one goods item. The item id and a group-buying flag come from
 * the intent and pick getList2 or getList. The single page counter is shared by three paths:
 * pull-to-refresh resets it to 1, load-more increments it, and a failed request steps it back.
 * loadListData replaces or appends rows depending on that counter, so page must already hold the
 * requested number when a response arrives.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.GoodsEvaluateListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.GoodsEvaluateListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IGoodsEvaluateListView;
import com.valnora.laifucun.viewmodel.GoodsEvaluateListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class GoodsEvaluateListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IGoodsEvaluateListView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    TextView tv_nodata;

    GoodsEvaluateListAdapter adapter;
    /**
     * One-based page number; loadListData treats 1 as "replace" and anything higher as "append".
     */
    int page = 1;
    String goods_id;
    /**
     * Read from the extra key "from_gourp_buying" exactly as spelled, so callers must use that
     * key.
     */
    boolean from_gourp_buying=false;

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
        goods_id = this.getIntent().getStringExtra("goods_id");
        from_gourp_buying = this.getIntent().getBooleanExtra("from_gourp_buying", false);
        mVm = new GoodsEvaluateListVM(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsEvaluateListAdapter(R.layout.item_goods_evaluate_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so the response is appended; getListdata rolls it
                // back if the call throws.
                page += 1;
                getListdata();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void getListdata(){
        try {
            if(from_gourp_buying){
                mVm.getList2(user_id, goods_id, String.valueOf(page));
            }else{
                mVm.getList(user_id, goods_id, String.valueOf(page));
            }
        } catch (HttpException e) {
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
            // Only load-more failures roll back. For example, a failed request for page 3 resets
            // page to 2, so the next load-more asks for 3 again, while a failed first page stays
            // at 1.
            if (page > 1) {
                page -= 1;
                adapter.loadMoreFail();
            }
        }
    }

    GoodsEvaluateListVM mVm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_evaluate_list);
        setTitle("评价列表");
        // Uses mVm, so initData must already have run by this point.
        getListdata();
    }

    @Override
    public void onClick(View view) {
        // The id is read but no view is handled here.
        int i = view.getId();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getListdata();
    }

    @Override
    public void loadListData(GoodsEvaluateListBean data, String message) {
        // The spinner is stopped for every response, whether or not it has rows.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                // Passing the empty or null list clears rows left from an earlier load before the
                // "no data" text is shown.
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // Any empty page, first or later, tells the adapter that there are no more pages.
            adapter.loadMoreEnd();
        }
    }
}
