/*
 * Shows the wallet's money log as a paged, pull-to-refresh list, filtered by a type picked in a
 * dialog. A pull or a new type resets page to 1 and requests that page from MyProfitListVM. The
 * adapter's load-more hook raises page and requests the next one. loadMyProfitListComplete
 * receives every reply and, using the shared page value, replaces the rows, appends them or shows
 * the empty text, then tells the adapter whether to keep loading.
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
import com.valnora.laifucun.adapter.MyWalletAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.MyProfitListBean;
import com.valnora.laifucun.bean.ProfitListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IMyProfitListView;
import com.valnora.laifucun.viewmodel.MyProfitListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogProfitListType;

import java.util.ArrayList;

/**
 * 我的钱包--收益明细: the wallet's money log, paged, with the same rows as the wallet screen and a
 * type filter from DialogProfitListType.
 */
public class ProfitListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IMyProfitListView {
    MyProfitListVM mVm;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView tv_type;
    TextView tv_nodata;
    MyWalletAdapter adapter;
    /**
     * Last requested page; at 1 the reply replaces the list, above 1 it is appended.
     */
    int page = 1;
    String mType = "0";//0全部；1站长；3掌柜；4主任

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_type = findViewById(R.id.tv_type);
        tv_type.setOnClickListener(this);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new MyProfitListVM(mContext, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list, so nothing shows until the first reply arrives.
        adapter = new MyWalletAdapter(R.layout.item_my_wallet, new ArrayList<ProfitListBean>());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // page is raised before sending so that the reply is appended; for example,
                    // page 1 becomes 2 and the second page's rows follow the first.
                    page = page + 1;
                    mVm.getMyProfitList(user_id, mType, String.valueOf(page));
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
        setContentView(R.layout.activity_profit_list_page);
        setTitle("收益明细");
        // onRefresh needs mVm and the views, which initView and initData have set up during
        // setContentView.
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type:
                final DialogProfitListType dialogProfitListType = new DialogProfitListType(mContext);
                dialogProfitListType.show();
                dialogProfitListType.setOnItemButtonClick(new DialogProfitListType.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view, String type) {
                        dialogProfitListType.dismiss();
                        // The new type is kept for later pages, so load-more keeps asking for the
                        // same kind of entries.
                        mType = type;
                        if (mType.equals("0")) {
                            tv_type.setText("全部");
                        } else if (mType.equals("1")) {
                            tv_type.setText("站长收益");
                        } else if (mType.equals("3")) {
                            tv_type.setText("掌柜收益");
                        } else if (mType.equals("4")) {
                            tv_type.setText("主任收益");
                        }
                        // Restarts from page 1 so that entries of the old type are replaced rather
                        // than appended to.
                        onRefresh();
                    }

                    @Override
                    public void onButtonClickNo(View view) {
                        dialogProfitListType.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Resetting page here also covers a type change, since onButtonClickYes reaches the
            // request through this method.
            page = 1;
            mVm.getMyProfitList(user_id, mType, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadMyProfitListComplete(MyProfitListBean data, String tag) {
        // Every reply stops the refresh spinner, whatever started the request.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the rows and shows the no-data text. An empty later page
            // leaves the loaded rows and only ends loading: for example, 20 rows stay when page 3
            // returns nothing.
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // Marks the end of the log so the adapter stops asking for more pages.
            adapter.loadMoreEnd();
        }
    }
}
