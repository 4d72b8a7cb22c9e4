/*
 * Binds one applicant row per item: the ID with a fixed prefix, name, phone, and a status label
 * chosen from the status code.
 */
package com.valnora.laifucun.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ApplicantEntityDcsListBean;

import java.util.List;

public class ApplicantEntityDcsListAdapter extends BaseQuickAdapter<ApplicantEntityDcsListBean.ListData, BaseViewHolder> {
    public ApplicantEntityDcsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ApplicantEntityDcsListAdapter(int layoutResId, @Nullable List<ApplicantEntityDcsListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicantEntityDcsListBean.ListData item) {

        final int position = helper.getAdapterPosition();


        // The prefix is joined to the raw id. For example id "12" shows as "ID:12", and a null id
        // shows as "ID:null".
        helper.setText(R.id.tv_id, "ID:" + item.getId());
        helper.setText(R.id.tv_name, item.getXm());
        helper.setText(R.id.tv_tel, item.getTel());

        // Status codes map as 1 to reviewing, 2 to approved and 3 to failed; other values clear
        // the label.
        if ("1".equals(item.getStatus())) {
            helper.setText(R.id.tv_status, "审核中");
        } else if ("2".equals(item.getStatus())) {
            helper.setText(R.id.tv_status, "已通过");
        } else if ("3".equals(item.getStatus())) {
            helper.setText(R.id.tv_status, "审核失败");
        } else {
            // The label has to be cleared because the row view is reused and would otherwise keep
            // the previous item's status text.
            helper.setText(R.id.tv_status, "");
        }


    }
}
