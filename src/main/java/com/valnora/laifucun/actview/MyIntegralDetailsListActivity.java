/*
 * Shows a paged list of the user's 福豆 records, filtered by a type code, with totals above it.
 * initData builds the view model and an adapter whose load-more callback fetches the next page.
 * onCreate, pull-to-refresh and the type dialog each request a page, and the view model answers
 * through loadListComplete. The fields page and mType are shared by every request path: page tells
 * loadListComplete whether to replace or append rows, and mType is sent with each request so
 * paging stays within the chosen filter.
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
import com.valnora.laifucun.adapter.MyIntegralDetailsListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.MyIntegralDetailsListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IMyIntegralDetailsListView;
import com.valnora.laifucun.viewmodel.MyIntegralDetailsListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogMyIntegralDetailsType;

/**
 * 我的积分--福豆明细
 */
public class MyIntegralDetailsListActivity extends BaseActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener,IMyIntegralDetailsListView {

    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;

    MyIntegralDetailsListAdapter adapter;

    TextView tv_type,tv_des;

    TextView tv_nodata;

    MyIntegralDetailsListVM mVm;

    /**
     * Page number of the most recent request, starting at 1. It is raised before a load-more
     * request and reset to 1 on refresh or filter change, and loadListComplete reads it to choose
     * between replacing and appending.
     */
    int page = 1;
    /**
     * Filter code sent with every request. "0", "1" and "2" are the codes the dialog handler maps
     * to labels, and "0" is the starting filter.
     */
    String mType = "0";

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_type = findViewById(R.id.tv_type);
        tv_des = findViewById(R.id.tv_des);
        tv_type.setOnClickListener(this);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new MyIntegralDetailsListVM(mContext,this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyIntegralDetailsListAdapter(R.layout.item_my_integral_details_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is advanced before the request so that loadListComplete, seeing
                    // page above 1, appends rather than replaces; after page 1 the first load-more
                    // asks for "2".
                    page = page + 1;
                    mVm.getListData(user_id,mType,String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        },recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral_details_list);
        setTitle("福豆明细");
        try {
            // mVm is only assigned in initData, so this call depends on initData having run before
            // this point.
            mVm.getListData(user_id,mType,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_type:
                final DialogMyIntegralDetailsType dialogMyIntegralDetailsType = new DialogMyIntegralDetailsType(mContext);
                dialogMyIntegralDetailsType.show();
                dialogMyIntegralDetailsType.setOnItemButtonClick(new DialogMyIntegralDetailsType.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view,String type) {
                        dialogMyIntegralDetailsType.dismiss();
                        // The new filter is kept so later load-more and refresh calls use it too.
                        mType = type;
                        if(mType.equals("0")){
                            tv_type.setText("全部");
                        }else if(mType.equals("1")){
                            tv_type.setText("福豆获取");
                        }else if(mType.equals("2")){
                            tv_type.setText("福豆消耗");
                        }
                        try {
                            // Page goes back to 1 so the result for the new filter replaces the
                            // old rows instead of being appended to them.
                            page = 1;
                            mVm.getListData(user_id,mType,String.valueOf(page));
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onButtonClickNo(View view) {
                        dialogMyIntegralDetailsType.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void loadListComplete(MyIntegralDetailsListBean data, String messgae) {
        // The totals are rewritten on every response, including appended pages.
        tv_des.setText("总收获："+data.getIn_count()+",总消耗："+data.getOut_count());
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty list ends paging.
        if(data.getList() != null){
            if(page == 1){
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else{
                for(int i = 0;i < data.getList().size(); i++){
                    adapter.addData(data.getList().get(i));
                }
            }
            // An empty page, whether first or later, tells the adapter there is nothing more to
            // load; a non-empty one re-arms load-more for the next page.
            if(data.getList().isEmpty()){
                adapter.loadMoreEnd();
            }else{
                adapter.loadMoreComplete();
            }
        }else{
            // A null list on the first page clears the rows and swaps the list for the empty-state
            // text; on a later page the existing rows are kept.
            if(page == 1){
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
            // Resetting page makes the response replace the rows and restarts paging from the
            // first page with the current filter.
            page = 1;
            mVm.getListData(user_id,mType,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

}
