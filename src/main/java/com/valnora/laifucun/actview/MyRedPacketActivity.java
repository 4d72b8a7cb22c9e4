/*
 * Shows the user's red-packet records in two lists, one for received and one for sent, each
 * filtered by one of two post categories chosen with the tv_fudou and tv_juan tabs. The intent's
 * "type" extra picks which list is used. changeView recolours the tabs and asks MyRedPacketVM for
 * page 1, the adapters' load-more listeners ask for later pages, and swipe refresh asks for page 1
 * again. Results come back through loadInComplete or loadOutComplete, which read the shared page
 * counter to decide between replacing and appending rows, then stop the refresh spinner.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.MyRedPacketInListAdapter;
import com.valnora.laifucun.adapter.MyRedPacketOutListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.MyRedPackInListBean;
import com.valnora.laifucun.bean.MyRedPackOutListBean;
import com.valnora.laifucun.bean.MyRedPacketInfoBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IMyRedPacketView;
import com.valnora.laifucun.viewmodel.MyRedPacketVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 我的福利
 */
public class MyRedPacketActivity extends BaseActivity implements View.OnClickListener, IMyRedPacketView, SwipeRefreshLayout.OnRefreshListener {

    //自定义类型，1表示收到的，2表示发出的
    String type = "1";

    //帖子板块
    private String post_type = "1";

    MyRedPacketVM mVM;

    TextView tv_fudou;
    View view_fudou;
    TextView tv_juan;
    View view_juan;

    RecyclerView recyclerView_in;
    RecyclerView recyclerView_out;

    MyRedPacketInListAdapter inAdapter;
    MyRedPacketOutListAdapter outAdapter;

