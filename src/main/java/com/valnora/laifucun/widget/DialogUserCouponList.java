/*
 * Bottom coupon picker with two tabs, one listing usable coupons and one unusable, sharing a
 * single RecyclerView and adapter whose list and mode are swapped on each tab tap. The field type
 * records the active tab and gates selection: item taps reach the caller's listener only while the
 * usable tab is shown. Views and the adapter are created in onCreate, so setData and setYouData
 * must be called after show(). An explanation link opens a second dialog with the text passed to
 * setData.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.UserCouponAdapter;
import com.valnora.laifucun.bean.GoodsNewOrderData;

import java.util.ArrayList;
import java.util.List;

public class DialogUserCouponList extends Dialog implements View.OnClickListener {
    private ImageView tv_close;
    private TextView tv_sm,tv_title_1,tv_title_2;
    private LinearLayout ll_body_1,ll_body_2,ll_coupon;
    private View view_1,view_2;
    private RecyclerView recyclerView;
    private UserCouponAdapter adapter;
    public static final int TYPE1 = 1; // 可用
    public static final int TYPE2 = 2; // 不可用
    private int type =TYPE1;
    private TextView tv_money;

    /**
     * Lists for the usable and unusable tabs; setData replaces them with the caller's own list
     * objects rather than copies.
     */
    private List<GoodsNewOrderData.Downloads> sList = new ArrayList<>();
    private List<GoodsNewOrderData.Downloads> sList1 = new ArrayList<>();
    String shuoming;
    /**
     * Amount shown in the coupon summary row; a value above zero lets that row reappear when
     * switching back to the usable tab.
     */
    double price = 0;
    public void setYouData(double pri){
        price = pri;
        // Shows the summary row and prints the amount by string concatenation, so 12.5 appears as
        // "12.5" and 10 as "10.0".
        ll_coupon.setVisibility(View.VISIBLE);
        tv_money.setText("" + pri);
    }

    public void setData(List<GoodsNewOrderData.Downloads> data, List<GoodsNewOrderData.Downloads> data1,String des){
        sList = data;
        sList1 = data1;
        shuoming = des;
        // Only the usable list goes into the adapter here, while each tab title shows the size of
        // its own list, e.g. 3 usable and 2 unusable coupons give the counts 3 and 2.
        adapter.setData(data);
        tv_title_1.setText("可用优惠券("+sList.size()+")");
        tv_title_2.setText("不可用优惠券("+sList1.size()+")");
    }

    private Context context;
    public DialogUserCouponList(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_coupon_list_dialog);
        tv_sm = findViewById(R.id.tv_sm);
        tv_sm.setOnClickListener(this);
        tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        ll_body_1 = findViewById(R.id.ll_body_1);
        ll_body_1.setOnClickListener(this);
        ll_body_2 = findViewById(R.id.ll_body_2);
        ll_body_2.setOnClickListener(this);
        tv_title_1 = findViewById(R.id.tv_title_1);
        tv_title_2 = findViewById(R.id.tv_title_2);
        view_1 = findViewById(R.id.view_1);
        view_2 = findViewById(R.id.view_2);

        ll_coupon = findViewById(R.id.ll_coupon);
        tv_money = findViewById(R.id.tv_money);
        recyclerView = findViewById(R.id.recyclerView);
        // A one-column grid lays items out as a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        adapter = new UserCouponAdapter(context);
        // type is TYPE1 on first creation, so the dialog opens on the usable tab.
        adapter.setDataType(type);
        recyclerView.setAdapter(adapter);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // Full width and half the display height, anchored to the bottom by the gravity set above.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (height / 2));
        window.setBackgroundDrawableResource(android.R.color.transparent);

        adapter.setOnItemButtonClick(new UserCouponAdapter.OnItemButtonClick() {
            @Override
            public void onButtonClickDes(GoodsNewOrderData.Downloads data, View v) {
                if (mOnItemButtonClick != null){
                    // Taps on items in the unusable tab are dropped here, and nothing happens
                    // either when no listener is set.
                    if (type == TYPE1) {
                        mOnItemButtonClick.onButtonClickYes(data, v);
                    }
                }
            }
        });
    }

    OnItemButtonClick mOnItemButtonClick;
    public interface OnItemButtonClick{
        void onButtonClickYes(GoodsNewOrderData.Downloads data,View v);
    }
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sm:
                // A new explanation dialog is built on each tap; it is shown first and then given
                // the text stored by setData.
                DialogUserCouponSm dialogUserCouponSm = new DialogUserCouponSm(context);
                dialogUserCouponSm.show();
                dialogUserCouponSm.setData(shuoming);
                break;
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.ll_body_1:
                tv_title_1.setTextColor(context.getResources().getColor(R.color.color_pp_bg1));
                tv_title_2.setTextColor(context.getResources().getColor(R.color.color_gray_333));
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.GONE);
                // Switching tabs sets the adapter mode before its data, then swaps in the matching
                // list.
                type = TYPE1;
                adapter.setDataType(type);
                adapter.setData(sList);

                // Example: after setYouData(5.0), opening the unusable tab hides the summary row
                // and returning here shows it again; with price still 0 its visibility is left as
                // it is.
                if (price>0){
                    ll_coupon.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.ll_body_2:
                tv_title_1.setTextColor(context.getResources().getColor(R.color.color_gray_333));
                tv_title_2.setTextColor(context.getResources().getColor(R.color.color_pp_bg1));
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.VISIBLE);
                type = TYPE2;
                adapter.setDataType(type);
                adapter.setData(sList1);

                // The summary row is always hidden on the unusable tab.
                ll_coupon.setVisibility(View.GONE);

                break;
        }
    }
}
