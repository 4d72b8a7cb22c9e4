/*
 * Shows a paged two-column grid of store items for the current user, fetched through
 * PreferredStoreCloudVM.getInfo with the page number sent as a string. Results come back through
 * loadListData, which replaces the list on page 1 and appends on later pages. Pull-to-refresh
 * resets the page to 1, and the adapter's load-more callback advances it. The field page is the
 * shared state that ties a request to how its response is applied. Tapping an item's detail button
 * opens PreferredGoodsDetailsActivity with the goods id and the current user_id as fx_user_id.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.PreferredStoreListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.PreferredStoreBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.view.IPreferredStroeView;
import com.valnora.laifucun.viewmodel.PreferredStoreCloudVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

public class PreferredStoreCloudActivity extends BaseActivity implements View.OnClickListener, IPreferredStroeView, SwipeRefreshLayout.OnRefreshListener{
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    /**
     * 1-based number of the last requested page; loadListData reads it to decide between replacing
     * and appending, so it must already hold the requested page when the response arrives.
     */
    int page = 1;
    PreferredStoreCloudVM mVm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferred_store_cloud);
        setTitle("云仓库");
        try {
            // mVm is assigned only in initData, so this first page-1 request needs initData to
            // have run before this point; a thrown HttpException is only printed, and the grid
            // stays empty.
            mVm.getInfo(user_id,page + "");
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new PreferredStoreCloudVM(mContext,this);
        // Two columns scrolling vertically, with a 1dp gap converted to pixels for the spacing
        // between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        adapter = new PreferredStoreListAdapter(R.layout.item_preferred_store_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemButtonClick(new PreferredStoreListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonClickDes(PreferredStoreBean.ListData item, View view) {
                Intent intent = new Intent(mContext,PreferredGoodsDetailsActivity.class);
                intent.putExtra("goods_id",item.getGoods_id());
                intent.putExtra("fx_user_id",user_id);
                startActivity(intent);
            }

            @Override
            public void onButtonClickShare(PreferredStoreBean.ListData item, View view) {

            }

            @Override
            public void onButtonClickDel(PreferredStoreBean.ListData item, View view) {
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is advanced before the request so that the response is appended; if
                    // the request throws, the page is moved back (for example 3 becomes 4, then 3
                    // again) and the adapter is told the load failed.
                    page ++;
                    mVm.getInfo(user_id,page + "");
                } catch (HttpException e) {
                    e.printStackTrace();
                    page --;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:break;
        }
    }


    PreferredStoreListAdapter adapter;
    @Override
    public void loadListData(PreferredStoreBean data, String messgae) {
        swipeRefreshLayout.setRefreshing(false);
        // For a non-empty response, page 1 replaces whatever the adapter held, later pages add
        // their items one by one, and then the load-more footer is reset for the next request.
        if(data.getList() != null && data.getList().size() > 0){
            if(page == 1 ){
                adapter.setNewData(data.getList());
            }else{
                for(int i= 0;i<data.getList().size();i++){
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        }else{
            if(page == 1 ){
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Reset to page 1 before the request so loadListData replaces the grid; if the request
            // throws, the refresh spinner is stopped here.
            page = 1;
            mVm.getInfo(user_id,page + "");
        } catch (HttpException e) {
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
