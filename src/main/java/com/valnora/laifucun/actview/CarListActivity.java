/*
 * Shows the user's shopping cart grouped by shop and recomputes the selected total after every
 * change, keeping selection and quantity on the CarListBean returned by CarListVM. onCreate asks
 * the view model for the list, and loadListData stores the result, tells the adapter to show
 * everything checked, and refreshes the total. Item callbacks and the select-all box edit that
 * same carListBean in place, then getTotalMoney reads it again. Checkout groups the selected goods
 * per shop into new InfoBean objects for GoodsNewOrderActivity. Deletion joins the selected cart
 * ids and, once the server answers, reloads the whole list.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.CarListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.CarListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.ICarListView;
import com.valnora.laifucun.viewmodel.CarListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogTwo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */

public class CarListActivity extends BaseActivity implements View.OnClickListener, ICarListView {
    RecyclerView recyclerView;
    TextView tv_nodata;
    TextView tv_money_total;
    Button btn_order;
    CheckBox cb_all;
    LinearLayout ll_bottom;
    Button btn_del;
    CarListVM mVm;
    CarListAdapter adapter;
    /**
     * Latest cart response, whose nested goods every handler below edits in place, so it is the
     * single source for totals, checkout and deletion; it is null until loadListData runs.
     */
    CarListBean carListBean;
    /**
     * Comma-separated cart ids built by the delete button and read later by the confirm dialog's
     * callback, so it must keep its value between building it and the user's confirmation.
     */
    String Cart_id;


    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_money_total = findViewById(R.id.tv_money_total);
        btn_order = findViewById(R.id.btn_order);
        btn_order.setOnClickListener(this);
        cb_all = findViewById(R.id.cb_all);
        ll_bottom = findViewById(R.id.ll_bottom);
        btn_del = findViewById(R.id.btn_del);
        btn_del.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new CarListVM(mContext, this);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        adapter = new CarListAdapter(R.layout.item_car_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemButtonClick(new CarListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonNumClick(CarListBean.GoodsBean data, String num) {
                try {
                    // Sends the new quantity to the server; a failure is only printed, so the
                    // local number below is updated either way.
                    mVm.getAddNumData(user_id, data.getCart_id(), num);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                // Updates every goods entry with this cart id across all shops so the total uses
                // the new number; expects loadListData to have set carListBean already.
                for (int i = 0; i < carListBean.getList().size(); i++) {
                    for (int j = 0; j < carListBean.getList().get(i).getGoods().size(); j++) {
                        if (data.getCart_id().equals(carListBean.getList().get(i).getGoods().get(j).getCart_id())) {
                            carListBean.getList().get(i).getGoods().get(j).setNumber(num);
                        }
                    }
                }
                getTotalMoney();
            }

            @Override
            public void onButtonDelClick(CarListBean.GoodsBean data, View view) {
                // Nothing is deleted until the user confirms in clickYes.
                MyDialogTwo myDialog = new MyDialogTwo(mContext, "提示", "确定删除该商品吗？");
                myDialog.show();
                myDialog.setBtnText("取消", "确定");
                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                    @Override
                    public void clickNo() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void clickYes() {
                        myDialog.dismiss();
                        try {
                            // Deletes just this one cart id; the visible list is refreshed later
                            // in loadDelData.
                            mVm.getDelData(user_id, data.getCart_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onButtonClickSel(CarListBean.GoodsBean data, boolean isSelect, View view) {
                // Copies the row checkbox state onto the matching goods entry so the total and
                // checkout see it.
                for (int i = 0; i < carListBean.getList().size(); i++) {
                    for (int j = 0; j < carListBean.getList().get(i).getGoods().size(); j++) {
                        if (data.getCart_id().equals(carListBean.getList().get(i).getGoods().get(j).getCart_id())) {
                            carListBean.getList().get(i).getGoods().get(j).setSelect(isSelect);
                        }
                    }
                }
                getTotalMoney();
            }

            @Override
            public void onButtonClickSelShop(String shop_id, boolean isSelect, View view) {
                // A shop-level checkbox sets the flag on every goods entry of the shop whose id
                // matches.
                for (int i = 0; i < carListBean.getList().size(); i++) {
                    if (shop_id.equals(carListBean.getList().get(i).getShop_id())) {
                        for (int j = 0; j < carListBean.getList().get(i).getGoods().size(); j++) {
                            carListBean.getList().get(i).getGoods().get(j).setSelect(isSelect);
                        }
                    }
                }
                getTotalMoney();
            }
        });
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores the toggle before the first load or when the cart came back without a
                // list.
                if (carListBean == null || carListBean.getList() == null) return;
                for (int i = 0; i < carListBean.getList().size(); i++) {
                    for (int j = 0; j < carListBean.getList().get(i).getGoods().size(); j++) {
                        carListBean.getList().get(i).getGoods().get(j).setSelect(isChecked);
                    }
                }
                // Hands the same list back to the adapter so row and shop checkboxes redraw with
                // the new state.
                adapter.setAllCheck(isChecked);
                adapter.setNewData(carListBean.getList());
                getTotalMoney();
            }
        });
    }

    /**
     * Sum of price × quantity for the selected goods, rebuilt from zero on every getTotalMoney
     * call.
     */
    double moneyTotal = 0.0;
    boolean isEditShow = false;

    /**
     * Walks every shop and goods entry, counts the selected ones in tt and adds price times
     * number, both parsed from strings, so a non-numeric value throws NumberFormatException.
     * Example: selected goods at 12.50 × 2 and 3.00 × 1 give tt = 2 and a total of 28.00.
     */
    private void getTotalMoney() {
        moneyTotal = 0.00;
        int tt = 0;
        // an empty cart may come back without a list
        if (carListBean != null && carListBean.getList() != null) {
            for (int i = 0; i < carListBean.getList().size(); i++) {
                for (int j = 0; j < carListBean.getList().get(i).getGoods().size(); j++) {
                    if (carListBean.getList().get(i).getGoods().get(j).isSelect()) {
                        tt += 1;
                        moneyTotal = moneyTotal + Double.valueOf(carListBean.getList().get(i).getGoods().get(j).getPrice()) * Integer.valueOf(carListBean.getList().get(i).getGoods().get(j).getNumber());
                    }
                }
            }
        }
        // Always two decimals, so 28 shows as 28.00 after the money prefix string.
        DecimalFormat df = new DecimalFormat("0.00");
        tv_money_total.setText(String.valueOf(getResources().getString(R.string.money) + df.format(moneyTotal)));
        // With nothing selected the checkout label carries no count; otherwise the count is
        // appended in parentheses.
        if (tt == 0) {
            btn_order.setText("结算");
        } else {
            btn_order.setText("结算(" + tt + ")");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        setTitle("购物车");
        // The header's right text switches edit mode through onClick's text_right case.
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("编辑");
        mHeadRightText.setOnClickListener(this);
        try {
            // Initial load; the answer arrives in loadListData.
            mVm.getListData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_right:
                // Edit mode hides the checkout bar and shows the delete button, and leaving it
                // restores both; the flag is flipped after the views change so it records the mode
                // now on screen.
                if (isEditShow) {
                    mHeadRightText.setText("编辑");
                    ll_bottom.setVisibility(View.VISIBLE);
                    btn_del.setVisibility(View.GONE);
                } else {
                    mHeadRightText.setText("完成");
                    ll_bottom.setVisibility(View.GONE);
                    btn_del.setVisibility(View.VISIBLE);
                }
                isEditShow = !isEditShow;
                break;
            case R.id.btn_order:
                // Builds one InfoBean per shop holding only its selected goods, skipping shops
                // with no selection.
                ArrayList<CarListBean.InfoBean> list_shop = new ArrayList<>();
                // The null checks in the loop condition make a cart that never loaded behave like
                // an empty one.
                for (int i = 0; carListBean != null && carListBean.getList() != null && i < carListBean.getList().size(); i++) {
                    List<CarListBean.GoodsBean> list_goods = new ArrayList<>();
                    for (int j = 0; j < carListBean.getList().get(i).getGoods().size(); j++) {
                        if (carListBean.getList().get(i).getGoods().get(j).isSelect()) {
                            list_goods.add(carListBean.getList().get(i).getGoods().get(j));
                        }
                    }
                    if (list_goods.size() > 0) {
                        CarListBean.InfoBean dd = new CarListBean.InfoBean();
                        dd.setGoods(list_goods);
                        dd.setLogo(carListBean.getList().get(i).getLogo());
                        dd.setShop_id(carListBean.getList().get(i).getShop_id());
                        dd.setShop_name(carListBean.getList().get(i).getShop_name());
                        list_shop.add(dd);
                    }
                }
                if (list_shop.size() > 0) {
                    Intent intent = new Intent(mContext, GoodsNewOrderActivity.class);
                    // The order screen receives shop_type "0" together with the grouped selection.
                    intent.putExtra("shop_type", "0");
                    intent.putExtra("goods", list_shop);
                    startActivity(intent);
                } else {
                    ToastUtils.show(mContext, "请选择商品");
                }
                break;
            case R.id.btn_del:
                // Reset before joining. Example: selected ids 5 and 9 give "5,9" with tt = 2, and
                // tt is shown in the dialog text.
                Cart_id = "";
                int tt = 0;
                for (int i = 0; carListBean != null && carListBean.getList() != null && i < carListBean.getList().size(); i++) {
                    for (int j = 0; j < carListBean.getList().get(i).getGoods().size(); j++) {
                        if (carListBean.getList().get(i).getGoods().get(j).isSelect()) {
                            tt += 1;
                            if (TextUtils.isEmpty(Cart_id)) {
                                Cart_id = carListBean.getList().get(i).getGoods().get(j).getCart_id();
                            } else {
                                Cart_id = Cart_id + "," + carListBean.getList().get(i).getGoods().get(j).getCart_id();
                            }

                        }
                    }
                }
                // An empty join means nothing was selected, so no dialog is shown.
                if (TextUtils.isEmpty(Cart_id)) {
                    ToastUtils.show(mContext, "请选择删除商品");
                    return;
                }
                MyDialogTwo myDialog = new MyDialogTwo(mContext, "提示", "确认将这" + tt + "款产品删除吗？");
                myDialog.show();
                myDialog.setBtnText("取消", "确定");
                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                    @Override
                    public void clickNo() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void clickYes() {
                        myDialog.dismiss();
                        try {
                            // Reads the field at confirm time, which still holds the ids joined
                            // above.
                            mVm.getDelData(user_id, Cart_id);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
        }
    }


    @Override
    public void loadListData(CarListBean data, String message) {
        carListBean = data;
        if (data.getList() != null && carListBean.getList().size() > 0) {
            adapter.setAllCheck(true);
            adapter.setNewData(carListBean.getList());
            tv_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(carListBean.getList());
            tv_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            adapter.loadMoreEnd();
        }
        // Recomputes the total from the select flags carried by the new data.
        getTotalMoney();
    }

    @Override
    public void loadDelData(String message) {
        // Clears the rows at once so removed goods vanish before the reload, which comes back
        // through loadListData.
        adapter.setNewData(null);
        ToastUtils.show(mContext, message);
        try {
            mVm.getListData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * The quantity result is not used; local state was already updated in onButtonNumClick.
     */
    @Override
    public void loadAddNumData(String message) {

    }


}
