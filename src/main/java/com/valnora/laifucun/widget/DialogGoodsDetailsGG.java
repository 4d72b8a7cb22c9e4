/*
 * Lets the user pick one option in each spec group of a product, then confirm the choice. setData
 * builds one row per group from the filter_spec map and fills the map field with each group's
 * option TextViews, in the same order as the bean's item list. Selection lives in the beans'
 * isSelect flags. A tap selects exactly one item in its group, repaints through upView, and
 * reports the joined item ids once every group has a pick. The caller can then push a price or
 * image back through upChangeGG. The confirm control checks the same completeness rule before it
 * hands over ids, names and the quantity.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.GoodsDetailsData;
import com.valnora.laifucun.utils.ToastUtils;
import com.jmf.addsubutils.AddSubUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class DialogGoodsDetailsGG extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView tv_close;
    private TextView tv_goodsname;
    private TextView tv_sure;
    private TextView tv_goodsprice;
    private LinearLayout ll_content;
    private ImageView mImageView;
    private AddSubUtils addSubUtils;
    /**
     * Quantity multiplied into the displayed price and passed to onButtonClickAddBuy.
     */
    private int num = 1;
    private double price = 0;
    GoodsDetailsData goods;
    OnItemButtonClick mOnItemButtonClick;
    /**
     * Group name to option TextViews, built by setData; index i here matches index i in the bean's
     * list for that group.
     */
    Map<String, List<TextView>> map;

    public DialogGoodsDetailsGG(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_details_gg);
        initView();
    }

    private void initView() {
        tv_goodsprice = findViewById(R.id.tv_goodsprice);
        mImageView = findViewById(R.id.img_my_portrait);
        tv_goodsname = findViewById(R.id.tv_goodsname);
        ll_content = findViewById(R.id.ll_content);
        addSubUtils = findViewById(R.id.add_sub);
        tv_close = findViewById(R.id.tv_close);
        tv_sure = findViewById(R.id.tv_sure);
        tv_close.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }

    public void upChangeGG_Price(String price) {
        // Double.valueOf throws NumberFormatException on text that is not a number. The shown
        // price is num times the unit price, e.g. "12.5" with num 1 shows 12.5.
        this.price = Double.valueOf(price);
        double dd = num * (Double.valueOf(price));
        tv_goodsprice.setText("价格：" + dd + "");
    }

    /**
     * Same price update as upChangeGG_Price, plus loading the image at src into the product image
     * view.
     */
    public void upChangeGG(String src, String price) {
        this.price = Double.valueOf(price);
        Glide.with(context).load(src).into(mImageView);
        double dd = num * (Double.valueOf(price));
        tv_goodsprice.setText("价格：" + dd + "");
    }

    /**
     * Repaints every option from its bean flag: selected items get the blue-outline background,
     * all others get grey.
     */
    private void upView(GoodsDetailsData goods) {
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
     * Must run after onCreate, since it writes to the views found there.
     */
    public void setData(GoodsDetailsData good) {
        this.goods = good;
        map = new HashMap<>();
        Map<String, List<GoodsDetailsData.InfoBean.filterItemBean>> filter_spec = goods.getInfo().getFilter_spec();
        tv_goodsname.setText(goods.getInfo().getTitle());
        Glide.with(context).load(goods.getInfo().getPhoto()).into(mImageView);

        for (final String key : filter_spec.keySet()) {
            View view = View.inflate(context, R.layout.dialog_goods_details_gg_content, null);
            TextView tv_content_title = view.findViewById(R.id.tv_content_title);
            tv_content_title.setText(key);
            List<GoodsDetailsData.InfoBean.filterItemBean> item = filter_spec.get(key);
            LinearLayout ll_content_body = view.findViewById(R.id.ll_content_body);
            List<TextView> list_txt = new ArrayList<>();
            for (int i = 0; i < item.size(); i++) {
                View viewtxt = View.inflate(context, R.layout.dialog_goods_details_gg_content_txt, null);
                TextView tv_txt = viewtxt.findViewById(R.id.tv_txt);
                tv_txt.setText(item.get(i).getItem());
                // Clearing the flag first makes every option start out unselected and grey,
                // whatever the bean held before.
                item.get(i).setSelect(false);
                if (item.get(i).isSelect()) {
                    tv_txt.setBackgroundResource(R.drawable.bg_circle_shape_white_blue_line);
                } else {
                    tv_txt.setBackgroundResource(R.drawable.bg_circle_shape_grey);
                }

                ll_content_body.addView(viewtxt);
                // The tag holds the item's index so the shared listener logic knows which option
                // in this group was tapped.
                viewtxt.setTag(i);
                viewtxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the tapped index as selected and clears the rest of this group,
                        // keeping at most one selection per group.
                        int pos = (int) v.getTag();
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
                            // The pieces of the joined id are counted against the number of
                            // groups. For example, with two groups and ids 3 and 7 selected, "3_7"
                            // splits into 2, so the change is reported; with only "3" picked there
                            // is no underscore and nothing is sent.
                            int leng_spe = map.keySet().size();
                            if (spe_id.contains("_")) {
                                String[] strs = spe_id.split("_");
                                if (strs.length == leng_spe) {
                                    mOnItemButtonClick.onButtonClickChangeGG(getSpeId());
                                }
                            } else {
                                // A single group yields an id with no underscore, so it is
                                // reported as soon as its one pick exists.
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
        // Window placement is applied here rather than in onCreate: a bottom sheet at full width
        // and content height, with dimming behind it.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dim背景变暗
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //设置变暗的透明程度
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
    }

    /**
     * Joins the item_id of each selected item with "_", walking groups in map key order; the
     * result is empty when nothing is selected.
     */
    private String getSpeId() {//1_2_3
        String spec_key = "";
        for (final String key : map.keySet()) {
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
     * Walks the same map in the same order as getSpeId, so the n-th name here lines up with the
     * n-th id there.
     */
    private String getSpe() {//中杯_14.75
        String spec_key = "";
        for (final String key : map.keySet()) {
            for (int i = 0; i < map.get(key).size(); i++) {
                if (goods.getInfo().getFilter_spec().get(key).get(i).isSelect()) {
                    if (TextUtils.isEmpty(spec_key)) {
                        spec_key = goods.getInfo().getFilter_spec().get(key).get(i).getItem() ;
                    } else {
                        spec_key = spec_key + "_" + goods.getInfo().getFilter_spec().get(key).get(i).getItem();
                    }
                }
            }
        }
        return spec_key;
    }


    /**
     * onButtonClickAddBuy receives the joined ids, the joined names and the quantity;
     * onButtonClickChangeGG receives the joined ids once every group is chosen.
     */
    public interface OnItemButtonClick {
        void onButtonClickAddBuy(String spe_id, String spec,int cnt);

        void onButtonClickChangeGG(String spe_id);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_close) {
            dismiss();

        } else if (i == R.id.tv_sure) {
            // Confirm does nothing without a listener. Otherwise it uses the same completeness
            // test as an option tap and shows a toast asking for a choice when any group lacks
            // one.
            if (mOnItemButtonClick != null) {
                String spe_id = getSpeId();
                int leng_spe = map.keySet().size();
                if (spe_id.contains("_")) {
                    String[] strs = spe_id.split("_");
                    if (strs.length == leng_spe) {
                        // The dialog is dismissed before the listener is called, so the callback
                        // runs with the sheet already closing.
                        dismiss();
                        mOnItemButtonClick.onButtonClickAddBuy(getSpeId(), getSpe(),num);
                    } else {
                        ToastUtils.show(context, "请选择商品属性");
                    }
                } else {
                    if (leng_spe == 1) {
                        // With one group, an empty id means nothing was chosen, since an id with
                        // no underscore could also be blank.
                        if (!TextUtils.isEmpty(spe_id)) {
                            dismiss();
                            mOnItemButtonClick.onButtonClickAddBuy(getSpeId(), getSpe(),num);
                        } else {
                            ToastUtils.show(context, "请选择商品属性");
                        }
                    } else {
                        ToastUtils.show(context, "请选择商品属性");
                    }
                }

            }


        }

    }
}
