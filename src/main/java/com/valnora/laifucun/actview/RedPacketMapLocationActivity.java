/*
 * Lets the user pick a point on an AMap 2D map and one of four range types, then returns the
 * chosen address, coordinates, administrative names and type to the calling activity as a result.
 * The starting address, coordinates, names and type come from the launching intent, and a city
 * list is parsed from an asset JSON file for the city-picker dialog. Each time the camera stops
 * moving, its centre is reverse-geocoded asynchronously, and the reply overwrites the back_*
 * fields and redraws the marker and, for type "0", a circle. Those back_* fields and the type are
 * what the confirm button or the exit dialog send back.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.VisibleRegion;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.AddressBean;
import com.valnora.laifucun.utils.JSONUtil;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.widget.DialogAddressAdd;
import com.valnora.laifucun.widget.MyDialogTwo;
import com.valnora.laifucun.widget.MyMapView;

public class RedPacketMapLocationActivity extends BaseActivity implements View.OnClickListener, LocationSource,
        AMapLocationListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Created together with the location client in activate and only used to configure that
     * client.
     */
    private AMapLocationClientOption mLocationOption;

    private MyMapView mapView;
    private AMap aMap;
    private GeocodeSearch geocoderSearch;
    /**
     * Point of the most recent reverse-geocode request, written just before each request so that
     * replies for older points can be recognised and dropped.
     */
    private LatLonPoint lastQueryPoint;

    /**
     * Non-null only between activate and deactivate; onLocationChanged ignores fixes while it is
     * null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;

    private TextView tv_select_city;     //选择定位
    private TextView tv_sure;

    private TextView tv_select_1;
    private TextView tv_select_2;
    private TextView tv_select_3;
    private TextView tv_select_4;

    /**
     * Current marker and circle centre, set by setMapCenter and by each accepted reverse-geocode
     * reply.
     */
    LatLng ll;
    /**
     * Circle radius in metres, used only when the type is "0".
     */
    int mRadius = 1000;
    private String addr;
    private String lat;
    private String lng;
    /**
     * Values handed back in goBack; they start as the incoming extras and are replaced by each
     * accepted geocode reply.
     */
    private String back_addr;
    private String back_lat;
    private String back_lng;
    private String back_adcode;
    private AddressBean addressBean;
    DialogAddressAdd dialogAddressAddNew;
    /**
     * Range type code; initData overwrites this default with the "type" extra, which is null when
     * the extra is absent.
     */
    String type = "1";
    /**
     * Zoom level used every time the camera is recentred.
     */
    int viewLv = 14;  //地图缩放等级
    private Thread thread;
    /**
     * Set by the MSG_LOAD_SUCCESS message and checked before the city dialog may open.
     */
    private boolean isLoaded = false;
    String str_prive;
    String str_city;
    String str_area;

    @Override
    protected void initView() {
        super.initView();
        mapView = (MyMapView) findViewById(R.id.bmapView);

        tv_select_city = (TextView) findViewById(R.id.tv_select_city);
        tv_select_city.setOnClickListener(this);

        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);

        tv_select_1 = (TextView) findViewById(R.id.tv_select_1);
        tv_select_1.setOnClickListener(this);
        tv_select_2 = (TextView) findViewById(R.id.tv_select_2);
        tv_select_2.setOnClickListener(this);
        tv_select_3 = (TextView) findViewById(R.id.tv_select_3);
        tv_select_3.setOnClickListener(this);
        tv_select_4 = (TextView) findViewById(R.id.tv_select_4);
        tv_select_4.setOnClickListener(this);
    }

    /**
     * Precondition: both strings must parse as numbers; Double.valueOf throws
     * NumberFormatException on text and NullPointerException on null, so a missing "lat" or "lng"
     * extra stops onCreate here.
     */
    private void setMapCenter(String mlat, String mlng) {
        ll = new LatLng(Double.valueOf(mlat), Double.valueOf(mlng));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, viewLv));
    }

    @Override
    protected void initData() {
        super.initData();
        addr = getIntent().getStringExtra("addr");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        back_adcode = getIntent().getStringExtra("back_adcode");
        str_prive = getIntent().getStringExtra("back_prive_name");
        str_city = getIntent().getStringExtra("back_city_name");
        str_area = getIntent().getStringExtra("back_area_name");
        type = getIntent().getStringExtra("type");
        back_addr = addr;
        back_lat = lat;
        back_lng = lng;
    }

    /**
     * Always ends with one marker at ll. With isShow false the map is cleared first, leaving only
     * that marker; with isShow true the circle is added without clearing, so callers clear the map
     * beforehand when old overlays must go.
     */
    private void drawCircle(final boolean isShow) {
        if (isShow) {
            aMap.addCircle(new CircleOptions().center(ll).radius(mRadius).strokeColor(2018341811)
                    .fillColor(944599987).strokeWidth(1.0F));

        } else {
            aMap.clear();
        }
        aMap.addMarker(new MarkerOptions().position(
                ll)
                .icon(BitmapDescriptorFactory.defaultMarker((float) 240)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView has to receive each lifecycle callback itself, which is why every lifecycle
        // override forwards to it.
        mapView.onDestroy();
        if (mHandler != null) {
            // Passing null drops every pending message and callback, so handleMessage cannot run
            // after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and releases the location client on every pause; deactivate nulls it, which lets
        // activate build a fresh client when the location layer is enabled again.
        deactivate();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // After the first successful fix (error code 0) the client is stopped and destroyed, so
        // locating runs only once. The field stays non-null, so activate will not create a new
        // client until deactivate clears it.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // Only one client is created per activation; repeated activate calls just swap the
        // listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulled after release so that activate's null check creates a new client next time.
        mlocationClient = null;
    }

    /**
     * The dialog asks whether to submit the changed range: "确定" returns the result through goBack,
     * and "取消" finishes without setResult, so the caller receives the default cancelled result.
     */
    @Override
    public void onBackPressed() {
        final MyDialogTwo myDialog = new MyDialogTwo(mContext, "", "范围已修改，是否提交？");
        myDialog.show();
        myDialog.setBtnText("取消", "确定");
        myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
                finish();
            }

            @Override
            public void clickYes() {
                myDialog.dismiss();
                goBack();
            }
        });

    }

    /**
     * Extra keys mirror the ones read in initData, so the caller can pass these values straight
     * back in on a later launch.
     */
    private void goBack() {
        Intent intent = new Intent();
        intent.putExtra("back_addr", back_addr);
        intent.putExtra("back_lat", back_lat);
        intent.putExtra("back_lng", back_lng);
        intent.putExtra("back_type", type);
        intent.putExtra("back_prive_name", str_prive);
        intent.putExtra("back_city_name", str_city);
        intent.putExtra("back_area_name", str_area);
        intent.putExtra("back_adcode", back_adcode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        setTitle("选择位置");
        // Reads ffz_city.json synchronously on the main thread before the map is set up.
        String JsonData = new JSONUtil().getJson(this, "ffz_city.json");//读取城市json文件数据
        addressBean = parseData(JsonData);//Gson 解析
        // isLoaded is set by this message, so it becomes true on the main thread's next message
        // cycle after onCreate and not here.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Order matters: the map must exist before setUpMap, and the camera must be centred and ll
        // set before changeView draws the marker at ll.
        setUpMap();
        // Depends on lat and lng having already been read from the intent by initData.
        setMapCenter(lat, lng);

        changeView();
    }

    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Listeners are attached here: the location source drives activate and deactivate, and the
        // camera listener starts a geocode each time the map settles.
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 隐藏默认定位按钮
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        aMap.setOnCameraChangeListener(this);// 对amap添加移动地图事件监听器

        // Replies come back through onRegeocodeSearched on this activity.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * The no-argument Handler binds to the Looper of the thread creating it, here the main thread
     * during activity construction, so handleMessage may touch fields and views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field makes this case start at most one worker thread for the
                    // activity's lifetime.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                        thread.start();//子线程开始运行
                    }
                    break;
                // Only this case changes isLoaded, and MSG_LOAD_FAILED has no case, so it changes
                // nothing.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    @Override
    public void onHeadLeftButtonClick(View v) {
        // Shows the same submit-or-discard choice as the back key, so the header back button and
        // the system back key leave the same way.
        final MyDialogTwo myDialog = new MyDialogTwo(mContext, "", "范围已修改，是否提交？");
        myDialog.show();
        myDialog.setBtnText("取消", "确定");
        myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
                finish();
            }

            @Override
            public void clickYes() {
                myDialog.dismiss();
                goBack();
            }
        });

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(final CameraPosition cameraPosition) {
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        //可视区域
        LatLngBounds latlngBounds = visibleRegion.latLngBounds;

        // Only the camera target (the screen centre) is geocoded, so dragging the map is how the
        // user picks the point.
        LatLonPoint llp = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        getAddress(llp);
    }

    public void getAddress(LatLonPoint latLonPoint) {
        // 位置经纬点
        // 范围米 高德坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // Must be set before the asynchronous call: if the user drags to A and then to B before
        // A's reply arrives, lastQueryPoint is B, A's reply fails the isStaleReply check and is
        // ignored.
        lastQueryPoint = latLonPoint;
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求

    }

    /**
     * Resets all four buttons to the unselected style, then highlights the one matching type: "0"
     * is the first button, "4" the second, "3" the third and "1" the fourth. Any other value
     * leaves position at -1, so no button is highlighted and the map is left as it is. type must
     * be non-null, since a switch on a null String throws NullPointerException.
     */
    private void changeView() {
        tv_select_1.setTextColor(getResources().getColor(R.color.color_gray_333));
        tv_select_1.setBackgroundResource(R.drawable.bg_circle_shape_white_gray_line_15);
        tv_select_2.setTextColor(getResources().getColor(R.color.color_gray_333));
        tv_select_2.setBackgroundResource(R.drawable.bg_circle_shape_white_gray_line_15);
        tv_select_3.setTextColor(getResources().getColor(R.color.color_gray_333));
        tv_select_3.setBackgroundResource(R.drawable.bg_circle_shape_white_gray_line_15);
        tv_select_4.setTextColor(getResources().getColor(R.color.color_gray_333));
        tv_select_4.setBackgroundResource(R.drawable.bg_circle_shape_white_gray_line_15);

        int position = -1;
        switch (type) {
            case "0":
                position = 0;
                break;
            case "4":
                position = 1;
                break;
            case "3":
                position = 2;
                break;
            case "1":
                position = 3;
                break;
        }
        switch (position) {
            case 0:
                tv_select_1.setTextColor(getResources().getColor(R.color.color_white));
                tv_select_1.setBackgroundResource(R.drawable.bg_circle_shape_red);
                // Only type "0" clears before drawing, because drawCircle(true) does not clear;
                // the other types get a cleared map with a marker and no circle.
                aMap.clear();
                drawCircle(true);
                break;
            case 1:
                tv_select_2.setTextColor(getResources().getColor(R.color.color_white));
                tv_select_2.setBackgroundResource(R.drawable.bg_circle_shape_red);
                drawCircle(false);
                break;
            case 2:
                tv_select_3.setTextColor(getResources().getColor(R.color.color_white));
                tv_select_3.setBackgroundResource(R.drawable.bg_circle_shape_red);
                drawCircle(false);
                break;
            case 3:
                tv_select_4.setTextColor(getResources().getColor(R.color.color_white));
                tv_select_4.setBackgroundResource(R.drawable.bg_circle_shape_red);
                drawCircle(false);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Confirm returns at once without the submit dialog.
                goBack();
                break;

            case R.id.tv_select_1:
                // Each range button only changes type and redraws; the coordinates and address
                // stay as they are until the next geocode reply.
                type = "0";
                changeView();
                break;
            case R.id.tv_select_2:
                type = "4";
                changeView();
                break;
            case R.id.tv_select_3:
                type = "3";
                changeView();
                break;
            case R.id.tv_select_4:
                type = "1";
                changeView();
                break;

            case R.id.tv_select_city:
                if (isLoaded) {
                    //选择位置地址
                    selectAddress();
                } else {
                    ToastUtils.show(mContext, "读取数据中，请稍等!");
                }
                break;
        }
    }

    private void selectAddress() {
        dialogAddressAddNew = new DialogAddressAdd(mContext);
        dialogAddressAddNew.show();
        dialogAddressAddNew.setData(addressBean);
        dialogAddressAddNew.setOnItemButtonClick(new DialogAddressAdd.OnItemButtonClick() {
            @Override
            public void onButtonClickYes(View view, String prive, String city, String area, String priveId, String cityId, String areaId, String lng, String lat) {
                dialogAddressAddNew.dismiss();
                // The empty strings only force String concatenation, so the label is the three
                // names joined without separators.
                tv_select_city.setText(prive + "" + city + "" + area);
                str_prive = prive;
                str_city = city;
                str_area = area;
                setMapCenter(lat, lng);
                if (type.equals("0")) {
                    drawCircle(true);
                }
            }

            @Override
            public void onButtonClickNo(View view) {
                dialogAddressAddNew.dismiss();
            }
        });
    }

    /**
     * Returns null when the JSON is malformed, after posting MSG_LOAD_FAILED.
     */
    public AddressBean parseData(String result) {//Gson 解析
        Gson gson = new Gson();
        AddressBean addressBean = null;
        try {
            addressBean = gson.fromJson(result, AddressBean.class);
        } catch (JsonSyntaxException e) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            e.printStackTrace();
        }
        return addressBean;
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Replies for a point other than the latest queried one are dropped before any state
        // changes, so a slow reply cannot overwrite a newer selection.
        if (isStaleReply(regeocodeResult)) {
            return;
        }
        // Only result code 1000 together with a non-null formatted address counts as success;
        // every other outcome leaves all back_* fields unchanged and shows a retry toast.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // ll is taken from the query point and not from the camera, so the marker lands on
                // exactly the point that was geocoded.
                ll = new LatLng(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(),
                        regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
                // The map is cleared before both branches, so each accepted reply leaves only the
                // newest marker and, for type "0", one circle.
                aMap.clear();
                if (type.equals("0")) {
                    drawCircle(true);
                } else {
                    drawCircle(false);
                }
                back_addr = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                back_lat = String.valueOf(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
                back_lng = String.valueOf(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
                // The adcode and the province, city and district names are replaced together with
                // the address, so the returned fields always describe the same geocoded point.
                back_adcode = regeocodeResult.getRegeocodeAddress().getAdCode();
                str_prive = regeocodeResult.getRegeocodeAddress().getProvince();
                str_city = regeocodeResult.getRegeocodeAddress().getCity();
                str_area = regeocodeResult.getRegeocodeAddress().getDistrict();

                ToastUtils.show(mContext, back_addr);
            } else {
                ToastUtils.show(mContext, "获取地址失败，请重新获取");
            }
        } else {
            ToastUtils.show(mContext, "获取地址失败，请重新获取");
        }
    }

    /**
     * Returns false (treat as current) when the reply or lastQueryPoint carries no point, leaving
     * those cases to the null and code checks in onRegeocodeSearched. Otherwise the coordinates
     * are compared exactly with !=, so only a reply holding the same latitude and longitude as the
     * latest query counts as current.
     */
    private boolean isStaleReply(RegeocodeResult r) {
        if (r == null || r.getRegeocodeQuery() == null || r.getRegeocodeQuery().getPoint() == null
                || lastQueryPoint == null) {
            return false;
        }
        LatLonPoint p = r.getRegeocodeQuery().getPoint();
        return p.getLatitude() != lastQueryPoint.getLatitude()
                || p.getLongitude() != lastQueryPoint.getLongitude();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}
