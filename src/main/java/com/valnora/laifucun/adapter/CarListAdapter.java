/*
 * Builds each cart row from a shop record: convert binds the shop logo, name and shop checkbox,
 * then empties the goods container and calls setDataView, which inflates one child view per goods
 * entry and wires its name, spec, price, image, quantity stepper, checkbox and delete actions.
 * User actions go to the OnItemButtonClick listener set through setOnItemButtonClick, and the
 * adapter itself changes only the goods' select flags. Checking a shop header selects or deselects
 * all of that shop's goods and rebuilds the child views so their checkboxes follow.
 */
package com.valnora.laifucun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.CarListBean;
import com.jmf.addsubutils.AddSubUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarListAdapter extends BaseQuickAdapter<CarListBean.InfoBean, BaseViewHolder> {
    /**
     * Receives every row action; each call site checks it for null, so with no listener the taps
     * do nothing.
     */
    OnItemButtonClick mOnItemButtonClick;
    /**
     * Applied to each shop checkbox when its row binds; setAllCheck rebinds nothing, so only rows
     * bound afterwards show the new value.
     */
    boolean isAllCheck = false;

    public CarListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CarListAdapter(int layoutResId, List<CarListBean.InfoBean> data) {
        super(layoutResId, data);
    }

    public void setAllCheck(boolean isChecked) {
        isAllCheck = isChecked;
    }


    /**
     * Maps a cart id to the goods checkbox last inflated for it; each setDataView pass puts fresh
     * entries, so a cart id seen again replaces the earlier checkbox.
     */
    Map<String, CheckBox> map_cb = new HashMap<>();

    /**
     * 刷新选中 view
     */
    private void upCbView(String car_id, boolean b) {
        for (String key : map_cb.keySet()) {
            if (car_id.equals(key)) {
                map_cb.get(key).setSelected(b);
            }
        }
    }

    /**
     * Inflates one child row per goods entry into ll_shop_car_body, and a null or empty goods list
     * adds nothing. It only appends, so callers empty the container first.
     */
    private void setDataView(int adapterPosition, List<CarListBean.GoodsBean> goods, LinearLayout ll_shop_car_body) {

        if (goods != null && goods.size() > 0) {
            for (int i = 0; i < goods.size(); i++) {
                CarListBean.GoodsBean good = goods.get(i);
                View view = View.inflate(mContext, R.layout.item_car_child_list, null);
                TextView body_tv_name = view.findViewById(R.id.body_tv_name);
                TextView body_tv_del = view.findViewById(R.id.body_tv_del);
                TextView body_tv_gg = view.findViewById(R.id.body_tv_gg);
                TextView body_tv_price = view.findViewById(R.id.body_tv_price);
                AddSubUtils body_add_sub = view.findViewById(R.id.body_add_sub);
                ImageView body_item_ff = view.findViewById(R.id.body_item_ff);
                CheckBox body_item_t_check_tb = view.findViewById(R.id.body_item_t_check_tb);
                map_cb.put(good.getCart_id(), body_item_t_check_tb);
                // 名称
                body_tv_name.setText(good.getTitle());
                // The spec line is hidden when key_name is null or empty, and shown otherwise.
                if (TextUtils.isEmpty(good.getKey_name())) {
                    body_tv_gg.setVisibility(View.GONE);
                } else {
                    body_tv_gg.setVisibility(View.VISIBLE);
                }
                // 规格
                body_tv_gg.setText(good.getKey_name());
                // 价格
                body_tv_price.setText("￥" + good.getPrice());
                // 图片
                Glide.with(mContext).load(good.getImage()).into(body_item_ff);

                // The checkbox is set before its listener is attached below, so restoring the
                // saved select flag here fires no callback.
                body_item_t_check_tb.setChecked(good.isSelect());
                //长按Item
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mOnItemButtonClick != null) {
                            mOnItemButtonClick.onButtonDelClick(good, v);
                        }

                        // Returning false leaves the long press unconsumed after the delete
                        // callback.
                        return false;
                    }
                });

                // 数量加减
                body_add_sub.setTag(adapterPosition);
                // Limits the stepper to 1 to 100 in steps of 1 and starts it at good.getNumber()
                // parsed as a base-ten int, so non-integer text throws NumberFormatException; each
                // change is reported to the listener as a decimal string.
                body_add_sub
                        .setBuyMax(100)
                        .setInventory(100)//库存
                        .setCurrentNumber(Integer.valueOf(good.getNumber()))
                        .setStep(1)
                        .setBuyMin(1)//最小数量
                        .setOnChangeValueListener(new AddSubUtils.OnChangeValueListener() {
                            @Override
                            public void onChangeValue(int value, int position) {
                                if (mOnItemButtonClick != null) {
                                    mOnItemButtonClick.onButtonNumClick(good, String.valueOf(value));
                                }
                            }
                        })
                        .setOnWarnListener(new AddSubUtils.OnWarnListener() {
                            @Override
                            public void onWarningForInventory(int inventory) {
                                // Inventory and maximum warnings show a short toast, and going
                                // below the minimum is silent.
                                Toast.makeText(mContext, "当前库存:" + inventory, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onWarningForBuyMax(int max) {
                                Toast.makeText(mContext, "超过最大购买数:" + max, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onWarningForBuyMin(int min) {
                            }
                        });

                // 选中
                body_item_t_check_tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (mOnItemButtonClick != null) {
                            // Unlike the shop checkbox, this forwards the change without setting
                            // good's select flag.
                            mOnItemButtonClick.onButtonClickSel(good, b, compoundButton);
                        }
                    }
                });

                // 删除
                body_tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemButtonClick != null) {
                            mOnItemButtonClick.onButtonDelClick(good, v);
                        }
                    }
                });

                ll_shop_car_body.addView(view);
            }
        }


    }

    @Override
    protected void convert(BaseViewHolder helper, CarListBean.InfoBean item) {
        int adapterPosition = helper.getAdapterPosition();

        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_header));

        helper.setText(R.id.tv_shop_name, item.getShop_name());
        LinearLayout ll_shop_car_body = helper.getView(R.id.ll_shop_car_body);
        List<CarListBean.GoodsBean> goods = item.getGoods();
        CheckBox item_t_check_tb = helper.getView(R.id.item_t_check_tb);
        // The listener is detached before setChecked so that the programmatic change does not fire
        // the listener a recycled view kept from its previous row, which would act on that row's
        // goods.
        item_t_check_tb.setOnCheckedChangeListener(null);
        item_t_check_tb.setChecked(isAllCheck);
        item_t_check_tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clears the child rows, sets every goods select flag to the new state, notifies
                // the listener with the shop id, and then rebuilds so each new child checkbox
                // shows the updated flag.
                ll_shop_car_body.removeAllViews();
                for (int i = 0; i < goods.size(); i++) {
                    CarListBean.GoodsBean goodsBean = goods.get(i);
                    goodsBean.setSelect(isChecked);
                }
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickSelShop(item.getShop_id(), isChecked, buttonView);
                }
                setDataView(adapterPosition, goods, ll_shop_car_body);

            }
        });
        // A recycled holder still holds the previous row's child views, so the container is
        // emptied before rebuilding; without this, duplicate rows would be appended.
        ll_shop_car_body.removeAllViews();
        setDataView(adapterPosition, goods, ll_shop_car_body);


    }

    public interface OnItemButtonClick {
        void onButtonNumClick(CarListBean.GoodsBean item, String num);

        void onButtonDelClick(CarListBean.GoodsBean item, View view);

        void onButtonClickSel(CarListBean.GoodsBean item, boolean isChecked, View view);

        void onButtonClickSelShop(String shop_id, boolean isChecked, View view);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
