/*
 * Shows a bottom-anchored dialog, half the screen high, where the user picks a province, a city
 * and a district from an AddressBean tree through a three-tab AddressSelector. setData turns the
 * top level of the tree into the first list. Each item click records that level's id, clears the
 * deeper choices and builds the next tab's list by matching names in the tree, while switching
 * tabs only shows the list already stored for that level. The confirm button hands the three
 * names, the three ids and the district's coordinates to an OnItemButtonClick callback once all
 * three names are set.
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

public class DialogAddressAdd extends Dialog implements View.OnClickListener {
    /**
     * Receives the confirm and cancel clicks; while it is null, both buttons do nothing.
     */
    OnItemButtonClick mOnItemButtonClick;
    private TextView dialog_yes;
    private TextView dialog_no;
    private Context context;
    private AddressBean addressBean;
    /**
     * Lists shown on tabs 0, 1 and 2; cities2 and cities3 are cleared and rebuilt on each pick at
     * the level above them.
     */
    private ArrayList<CityBean> cities1 = new ArrayList<>();
    private ArrayList<CityBean> cities2 = new ArrayList<>();
    private ArrayList<CityBean> cities3 = new ArrayList<>();
    /**
     * Current selection for each level. A pick on a higher tab nulls everything below it, and the
     * confirm button checks the three names.
     */
    private String id1, id2, id3;
    private String name1, name2, name3;
    private AddressSelector addressSelector;
    /**
     * Coordinates of the chosen district, set only by a pick on the last tab.
     */
    String lng, lat;

    /**
     * Appends one CityBean per top-level entry of the tree, copying its name, ids, type and
     * coordinates, and keeps the bean for the lookups made on later picks.
     */
    public void setData(AddressBean addressBean) {
        this.addressBean = addressBean;
        for (int i = 0; i < addressBean.getPro_child().size(); i++) {
            String province = addressBean.getPro_child().get(i).getRegion_name();
            String region_id = addressBean.getPro_child().get(i).getRegion_id();
            String parent_id = addressBean.getPro_child().get(i).getParent_id();
            String region_type = addressBean.getPro_child().get(i).getRegion_type();
            String lat = addressBean.getPro_child().get(i).getLat();
            String lng = addressBean.getPro_child().get(i).getLng();
            CityBean cityBean1 = new CityBean();
            cityBean1.setParent_id(parent_id);
            cityBean1.setRegion_name(province);
            cityBean1.setRegion_id(region_id);
            cityBean1.setRegion_type(region_type);
            cityBean1.setLat(lat);
            cityBean1.setLng(lng);
            cities1.add(cityBean1);
        }
        // addressSelector is assigned in onCreate, so the dialog must already have been created,
        // for example by show(), before setData is called.
        addressSelector.setCities(cities1);
    }

    /**
     * Every constructor except the one taking a theme id uses the dialogFullscreen style.
     */
    public DialogAddressAdd(Context context, String confirmText, String middleText, String cancelText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogAddressAdd(Context context, String confirmText, String middleText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogAddressAdd(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    public DialogAddressAdd(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;

    }

    /**
     * Finds the views, sizes the window and wires the listeners; the selector starts with whatever
     * cities1 holds at this point.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address);
        dialog_yes = (TextView) findViewById(R.id.dialog_yes);
        dialog_no = (TextView) findViewById(R.id.dialog_no);
        addressSelector = (AddressSelector) findViewById(R.id.address);
        /*设置宽带*/
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning rather than OR-ing leaves FLAG_DIM_BEHIND as the only window flag, and the
        // content behind the dialog is dimmed to half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);//设置位置在底部
        window.setAttributes(lp);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        //屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Full width and half the screen height in pixels: on a 1080×1920 display the dialog is
        // 1080 wide and 960 tall.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height / 2);
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    // All three names are required. name3 is set only by a pick on the last tab,
                    // so stopping at the city level shows the toast instead of calling back.
                    if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(name2) || TextUtils.isEmpty(name3))
                        ToastUtils.show(context, "请选择完整地址");
                    else
                        mOnItemButtonClick.onButtonClickYes(v, name1, name2, name3, id1, id2, id3, lng, lat);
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
        // Three tabs match the three lists; the listeners below handle only indexes 0 to 2.
        addressSelector.setTabAmount(3);
        addressSelector.setCities(cities1);
        // Order inside each case matters: deeper fields are cleared first, then the next list is
        // rebuilt, and only then is it handed to the selector so it shows the new entries.
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int tabPosition) {
                switch (tabPosition) {
                    case 0:
                        id1 = city.getCityId();
                        // A new province makes any earlier city, district and coordinates stale,
                        // so they are cleared; name1 is set inside getCity1Data.
                        id2 = id3 = name2 = name3 = lng = lat = null;
                        getCity1Data(city.getCityName());
                        selector.setCities(cities2);
                        break;
                    case 1:
                        id2 = city.getCityId();
                        // Likewise, a new city clears the district and coordinates, and name2 is
                        // set inside getCity2Data.
                        id3 = name3 = lng = lat = null;
                        getCity2Data(city.getCityName());
                        selector.setCities(cities3);
                        break;
                    case 2:
                        // The last level completes the selection and supplies the coordinates
                        // passed on at confirm.
                        id3 = city.getCityId();
                        name3 = city.getCityName();
                        lng = city.getLng();
                        lat = city.getLat();
                        break;
                }
            }
        });
        // Switching tabs only shows the list already built for that level again; it does not
        // change the selection fields.
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                switch (tab.getIndex()) {
                    case 0:
                        selector.setCities(cities1);
                        break;
                    case 1:
                        selector.setCities(cities2);
                        break;
                    case 2:
                        selector.setCities(cities3);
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
        // Any touch event that reaches the dialog without being handled by its views closes the
        // dialog and is consumed.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    public interface OnItemButtonClick {
        /**
         * Arguments come as the three names, then the three ids in the same order, then the
         * longitude and latitude of the chosen district.
         */
        void onButtonClickYes(View v, String province, String city, String region, String provinceId, String cityId, String regionId, String lng, String lat);

        void onButtonClickNo(View v);
    }

    /**
     * Rebuilds cities2 from the city children of every province whose name equals the chosen name.
     * Matching is by name, not id, so two provinces sharing a name would both add their cities.
     */
    private void getCity1Data(String cityName) {
        name1 = cityName;
        cities2.clear();
        for (int i = 0; i < addressBean.getPro_child().size(); i++) {
            String province = addressBean.getPro_child().get(i).getRegion_name();
            if (province.equals(cityName)) {
                for (int j = 0; j < addressBean.getPro_child().get(i).getCity_child().size(); j++) {
                    String city = addressBean.getPro_child().get(i).getCity_child().get(j).getRegion_name();
                    String region_id = addressBean.getPro_child().get(i).getCity_child().get(j).getRegion_id();
                    String parent_id = addressBean.getPro_child().get(i).getCity_child().get(j).getParent_id();
                    String region_type = addressBean.getPro_child().get(i).getCity_child().get(j).getRegion_type();
                    String lat = addressBean.getPro_child().get(i).getCity_child().get(j).getLat();
                    String lng = addressBean.getPro_child().get(i).getCity_child().get(j).getLng();
                    CityBean cityBean2 = new CityBean();
                    cityBean2.setParent_id(parent_id);
                    cityBean2.setRegion_name(city);
                    cityBean2.setRegion_id(region_id);
                    cityBean2.setRegion_type(region_type);
                    cityBean2.setLat(lat);
                    cityBean2.setLng(lng);
                    cities2.add(cityBean2);
                }
            }
        }
        // When nothing matched, the tab still gets one entry named 其他 with fixed ids and type and
        // no coordinates, so the user can move on to the next level.
        if (cities2.size() == 0) {
            CityBean cityBean2 = new CityBean();
            cityBean2.setParent_id("36");
            cityBean2.setRegion_name("其他");
            cityBean2.setRegion_id("566");
            cityBean2.setRegion_type("2");
            cities2.add(cityBean2);
        }
    }

    /**
     * Finds the city whose name equals the chosen one under the province named name1, then copies
     * its area children into cities3; a null or empty area list adds nothing.
     */
    private void getCity2Data(String cityName) {
        name2 = cityName;
        cities3.clear();
        for (int i = 0; i < addressBean.getPro_child().size(); i++) {
            String province = addressBean.getPro_child().get(i).getRegion_name();
            if (province.equals(name1)) {
                for (int j = 0; j < addressBean.getPro_child().get(i).getCity_child().size(); j++) {
                    String city = addressBean.getPro_child().get(i).getCity_child().get(j).getRegion_name();
                    if (city.equals(name2)) {
                        if (addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child() != null && addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().size() != 0) {
                            for (int z = 0; z < addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().size(); z++) {
                                String city3 = addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().get(z).getRegion_name();
                                String region_id = addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().get(z).getRegion_id();
                                String parent_id = addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().get(z).getParent_id();
                                String region_type = addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().get(z).getRegion_type();
                                String lat = addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().get(z).getLat();
                                String lng = addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().get(z).getLng();
                                CityBean cityBean2 = new CityBean();
                                cityBean2.setParent_id(parent_id);
                                cityBean2.setRegion_name(city3);
                                cityBean2.setRegion_id(region_id);
                                cityBean2.setRegion_type(region_type);
                                cityBean2.setLat(lat);
                                cityBean2.setLng(lng);
                                cities3.add(cityBean2);
                            }
                        }
                    }
                }
            }
        }
        // Adds the same single fallback entry as the city level, so the last tab is never empty;
        // that entry carries no coordinates because none are set on it.
        if (cities3.size() == 0) {
            CityBean cityBean3 = new CityBean();
            cityBean3.setParent_id("36");
            cityBean3.setRegion_name("其他");
            cityBean3.setRegion_id("566");
            cityBean3.setRegion_type("2");
            cities3.add(cityBean3);
        }
    }
}
