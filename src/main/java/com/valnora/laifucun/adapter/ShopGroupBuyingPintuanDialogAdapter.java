package com.valnora.laifucun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a group buy's members in its dialog: each entry is an avatar URL, and an empty entry
 * is a seat still open, shown as "?".
 */
public class ShopGroupBuyingPintuanDialogAdapter extends BaseAdapters {
    private Context context;
    private List<String> list = new ArrayList<>();

    public ShopGroupBuyingPintuanDialogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the entries and redraws. The dialog's type is passed along with them; every type
     * shows its entries the same way.
     */
    public void setData(List<String> list, String type) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_buying_face_cell, parent, false);
            holder = new ViewHolder();
            holder.civ_header = convertView.findViewById(R.id.civ_header);
            holder.tv_empty_seat = convertView.findViewById(R.id.tv_empty_seat);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String face = list.get(position);
        if (TextUtils.isEmpty(face)) {
            holder.civ_header.setVisibility(View.INVISIBLE);
            holder.tv_empty_seat.setVisibility(View.VISIBLE);
        } else {
            holder.civ_header.setVisibility(View.VISIBLE);
            holder.tv_empty_seat.setVisibility(View.GONE);
            Glide.with(context).load(face).into(holder.civ_header);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView civ_header;
        TextView tv_empty_seat;
    }
}
