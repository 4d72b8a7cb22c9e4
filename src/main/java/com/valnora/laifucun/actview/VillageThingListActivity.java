/*
 * Lists the posts for one s_id, given as an intent extra, page by page through
 * MegaphoneVM.getList, always sending "1" and "1" as its second and third arguments. loadListData
 * replaces or appends rows and switches between the list and tv_nodata. A tapped row opens
 * MegaphoneDetailsActivity for its article_id, and the release button opens
 * MegaphoneReleaseActivity. A receiver added in onCreate for the village update action reloads
 * page 1, and onDestroy removes it.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.VillageListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IMegaphoneView;
import com.valnora.laifucun.view.IVillageThingView;
import com.valnora.laifucun.viewmodel.MegaphoneVM;
import com.valnora.laifucun.viewmodel.VillageThingVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 村说事
 */
public class VillageThingListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IVillageThingView, IMegaphoneView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ImageView iv_release;
    TextView tv_nodata;

    VillageThingVM mVm;
    MegaphoneVM mVm_megaphone;
    VillageListAdapter adapter;

    /**
     * Last page requested; set back to 1 by refresh, the broadcast receiver and the first load.
     */
    int page = 1;

    String s_id;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        iv_release = findViewById(R.id.iv_release);
        iv_release.setOnClickListener(this);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new VillageThingVM(mContext, this);
        mVm_megaphone = new MegaphoneVM(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VillageListAdapter(R.layout.item_village_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter's rows are exactly the items loadListData
                // passes in from data.getList().
                MegaphoneListBean.InfoData data = (MegaphoneListBean.InfoData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, MegaphoneDetailsActivity.class);
                intent.putExtra("article_id", data.getArticle_id());
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is raised before the request, so page always equals the page last
                    // asked for.
                    page++;
                    mVm_megaphone.getList(user_id, "1", "1", s_id, String.valueOf(page));

                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);


    }

    @Override
    public void onDestroy() {
        // Removes the receiver registered under this action in onCreate, so it stops reloading
        // this screen once it is gone.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.VILLAGE");
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_thing_list);
        setTitle("村民说事");

        s_id = getIntent().getStringExtra("s_id");

        try {
            mVm_megaphone.getList(user_id, "1", "1", s_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }

        // Sent after a comment is posted; the receiver starts again from page 1 so the list
        // reflects the change.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.VILLAGE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    page = 1;
                    mVm_megaphone.getList(user_id, "1", "1", s_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_release) {
            Intent intent = new Intent(mContext, MegaphoneReleaseActivity.class);
            intent.putExtra("s_id", s_id);
            // cate_id "1" goes with the release screen alongside s_id.
            intent.putExtra("cate_id", "1");
            startActivity(intent);
        }

    }

    @Override
    public void onRefresh() {
        try {
            page = 1;
            mVm_megaphone.getList(user_id, "1", "1", s_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * These interface callbacks leave the screen unchanged; only loadListData updates the list.
     */
    @Override
    public void loadVillageListComplete(VillageListBean data) {
    }

    @Override
    public void loadListTypeData(MegaphoneTypeBean data, String type) {
    }

    @Override
    public void loadListData(MegaphoneListBean data, String type) {
        // The refresh indicator stops on every response, empty or not.
        swipeRefreshLayout.setRefreshing(false);

        // A non-empty page 1 replaces the rows and shows the list; a non-empty later page is
        // appended, then loadMoreComplete allows the next page.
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
            // An empty or null first page replaces the rows and shows tv_nodata in place of the
            // list; an empty later page keeps the current rows, for example page 3 returning
            // nothing leaves pages 1 and 2.
            if (page == 1) {
                adapter.setNewData(data.getList());

                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // Ends load-more so no further page is requested after an empty response.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadDelData(String type) {
    }

    @Override
    public void loadZanData(String type) {
    }

}