    /**
     * One counter shared by both lists: changeView and onRefresh reset it to 1, each load-more
     * request increments it before asking for that page, and the load callbacks read it to tell a
     * first page from a later one.
     */
    int page = 1;

    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_redpacket);
        // Only "1" and "2" are handled; any other type sets no title and leaves both lists'
        // visibility as the layout defines it.
        switch (type) {
            case "1":
                setTitle("收到的福利");
                recyclerView_in.setVisibility(View.VISIBLE);
                recyclerView_out.setVisibility(View.GONE);
                break;
            case "2":
                setTitle("发出的福利");
                recyclerView_in.setVisibility(View.GONE);
                recyclerView_out.setVisibility(View.VISIBLE);
                break;
        }

        // Requests page 1 for the starting tab so the list fills without any user action.
        changeView();
    }

    @Override
    protected void initView() {
        super.initView();

        tv_fudou = (TextView) findViewById(R.id.tv_fudou);
        tv_fudou.setOnClickListener(this);

        view_fudou = findViewById(R.id.view_fudou);

        tv_juan = (TextView) findViewById(R.id.tv_juan);
        tv_juan.setOnClickListener(this);

        view_juan = findViewById(R.id.view_juan);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        recyclerView_in = (RecyclerView) findViewById(R.id.recyclerView_in);
        recyclerView_out = (RecyclerView) findViewById(R.id.recyclerView_out);
    }

    @Override
    protected void initData() {
        super.initData();
        // Replaces the default "1" with the caller's choice; this value drives the switches in
        // onCreate, changeView and onRefresh.
        type = getIntent().getStringExtra("type");
        mVM = new MyRedPacketVM(mContext, this);

        // Each RecyclerView needs its own LinearLayoutManager, because one layout manager can be
        // attached to only one RecyclerView.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView_in.setLayoutManager(layoutManager);

        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        recyclerView_out.setLayoutManager(layoutManager1);

        inAdapter = new MyRedPacketInListAdapter(R.layout.item_my_redpacket_in_list);

        //加载更多自定义布局
        inAdapter.setLoadMoreView(new CustomLoadMoreView());

        inAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are the MyRedPackInListBean.ListData items that loadInComplete hands to the
                // adapter, so the cast matches; the row's post id opens PostDetailsActivity.
                MyRedPackInListBean.ListData bean = (MyRedPackInListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, PostDetailsActivity.class);
                intent.putExtra("post_id", bean.getPost_id());
                startActivity(intent);

            }
        });

        inAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Incrementing before the request means the first load-more after page 1 asks
                    // for page 2, and loadInComplete then sees page != 1 and appends.
                    page++;
                    mVM.getInListData(user_id, String.valueOf(page), post_type);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView_in);

        recyclerView_in.setAdapter(inAdapter);

        outAdapter = new MyRedPacketOutListAdapter(R.layout.item_my_redpacket_out_list);

        //加载更多自定义布局
        outAdapter.setLoadMoreView(new CustomLoadMoreView());

        outAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows here come from loadOutComplete as MyRedPackOutListBean.ListData items, so
                // the same cast-and-open pattern applies to the sent list.
                MyRedPackOutListBean.ListData bean = (MyRedPackOutListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, PostDetailsActivity.class);
                intent.putExtra("post_id", bean.getPost_id());
                startActivity(intent);
            }
        });

        outAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page++;
                    mVM.getOutListData(user_id, String.valueOf(page), post_type);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView_out);

        recyclerView_out.setAdapter(outAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Highlights the selected tab in red and greys the other, then restarts the active list at
     * page 1 with the new post_type filter; if type is neither "1" nor "2", no request is made.
     */
    private void changeView() {
        switch (post_type) {
            case "1":
                tv_fudou.setTextColor(getResources().getColor(R.color.red_btn_normal));
                view_fudou.setBackgroundResource(R.color.red_btn_normal);
                tv_juan.setTextColor(getResources().getColor(R.color.color_gray_666));
                view_juan.setBackgroundResource(R.color.color_line);
                break;
            case "2":
                tv_fudou.setTextColor(getResources().getColor(R.color.color_gray_666));
                view_fudou.setBackgroundResource(R.color.color_line);
                tv_juan.setTextColor(getResources().getColor(R.color.red_btn_normal));
                view_juan.setBackgroundResource(R.color.red_btn_normal);
                break;
        }

        switch (type) {
            case "1":
                try {
                    page = 1;
                    mVM.getInListData(user_id, String.valueOf(page), post_type);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case "2":
                try {
                    page = 1;
                    mVM.getOutListData(user_id, String.valueOf(page), post_type);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fudou:
                // The new post_type is also sent with every later load-more and refresh request,
                // not only with this reload.
                post_type = "1";
                changeView();
                break;
            case R.id.tv_juan:
                post_type = "2";
                changeView();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Same page-1 reload as changeView but without recolouring; the spinner is not stopped
        // here but by the load callbacks when the response arrives.
        switch (type) {
            case "1":
                try {
                    page = 1;
                    mVM.getInListData(user_id, String.valueOf(page), post_type);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case "2":
                try {
                    page = 1;
                    mVM.getOutListData(user_id, String.valueOf(page), post_type);
                } catch (HttpException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Left empty; this screen shows no user info, and the method is present only because
     * IMyRedPacketView declares it.
     */
    @Override
    public void loadUserInfoComplete(MyRedPacketInfoBean data, String message) {

    }

    @Override
    public void loadInComplete(MyRedPackInListBean data, String message) {
        // Example: page 3 returns 5 rows, so they are appended one by one after the rows of pages
        // 1 and 2, and loadMoreComplete lets the next scroll ask for page 4.
        if (data.getList() != null && !data.getList().isEmpty()) {
            if (page == 1) {
                inAdapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    inAdapter.addData(data.getList().get(i));
                }

            }

            inAdapter.loadMoreComplete();
            // The spinner is stopped in both branches so a pull-to-refresh ends whether or not
            // rows came back.
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // A null or empty list means no more data: on page 1 the old rows are cleared, on
            // later pages they are kept, and loadMoreEnd stops further load-more requests.
            if (page == 1) {
                inAdapter.setNewData(null);
            }
            inAdapter.loadMoreEnd();
            swipeRefreshLayout.setRefreshing(false);

        }
    }

    @Override
    public void loadOutComplete(MyRedPackOutListBean data, String message) {
        // Same replace-or-append rule as loadInComplete, applied to the sent list and outAdapter.
        if (data.getList() != null && !data.getList().isEmpty()) {
            if (page == 1) {
                outAdapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    outAdapter.addData(data.getList().get(i));
                }

            }

            outAdapter.loadMoreComplete();
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (page == 1) {
                outAdapter.setNewData(null);
            }
            outAdapter.loadMoreEnd();
            swipeRefreshLayout.setRefreshing(false);

        }
    }
}
