/*
 * Lets the user choose a province, city and area from a dialog filled with the city data read from
 * ffz_city.json. It moves the map to that area's coordinates and returns the names, the
 * coordinates and the three region ids with result code 1005. onCreate reads and parses the data
 * on the calling thread and then posts MSG_LOAD_SUCCESS, so the city picker opens only after the
 * handler has set isLoaded. The incoming addr, lat and lng fill the address label and set the
 * first map centre. Done refuses to finish until a region has been picked, because only the dialog
 * sets the province id.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.AddressBean;
import com.valnora.laifucun.utils.JSONUtil;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.widget.DialogAddressAdd;

/*
* 选择位置
* */
public class LocalMerchantsApplyMapLocationActivity extends BaseActivity implements  View.OnClickListener{
    // 地图相关
    private MapView mMapView=null;

    private TextView tv_select_city;

    private TextView tv_addrs;

    //收取数据
    private String addr;
    private String lat;
    private String lng;
    /**
     * Copied from the incoming extras in initData and replaced by the region chosen in the
     * dialog; goBack returns them.
     */
    private String back_addr;
    private String back_lat;
    private String back_lng;
    /**
     * Province, city and area ids from the dialog; str_prive also serves as the sign that a region
     * was picked.
     */
    String str_prive;
    String str_city;
    String str_area;
    DialogAddressAdd dialogAddressAddNew;
    private AddressBean addressBean;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private Thread thread;
    /**
     * Set by the handler on MSG_LOAD_SUCCESS; until then a tap on tv_select_city only shows a wait
     * toast.
     */
    private boolean isLoaded = false;

    @Override
    protected void initView() {
        super.initView();
        mMapView= findViewById(R.id.bmapView);

        tv_select_city = findViewById(R.id.tv_select_city);
        tv_select_city.setOnClickListener(this);

        tv_addrs=findViewById(R.id.tv_addrs);

        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("完成");
        mHeadRightText.setOnClickListener(this);
    }

    /**
     * Does nothing if either coordinate is empty. Otherwise it parses both with Double.valueOf,
     * which throws NumberFormatException on non-numeric text, and moves the camera to that point.
     */
    private void setMapCenter(String mlat,String mlng) {
        if (TextUtils.isEmpty(mlat) || TextUtils.isEmpty(mlng)) {
            return;
        }
        mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.valueOf(mlat), Double.valueOf(mlng))));
    }

    @Override
    protected void initData() {
        super.initData();
        addr=getIntent().getStringExtra("addr");
        lat=getIntent().getStringExtra("lat");
        lng=getIntent().getStringExtra("lng");

        back_addr=addr;
        back_lat=lat;
        back_lng=lng;

        tv_addrs.setText(addr);

        setMapCenter(lat,lng);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is told of each lifecycle step here and in onPause, onSaveInstanceState and
        // onDestroy, as the map view needs.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Removes any messages still queued so none is handled after the activity is destroyed.
        if (this.mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns the dialog's region ids together with back_addr, back_lat and back_lng. It is
     * reached only from Done, after str_prive has been set.
     */
    private void goBack(){
        Intent intent=new Intent();
        intent.putExtra("back_str",back_addr);
        intent.putExtra("back_lat",back_lat);
        intent.putExtra("back_lng",back_lng);
        intent.putExtra("back_sheng_id",str_prive);
        intent.putExtra("back_city_id",str_city);
        intent.putExtra("back_area_id",str_area);
        setResult(1005,intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_apply_map_location);
        mMapView.onCreate(savedInstanceState);
        setTitle("选择位置");
        String city = new JSONUtil().getJson(this, "ffz_city.json");
        // Parsing finishes before the success message is posted. On a JSON syntax error, parseData
        // posts MSG_LOAD_FAILED first and then returns null.
        addressBean = parseData(city);
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_right:
                // str_prive is set only in the dialog's confirm callback, so this check blocks
                // Done until a region is chosen.
                if(TextUtils.isEmpty(str_prive)){
                    ToastUtils.show(mContext,"请选择区域");
                    return;
                }
                goBack();
                break;
            case R.id.tv_select_city:
                if(isLoaded) {
                    selectAddress();
                } else {
                    ToastUtils.show(mContext, "读取数据中，请稍等!");
                }
                break;
        }
    }

    /**
     * A new dialog is built on each tap and filled with the parsed city data. Confirm copies the
     * names, ids and coordinates into the fields goBack returns and recentres the map; cancel only
     * closes the dialog.
     */
    private void selectAddress() {
        dialogAddressAddNew = new DialogAddressAdd(mContext);
        dialogAddressAddNew.show();
        dialogAddressAddNew.setData(addressBean);
        dialogAddressAddNew.setOnItemButtonClick(new DialogAddressAdd.OnItemButtonClick() {
            @Override
            public void onButtonClickYes(View view, String sheng, String city, String area, String shengid, String cityid, String areaid, String lng, String lat) {
                dialogAddressAddNew.dismiss();
                tv_select_city.setText(sheng+city+area);
                str_prive=shengid;
                str_city=cityid;
                str_area=areaid;
                // The returned address is the three names joined with no separator, e.g. "A" + "B"
                // + "C" gives "ABC".
                back_addr=sheng+city+area;
                back_lat=lat;
                back_lng=lng;
                new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                setMapCenter(lat,lng);
            }

            @Override
            public void onButtonClickNo(View view) {
                dialogAddressAddNew.dismiss();
            }
        });
    }




    /**
     * Returns null when the text is not valid JSON for AddressBean, after posting MSG_LOAD_FAILED.
     */
    public AddressBean parseData(String result) {//Gson 解析
        AddressBean detail = null;
        Gson gson = new Gson();
        try {
            detail = gson.fromJson(result, AddressBean.class);
        } catch (JsonSyntaxException e) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Bound to the looper of the thread that constructs the activity, so handleMessage runs there.
     * Only MSG_LOAD_DATA and MSG_LOAD_SUCCESS have cases; any other code falls through with no
     * effect.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if(thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };
}
