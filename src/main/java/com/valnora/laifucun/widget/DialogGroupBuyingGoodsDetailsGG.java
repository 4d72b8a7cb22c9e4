/*
 * Bottom-sheet dialog where the user picks one option in each spec group of a group-buy item and
 * then confirms. setData builds one row of option chips for each key of the item's filter_spec map
 * and stores the chips in map under the same key, so chip i of a row and bean i of that key's list
 * refer to the same option. A chip tap changes the select flags on the beans, upView repaints the
 * chips from those flags, and getSpeId and getSpe read the flags back into joined strings. The
 * listener hears of each complete selection through onButtonClickChangeGG and of the confirm
 * through onButtonClickAddBuy. It can push back the image and unit price for the chosen
 * combination with upChangeGG or upChangeGG_Price.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsData;
import com.valnora.laifucun.utils.ToastUtils;
import com.jmf.addsubutils.AddSubUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情选择规格
 */
public class DialogGroupBuyingGoodsDetailsGG extends Dialog implements View.OnClickListener {

    private TextView tv_close, tv_sure, tv_goodsprice, tv_goodsname;
    private LinearLayout ll_content;
    private ImageView mImageView;
    private AddSubUtils addSubUtils;

    /**
     * Quantity passed to onButtonClickAddBuy and multiplied into the shown price; it starts at 1.
     */
    private int num = 1;
    /**
     * Unit price from the last upChangeGG or upChangeGG_Price call.
     */
    private double price = 0;
    private Context context;

    GroupBuyingGoodsDetailsData goods;
    /**
     * Chip TextViews for each spec key, in the same order as that key's bean list; its key count
     * is the number of groups a complete selection must cover.
     */
    Map<String, List<TextView>> map;

    /**
     * The context is kept for Glide loads, view inflation and toasts.
     */
    public DialogGroupBuyingGoodsDetailsGG(Context context) {
        super(context, R.style.MyDialogStyle);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this runs, and setData, upChangeGG and upChangeGG_Price use
        // them, so the dialog must be created (shown or create() called) before those are called.
        setContentView(R.layout.dialog_goods_details_gg);
        initView();
    }

    private void initView() {
        tv_goodsprice = findViewById(R.id.tv_goodsprice);
        mImageView = findViewById(R.id.img_my_portrait);
        tv_goodsname = findViewById(R.id.tv_goodsname);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        addSubUtils = findViewById(R.id.add_sub);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_close.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    /**
     * Double.valueOf throws NumberFormatException on a non-numeric string; with num at 1, "9.9" is
     * shown as 价格：9.9.
     */
    public void upChangeGG_Price(String price) {
        this.price = Double.valueOf(price);
        tv_goodsprice.setText("价格："+num * Double.valueOf(price));
    }

    public void upChangeGG(String src, String price) {
        this.price = Double.valueOf(price);
        Glide.with(context).load(src).into(mImageView);
        tv_goodsprice.setText("价格："+num * Double.valueOf(price));
    }

    /**
     * For each key, chip i gets the blue-outlined background if bean i of that key is selected and
     * the grey one otherwise; this relies on both lists for a key sharing one order, which setData
     * builds.
     */
    private void upView(final GroupBuyingGoodsDetailsData goods) {
        for (String key : map.keySet()) {
            for (int i = 0; i < map.get(key).size(); i++) {

                if (goods.getInfo().getFilter_spec().get(key).get(i).isSelect()) {
                    map.get(key).get(i).setBackgroundResource(R.drawable.bg_circle_shape_white_blue_line);
                } else {
                    map.get(key).get(i).setBackgroundResource(R.drawable.bg_circle_shape_grey);
                }

            }
        }
    }

    /**
     * The photo list must hold at least one entry, or get(0) throws.
     */
    public void setData(GroupBuyingGoodsDetailsData good) {
        this.goods = good;
        map = new HashMap<>();
        final Map<String, List<GroupBuyingGoodsDetailsData.filterItemBean>> filter_spec = goods.getInfo().getFilter_spec();

        tv_goodsname.setText(goods.getInfo().getName());
        Glide.with(context).load(goods.getInfo().getPhoto().get(0)).into(mImageView);

        for (final String key : filter_spec.keySet()) {
            final View view = View.inflate(context, R.layout.dialog_goods_details_gg_content, null);
            TextView tv_content_title = view.findViewById(R.id.tv_content_title);
            tv_content_title.setText(key);

            List<GroupBuyingGoodsDetailsData.filterItemBean> item = filter_spec.get(key);

            LinearLayout ll_content_body = view.findViewById(R.id.ll_content_body);
            List<TextView> list_txt = new ArrayList<>();
            for (int i = 0; i < item.size(); i++) {
                final View viewtxt = View.inflate(context, R.layout.dialog_goods_details_gg_content_txt, null);
                final TextView tv_txt = (TextView) viewtxt.findViewById(R.id.tv_txt);
                tv_txt.setText(item.get(i).getItem());
                // Each option's select flag is cleared before painting, so every chip starts grey
                // and getSpeId sees no choice left from an earlier showing.
                item.get(i).setSelect(false);
                if (item.get(i).isSelect()) {
                    tv_txt.setBackgroundResource(R.drawable.bg_circle_shape_white_blue_line);
                } else {
                    tv_txt.setBackgroundResource(R.drawable.bg_circle_shape_grey);
                }
                ll_content_body.addView(viewtxt);
                // The position tag tells the shared click code which bean in this group to select.
                viewtxt.setTag(i);
                viewtxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = (int) view.getTag();
                        // Single choice within one group: bean pos is selected and the others in
                        // this key are cleared, while other groups keep their choices.
                        for (int i = 0; i < goods.getInfo().getFilter_spec().get(key).size(); i++) {
                            if (i == pos) {
                                goods.getInfo().getFilter_spec().get(key).get(i).setSelect(true);
                            } else {
                                goods.getInfo().getFilter_spec().get(key).get(i).setSelect(false);
                            }
                        }

                        upView(goods);

                        if (mOnItemButtonClick != null) {
                            String spe_id = getSpeId();
                            // Completeness check. Example with colour and size groups: picking
                            // only colour id "12" gives "12", which has no underscore, and
                            // leng_spe is 2, so nothing fires. Picking size "34" as well gives
                            // "12_34", which splits into 2 parts, so onButtonClickChangeGG is
                            // called.
                            int leng_spe = map.keySet().size();
                            if (spe_id.contains("_")) {
                                String[] strs = spe_id.split("_");

                                if (strs.length == leng_spe) {
                                    mOnItemButtonClick.onButtonClickChangeGG(getSpeId());
                                }
                            } else {
                                if (leng_spe == 1) {
                                    mOnItemButtonClick.onButtonClickChangeGG(getSpeId());
                                }
                            }
                        }

                    }
                });
                list_txt.add(tv_txt);
            }


