/*
 * Lets the user pick one of their own posts and hand it back to the calling screen. This activity
 * calls UserHomePageVM1.getList with user_id and a page number, and the view model answers through
 * loadListData, which fills a two-column grid. Scrolling to the end asks for the next page, and
 * pull-to-refresh starts again at page 1. Tapping an item opens a confirmation dialog; confirming
 * sets RESULT_OK with the item's title, article id and photo, then finishes. The other
 * IUserHomePageView1 callbacks do nothing here.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomeNewTongchengListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.UserOtherBean1;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IUserHomePageView1;
import com.valnora.laifucun.viewmodel.UserHomePageVM1;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogTwo;

public class ReleaseInfoMationVideoListActivity extends BaseActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener , IUserHomePageView1{


    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView tv_nodata;
    HomeNewTongchengListAdapter adapter;

    UserHomePageVM1 mVm;
    /**
     * Current page, shared by the request calls and by loadListData, which reads it to decide
     * between replacing the list and appending to it.
     */
    int page=1;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout=findViewById(R.id.swipeRefreshLayout);
        recyclerView=findViewById(R.id.recyclerView);
        tv_nodata=findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm=new UserHomePageVM1(mContext,this);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false));
        adapter=new HomeNewTongchengListAdapter(R.layout.item_home_new_tongcheng_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is bound to recyclerView. page is advanced before the request, so loadListData
        // treats the reply as an append.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page++;
                    // user_id, inherited from BaseActivity, is passed as both the first and the
                    // third argument.
                    mVm.getList(user_id,String.valueOf(page),user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        },recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Held in a local variable so the dialog callbacks below can still read it after
                // this click handler has returned.
                HomeNewTongchengListBean.InfoData userInfoBean = (HomeNewTongchengListBean.InfoData) adapter.getData().get(position);
                MyDialogTwo myDialog=new MyDialogTwo(mContext,"","确定要关联此作品");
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
                        // This Intent has no target; it only carries the result extras back to the
                        // activity that started this one for a result.
                        Intent intent=new Intent();
                        intent.putExtra("back_title",userInfoBean.getTitle());
                        intent.putExtra("back_acticle_id",userInfoBean.getArticle_id());
                        intent.putExtra("back_photo",userInfoBean.getPhoto());
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
            }
        });

        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_goods_list);
        setTitle("关联作品");
        try {
            page=1;
            // mVm is used right after setContentView, so initData must already have created it by
            // this point. The first load always starts from page 1.
            mVm.getList(user_id,String.valueOf(page),user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }

    }

    @Override
    public void loadUserOtherComplete(UserOtherBean1 data, String messgae) {

    }

    @Override
    public void loadSuccessFollow(String messgae) {

    }

    @Override
    public void loadListData(HomeNewTongchengListBean data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        // Example: page 1 with 6 items hides tv_nodata and shows the grid with those 6. Page 3
        // with 6 items appends them after the items already loaded.
        if(data.getList()!=null && data.getList().size()>0){
            if(page==1){
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(data.getList());
            }else{
                for(int i=0;i<data.getList().size();i++){
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        }else{
            // An empty first page swaps the grid for tv_nodata. An empty later page keeps the
            // current items and only ends load-more.
            if(page==1){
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
            // page is reset before the call so that loadListData replaces the list instead of
            // appending to it.
            page=1;
            mVm.getList(user_id,String.valueOf(page),user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData1(HomeNewTongchengListBean data, String message) {

    }

    @Override
    public void loadSuccessKaitong(String message) {

    }
}
