/*
 * Lets the user pick a shop background colour from a fixed grid of seven hex colour strings shown
 * three to a row. Tapping one sends that string with user_id through
 * PreferredStoreMyShopSetVM.submitBgData. When loadSubmitData is called, a toast shows the
 * message, the shop-update broadcast makes the shop page reload, and this screen closes.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.PreferredStoreMyShopSetBgListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IPreferredStoreMyShopSetView;
import com.valnora.laifucun.viewmodel.PreferredStoreMyShopSetVM;

import java.util.ArrayList;

public class PreferredStoreMyShopSetBgListActivity extends BaseActivity implements View.OnClickListener, IPreferredStoreMyShopSetView{
    RecyclerView recyclerView;
    @Override
    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
    }
    PreferredStoreMyShopSetVM mVm;
    @Override
    protected void initData() {
        super.initData();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3, RecyclerView.VERTICAL,false));
        adapter = new PreferredStoreMyShopSetBgListAdapter(R.layout.item_preferred_store_my_shop_setbg_list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds plain colour strings, so the tapped position maps directly to
                // the value submitted; for example, position 1 sends #2763a2.
                String item = (String)adapter.getData().get(position);
                try {
                    mVm.submitBgData(user_id,item);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Hard-coded palette; the order of these adds is the order the colours appear in the grid.
        ArrayList<String> topList = new ArrayList<>();
        topList.add("#f5f0da");
        topList.add("#2763a2");
        topList.add("#7c4ee5");
        topList.add("#ff5f8d");
        topList.add("#fe98ae");
        topList.add("#35393c");
        topList.add("#ffe972");
        adapter.setNewData(topList);
        // The whole list is present at once, so the load-more footer is put straight into its
        // ended state.
        adapter.loadMoreEnd();

        // mVm is read only inside the click listener, so creating it here still happens before any
        // tap can use it.
        mVm = new PreferredStoreMyShopSetVM(mContext,this);
    }
    PreferredStoreMyShopSetBgListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferred_store_my_shop_setbg_list);
        setTitle("店铺背景");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:break;
        }
    }

	@Override
	public void loadSubmitData(String message) {
        ToastUtils.show(mContext,message);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.Preferred_store_my_shop");
        // The screen closes after a save; the broadcast above makes the shop page reload from page
        // 1.
        finish();
    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {

    }
}
