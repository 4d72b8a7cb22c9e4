/*
 * Shows a 2D AMap map centred on the device's position, with animated markers for nearby
 * red-packet posts, and lets a tap open a post, the packet page or a claim dialog. initData
 * creates the view model, starts the map with the saved bundle and runs setUpMap, which makes this
 * fragment the map's location source; enabling the location layer makes the map call activate,
 * which starts a high-accuracy location client. The first successful fix in onLocationChanged
 * stops the client, stores the coordinates and region names, moves the camera and requests map
 * data. loadMapComplete then redraws every overlay, and onMarkerClick rebuilds each post from the
 * JSON kept in its marker snippet. A refresh broadcast and a completed claim both request the data
 * again with the last stored position.
 */
package com.valnora.laifucun.actview.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.MapRedPacketActivity;
import com.valnora.laifucun.actview.MyRedPacketActivity;
import com.valnora.laifucun.actview.PostDetailsActivity;
import com.valnora.laifucun.actview.ReleaseInforMationActivity;
import com.valnora.laifucun.bean.RedPacketMapBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.AnimatorUtil;
import com.valnora.laifucun.utils.CircleBuilder;
import com.valnora.laifucun.utils.JSONUtil;
import com.valnora.laifucun.view.IRedPacketMapView;
import com.valnora.laifucun.viewmodel.RedPacketMapVM;
import com.valnora.laifucun.widget.DialogPostDetailsRedPacket;
import com.valnora.laifucun.widget.MyMapView;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class HomeMapFragment extends LazyLoadFragment implements View.OnClickListener, IRedPacketMapView, LocationSource, AMapLocationListener, AMap.OnMarkerClickListener {
    private MyMapView mapView;
    /**
     * Marker覆盖的地图
     */
    private AMap aMap;
    /**
     * Overwritten by every marker that is added, so it only ever holds the options of the last
     * one.
     */
    private MarkerOptions markerOption;
    /**
     * Kept in a field so removeCircleWave can cancel the wave animation.
     */
    private ValueAnimator valueAnimator;

    /*
     * 定位
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Non-null only between activate and deactivate; onLocationChanged ignores fixes while it is
     * null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /*
     *2.将当前位置作为展示马克的中间点
     */
    String zuo_x = "116.3972282409668";
    String zuo_y = "39.90960456049752";
    /**
     * Set when the claim dialog is confirmed and read by loadRedPacketComplete to open that post.
     */
    String post_id;
    /**
     * The region fields stay null until the first fix, so a refresh broadcast that arrives earlier
     * sends nulls.
     */
    String back_adcode;
    String sheng_name;
    String shi_name;
    String qu_name;
    /**
     * Kept because mapView.onCreate only runs later, in initData, and needs this bundle.
     */
    Bundle mSavedInstanceState;
    TextView tv_addrs, tv_map_fabu, tv_map_shou, tv_map_fa;
    /*
     * 5.定义最外层圆
     */
    int mRadius = 1000;
    /**
     * Null until the first fix; loadMapComplete skips the circle, the position marker and the wave
     * while it is null.
     */
    LatLng ll;
    /**
     * 地图缩放级别
     */
    private int viewLv = 15;
    // 波纹圆
    private List<Circle> circleList;

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_homemap;
    }

    @Override
    protected void initView(View mView) {
        mapView = (MyMapView) mView.findViewById(R.id.bmapView);
        tv_addrs = (TextView) mView.findViewById(R.id.tv_addrs);
        tv_map_fabu = (TextView) mView.findViewById(R.id.tv_map_fabu);
        tv_map_shou = (TextView) mView.findViewById(R.id.tv_map_shou);
        tv_map_fa = (TextView) mView.findViewById(R.id.tv_map_fa);
        tv_map_shou.setOnClickListener(this);
        tv_map_fa.setOnClickListener(this);
        tv_map_fabu.setOnClickListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void initData() throws NullPointerException {
        context = getActivity();
        mVm = new RedPacketMapVM(context, HomeMapFragment.this);
        mapView.onCreate(mSavedInstanceState);
        aMap = mapView.getMap();
        setUpMap();

        // Any broadcast with this action requests the map data again; onDestroy removes the
        // receiver by the same action string.
        BroadcastManager.getInstance(context).addAction("com.valnora.laifucun.updata.REFRESH_REDPACKET_MAP", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVm.getMapData(user_id, zuo_x, zuo_y, sheng_name, shi_name, qu_name, back_adcode);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    RedPacketMapVM mVm;

    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);

        // Must come before setMyLocationEnabled, so that enabling the layer calls activate on this
        // fragment.
        aMap.setLocationSource(this);// 设置定位监听

        UiSettings mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层

    }


    @Override
    public void fetchData() {


    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete(String message) {

    }

    @Override
    public void loadFailure(String message) {

    }

    @Override
    public void loadMapComplete(RedPacketMapBean data, String messgae) {
        // Removes every marker and circle, including the old position circle and wave circles, so
        // each response is drawn from scratch.
        aMap.clear();
        if (data.getList() != null && data.getList().size() > 0) {
            for (int i = 0; i < data.getList().size(); i++) {
                // Only entries that have both coordinates and status "2" are drawn.
                if (!TextUtils.isEmpty(data.getList().get(i).getZuo_y()) && !TextUtils.isEmpty((data.getList().get(i).getZuo_x())) && "2".equals(data.getList().get(i).getStatus())) {
                    // LatLng takes latitude first, so zuo_y is the latitude and zuo_x the
                    // longitude.
                    LatLng point = new LatLng(Double.valueOf(data.getList().get(i).getZuo_y()), Double.valueOf(data.getList().get(i).getZuo_x()));
                    ArrayList<BitmapDescriptor> iconList = new ArrayList<BitmapDescriptor>();
                    // The post type picks the frame set: "4" and "1" share the same five frames,
                    // "2" has seven and "3" has five. Any other type leaves the list empty, and
                    // the check before adding the marker skips it.
                    if ("4".equals(data.getList().get(i).getPost_type())) {
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_2_1));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_2_2));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_2_3));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_2_4));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_2_5));
                    } else if ("2".equals(data.getList().get(i).getPost_type())) {
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_8_1));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_8_2));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_8_3));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_8_4));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_8_5));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_8_6));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_8_7));
                    } else if ("3".equals(data.getList().get(i).getPost_type())) {
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_7_1));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_7_2));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_7_3));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_7_4));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_7_5));
                    } else if ("1".equals(data.getList().get(i).getPost_type())) {
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_2_1));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_2_2));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_2_3));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_2_4));
                        iconList.add(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_redpacket_map_2_5));
                    }
                    if (iconList.size() > 0)
                        addListMarkersToMap(point, iconList, JSONUtil.toJSON(data.getList().get(i)));
                }
            }

        }
        if (ll != null) {
            // Draws the search area: an mRadius circle with semi-transparent ARGB colours, where
            // the alpha is 0x78 for the stroke and 0x38 for the fill.
            aMap.addCircle(new CircleOptions()
                    .center(ll)
                    .radius(mRadius)
                    .strokeColor(0x784D73B3)
                    .fillColor(0x384D73B3)
                    .strokeWidth(1));
            // Marks the user's own position with a default marker of hue 240. It has no snippet,
            // so onMarkerClick ignores taps on it.
            aMap.addMarker(new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.defaultMarker(240.0F)));
        }
        aMap.setOnMarkerClickListener(this);
        if (ll != null)
            addWaveAnimation(ll, aMap);


    }

    /**
     * Adds a marker with a single bitmap instead of frames. The snippet carries the given string.
     */
    private void addMarkersToMap(LatLng latlng, Bitmap bitmap, String latLngStr) {

        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(latlng)
                .draggable(false).snippet(latLngStr);
        aMap.addMarker(markerOption);

    }

    /**
     * Adds a frame-animated marker whose icons cycle with period 1. The snippet lets a tap recover
     * the post.
     */
    private void addListMarkersToMap(LatLng latlng, ArrayList<BitmapDescriptor> iconList, String latLngStr) {

        markerOption = new MarkerOptions()
                .icons(iconList)
                .period(1)
                .position(latlng)
                .draggable(false).snippet(latLngStr);
        aMap.addMarker(markerOption);
    }

    @Override
    public void loadRedPacketComplete(String messgae) {
        // Runs after a successful claim: it opens the claimed post with isFirstIn set, then
        // reloads the map with the stored position.
        Intent intent = new Intent(context, PostDetailsActivity.class);
        intent.putExtra("post_id", post_id);
        intent.putExtra("isFirstIn", true);
        context.startActivity(intent);
        try {
            mVm.getMapData(user_id, zuo_x, zuo_y, sheng_name, shi_name, qu_name, back_adcode);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFailureDialog(String message) {

    }

    /**
     * 定位回调方法
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Accepts only a fix with error code 0 that arrives while the source is active.
        if (mListener != null && amapLocation != null
                && amapLocation.getErrorCode() == 0) {
            // The client is stopped and destroyed after one fix, but the field still points at it.
            // activate only builds a new client after deactivate has cleared the field.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            /*
             * 2.将当前位置作为展示马克的中间点
             */
            back_adcode = amapLocation.getAdCode();
            sheng_name = amapLocation.getProvince();
            shi_name = amapLocation.getCity();
            qu_name = amapLocation.getDistrict();
            // Stored as strings because getMapData takes the position in this form. The same
            // values also build ll below.
            zuo_x = String.valueOf(amapLocation.getLongitude());
            zuo_y = String.valueOf(amapLocation.getLatitude());
            tv_addrs.setText(qu_name);
            ll = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            // Centres the map on the fix at zoom level viewLv (15).
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, viewLv));
            try {
                mVm.getMapData(user_id, zuo_x, zuo_y, sheng_name, shi_name, qu_name, back_adcode);
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Removes the refresh receiver that initData registered.
        BroadcastManager.getInstance(context).destroy("com.valnora.laifucun.updata.REFRESH_REDPACKET_MAP");
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops location updates whenever the fragment is paused.
        deactivate();
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Creates and starts a client only if none exists, so repeated activation does not start a
        // second one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(context);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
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
        // Clearing the field lets the next activate create a fresh client.
        mlocationClient = null;
    }


    @Override
    public boolean onMarkerClick(final Marker marker) {
        // The position marker and any marker without a snippet are ignored. Returning true
        // consumes the tap in every branch.
        String item = marker.getSnippet();
        if (TextUtils.isEmpty(item)) return true;
        final RedPacketMapBean.ListData data = JSONUtil.fromJson(item, RedPacketMapBean.ListData.class);
        if (data == null) return true;
        // Type "4" always opens MapRedPacketActivity, whatever its status. Any other type with
        // status "2" opens the claim dialog, and everything else opens the post details.
        if ("4".equals(data.getPost_type())) {
            Intent intent = new Intent(context, MapRedPacketActivity.class);
            context.startActivity(intent);
        } else if ("2".equals(data.getStatus())) {// 2 可领取红包
            final DialogPostDetailsRedPacket redPacketDialog = new DialogPostDetailsRedPacket(context);
            redPacketDialog.show();
            redPacketDialog.setContentData(data.getFace(), data.getNickname(), data.getHong_title());
            redPacketDialog.setOnClickInterface(new DialogPostDetailsRedPacket.onClickInterface() {
                @Override
                public void clickYes() {
                    redPacketDialog.dismiss();
                    // The id is stored before the request so loadRedPacketComplete knows which
                    // post to open.
                    post_id = data.getPost_id();
                    try {
                        mVm.getRedPacket(user_id, data.getPost_id());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Intent intent = new Intent(context, PostDetailsActivity.class);
            intent.putExtra("post_id", data.getPost_id());
            context.startActivity(intent);
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_map_fabu://发布
                intent = new Intent(context, ReleaseInforMationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_map_shou://收
                intent = new Intent(context, MyRedPacketActivity.class);
                // Type "1" opens the list for the receive button; type "2" below opens it for the
                // send button.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_map_fa://发
                intent = new Intent(context, MyRedPacketActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }


    }

    /**
     * 设置动画
     **/
    public void addWaveAnimation(LatLng latlng, AMap amap) {
        circleList = new ArrayList<>();
        int dr = 50;
        int dk = 200;
        int i = 0;
        // Radii accumulate as dr += i*200, starting at 50. That gives 50, 250, 650, 1250, 2050 and
        // 3050 meters for i = 0 to 5.
        for (i = 0; i < 6; i++) {
            dr += i * dk;
            circleList.add(CircleBuilder.addCircle(latlng, dr, amap));
        }

        // The animator is created with bounds 0 and 50. On each update, circle k gets radius 50 +
        // k*200 + value; at value 0 that is 50, 250, 450, 650, 850 and 1050.
        valueAnimator = AnimatorUtil.getValueAnimator(0, 50, new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                int k = 0;
                for (k = 0; k < circleList.size(); k++) {
                    int nowradius = 50 + k * 200;
                    Circle circle = circleList.get(k);
                    // A null entry ends the whole update, not just this circle.
                    if (circle == null) return;
                    circle.setRadius(value + nowradius);
                    // Stroke alpha rises as value*8 up to 192 at value 24, then falls as 200 -
                    // value*4, from 100 at 25 to 0 at 50. Fill d uses integer division: 20*24/50 =
                    // 9 at value 24, then 10 at 25, falling to 0 at 50.
                    int a = value < 25 ? value * 8 : 200 - value * 4;
                    int d = value < 25 ? 20 * value / 50 : 20 - 20 * value / 50;
                    // The colours are only written when the current fill differs from the stroke
                    // colour computed for a.
                    if (circle.getFillColor() != CircleBuilder.getStrokeColor(a)) {
                        circle.setStrokeColor(CircleBuilder.getStrokeColor(a));
                        circle.setFillColor(CircleBuilder.getFillColor(d));
                    }
                }
            }
        });
    }

    /**
     * Cancels the wave animator and removes its circles from the map; it does nothing when no wave
     * has been created.
     */
    public void removeCircleWave() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        if (circleList != null) {
            for (Circle circle : circleList) {
                circle.remove();
            }
            circleList.clear();
        }
    }

}
