/*
 * Shows nearby red-packet posts on an AMap 2D map. The map uses this activity as its location
 * source, which starts a location client, and the first successful fix stores the region names and
 * coordinates, centres the camera and asks RedPacketMapVM for map data. The view model answers
 * through loadMapComplete, which redraws every marker and keeps each post's JSON as the marker
 * snippet, so onMarkerClick can rebuild the post without another lookup. Grabbing a packet calls
 * getRedPacket, and its reply opens the post using the post_id saved beforehand, then reloads the
 * map; a local broadcast also triggers reloads.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.RedPacketMapBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.JSONUtil;
import com.valnora.laifucun.view.IRedPacketMapView;
import com.valnora.laifucun.viewmodel.RedPacketMapVM;
import com.valnora.laifucun.widget.DialogPostDetailsRedPacket;
import com.valnora.laifucun.widget.MyMapView;

/**
 * 红包地图界面通信
 */

public class RedPacketMapActivity extends BaseActivity implements View.OnClickListener, IRedPacketMapView, AMapLocationListener, LocationSource, AMap.OnMarkerClickListener {

    /**
     * Sends the map-data and grab requests; it is created in initData and answers through the
     * IRedPacketMapView callbacks below.
     */
    RedPacketMapVM mVm;
    private MyMapView mapView;
    TextView tv_map_fabu, tv_map_shou, tv_map_fa;
    TextView tv_addrs;
    ImageView iv_hongbao;
    private AMap aMap;
    /**
     * Set in clickYes just before the grab request, because loadRedPacketComplete receives only a
     * message and needs this id to open the post.
     */
    String post_id;
    /*************
     * 高德地图
     **********/
    private MarkerOptions markerOption;
    /**
     * Last successful fix; it stays null until onLocationChanged succeeds, and while it is null
     * loadMapComplete draws no circle or own-position marker.
     */
    LatLng ll;
    /**
     * Handed in by the map through activate and cleared in deactivate; a fix that arrives while it
     * is null is ignored.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Region fields taken from the fix and sent with every map-data request; they are null until
     * the first successful fix, so a broadcast refresh before that sends nulls.
     */
    String back_adcode, shi_name, sheng_name, qu_name;


    /**
     * Fallback coordinates, longitude in zuo_x and latitude in zuo_y, used by any request made
     * before a fix replaces them.
     */
    String zuo_x = "116.3972282409668";
    String zuo_y = "39.90960456049752";

    /**
     * Radius of the circle drawn around the user's fix.
     */
    int mRadius = 1000;

    /**
     * Zoom level used when the camera centres on the fix.
     */
    private int viewLv = 15;

