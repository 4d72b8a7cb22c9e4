/*
 * A place picker that gets one location fix, lists points of interest within 1000 m of it, lets
 * the user search places by keyword, and returns the chosen PoiItem through setResult. The MapView
 * is created in code, and setUpMap makes this activity its location source. Enabling the location
 * layer calls activate, which starts a high-accuracy AMap location client. The first successful
 * fix in onLocationChanged stops the client, stores the city, adcode and coordinates, and runs the
 * nearby search. getPosData sends every search asynchronously, and onPoiSearched pages the results
 * into the adapter using the shared currentPage.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomeReleaseLocationListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.widget.CustomLoadMoreView;

public class HomeReleaseLocationActivity extends BaseActivity implements View.OnClickListener,LocationSource,AMapLocationListener,PoiSearch.OnPoiSearchListener  {

    Button btn_body_left;
    TextView tv_search;
    EditText et_search;
    RecyclerView recyclerView;
    HomeReleaseLocationListAdapter adapter;
    //地图
    private MapView mapView;
    private AMap aMap;//地图对象
    /**
     * Set by activate and cleared by deactivate. onLocationChanged ignores fixes while it is null.
     */
    private OnLocationChangedListener mListener;

    private AMapLocationClient mlocationClient;//定位发起端
    private AMapLocationClientOption mLocationOption;//定位参数

    /**
     * Coordinates of the first good fix. getPosData needs them whenever it searches by city,
     * because that search is bounded around this point.
     */
    LatLonPoint ll;

    //选择地址
    /**
     * 设置页码
     */
    private int currentPage = 0;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;

    /**
     * City of the first fix, used as the city for nearby searches. It stays null until a fix
     * arrives.
     */
    String shi_name;
    TextView tv_no_location;

    String back_adcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_release_location);
        setHeadVisibility(View.GONE);
        //地图
        mapView = new MapView(mContext);
        // The map must get the activity's lifecycle calls, which onResume, onPause,
        // onSaveInstanceState and onDestroy pass on below.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        setUpMap();
    }


    @Override
    protected void initView() {
        super.initView();
        btn_body_left = (Button) findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);

        et_search = (EditText) findViewById(R.id.et_search);

        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        tv_no_location = (TextView) findViewById(R.id.tv_no_location);
        tv_no_location.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        adapter = new HomeReleaseLocationListAdapter(R.layout.item_home_release_locantion_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoiItem data = (PoiItem) adapter.getData().get(position);
                Intent mIntent = new Intent();
                mIntent.putExtra("back", "2");
                mIntent.putExtra("data1", data);
                // The row's own adcode goes with it, so the caller gets the area of the chosen
                // place rather than the device's area.
                mIntent.putExtra("back_adcode", data.getAdCode());
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The search type follows the current text box. With it empty, the next page of
                // the nearby city search is requested; otherwise the next page of a keyword
                // search.
                currentPage++;
                if(TextUtils.isEmpty(et_search.getText().toString().trim())){
                    getPosData("",shi_name);
                }else{
                    getPosData(et_search.getText().toString().trim(),"");
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_body_left:
                finish();
                break;
            case R.id.tv_no_location:
                Intent mIntent = new Intent();
                mIntent.putExtra("back", "1");
                setResult(RESULT_OK, mIntent);
                finish();
                break;
            case R.id.tv_search:
                //搜索
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    return;
                }else{
                    // A new keyword search starts at page 0 so its results replace the list. The
                    // empty city skips the 1000 m bound.
                    currentPage = 0;
                    getPosData(et_search.getText().toString().trim(),"");
                }
                break;
            default:
                break;
        }
    }



    //******************************************************************************************************************

    /**
     * 地图相关
     */

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        // Turning the location layer on makes the map call activate, which is what starts
        // positioning.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 用于保存地图状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            // Error code 0 is AMap's success value. Failed fixes are ignored, and the client keeps
            // trying.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {

                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点

                // Positioning stops after the first good fix, so the nearby search below runs once
                // and is not repeated by later updates.
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();

                back_adcode = amapLocation.getAdCode();
                shi_name = amapLocation.getCity();
                ll = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());

                /**
                 * 设置页码
                 */
                currentPage = 0;

                // An empty keyword with the city searches around ll. Example: the first page
                // returns up to 10 places within 1000 m.
                getPosData("",shi_name);
            }
        }
    }

    /**
     * 搜索地点列表信息
     * @param tmp 关键字
     * @param city 城市
     */
    private void getPosData(String tmp,String city) {
        query = new PoiSearch.Query(tmp, "", city);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        // Read at call time, so callers must set currentPage before calling. Load-more increments
        // it, while searches and a new fix reset it to 0.
        query.setPageNum(currentPage);// 设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Only city searches are bounded. Keyword searches pass an empty city and cover any area.
        if (!TextUtils.isEmpty(city)) {
            poiSearch.setBound(new PoiSearch.SearchBound(ll, 1000));
        }
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stopping positioning here keeps the client from running while the screen is in the
        // background. The next activate builds a new client.
        deactivate();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // A client is only created when none exists, so a repeat activate call does not start a
        // second one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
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

    @Override
    public void deactivate() {
        // Clearing the listener makes onLocationChanged ignore any fix that arrives after this.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulled so that activate can tell a new client is needed.
        mlocationClient = null;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {
        // 1000 is the success code for the POI search. Any other code shows a toast and
        // leaves the list as it was.
        if(rcode == 1000) {
            // A missing result or query shows a toast. On a load-more, the page is stepped back
            // and the footer shows retry, so the same page is asked for again.
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult != null&&poiResult.getPois().size()>0) {
                    // Example: page 0 with 10 places replaces the list, and page 1 with 10 more
                    // grows it to 20.
                    if(currentPage==0){
                        adapter.setNewData(poiResult.getPois());
                    }else{
                        for (int i = 0; i < poiResult.getPois().size(); i++) {
                            adapter.addData(poiResult.getPois().get(i));
                        }
                    }
                    adapter.loadMoreComplete();
                }else{
                    if (currentPage == 0) {
                        // An empty first page clears the old rows, and loadMoreEnd stops further
                        // paging.
                        adapter.setNewData(poiResult.getPois());
                    }
                    adapter.loadMoreEnd();
                }

            } else {
                ToastUtils.show(mContext, "对不起，没有搜索到相关数据！");
                if (currentPage > 0) {
                    currentPage--;
                    adapter.loadMoreFail();
                }
            }
        } else {
            ToastUtils.show(mContext,"数据异常!");
            // A failed load-more rolls back to the last good page. A failed first page keeps the
            // old list and changes no page state.
            if (currentPage > 0) {
                currentPage--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


}
