/*
 * Shows a two-column ranking of content items, either the current ranking or a past one identified
 * by the "his_id" extra. Whether his_id is empty decides everything that depends on mode: which
 * header views are visible, whether requests use getList or gethisList, and whether the
 * explanation text xieyi is captured. ContentRankingListVM answers through loadListData, which
 * uses the shared page counter to replace or append rows. The tv_wangqi link opens
 * ContributionHistoryListActivity with type "2", and that list's rows reopen this activity with
 * his_id and body_title set. Tapping an item opens VideoListActivity.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ContentRankingListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ContentRankingListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.view.IContentRankingListView;
import com.valnora.laifucun.viewmodel.ContentRankingListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogWebDetails;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

public class ContentRankingListActivity extends BaseActivity implements View.OnClickListener, IContentRankingListView, SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;

    TextView tv_nodata;

    ContentRankingListAdapter adapter;

    ContentRankingListVM mVm;

    /**
     * Explanation text taken from info.sm on the current ranking's first page. It stays null until
     * that page arrives and is never set in history mode.
     */
    String xieyi;

    /**
     * Id of a past ranking; null or empty means the current ranking is shown.
     */
    String his_id;

    int page = 1;

    TextView tv_wangqi;

    Button btn_body_left;

    TextView btn_body_right;

    LinearLayout ll_top3;
    TextView tv_his_time,tv_bottom;
    /**
     * Heading shown in tv_his_time in history mode, passed in as the "body_title" extra.
     */
    String body_title;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_wangqi = findViewById(R.id.tv_wangqi);
        tv_wangqi.setOnClickListener(this);

        btn_body_left = findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);
        btn_body_right = findViewById(R.id.btn_body_right);
        btn_body_right.setOnClickListener(this);

        ll_top3 = findViewById(R.id.ll_top3);
        tv_his_time = findViewById(R.id.tv_his_time);
        tv_bottom = findViewById(R.id.tv_bottom);
    }

    @Override
    protected void initData() {
        super.initData();
        his_id = getIntent().getStringExtra("his_id");
        body_title = getIntent().getStringExtra("body_title");

        mVm = new ContentRankingListVM(mContext, this);
        // Two vertical staggered columns, separated by a 1dp gap converted to pixels for the
        // device density.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        adapter = new ContentRankingListAdapter(R.layout.item_content_ranking_list);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // If the request throws, the page is rolled back and loadMoreFail is shown, so
                    // the next attempt asks for the same page. For example, a failed request for
                    // page 3 leaves page at 2.
                    page++;
                    if(!TextUtils.isEmpty(his_id)){
                        mVm.gethisList(user_id,String.valueOf(page),his_id);
                    }else{
                        mVm.getList(user_id, String.valueOf(page));
                    }
                } catch (HttpException e) {
                    e.printStackTrace();
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's article id, the type "8" and his_id, which is null in
                // current mode.
                ContentRankingListBean.ListData data = (ContentRankingListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext,VideoListActivity.class);
                intent.putExtra("type", "8");
                intent.putExtra("article_id",data.getArticle_id());
                intent.putExtra("his_id", his_id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conteng_ranking_list);
        setTitle("内容排行");
        setHeadVisibility(View.GONE);

        // Relies on his_id having been read in initData. History mode shows the top-three block
        // and the heading, and hides the past-rankings link and the explanation button; current
        // mode does the reverse.
        if(!TextUtils.isEmpty(his_id)){
            ll_top3.setVisibility(View.VISIBLE);
            tv_his_time.setText(body_title);
            tv_wangqi.setVisibility(View.GONE);
            tv_bottom.setVisibility(View.VISIBLE);
            btn_body_right.setVisibility(View.GONE);
            try {
                mVm.gethisList(user_id,String.valueOf(page),his_id);
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }else{
            ll_top3.setVisibility(View.GONE);
            tv_wangqi.setVisibility(View.VISIBLE);
            tv_bottom.setVisibility(View.GONE);
            btn_body_right.setVisibility(View.VISIBLE);
            try {
                mVm.getList(user_id, String.valueOf(page));
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_body_left:
                finish();
                break;
            case R.id.btn_body_right:
                DialogWebDetails dialogDesYesNo = new DialogWebDetails(mContext);
                dialogDesYesNo.show();
                // Shows xieyi, which is still null if the first page has not loaded yet.
                dialogDesYesNo.setData("内容排行说明",xieyi);
                dialogDesYesNo.setOnItemButtonClick(new DialogWebDetails.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View v) {
                        dialogDesYesNo.dismiss();
                    }
                });
                break;
            case R.id.tv_wangqi:
                Intent intent = new Intent(mContext, ContributionHistoryListActivity.class);
                // Type "2" makes the history list open this activity again for the past ranking
                // the user picks.
                intent.putExtra("type","2");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadListData(ContentRankingListBean data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        // Only the current ranking's first page supplies the explanation, so data.getInfo() is
        // read only in that case.
        if (page == 1 && TextUtils.isEmpty(his_id)) {
            xieyi = data.getInfo().getSm();
        }

        // A non-empty list replaces the rows on page 1 and is appended on later pages. An empty or
        // null list clears the view only on page 1, and loadMoreEnd stops further paging.
        if (null != data.getList() && data.getList().size() > 0) {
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
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Resetting the page makes loadListData replace the rows. If the request throws, the
            // spinner is stopped here, because loadListData is the only other place in this class
            // that stops it.
            page = 1;
            if(!TextUtils.isEmpty(his_id)){
                mVm.gethisList(user_id,String.valueOf(page),his_id);
            }else{
                mVm.getList(user_id, String.valueOf(page));
            }
        } catch (HttpException e) {
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
