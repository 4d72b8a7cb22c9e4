/*
 * Backs a list of phone categories by hand, reusing row views through a ViewHolder kept in each
 * view's tag. Each row shows the category name and looks selected or not according to the bean's
 * isSelect flag, so selection state lives in the data, not in the adapter. A tap on a row passes
 * that row's bean to the listener set through setOnItemButtonClick.
 */
package com.valnora.laifucun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ConvenientTelTypeListBean;

import java.util.ArrayList;
import java.util.List;

public class ConvenientTelTypeAdapter extends BaseAdapters {
    private Context context;
    /**
     * Starts empty, so getCount returns 0 before any data is set. A null list given to the second
     * constructor or to setDataSet makes getCount throw.
     */
    private List<ConvenientTelTypeListBean.ListData> list = new ArrayList<>();

    public ConvenientTelTypeAdapter(Context context) {
        super();
        this.context = context;
    }

    public ConvenientTelTypeAdapter(Context context, List<ConvenientTelTypeListBean.ListData> l) {
        super();
        this.context = context;
        this.list = l;
    }

    /**
     * Only swaps the list reference and does not request a redraw itself.
     */
    public void setDataSet(List<ConvenientTelTypeListBean.ListData> l) {
        this.list = l;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ConvenientTelTypeListBean.ListData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // On first use, the row is inflated, its views are looked up once and kept in the tag.
        // Later binds take them back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_convenient_tel_type, null);

            holder.item = (LinearLayout)convertView.findViewById(R.id.item);
            holder.tv_body = (TextView)convertView.findViewById(R.id.tv_body);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ConvenientTelTypeListBean.ListData data = list.get(position);
        holder.tv_body.setText(data.getCate_name());

        // Both branches set the colour and the background, so a recycled row does not keep the
        // other look.
        if (data.isSelect()) {
            holder.tv_body.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.tv_body.setBackgroundResource(R.drawable.bg_circle_shape_red_5);
        } else {
            holder.tv_body.setTextColor(context.getResources().getColor(R.color.color_gray_666));
            holder.tv_body.setBackgroundResource(R.drawable.bg_circle_shape_white_gray_line);
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    // The bean is looked up from the current list at tap time, using the position
                    // captured at bind time.
                    mOnItemButtonClick.onButtonClick(list.get(position), v);
                }
            }
        });

        return convertView;
    }

    public class ViewHolder {
        private TextView tv_body;
        private LinearLayout item;
    }

    public interface OnItemButtonClick {
        void onButtonClick(ConvenientTelTypeListBean.ListData bean, View v);
    }
    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }
}
