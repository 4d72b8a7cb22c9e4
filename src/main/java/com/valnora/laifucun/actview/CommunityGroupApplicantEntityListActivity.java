/*
 * Shows a paged, pull-to-refresh list of community group-buy goods in one of two modes, chosen by
 * the int extra "mType": mode 1 loads through getList and mode 2 through getListBenCun. Requests
 * go out through CommunityGroupApplicantEntityListVM, which answers through loadListData,
 * loadAddData and loadDelData on the view interface. The shared page counter ties these together.
 * Refresh and a completed delete reset it to 1, load-more increments it, and loadListData checks
 * it to choose between replacing and appending rows. Row buttons open goods details, add a goods
 * item, or delete one after confirmation, which works in mode 2 only.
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
import com.valnora.laifucun.adapter.CommunityGroupApplicantEntityListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.ICommunityGroupApplicantEntityListView;
import com.valnora.laifucun.viewmodel.CommunityGroupApplicantEntityListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogTwo;

public class CommunityGroupApplicantEntityListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,ICommunityGroupApplicantEntityListView {

    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;

    TextView tv_nodata;

    CommunityGroupApplicantEntityListAdapter adapter;

    CommunityGroupApplicantEntityListVM mVm;

    /**
     * Mode read from the "mType" extra, defaulting to 1. It picks the list request, is handed to
     * the adapter, adds isFromC to detail navigation in mode 1, and enables deletion only in mode
     * 2.
     */
    private int mType = 1;

    /**
     * 1-based page number, sent to the server as a string; loadListData compares it with 1 to
     * decide between replacing and appending.
     */
    int page = 1;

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
        mType = getIntent().getIntExtra("mType",1);

        mVm = new CommunityGroupApplicantEntityListVM(mContext,this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommunityGroupApplicantEntityListAdapter(R.layout.item_community_group_applicantentity_list);

        adapter.setTyep(mType);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemButtonClick(new CommunityGroupApplicantEntityListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(CommunityGroupApplicantEntityListBean.ListData data, View v) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                // The goods id travels as a String, alongside the fixed extras shop_type "0" and
                // shopType "1".
                intent.putExtra("goods_id",String.valueOf(data.getGoods_id()));
                intent.putExtra("shop_type", "0");
                intent.putExtra("shopType","1");
                if(mType == 1){
                    intent.putExtra("isFromC",true);
                }
                startActivity(intent);
            }

            @Override
            public void onButtonAddClick(CommunityGroupApplicantEntityListBean.ListData data, View v) {
                try {
                    // The result arrives in loadAddData, which only shows the server message; the
                    // list is not reloaded after an add.
                    mVm.getAdd(user_id,data.getGoods_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onButtonDelClick(CommunityGroupApplicantEntityListBean.ListData data, View v) {
                // In any mode other than 2 the delete button does nothing.
                if(mType == 2){
                    MyDialogTwo myDialog = new MyDialogTwo(mContext,"","确认删除该商品吗？");
                    myDialog.show();
                    myDialog.setBtnText("取消","确定");
                    myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                        @Override
                        public void clickNo() {
                            myDialog.dismiss();
                        }

                        @Override
                        public void clickYes() {
                            myDialog.dismiss();
                            try {
                                // The delete request is sent only after the user confirms. Success
                                // comes back through loadDelData, which reloads from page 1.
                                mVm.getDel(user_id,data.getGoods_id());
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request so that the response is appended. For
                // example, after page 1 has loaded, scrolling to the end requests page 2 and
                // loadListData adds its rows below the existing ones.
                page++;
                upListData();
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Requests the current page for the current mode and needs mVm from initData. A mode other
     * than 1 or 2 sends nothing, and an HttpException is only printed here.
     */
    void upListData(){
        try {
            if(mType == 1){
                mVm.getList(user_id,String.valueOf(page));
            }
            if(mType == 2){
                mVm.getListBenCun(user_id,String.valueOf(page));
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_group_applicantentity_list);
        setTitle("社区团购");
        // The first load uses page 1, the field's initial value.
        upListData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes loadListData replace the adapter's rows instead of appending.
        page = 1;
        upListData();
    }

    @Override
    public void loadListData(CommunityGroupApplicantEntityListBean data, String message) {
        // Stops the refresh spinner for every response, whether it came from the first load, a
        // pull-to-refresh or load-more.
        swipeRefreshLayout.setRefreshing(false);
        // For a non-empty page, page 1 replaces the rows and hides the empty label, while later
        // pages append item by item. loadMoreComplete then lets the adapter ask for the next page.
        if (null != data.getList() && data.getList().size() > 0) {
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
            // For an empty or null list, page 1 clears the rows and shows the empty label, while
            // later pages keep what is shown. In both cases loadMoreEnd stops further requests;
            // for example, an empty page 3 leaves pages 1 and 2 visible.
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadAddData(String message) {
        ToastUtils.show(mContext,message);
    }

    @Override
    public void loadDelData(String message) {
        // Reloads from page 1 so the deleted goods item disappears and paging starts over.
        page = 1;
        upListData();
    }
}
