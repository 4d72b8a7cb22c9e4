/*
 * Shows a paged list of local merchants with pull-to-refresh, load-more and a button to apply as a
 * merchant. The field page holds the last requested page. Refresh and the update broadcast reset
 * it to 1, and load-more increments it before requesting. loadLocalMerchantsListComplete reads
 * page to decide whether to replace or append the rows. The broadcast receiver is added in
 * onCreate and removed in onDestroy under the same action string.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.LocalMerchantsListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.LocalMerchantsListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.LocalMerchantsListView;
import com.valnora.laifucun.viewmodel.LocalMerchantsListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class LocalMerchantsListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, LocalMerchantsListView {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

    }

    LocalMerchantsListVM mVm;

    @Override
    protected void initData() {
        super.initData();
        mVm = new LocalMerchantsListVM(mContext, this);


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        adapter = new LocalMerchantsListAdapter(R.layout.item_local_merchants_list);
        // Custom footer view shown while more rows load.
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean is passed to the details screen as a serializable extra.
                LocalMerchantsListBean.ListData data = (LocalMerchantsListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, LocalMerchantsDetailsActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // page is incremented before the request so the callback sees page > 1 and
                    // appends. If the request throws, page is rolled back and load-more is marked
                    // failed, so the same page is requested on retry.
                    page++;
                    mVm.getList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        ImageView iv_apply = findViewById(R.id.iv_apply);
        iv_apply.setOnClickListener(this);
    }

    /**
     * 1 is the first page; after two successful load-mores it is 3.
     */
    int page = 1;
    LocalMerchantsListAdapter adapter;

    @Override
    public void onDestroy() {
        // Removes the receiver registered in onCreate under the same action string.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.CONVENIENT_TEL");
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_list);
        setTitle("本地商家");
        try {
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // When this action is broadcast, the list reloads from page 1 and its rows are replaced.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.CONVENIENT_TEL", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    page = 1;
                    mVm.getList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_apply:
                Intent intent = new Intent(mContext, LocalMerchantsApply1Activity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Resetting to 1 makes the result replace the list. If the request throws, no callback
            // follows, so the spinner is stopped here.
            page = 1;
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadLocalMerchantsListComplete(LocalMerchantsListBean data, String messgae) {
        // A null or empty list means no more data. On page 1 a null list also clears the adapter,
        // and loadMoreEnd stops further load-more requests.
        if (data.getList() != null) {
            if (page == 1) {
                // The first page replaces everything shown.
                adapter.setNewData(data.getList());
            } else {
                // Later pages are appended one item at a time after the existing rows.
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            // An empty page ends load-more. For example, if page 3 returns [], the rows from pages
            // 1 and 2 stay and no further loads are requested.
            if (data.getList().isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }

            // The refresh spinner is stopped in both branches, whichever request led here.
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (page == 1) {
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
