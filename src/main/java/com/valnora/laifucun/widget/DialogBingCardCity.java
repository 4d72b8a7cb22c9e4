/*
 * Shows a bottom-anchored two-level region picker in which the caller supplies both lists.
 * setData1 fills the first tab. Tapping an entry there stores its id and name, clears the
 * second-level choice and hands the id to onButtonClickCity. The second tab's list then comes only
 * through setData2, which replaces cities2 and shows it. Confirm passes the names and ids only
 * when both names are set. Both data setters use addressSelector, which exists only after
 * onCreate.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.BingCardCityBean;
import com.valnora.laifucun.bean.CityBean;
import com.valnora.laifucun.utils.ToastUtils;
import com.mic.adressselectorlib.AddressSelector;
import com.mic.adressselectorlib.CityInterface;
import com.mic.adressselectorlib.OnItemClickListener;

import java.util.ArrayList;

public class DialogBingCardCity extends Dialog implements View.OnClickListener {
    private TextView dialog_yes, dialog_no;
    private AddressSelector addressSelector;
    /**
     * name1 and id1 are set by a first-tab tap and name2 and id2 by a second-tab tap. The second
     * pair is reset to null on every first-tab tap.
     */
    private String name1, name2, id1, id2;
    private Context context;
    private ArrayList<CityBean> cities1 = new ArrayList<>();
    private ArrayList<CityBean> cities2 = new ArrayList<>();

    public interface OnItemButtonClick {
        /**
         * onButtonClickCity receives the id of the tapped first-level entry and is the only point
         * where the dialog asks for its second-level data.
         */
        void onButtonClickYes(View view, String name1, String name2, String id1, String id2);

        void onButtonClickCity(String id1);

        void onButtonClickNo(View view);
    }

    public DialogBingCardCity(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogBingCardCity(Context context, String keyword, String gangkouPrice) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogBingCardCity(Context context, String keyword, String gangkouPrice, String cancel) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogBingCardCity(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    /**
     * Clears cities1 before rebuilding it, so repeated calls replace the list rather than extend
     * it. Only name and id are copied, and the other CityBean fields keep their defaults.
     */
    public void setData1(BingCardCityBean addressBean) {
        cities1.clear();
        for (int i = 0; i < addressBean.getList().size(); i++) {
            String region_name = addressBean.getList().get(i).getName();
            String region_id = addressBean.getList().get(i).getId();
            CityBean cityBean1 = new CityBean();
            cityBean1.setRegion_name(region_name);
            cityBean1.setRegion_id(region_id);
            cities1.add(cityBean1);
        }
        addressSelector.setCities(cities1);
    }
    /**
     * Replaces cities2 and immediately shows it in the selector, whichever tab is selected at the
     * time of the call.
     */
    public void setData2(BingCardCityBean addressBean) {
        cities2.clear();
        for (int i = 0; i < addressBean.getList().size(); i++) {
            String region_name = addressBean.getList().get(i).getName();
            String region_id = addressBean.getList().get(i).getId();
            CityBean cityBean1 = new CityBean();
            cityBean1.setRegion_name(region_name);
            cityBean1.setRegion_id(region_id);
            cities2.add(cityBean1);
        }
        addressSelector.setCities(cities2);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address);


        dialog_yes = (TextView) findViewById(R.id.dialog_yes);
        dialog_no = (TextView) findViewById(R.id.dialog_no);
        addressSelector = (AddressSelector) findViewById(R.id.address);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;//设置背景昏暗度
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        //获取宽高

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Uses full width and half the display height, for example 960 px on a 1920 px tall
        // display, anchored to the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height / 2);

        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    // Both names are needed. A first-tab tap alone leaves name2 null and only
                    // shows the toast.
                    if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(name2)) {
                        ToastUtils.show(context, "请选择完整地址");
                    } else {
                        mOnItemButtonClick.onButtonClickYes(v, name1, name2, id1, id2);
                    }

                }
            }
        });
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickNo(v);
                }
            }
        });

        //显示省、市两级
        addressSelector.setTabAmount(2);
        addressSelector.setCities(cities1);

        //item点击监听
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            /**
             * 选择器中的城市被点击时调用
             * @param selector  选择器对象
             * @param city      被点击的城市信息
             * @param tabPosition     选择器中处于选中状态的tab的位置
             */
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int tabPosition) {
                switch (tabPosition) {
                    case 0:
                        //省，市列表由回调方通过 setData2 提供
                        id1 = city.getCityId();
                        name1 = city.getCityName();
                        // Dropping the old second-level choice ensures a confirm cannot pair the
                        // new first-level id with a city from the previous list.
                        id2 = null;
                        name2 = null;
                        // Without a listener, no second-level list is ever requested, and the
                        // second tab keeps whatever cities2 held before.
                        if (mOnItemButtonClick != null) {
                            mOnItemButtonClick.onButtonClickCity(id1);
                        }

                        // This branch does not call setCities. The selector's list changes only
                        // when setData2 runs.
                        return;
                    case 1:
                        //市
                        id2 = city.getCityId();
                        name2 = city.getCityName();

                    default:
                        break;

                }
            }
        });

        //Tab 点击监听
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Re-selecting a tab restores its list: tab 0 shows cities1 and tab 1 shows the
                // last cities2 delivered by setData2.
                switch (tab.getIndex()) {

                    case 0:
                        //点击的选择器选择的省级
                        selector.setCities(cities1);
                        break;
                    case 1:
                        //点击的选择器的市级
                        selector.setCities(cities2);
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {
            }
        });


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch left unhandled by the dialog's views closes it, and the event is reported as
        // handled.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    public void setOnItemButtonClick(DialogBingCardCity.OnItemButtonClick onItemButtonClick) {
        // The listener is read at tap time, so setting it after show still takes effect.
        this.mOnItemButtonClick = onItemButtonClick;
    }

    DialogBingCardCity.OnItemButtonClick mOnItemButtonClick;

}
