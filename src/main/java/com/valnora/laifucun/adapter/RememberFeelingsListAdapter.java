/*
 * Binds one group per list entry. The header shows time, date, income and expense from getTitle,
 * and a nested RecyclerView lists the group's getShu entries with
 * RememberFeelingsChildListAdapter. Child taps and long presses are passed up through this
 * adapter's own listener, so a caller registers once with setOnItemButtonClick and receives ids
 * from every group.
 */
package com.valnora.laifucun.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.RememberFeelingListBean;

import java.util.List;

public class RememberFeelingsListAdapter extends BaseQuickAdapter<RememberFeelingListBean.ListBean, BaseViewHolder> {
    public RememberFeelingsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RememberFeelingsListAdapter(int layoutResId, @Nullable List<RememberFeelingListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RememberFeelingListBean.ListBean item) {
        helper.getAdapterPosition();
        // The header line joins getShijian and getRiqi with a single space.
        helper.setText(R.id.tv_time, item.getTitle().getShijian() + " " + item.getTitle().getRiqi());
        // Both totals are prefixed with the R.string.money text.
        helper.setText(R.id.tv_shouru, mContext.getString(R.string.money) + item.getTitle().getShou()); //"收入"
        helper.setText(R.id.tv_zhichu, mContext.getString(R.string.money) + item.getTitle().getZhi()); //"支出"

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        // A new child adapter is built on every bind, and setNewData replaces whatever a reused
        // view held, so the nested list shows exactly this group's getShu data.
        RememberFeelingsChildListAdapter adapter = new RememberFeelingsChildListAdapter(R.layout.item_remember_feelings_child_list);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getShu());

        // The bridge reads mOnItemButtonClick at tap time, not at bind time, so a listener set
        // after binding still receives the events.
        adapter.setOnItemButtonClick(new RememberFeelingsChildListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(String id, View view) {
                mOnItemButtonClick.onButtonDesClick(id, view);
            }

            @Override
            public void onButtonDelClick(String id, View view) {
                mOnItemButtonClick.onButtonDelClick(id, view);
            }
        });
    }

    /**
     * Outer listener that receives the child rows' tap and long-press ids; it is null until
     * setOnItemButtonClick is called.
     */
    OnItemButtonClick mOnItemButtonClick;

    //声明自定义的接口
    public interface OnItemButtonClick{
        void onButtonDesClick(String id, View view);
        void onButtonDelClick(String id, View view);
    }

    //定义方法并传给外面的使用者
    public void setOnItemButtonClick(OnItemButtonClick buttonClick){
        this.mOnItemButtonClick = buttonClick;
    }
}
