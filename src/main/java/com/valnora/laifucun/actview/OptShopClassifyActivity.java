/*
 * Shows a two-pane category browser: a single-column list of top-level categories next to a list
 * of their sub-categories. onCreate asks the view model for the top-level list, and loadListData
 * stores it in mList, marks the first entry selected and requests that entry's sub-categories,
 * which arrive in loadList2Data. Tapping a top-level entry moves the selection flag within mList
 * and requests its sub-categories, and tapping a sub-category opens the search history screen with
 * its id and name.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.OptShopClassify2ListAdapter;
import com.valnora.laifucun.adapter.OptShopClassifyListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.OptShopClassify2ListBean;
import com.valnora.laifucun.bean.OptShopClassifyListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IOptShopClassifyView;
import com.valnora.laifucun.viewmodel.OptShopClassifyVM;

import java.util.ArrayList;
import java.util.List;

public class OptShopClassifyActivity extends BaseActivity implements View.OnClickListener, IOptShopClassifyView {

    RecyclerView classifyRecyclerView;
    OptShopClassifyListAdapter classifyAdapter;

    RecyclerView classify2RecyclerView;
    OptShopClassify2ListAdapter classify2Adapter;

    OptShopClassifyVM mVm;

    /**
     * Holds the last non-empty top-level list; its select flags drive the highlight, and it is
     * replaced only when loadListData gets at least one entry.
     */
    List<OptShopClassifyListBean.ListData> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opt_shop_classify);
        setTitle("商品分类");

        // Depends on initData having already assigned mVm; the result comes back through
        // loadListData.
        try {
            mVm.getListData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void initView() {
        super.initView();
        classifyRecyclerView = findViewById(R.id.recyclerView);
        classify2RecyclerView = findViewById(R.id.recyclerView1);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new OptShopClassifyVM(mContext, this);

        classifyRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        classifyAdapter = new OptShopClassifyListAdapter(R.layout.item_opt_shop_classify);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OptShopClassifyListBean.ListData mData = (OptShopClassifyListBean.ListData) adapter.getData().get(position);
                // Marks every entry whose cate_id equals the tapped one and clears the rest, so
                // each entry's cate_id must be non-null; duplicate ids would all end up selected.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getCate_id().equals(mData.getCate_id())) {
                        mList.get(i).setSelect(true);
                    } else {
                        mList.get(i).setSelect(false);
                    }
                }

                // Rebinds the whole list so the changed select flags are redrawn.
                adapter.setNewData(mList);

                try {
                    mVm.getList2Data(user_id, mData.getCate_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }

            }
        });
        classifyRecyclerView.setAdapter(classifyAdapter);

        classify2RecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        classify2Adapter = new OptShopClassify2ListAdapter(R.layout.item_opt_shop_classify2);
        // Sub-category taps arrive through the adapter's own button callback, not through an item
        // click listener.
        classify2Adapter.setOnItemButtonClick(new OptShopClassify2ListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(OptShopClassify2ListBean.CateListData data) {
                Intent intent=new Intent(mContext, OptShopSearchHistoryActivity.class);
                intent.putExtra("cate_id",data.getCate_id());
                intent.putExtra("cate_name",data.getCate_name());
                startActivity(intent);
            }
        });
        classify2RecyclerView.setAdapter(classify2Adapter);

    }

    @Override
    public void onClick(View v) {
        // No views are registered with this listener, and the switch has no cases.
        switch (v.getId()) {
        }
    }

    @Override
    public void loadListData(OptShopClassifyListBean data, String message) {
        // On a null or empty response nothing changes, and no sub-category request is made.
        if (data != null && data.getList().size() > 0) {
            mList = data.getList();
            mList.get(0).setSelect(true);
            classifyAdapter.setNewData(mList);
            try {
                mVm.getList2Data(user_id, data.getList().get(0).getCate_id());
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadList2Data(OptShopClassify2ListBean data, String message) {
        // Replaces the sub-category rows with the response for the most recently requested
        // category; data must be non-null here.
        classify2Adapter.setNewData(data.getList());
    }
}
