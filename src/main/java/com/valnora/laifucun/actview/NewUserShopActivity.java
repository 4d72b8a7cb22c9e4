/*
 * Shows a paged, pull-to-refresh list of goods for the fixed type "6", and opens a goods detail
 * screen when an item is tapped. Every fetch goes through NewUserShopVM.getList with the shared
 * page counter. Results come back through loadListData, which uses that same counter to decide
 * whether to replace or append. initData creates the view model and wires the adapter, load-more
 * and refresh listeners, so it must run before onCreate's first request. Refresh resets the page
 * to 1, load-more advances it, and a thrown HttpException on load-more steps it back.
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
import com.valnora.laifucun.adapter.NewUserShopListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.view.INewUserShopView;
import com.valnora.laifucun.viewmodel.NewUserShopVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

/**
 * 新人专享-商城
 */
public class NewUserShopActivity extends BaseActivity implements View.OnClickListener, INewUserShopView, SwipeRefreshLayout.OnRefreshListener {


    NewUserShopVM mVm;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    NewUserShopListAdapter adapter;
    /**
     * Page number of the most recent request: 1 means the next result replaces the list, and
     * anything higher appends to it.
     */
    int page = 1;
    /**
     * Type code sent with every list request; it matches the literal passed as the shop type
     * extras on item click.
     */
    String type = "6";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_shop);
        setTitle("新人专享");
        try {
            // mVm is only assigned in initData, so this first request relies on initData having
            // already run.
            mVm.getList(user_id, String.valueOf(page), type);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new NewUserShopVM(mContext, this);
        // A grid with a single span, so items stack in one vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        // 1dp is converted to pixels for the spacing between items.
        recyclerView.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));

        adapter = new NewUserShopListAdapter(R.layout.item_new_user_shop_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomePageGoodsNewListBean.ListData clickData = (HomePageGoodsNewListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("shop_type", "6");
                intent.putExtra("shopType", "6");
                intent.putExtra("goods_id", String.valueOf(clickData.getGoods_id()));
                intent.putExtra("isShowCar", false);
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                try {
                    // The page is advanced before the request so that loadListData sees page > 1
                    // and appends. On a thrown HttpException it is stepped back so the next
                    // attempt asks for the same page again; for example, a failed request for page
                    // 3 leaves the counter at 2.
                    page++;
                    mVm.getList(user_id, String.valueOf(page), type);
                } catch (HttpException e) {
                    e.printStackTrace();
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void loadListData(HomePageGoodsNewListBean viewData, String viewMsg) {
        swipeRefreshLayout.setRefreshing(false);
        // A non-empty result either replaces the list (page 1) or is appended item by item, and
        // loadMoreComplete then lets the adapter accept further load-more requests.
        if (viewData != null && viewData.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(viewData.getList());
            } else {
                for (int i = 0; i < viewData.getList().size(); i++) {
                    adapter.addData(viewData.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                // An empty or missing first page clears the list, using null when no data came
                // back; on later pages the existing items stay. In both cases loadMoreEnd tells
                // the adapter that no further pages follow.
                adapter.setNewData(viewData == null ? null : viewData.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Resetting to 1 makes the response replace the list rather than append to it. On a
            // thrown HttpException the spinner is stopped here, because loadListData is the only
            // other place that stops it.
            page = 1;
            mVm.getList(user_id, String.valueOf(page), type);
        } catch (HttpException e) {
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
