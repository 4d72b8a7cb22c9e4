/*
 * Lets the user pick a two-level business category from side-by-side lists and returns the pair to
 * the caller. onCreate requests the left list, which loadLeftListComplete shows. Tapping a left
 * item marks it selected, remembers its id and name, and requests the matching right list, which
 * loadRightListComplete shows. Tapping a right item returns both names joined by a hyphen plus
 * both ids, then finishes.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.LocalMerchantsApplyCategroyListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.LocalMerchantsApplyCategoryTypeBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.ILocalMerchantsApplyCategroyListView;
import com.valnora.laifucun.viewmodel.LocalMerchantsApplyCategoryListVM;

import java.util.List;

public class LocalMerchantsApplyCategoryListActivity extends BaseActivity implements View.OnClickListener, ILocalMerchantsApplyCategroyListView {
    LocalMerchantsApplyCategoryListVM mVm;
    RecyclerView recyclerView_left, recyclerView_right;
    LocalMerchantsApplyCategroyListAdapter adapter_left, adapter_right;
    //左侧的id名称
    String cate_id_left;
    String cate_name_left;
    //右侧的id名称
    String cate_id_right;
    String cate_name_right;

    @Override
    protected void initView() {
        super.initView();
        recyclerView_left = findViewById(R.id.recyclerView_left);
        recyclerView_right = findViewById(R.id.recyclerView_right);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new LocalMerchantsApplyCategoryListVM(mContext, this);
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager can only
        // be attached to a single RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView_left.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        recyclerView_right.setLayoutManager(layoutManager1);
        adapter_left = new LocalMerchantsApplyCategroyListAdapter(R.layout.item_local_merchants_apply_category_list);
        recyclerView_left.setAdapter(adapter_left);
        adapter_left.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LocalMerchantsApplyCategoryTypeBean.InfoData infoData = (LocalMerchantsApplyCategoryTypeBean.InfoData) adapter.getData().get(position);
                cate_name_left = infoData.getCate_name();
                cate_id_left = infoData.getCate_id();
                List<LocalMerchantsApplyCategoryTypeBean.InfoData> datas = adapter.getData();
                // Selection is set by id equality: every row whose cate_id equals the tapped one
                // is marked and all others are cleared. A single row ends up selected only when
                // the ids are unique.
                for (int i = 0; i < datas.size(); i++) {
                    if (infoData.getCate_id().equals(datas.get(i).getCate_id())) {
                        datas.get(i).setSelect(true);
                    } else {
                        datas.get(i).setSelect(false);
                    }
                }
                // Passing the same list back to setNewData makes the adapter redraw, so the
                // changed selection flags show up.
                adapter_left.setNewData(datas);
                try {
                    // The right list is fetched on each tap, and loadRightListComplete replaces
                    // its contents wholesale with the list returned for this cate_id.
                    mVm.getRightList(user_id, infoData.getCate_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter_right = new LocalMerchantsApplyCategroyListAdapter(R.layout.item_local_merchants_apply_category_list);
        recyclerView_right.setAdapter(adapter_right);
        adapter_right.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LocalMerchantsApplyCategoryTypeBean.InfoData infoData = (LocalMerchantsApplyCategoryTypeBean.InfoData) adapter.getData().get(position);
                cate_name_right = infoData.getCate_name();
                cate_id_right = infoData.getCate_id();
                Intent i = new Intent();
                // For left name A and right name B the caller gets back_str A-B, with the left id
                // as p_cate_id and the right id as cate_id, under result code 1001.
                i.putExtra("back_str", cate_name_left + "-" + cate_name_right);
                i.putExtra("p_cate_id", cate_id_left);
                i.putExtra("cate_id", cate_id_right);
                setResult(1001, i);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_apply_category_list);
        setTitle("经营类别");
        try {
            // mVm comes from initData, so initData must have run before this call; a failed
            // request is only logged and the left list gets no data.
            mVm.getLeftList(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void loadLeftListComplete(LocalMerchantsApplyCategoryTypeBean data, String messgae) {
        // Replaces the left list wholesale, so selection flags now come from the newly loaded
        // beans.
        adapter_left.setNewData(data.getList());
    }

    @Override
    public void loadRightListComplete(LocalMerchantsApplyCategoryTypeBean data, String messgae) {
        adapter_right.setNewData(data.getList());
    }
}
