/*
 * Shows who has claimed one post's giveaway, with a header summary and a paged, pull-to-refresh
 * list. The post's details arrive in the intent, and the list pages are requested from the view
 * model. Results return through loadDetailsComplete. The page field is shared by the initial load,
 * load-more and refresh, and it decides whether a result replaces the list or is appended to it.
 * initData must run before the first request, because it creates the view model and reads post_id.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.PostDetailsUserListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.PostDetailsBean;
import com.valnora.laifucun.bean.PostDetailsUserListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IPostDetailsUserListView;
import com.valnora.laifucun.viewmodel.PostDetailsUserListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostDetailsUserListActivity extends BaseActivity implements View.OnClickListener, IPostDetailsUserListView, SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    PostDetailsUserListAdapter adapter;

    CircleImageView iv_header;
    TextView tv_name;
    TextView tv_money;
    TextView tv_money_des;
    TextView tv_red_over;
    LinearLayout ll_money;
    TextView tv_msg_num;
    /**
     * One-based page number of the next or most recent request; it is reset to 1 on refresh and
     * incremented before each load-more request.
     */
    int page = 1;
    /**
     * Post summary taken from the intent; it must be present, since initData dereferences it
     * without a check.
     */
    PostDetailsBean.InfoData data;
    String post_id;

    PostDetailsUserListVM mVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details_user_list);
        setTitle("领取列表");
        try {
            // First page request. It relies on initData having already set mVM and post_id,
            // otherwise mVM is null here; user_id is inherited from the base class.
            mVM.getPostDetailsUserListData(user_id, post_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        iv_header = findViewById(R.id.iv_header);
        tv_name = findViewById(R.id.tv_name);
        tv_money = findViewById(R.id.tv_money);
        tv_money_des = findViewById(R.id.tv_money_des);
        tv_red_over = findViewById(R.id.tv_red_over);
        ll_money = findViewById(R.id.ll_money);
        tv_msg_num = findViewById(R.id.tv_msg_num);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both extras are read before anything that uses them: the adapter type, the header views
        // and every later request.
        data = (PostDetailsBean.InfoData) getIntent().getSerializableExtra("data");
        post_id = getIntent().getStringExtra("post_id");
        mVM = new PostDetailsUserListVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        //创建适配器
        adapter = new PostDetailsUserListAdapter(R.layout.item_post_details_user_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Gives the adapter the post type, the same value that picks the unit label in the header
        // below.
        adapter.setType(data.getPost_type());
        adapter.setOnItemButtonClick(new PostDetailsUserListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(PostDetailsUserListBean.ListData data, View view) {
            }

            @Override
            public void onButtonHeaderClick(PostDetailsUserListBean.ListData data, View view) {
                Intent intent = new Intent(mContext, UserHomePageActivity.class);
                // Opens the profile of the user who claimed this entry, not the post owner.
                intent.putExtra("_user_id", data.getQiang_user_id());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is advanced before the call, so the response handler sees a value
                    // above 1 and appends instead of replacing.
                    page++;
                    mVM.getPostDetailsUserListData(user_id, post_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        Glide.with(mContext).load(data.getFace()).into(iv_header);
        tv_name.setText(data.getNickname() + "的福利");
        // Status "1" shows the amount with a unit chosen by post type: "2" gives 福豆 and "3" gives
        // 元优惠券. Status "2" hides both the amount and the over label, and "3" shows only the over
        // label. Any other status leaves the layout's default visibility.
        if ("1".equals(data.getStatus())) {
            ll_money.setVisibility(View.VISIBLE);
            tv_red_over.setVisibility(View.GONE);
            tv_money.setText(data.getMoney());
            if (data.getPost_type().equals("2")) {
                tv_money_des.setText("福豆");
            } else if (data.getPost_type().equals("3")) {
                tv_money_des.setText("元优惠券");
            }
        } else if ("2".equals(data.getStatus())) {
            ll_money.setVisibility(View.GONE);
            tv_red_over.setVisibility(View.GONE);
        } else if ("3".equals(data.getStatus())) {
            ll_money.setVisibility(View.GONE);
            tv_red_over.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void loadDetailsComplete(PostDetailsUserListBean data, String messgae) {
        // The claimed/total counter is taken only from first-page responses. For example, count 3
        // and count_all 10 give "已领取3份/共10份".
        if (page == 1) {
            tv_msg_num.setText("已领取" + data.getInfo().getCount() + "份/共" + data.getInfo().getCount_all() + "份");
        }
        // A null or empty list ends paging, so no further load-more requests follow.
        if (data.getList() != null) {
            // Page 1, from the first load or a refresh, replaces the adapter's data; later pages
            // are appended item by item. For example, page 1 with 10 items fills the list and
            // calls loadMoreComplete, then page 2 with 0 items appends nothing and calls
            // loadMoreEnd.
            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); ++i) {
                    adapter.addData(data.getList().get(i));
                }
            }
            if (data.getList().isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            // The refresh spinner is stopped on every path, whether the response was for a refresh
            // or a load-more.
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreEnd();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Resetting to 1 makes the response replace the list and update the counter.
            page = 1;
            mVM.getPostDetailsUserListData(user_id, post_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