    @Override
    protected void initView() {
        super.initView();
        mapView = (MyMapView) findViewById(R.id.bmapView);
        tv_map_fabu = (TextView) findViewById(R.id.tv_map_fabu);
        tv_map_shou = (TextView) findViewById(R.id.tv_map_shou);
        tv_map_fa = (TextView) findViewById(R.id.tv_map_fa);
        iv_hongbao = (ImageView) findViewById(R.id.iv_hongbao);
        tv_addrs = (TextView) findViewById(R.id.tv_addrs);
        tv_map_shou.setOnClickListener(this);
        tv_map_fa.setOnClickListener(this);
        iv_hongbao.setOnClickListener(this);
        tv_map_fabu.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new RedPacketMapVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_map);
        setTitle("来福圈");
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // The map is taken after the view's onCreate and configured by setUpMap before any
        // location can arrive; mapView must already be bound by initView at this point.
        aMap = mapView.getMap();
        setUpMap();
        // Registers a reload under a fixed action string, and onDestroy removes it by the same
        // string, so both must change together; the reload uses whatever coordinates and region
        // names are current, defaults included.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.REFRESH_REDPACKET_MAP", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 红包刷新回调刷新
                try {
                    mVm.getMapData(user_id, zuo_x, zuo_y, sheng_name, shi_name, qu_name, back_adcode);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        // With this activity as the source, enabling the location layer below makes the map call
        // activate, which starts the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Both red-packet list buttons open the same screen and differ only by the type extra, "1"
        // or "2".
        switch (v.getId()) {
            case R.id.tv_map_fabu:
                intent = new Intent(mContext, ReleaseInforMationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_map_shou:
                intent = new Intent(mContext, MyRedPacketActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_map_fa:
                intent = new Intent(mContext, MyRedPacketActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.iv_hongbao:
                startActivity(new Intent(mContext, MapRedPacketActivity.class));
                break;
        }
    }

    @Override
    public void loadMapComplete(RedPacketMapBean data, String messgae) {
        // Clearing removes every marker and the circle from the previous load, so each response
        // redraws the map from scratch, own-position overlay included.
        aMap.clear();
        if (data.getList() != null && data.getList().size() > 0) {
            for (int i = 0; i < data.getList().size(); i++) {
                // Only entries with both coordinates present and status "2" are drawn; all others
                // are skipped without notice.
                if (!TextUtils.isEmpty(data.getList().get(i).getZuo_y()) && !TextUtils.isEmpty(data.getList().get(i).getZuo_x()) && "2".equals(data.getList().get(i).getStatus())) {
                    // LatLng takes latitude first, so zuo_y goes first: an entry with zuo_x 116.39
                    // and zuo_y 39.90 becomes LatLng(39.90, 116.39).
                    LatLng point = new LatLng(Double.valueOf(data.getList().get(i).getZuo_y()), Double.valueOf(data.getList().get(i).getZuo_x()));
                    Bitmap bitmap = null;
                    // Post types "4" and "1" share one icon, while "2" and "3" each have their
                    // own.
                    if ("4".equals(data.getList().get(i).getPost_type())) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_redpacket_map_2);
                    } else if ("2".equals(data.getList().get(i).getPost_type())) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_redpacket_map_8);
                    } else if ("3".equals(data.getList().get(i).getPost_type())) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_redpacket_map_7);
                    } else if ("1".equals(data.getList().get(i).getPost_type())) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_redpacket_map_2);
                    }
                    // The whole entry is serialized into the snippet so a click can rebuild it
                    // with JSONUtil.fromJson.
                    addMarkersToMap(point, bitmap, JSONUtil.toJSON(data.getList().get(i)));
                }
            }
        }
        if (ll != null) {
            aMap.addCircle(new CircleOptions().center(ll)
                    .radius(mRadius).strokeColor(0x784D73B3).fillColor(0x384D73B3)
                    .strokeWidth(1.0F));
            // This marker gets no snippet, so onMarkerClick ignores clicks on it.
            aMap.addMarker(new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.defaultMarker(240.0F)));
        }
        aMap.setOnMarkerClickListener(this);
    }

    /**
     * 添加marker
     */
    private void addMarkersToMap(LatLng latlng, Bitmap bitmap, String str) {
        // markerOption is overwritten for every marker, so the field only ever holds the last one
        // built.
        markerOption = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(latlng).draggable(false).snippet(str);
        aMap.addMarker(markerOption);
    }

    @Override
    public void loadRedPacketComplete(String messgae) {
        // Opens the grabbed post with isFirstIn set, then reloads the map so the markers reflect
        // the latest data.
        Intent intent = new Intent(mContext, PostDetailsActivity.class);
        intent.putExtra("post_id", post_id);
        intent.putExtra("isFirstIn", true);
        mContext.startActivity(intent);
        try {
            mVm.getMapData(user_id, zuo_x, zuo_y, sheng_name, shi_name, qu_name, back_adcode);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs each activity lifecycle call forwarded to it, here and in the pause,
        // save and destroy callbacks.
        mapView.onResume();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /*************
     * 高德
     **********/
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The listener check drops fixes that arrive after deactivate; a non-zero error code does
        // nothing, leaving the default coordinates in place and the client running.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Only one fix is used: the client is stopped and destroyed on the first success,
                // so later movement does not reload the map.
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();

                back_adcode = amapLocation.getAdCode();
                sheng_name = amapLocation.getProvince();  //获取省份
                shi_name = amapLocation.getCity();       //获取城市
                qu_name = amapLocation.getDistrict();    //获取区县 
                // Longitude goes into zuo_x and latitude into zuo_y, matching how loadMapComplete
                // reads entry coordinates.
                zuo_x = String.valueOf(amapLocation.getLongitude());
                zuo_y = String.valueOf(amapLocation.getLatitude());
                tv_addrs.setText(qu_name);
                ll = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, viewLv));
                try {
                    mVm.getMapData(user_id, zuo_x, zuo_y, sheng_name, shi_name, qu_name, back_adcode);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // deactivate stops and drops the client, so a later activate builds a fresh one.
        deactivate();
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // While a client exists, a repeated activate only swaps the listener and starts nothing
        // new.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client lets the next activate create a new one.
        mlocationClient = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Uses the same action string as the registration in onCreate.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.REFRESH_REDPACKET_MAP");
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        String item = marker.getSnippet();
        // Markers without a snippet, such as the own-position marker, are consumed with no action;
        // returning true in every case stops the map's default marker handling.
        if (TextUtils.isEmpty(item)) {
            return true;
        }
        RedPacketMapBean.ListData data = JSONUtil.fromJson(item, RedPacketMapBean.ListData.class);
        // Type "4" opens the separate packet screen whatever its status; other types with status
        // "2" get a grab dialog, and the rest open post details.
        if ("4".equals(data.getPost_type())) {
            Intent intent = new Intent(mContext, MapRedPacketActivity.class);
            mContext.startActivity(intent);
        } else {
            if ("2".equals(data.getStatus())) {
                final DialogPostDetailsRedPacket redPacketDialog = new DialogPostDetailsRedPacket(mContext);
                redPacketDialog.show();
                redPacketDialog.setContentData(data.getFace(), data.getNickname(), data.getHong_title());
                redPacketDialog.setOnClickInterface(new DialogPostDetailsRedPacket.onClickInterface() {
                    @Override
                    public void clickYes() {
                        redPacketDialog.dismiss();
                        // Saved before the request because loadRedPacketComplete needs it to open
                        // the post.
                        post_id = data.getPost_id();
                        try {
                            mVm.getRedPacket(user_id, data.getPost_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Unlike the grab path, this intent carries no isFirstIn extra.
                Intent intent = new Intent(mContext, PostDetailsActivity.class);
                intent.putExtra("post_id", data.getPost_id());
                mContext.startActivity(intent);
            }
        }
        return true;
    }
}
