/*
 * Binds one address row per item: name, phone, the area and detail text joined together, and a
 * default checkbox. It forwards taps on the checkbox, edit, delete and the row body to one
 * registered OnItemButtonClick callback. The adapter only reports the clicked bean and view; the
 * callback decides what each action does. Clicks made before a callback is registered are dropped
 * by the null checks.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.AddrsListBean;

import java.util.List;

public class AddrsListAdapter extends BaseQuickAdapter<AddrsListBean, BaseViewHolder> {

    /**
     * This field holds the single callback for all four row actions. It is null until
     * setOnItemButtonClick runs, and a later call replaces it.
     */
    OnItemButtonClick mOnItemButtonClick;

    public AddrsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AddrsListAdapter(int layoutResId, @Nullable List<AddrsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddrsListBean item) {

        final int position = helper.getAdapterPosition();


        helper.setText(R.id.tv_name, item.getXm());
        helper.setText(R.id.tv_phone, item.getTel());
        // The two parts are concatenated with no separator. For example "Area" + "No.5" becomes
        // "AreaNo.5".
        helper.setText(R.id.tv_address, item.getArea_str() + item.getInfo());
        CheckBox cb_defualt = helper.getView(R.id.cb_defualt);
        // Only the exact string "1" checks the box, and null or any other value unchecks it.
        // Setting both states explicitly keeps recycled rows from showing the previous item's
        // state.
        if ("1".equals(item.getDefault1())) {
            cb_defualt.setChecked(true);
        } else {
            cb_defualt.setChecked(false);
        }
        // A CheckBox toggles itself before this listener runs, so the box changes on screen at
        // once. The next bind resets it from the item's default1.
        cb_defualt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonMoRenClick(item, v);
                }
            }
        });


        TextView tv_edit = helper.getView(R.id.tv_edit);
        // Listeners are reattached on every bind so each one captures the item now bound to this
        // row, not an earlier item from a recycled view.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonEditClick(item, v);
                }
            }
        });


        TextView tv_del = helper.getView(R.id.tv_del);
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDelClick(item, v);
                }
            }
        });

        LinearLayout item_body = helper.getView(R.id.item_body);
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDesClick(item, v);
                }
            }
        });


    }


    /**
     * This stores the callback used by the four click listeners. Passing null turns their
     * forwarding off.
     */
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {

        mOnItemButtonClick = onItemButtonClick;
    }

    //定义一个item点击接口
    public interface OnItemButtonClick {

        /**
         * This is called from the cb_defualt click, with the bound address bean and the checkbox
         * view itself.
         */
        void onButtonMoRenClick(AddrsListBean cjsb, View view);

        void onButtonEditClick(AddrsListBean cjsb, View view);

        void onButtonDelClick(AddrsListBean cjsb, View view);

        void onButtonDesClick(AddrsListBean cjsb, View view);

    }

}