            ll_content.addView(view);

            map.put(key, list_txt);
        }


        // Dims what lies behind to half, pins the dialog to the bottom, uses the full width and
        // wraps the height to the content.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Joins the item ids of the selected beans with "_" in map's key order, which for a HashMap is
     * not insertion order; the result is "" when nothing is selected.
     */
    private String getSpeId() {
        String spec_key = "";
        for (String key : map.keySet()) {
            for (int i = 0; i < map.get(key).size(); i++) {

                if (goods.getInfo().getFilter_spec().get(key).get(i).isSelect()) {
                    if (TextUtils.isEmpty(spec_key)) {
                        spec_key = goods.getInfo().getFilter_spec().get(key).get(i).getItem_id();
                    } else {
                        spec_key = spec_key + "_" + goods.getInfo().getFilter_spec().get(key).get(i).getItem_id();
                    }
                }

            }
        }
        return spec_key;
    }

    /**
     * Same walk as getSpeId but joins display names, so the nth name matches the nth id.
     */
    private String getSpe() {
        String spec_key = "";
        for (String key : map.keySet()) {
            for (int i = 0; i < map.get(key).size(); i++) {

                if (goods.getInfo().getFilter_spec().get(key).get(i).isSelect()) {
                    if (TextUtils.isEmpty(spec_key)) {
                        spec_key = goods.getInfo().getFilter_spec().get(key).get(i).getItem();
                    } else {
                        spec_key = spec_key + "_" + goods.getInfo().getFilter_spec().get(key).get(i).getItem();
                    }
                }

            }
        }
        return spec_key;
    }

    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    /**
     * onButtonClickAddBuy receives the joined ids, the joined names and num.
     */
    public interface OnItemButtonClick {
        void onButtonClickAddBuy(String str1, String str2, int val);

        void onButtonClickChangeGG(String key);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                if (mOnItemButtonClick != null) {
                    String spe_id = getSpeId();
                    int leng_spe = map.keySet().size();
                    if (spe_id.contains("_")) {
                        String[] strs = spe_id.split("_");

                        if (strs.length == leng_spe) {
                            // The dialog is dismissed before the listener runs.
                            dismiss();
                            mOnItemButtonClick.onButtonClickAddBuy(getSpeId(), getSpe(), num);
                        } else {
                            ToastUtils.show(context, "请选择商品属性");
                        }
                    } else {
                        // With one group no underscore is expected, and the empty check rejects a
                        // confirm with nothing picked; zero groups give "" and 0, so the toast
                        // shows.
                        if (leng_spe == 1 && !TextUtils.isEmpty(spe_id)) {
                            dismiss();
                            mOnItemButtonClick.onButtonClickAddBuy(getSpeId(), getSpe(), num);
                        } else {
                            ToastUtils.show(context, "请选择商品属性");
                        }
                    }
                }
                break;
        }
    }
}
