/*
 * Lets the user pick goods from a paged list and sends the picked goods ids back to the calling
 * screen. Ids passed in through the "_ids" extra are split into sts. Each page requested through
 * mVm arrives in loadListData, which marks matching items as selected before showing them. The
 * shared page counter decides whether a result replaces the list or is appended to it. Tapping the
 * confirm button joins the selected items' goods ids into a comma-separated string with a count
 * and returns them with RESULT_OK.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomeReleaseShopListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.PreferredStoreBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IPreferredStroeMyShopView;
import com.valnora.laifucun.viewmodel.PreferredStoreMyShopVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

import java.util.List;

/**
 * 发布动态  选择关联产品
 */
public class HomeReleaseShopActivity extends BaseActivity implements View.OnClickListener, IPreferredStroeMyShopView,
        SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    HomeReleaseShopListAdapter adapter;
    PreferredStoreMyShopVM mVm;
    /**
     * Holds the comma-separated goods ids from the caller. onClick then reuses it to build the ids
     * it returns.
     */
    String _ids;

    int page = 1;
    /**
     * Ids to pre-select. It stays an empty array when no ids were passed, so loadListData then
     * marks nothing.
     */
    String[] sts = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_release_shop);
        setTitle("关联产品");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("确认");
        mHeadRightText.setOnClickListener(this);
        // Expects initData to have already run, since _ids and mVm are assigned there. For example
        // "12,34" becomes {"12","34"} and "12" becomes {"12"}.
        if (!TextUtils.isEmpty(_ids)) {
            if (_ids.contains(",")) {
              sts = _ids.split(",");
            } else {
                sts = new String[]{_ids};
            }
        }
        try {
            mVm.getInfo(user_id, user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onHeadLeftButtonClick(View v) {
        goback();
    }

    @Override
    public void onBackPressed() {
        goback();
    }

    private void goback() {
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        _ids = getIntent().getStringExtra("_ids");
        mVm = new PreferredStoreMyShopVM(mContext, this);
        // A one-column vertical grid, which lays the items out like a plain list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        adapter = new HomeReleaseShopListAdapter(R.layout.item_home_release_shop_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is advanced before the request, so loadListData sees a page above 1
                    // and appends.
                    page++;
                    mVm.getInfo(user_id, user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);

        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_right) {
            // Rebuilt only from items currently loaded in the adapter, so a passed-in id whose
            // item was never loaded is not returned.
            _ids = "";
            int num =0;
            List<PreferredStoreBean.ListData> datas = adapter.getData();
            // For example, selected items with goods ids 5 and 9 give "5,9" and num 2. With
            // nothing selected the result is "" and 0.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isIs_select()) {
                    num++;
                    if (TextUtils.isEmpty(_ids)) {
                        _ids = datas.get(i).getGoods_id();
                    } else {
                        _ids = _ids + "," + datas.get(i).getGoods_id();
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra("back", "2");
            intent.putExtra("_ids", _ids);
            intent.putExtra("_ids_num", num);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Resetting to 1 makes loadListData replace the list instead of appending.
            page = 1;
            mVm.getInfo(user_id, user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadDelData(String message) {
    }

    @Override
    public void loadListData(PreferredStoreMyShopBean data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            // Each loaded item whose goods_id equals a passed-in id is marked selected. This
            // method only sets selections and never clears them.
            for (int i = 0; i < sts.length; i++) {
                for (int j = 0; j < data.getList().size(); j++) {
                 if (sts[i].equals( data.getList().get(j).getGoods_id())) {
                     data.getList().get(j).setIs_select(true);
                   }
                }
            }
           if (page == 1) {
                adapter.setNewData(data.getList());

            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            // An empty or null first page still replaces the adapter data. loadMoreEnd then stops
            // further load-more requests.
            if (page == 1) {
                adapter.setNewData(data.getList());

            }
            adapter.loadMoreEnd();
        }
    }
}
