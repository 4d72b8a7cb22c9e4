/*
 * Shows one topic's posts as a two-column grid that loads more pages on scroll, with the topic
 * text and its join and view counts above the grid. The topic id and article id come from the
 * launching Intent. Each fetch goes through ImageTextDetailsHuatiListVM, which answers by calling
 * loadListData on this activity. The shared page field connects the three request paths (first
 * load, pull-to-refresh, load-more) to that callback. The callback reads page to decide whether to
 * replace the list and header or to append.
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
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IImageTextDetailsHuatiListView;
import com.valnora.laifucun.viewmodel.ImageTextDetailsHuatiListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class ImageTextDetailsHuatiListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener , IImageTextDetailsHuatiListView {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tv_nodata;
    TextView tv_des;
    TextView tv_des1;

    HomeNewTongchengListAdapter adapter;
    ImageTextDetailsHuatiListVM mVm_faxian;
    /**
     * Current page number, starting at 1; loadListData reads it to choose between replacing and
     * appending, so each request path must set it before calling getList.
     */
    int page = 1;
    String _id;
    String article_id;

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        tv_des = findViewById(R.id.tv_des);
        tv_des1 = findViewById(R.id.tv_des1);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both ids are sent with every list request; a missing extra leaves the field null and it
        // is passed on as is.
        _id = getIntent().getStringExtra("_id");
        article_id = getIntent().getStringExtra("article_id");

        mVm_faxian = new ImageTextDetailsHuatiListVM(mContext,this);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2, RecyclerView.VERTICAL, false));
        adapter = new HomeNewTongchengListAdapter(R.layout.item_home_new_tongcheng_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeNewTongchengListBean.InfoData bean = (HomeNewTongchengListBean.InfoData) adapter.getData().get(position);
                Intent intent;
                // Posts flagged "1" open the video list inside this topic (type "2" plus the topic
                // id); any other value opens the image-text details; both targets get the post's
                // article_id.
                if("1".equals(bean.getIs_video())){//1为视频
                    intent = new Intent(mContext, VideoListActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("huati_id", _id);
                }else{
                    intent = new Intent(mContext, ImageTextDetailsActivity.class);
                }
                intent.putExtra("article_id",bean.getArticle_id());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the reply handled by loadListData is
                // seen as page 2, 3 and so on, and is appended.
                page++;
                try {
                    mVm_faxian.getList(user_id,String.valueOf(page),article_id,"",_id);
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
        setContentView(R.layout.activity_image_text_details_huati_list);
        setTitle("话题");
        try {
            // mVm_faxian is only assigned in initData, so initData must have run before this first
            // request for page 1.
            mVm_faxian.getList(user_id,String.valueOf(page),article_id,"",_id);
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
    public void onRefresh() {
        try {
            // Resetting to page 1 makes the next loadListData replace the list and rewrite the
            // header instead of appending.
            page = 1;
            mVm_faxian.getList(user_id,String.valueOf(page),article_id,"",_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(HomeNewTongchengListBean bean, String msg) {
        swipeRefreshLayout.setRefreshing(false);

        if(page==1) {
            // Topic text and counts are only written on the first page; for example join_count 12
            // and show_count 300 give "12人参加 · 300次浏览".
            tv_des.setText(bean.getInfo().getHuati());
            tv_des1.setText(bean.getInfo().getJoin_count()+"人参加 · "+bean.getInfo().getShow_count()+"次浏览");
        }
        if(bean.getList()!=null && bean.getList().size()>0){
            if(page == 1){
                adapter.setNewData(bean.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else{
                // Later pages are appended item by item to the data already shown.
                for(int i=0;i<bean.getList().size();i++){
                    adapter.addData(bean.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        }else{
            // An empty first page clears the adapter and swaps the grid for the no-data text; an
            // empty later page leaves the loaded items and only stops further load-more.
            if(page == 1){
                adapter.setNewData(bean.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            adapter.loadMoreEnd();
        }

    }


}
