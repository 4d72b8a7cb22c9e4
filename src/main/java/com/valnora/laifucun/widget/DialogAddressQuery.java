/*
 * Shows a bottom-anchored dialog for choosing a province and then one of its cities from an
 * AddressBean hierarchy, and reports the choice through OnItemButtonClick. setData turns the
 * bean's provinces into CityBean items for the first tab. Tapping a province rebuilds the
 * second-tab list from that province's children and switches the selector to it. Tapping a city
 * records its id, name and coordinates. The confirm button passes the six stored values to the
 * listener only when both names are set. The view fields exist only after onCreate, so setData has
 * to run after the dialog is shown.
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
import com.valnora.laifucun.bean.AddressBean;
import com.valnora.laifucun.bean.CityBean;
import com.valnora.laifucun.utils.ToastUtils;
import com.mic.adressselectorlib.AddressSelector;
import com.mic.adressselectorlib.CityInterface;
import com.mic.adressselectorlib.OnItemClickListener;

import java.util.ArrayList;

public class DialogAddressQuery extends Dialog implements View.OnClickListener {
    private AddressBean addressBean;
    private TextView dialog_yes, dialog_no;
    private AddressSelector addressSelector;
    /**
     * cities1 backs the province tab for the dialog's whole life, while cities2 backs the city tab
     * and is cleared and refilled by getCity1Data on every province tap.
     */
    private ArrayList<CityBean> cities1 = new ArrayList<>();
    private ArrayList<CityBean> cities2 = new ArrayList<>();
    /**
     * Selection state read by the confirm button: name1 and id1 come from the province tap, and
     * name2 and id2 from the city tap. Only the two names are checked before confirming.
     */
    private String name1, name2, id1, id2;
    private Context context;
    /**
     * lng and lat are copied from the tapped city and reset to null together with id2 and name2
     * whenever a new province is picked.
     */
    String lng;
    String lat;

    public interface OnItemButtonClick {
        /**
         * Values arrive in the order name1, name2, id1, id2, lng, lat, which differs from the
         * field declaration order, so callers must match by position.
         */
        void onButtonClickYes(View view,String name1, String name2, String id1, String id2,String lng,String lat);

        void onButtonClickNo(View view);
    }
    public DialogAddressQuery(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context=context;
    }

    public DialogAddressQuery(Context context, String keyword, String gangkouPrice) {
        super(context, R.style.dialogFullscreen);
        this.context=context;
    }

    public DialogAddressQuery(Context context, String keyword, String gangkouPrice, String cancel) {
        super(context, R.style.dialogFullscreen);
        this.context=context;
    }

    public DialogAddressQuery(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    /**
     * Copies each province's region fields into a new CityBean, keeps the bean for later lookups
     * in getCity1Data, and pushes the list to the selector. addressSelector is assigned only in
     * onCreate, so calling this earlier throws NullPointerException. cities1 is not cleared first,
     * so a second call appends the provinces again.
     */
    public void setData(AddressBean addressBean1){
        addressBean=addressBean1;
        for (int i=0;i<addressBean.getPro_child().size();i++){
            String region_name=addressBean.getPro_child().get(i).getRegion_name();
            String region_id= addressBean.getPro_child().get(i).getRegion_id();
            String parent_id=addressBean.getPro_child().get(i).getParent_id();
            String region_type=addressBean.getPro_child().get(i).getRegion_type();
            String lat=addressBean.getPro_child().get(i).getLat();
            String lng=addressBean.getPro_child().get(i).getLng();
            CityBean cityBean1 = new CityBean();
            cityBean1.setParent_id(parent_id);
            cityBean1.setRegion_name(region_name);
            cityBean1.setRegion_id(region_id);
            cityBean1.setRegion_type(region_type);
            cityBean1.setLat(lat);
            cityBean1.setLng(lng);
            cities1.add(cityBean1);
        }

        addressSelector.setCities(cities1);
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
        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone, and 0.5
        // dims the content behind the dialog to half brightness.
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
        // Uses full width and half the display height. On a display 1920 px tall, the dialog is
        // 960 px tall and sits at the bottom because of the gravity set above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height/2);

        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    // With only a province tapped, name2 is still null, so the toast is shown and
                    // the listener is not called. Without a listener, the tap does nothing at all.
                    if (TextUtils.isEmpty(name1)||TextUtils.isEmpty(name2)){
                        ToastUtils.show(context,"请选择完整地址");
                    }else {
                        mOnItemButtonClick.onButtonClickYes(v, name1, name2, id1, id2,lng,lat);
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

        //设置地址数据源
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
                // tabPosition 0 is the province tab and 1 is the city tab, matching the two tabs
                // set by setTabAmount.
                switch (tabPosition) {
                    case 0:
                        //省
                        id1=city.getCityId();
                        // Clears the earlier city choice so that confirming after a province
                        // change can never pair the new province with the old city's id or
                        // coordinates.
                        id2=name2=lng=lat=null;
                        // getCity1Data must refill cities2 before setCities hands it to the
                        // selector. The return keeps the city branch from running for a province
                        // tap.
                        getCity1Data(city.getCityName());
                        selector.setCities(cities2);
                        return;
                    case 1:
                        //市
                        id2=city.getCityId();
                        name2=city.getCityName();
                        lng=city.getLng();
                        lat=city.getLat();

                    default:
                        break;

                }
            }
        });

        //Tab 点击监听
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Switching tabs puts back that tab's list: tab 0 shows the provinces again, and
                // tab 1 shows the cities last built for the chosen province.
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
        // Dialog receives this call for touches that no view inside it consumed. Returning true
        // marks the touch handled after the dialog closes.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    public void setOnItemButtonClick(DialogAddressQuery.OnItemButtonClick onItemButtonClick) {
        // The click handlers read mOnItemButtonClick at click time, so the listener can be set
        // before or after the dialog is shown.
        this.mOnItemButtonClick = onItemButtonClick;
    }

    DialogAddressQuery.OnItemButtonClick mOnItemButtonClick;

    //根据省名填充其下属的市列表
    private void getCity1Data(String cityName){
        name1=cityName;
        cities2.clear();
        for (int i = 0; i < this.addressBean.getPro_child().size(); i++){
            String id = this.addressBean.getPro_child().get(i).getRegion_name();
            if (id.equals(cityName)){
                for (int i2=0;i2<this.addressBean.getPro_child().get(i).getCity_child().size();i2++){

                    String region_name=addressBean.getPro_child().get(i).getCity_child().get(i2).getRegion_name();
                    String region_id= addressBean.getPro_child().get(i).getCity_child().get(i2).getRegion_id();
                    String parent_id=addressBean.getPro_child().get(i).getCity_child().get(i2).getParent_id();
                    String region_type=addressBean.getPro_child().get(i).getCity_child().get(i2).getRegion_type();
                    String lat=addressBean.getPro_child().get(i).getCity_child().get(i2).getLat();
                    String lng=addressBean.getPro_child().get(i).getCity_child().get(i2).getLng();
                    CityBean cityBean1 = new CityBean();
                    cityBean1.setParent_id(parent_id);
                    cityBean1.setRegion_name(region_name);
                    cityBean1.setRegion_id(region_id);
                    cityBean1.setRegion_type(region_type);
                    cityBean1.setLat(lat);
                    cityBean1.setLng(lng);
                    cities2.add(cityBean1);
                }

            }


        }
        // When no province matched or the match had no cities, a single entry with a fixed name
        // and ids is added. This keeps the city tab from being empty and still lets name2 be set.
        if (cities2.size()==0){
            CityBean cityBean1 = new CityBean();
            cityBean1.setParent_id("36");
            cityBean1.setRegion_name("其他");
            cityBean1.setRegion_id("566");
            cityBean1.setRegion_type("2");
            cities2.add(cityBean1);
        }
    }
}
