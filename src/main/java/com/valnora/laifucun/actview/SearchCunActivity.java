/*
 * Shows a village screen with three switchable views: a paged list of followed villages, a paged
 * list of demonstration villages, and an all-villages view driven by a five-level region selector.
 * The first three selector levels come from a region tree read from an assets JSON file and parsed
 * with Gson. The last two levels are fetched through SettledInVM and arrive in the ISettledInView
 * callbacks. The view models report back through the implemented view interfaces. Both list
 * callbacks share one page counter and read the type field to decide whether to replace, append or
 * drop a reply.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.VillageGuanListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.AddressBean;
import com.valnora.laifucun.bean.CityBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.bean.MyVillageNewBean;
import com.valnora.laifucun.bean.MyVillageNewListBean;
import com.valnora.laifucun.bean.SettledInListBean;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.UserOtherBean1;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.JSONUtil;
import com.valnora.laifucun.view.IMyVillageNewView;
import com.valnora.laifucun.view.ISettledInView;
import com.valnora.laifucun.view.IShiFanCunView;
import com.valnora.laifucun.view.IUserHomeFansView;
import com.valnora.laifucun.view.IUserHomePageView1;
import com.valnora.laifucun.viewmodel.MyVillageNewVM;
import com.valnora.laifucun.viewmodel.SettledInVM;
import com.valnora.laifucun.viewmodel.ShiFanCunListVM;
import com.valnora.laifucun.viewmodel.UserHomeFansListVM;
import com.valnora.laifucun.viewmodel.UserHomePageVM1;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.mic.adressselectorlib.AddressSelector;
import com.mic.adressselectorlib.CityInterface;
import com.mic.adressselectorlib.OnItemClickListener;

import java.util.ArrayList;

/**
 * Implements five view interfaces so the view models created here can call back into this
 * activity; callbacks with empty bodies leave that reply unused.
 */
public class SearchCunActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, IMyVillageNewView, ISettledInView, IUserHomeFansView,
        IUserHomePageView1, IShiFanCunView {

    MyVillageNewVM mVm;
    TextView tv_cun_name;
    /**
     * Village id taken from the MyVillageNewVM reply; clicking the header name opens details for
     * it.
     */
    String cun_id;
    TextView tv_cun_number;
    TextView tv_hot_number;
    TextView tv_pai_number;
    LoginBean.InfoData data;
    /**
     * Id chosen at each selector level, from the first level in id1 down to the fifth in id5; a
     * pick at any level resets every deeper id and name to an empty string.
     */
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    private String id5;
    /**
     * Names chosen per level; getCity2Data matches the tree against name1 and name2 by name rather
     * than by id.
     */
    private String name1;
    private String name2;
    private String name3;
    private String name4;
    private String name5;
    /**
     * Parsed region tree, or null when the JSON could not be parsed; getCity1Data and getCity2Data
     * walk it for levels two and three.
     */
    private AddressBean addressBean;

    /**
     * Option lists, one per selector level: cities1 to cities3 are built from addressBean, and
     * cities4 and cities5 from server replies; onTabSelected redisplays the list kept for the
     * chosen tab.
     */
    private ArrayList<CityBean> cities1 = new ArrayList<>();
    private ArrayList<CityBean> cities2 = new ArrayList<>();
    private ArrayList<CityBean> cities3 = new ArrayList<>();
    private ArrayList<CityBean> cities4 = new ArrayList<>();
    private ArrayList<CityBean> cities5 = new ArrayList<>();
    SettledInVM mVm_settledin;

    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    private boolean isLoaded = false;
    private Thread thread;
    /**
     * Built with the no-argument Handler constructor during activity construction, so it is bound
     * to that thread's Looper; a posted message is handled only after the current call returns.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        thread.start();
                    }
                    break;
                // Posted from onCreate; builds the first selector level from the parsed tree.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    setData(addressBean);
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };
    private AddressSelector addressSelector;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    RecyclerView recyclerView_sfc;
    VillageGuanListAdapter adapter_guan;
    UserHomeFansListVM mVm_guan;
    UserHomePageVM1 mVm_user;
    /**
     * One page counter shared by both paged lists; tab switches, refresh and follow replies set it
     * back to 1, and each load-more adds 1 before requesting.
     */
    int page = 1;
    LinearLayout ll_body1;
    LinearLayout ll_body3;
    TextView tv_body1;
    TextView tv_body2;
    TextView tv_body3;
    /**
     * Current tab: "1" followed, "2" demonstration, "3" all villages. It picks which list refresh
     * and follow replies reload, and which list callback drops its reply.
     */
    String type = "1";
    VillageGuanListAdapter adapter_sfc;
    ShiFanCunListVM mVm_sfc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_cun);
        setTitle("我的关注");

        // Region tree text from the assets folder; the parsed result feeds every local selector
        // level.
        String JsonData = new JSONUtil().getJson(this, "ffz_city.json");//获取assets目录下的json文件数据
        addressBean = parseData(JsonData);//Gson 解析
        // Deferred through mHandler instead of calling setData directly, so the first selector
        // level is filled on a later message, after onCreate has returned.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);


        mVm_guan = new UserHomeFansListVM(mContext, this);
        mVm_user = new UserHomePageVM1(mContext, this);
        mVm_sfc = new ShiFanCunListVM(mContext, this);
        try {
            // Loads page 1 of the followed list, which matches the default type "1".
            mVm_guan.getGuanCunList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the views used by the rest of the class; setData, initData and the list callbacks
     * dereference addressSelector, swipeRefreshLayout and both RecyclerViews found here, so this
     * must have run before them.
     */
    protected void initView() {
        super.initView();

        tv_cun_name = findViewById(R.id.tv_cun_name);
        tv_cun_name.setOnClickListener(this);
        tv_cun_number = findViewById(R.id.tv_cun_number);
        tv_hot_number = findViewById(R.id.tv_hot_number);
        tv_pai_number = findViewById(R.id.tv_pai_number);

        tv_body1 = findViewById(R.id.tv_body1);
        tv_body1.setOnClickListener(this);
        tv_body2 = findViewById(R.id.tv_body2);
        tv_body2.setOnClickListener(this);
        tv_body3 = findViewById(R.id.tv_body3);
        tv_body3.setOnClickListener(this);
        ll_body1 = findViewById(R.id.ll_body1);
        ll_body3 = findViewById(R.id.ll_body3);


        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView_sfc = (RecyclerView) findViewById(R.id.recyclerView_sfc);
        addressSelector = (AddressSelector) findViewById(R.id.address);
    }

    /**
     * Starts the header request and wires the five-level selector, both paged lists and
     * pull-to-refresh.
     */
    protected void initData() {
        super.initData();
        mVm = new MyVillageNewVM(mContext, this);
        try {
            // The reply arrives in loadMyVillageNewData, which fills the header.
            mVm.getData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }

        mVm_settledin = new SettledInVM(mContext, this);
        // 设置由多少项 Tab 组成
        addressSelector.setTabAmount(5);
        // 设置城市列表
        addressSelector.setCities(cities1);

        // Each pick stores the chosen id for its level, prepares the next level's options and
        // clears every deeper choice, so no stale lower-level id outlives a higher-level change.
        // Example: picking a province at tab 0 sets id1, rebuilds cities2 from that province's
        // cities, shows cities2, and empties id2 to id5 and name2 to name5.
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int tabPosition) {
                switch (tabPosition) {
                    case 0:
                        id1 = city.getCityId();

                        // Must run before setCities below, because it rebuilds cities2 in place
                        // and also stores name1.
                        getCity1Data(city.getCityName());
                        selector.setCities(cities2);
                        id2 = "";
                        name2 = "";
                        id3 = "";
                        name3 = "";
                        id4 = "";
                        name4 = "";
                        id5 = "";
                        name5 = "";
                        break;
                    case 1:
                        id2 = city.getCityId();
                        // Rebuilds cities3 in place and stores name2; it relies on name1 from the
                        // earlier tab 0 pick.
                        getCity2Data(city.getCityName());
                        selector.setCities(cities3);
                        id3 = "";
                        name3 = "";
                        id4 = "";
                        name4 = "";
                        id5 = "";
                        name5 = "";
                        break;
                    case 2:
                        id3 = city.getCityId();
                        name3 = city.getCityName();
                        try {
                            // Town options for the chosen area come from the server;
                            // loadZhenDataComplete fills cities4 and shows it, so no list is set
                            // here.
                            mVm_settledin.getZhenListData(id3);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }

                        id4 = "";
                        name4 = "";
                        id5 = "";
                        name5 = "";
                        break;
                    case 3:
                        id4 = city.getCityId();
                        name4 = city.getCityName();
                        try {
                            // Village options are requested by user and town id;
                            // loadCunDataComplete fills cities5 and shows it.
                            mVm_settledin.getCunListData(user_id,id4);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }

                        id5 = "";
                        name5 = "";
                        break;
                    case 4:
                        // Last level: the choice is only recorded and nothing is requested.
                        id5 = city.getCityId();
                        name5 = city.getCityName();
                        break;
                }

            }
        });
        // Switching tabs redisplays the list last built for that level; nothing is rebuilt here,
        // so a tab shows whatever its list holds at that moment.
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
                    case 3:
                        selector.setCities(cities4);
                        break;
                    case 4:
                        selector.setCities(cities5);
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {
            }
        });


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager1);
        // Adapter for the followed list; one item button follows the row's village and the other
        // opens its details.
        adapter_guan = new VillageGuanListAdapter(R.layout.item_user_home_guan_cun_list);
        adapter_guan.setLoadMoreView(new CustomLoadMoreView());
        adapter_guan.setBenData(true);
        adapter_guan.setOnItemButtonClick(new VillageGuanListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonGuanClick(VillageGuanListBean.ListBean data, View view) {
                try {
                    // On success loadSuccessFollow reloads the current tab from page 1.
                    mVm_user.getUserFollowCun(user_id, data.getCun_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onButtonDesClick(VillageGuanListBean.ListBean data, View view) {
                Intent intent = new Intent(mContext, VillageOtherDetailsActivity.class);
                intent.putExtra("cun_id", data.getCun_id());
                startActivity(intent);
            }
        });
        // Load-more for the followed list. Example: after page 1 is shown, reaching the end sets
        // page to 2 and requests it; loadUserHomeFansGuanCunListComplete then appends the rows.
        adapter_guan.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                try {
                    page++;
                    mVm_guan.getGuanCunList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter_guan);



        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        recyclerView_sfc.setLayoutManager(layoutManager2);
        // Second adapter with the same row layout and the same button handling, for the
        // demonstration list.
        adapter_sfc = new VillageGuanListAdapter(R.layout.item_user_home_guan_cun_list);
        adapter_sfc.setLoadMoreView(new CustomLoadMoreView());
        adapter_sfc.setBenData(true);
        adapter_sfc.setOnItemButtonClick(new VillageGuanListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonGuanClick(VillageGuanListBean.ListBean data, View view) {
                try {
                    mVm_user.getUserFollowCun(user_id, data.getCun_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onButtonDesClick(VillageGuanListBean.ListBean data, View view) {
                Intent intent = new Intent(mContext, VillageOtherDetailsActivity.class);
                intent.putExtra("cun_id", data.getCun_id());
                startActivity(intent);
            }
        });
        // Shares the page counter with the followed list. This holds together because a tab switch
        // resets page to 1 and each list callback drops replies while the other tab is current.
        adapter_sfc.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                try {
                    page++;
                    mVm_sfc.getShiFanCunList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView_sfc);
        recyclerView_sfc.setAdapter(adapter_sfc);


        // Pull-to-refresh is routed to onRefresh, which reloads only the current list.
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onClick(View v) {
        // Three tab labels switch the type, title, highlighting and visible container. The first
        // two reset page to 1 and reload their list, and the third only shows the all-villages
        // container.
        switch (v.getId()) {
            case R.id.tv_cun_name:
                Intent intent = new Intent(mContext, VillageOtherDetailsActivity.class);
                // cun_id is set by loadMyVillageNewData; before that reply arrives it is null, and
                // String.valueOf passes the text "null".
                intent.putExtra("cun_id", String.valueOf(cun_id));
                startActivity(intent);
                break;

            case R.id.tv_body1:

                setTitle("我的关注");

                type = "1";
                // Highlights the selected label and greys the other two, matching the pattern in
                // the other two cases.
                tv_body1.setTextColor(getResources().getColor(R.color.white));
                tv_body1.setBackgroundResource(R.drawable.bg_circle_search_left2);
                tv_body2.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body2.setBackgroundResource(R.color.color_line);
                tv_body3.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body3.setBackgroundResource(R.drawable.bg_circle_search_right1);

                ll_body1.setVisibility(View.VISIBLE);
                ll_body3.setVisibility(View.GONE);

                // Only the followed RecyclerView is shown; the demonstration one is hidden until
                // its tab is chosen.
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView_sfc.setVisibility(View.GONE);

                try {
                    // Reset before requesting, so the reply replaces the adapter's rows instead of
                    // appending to them.
                    page = 1;
                    mVm_guan.getGuanCunList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.tv_body2:

                setTitle("示范村");

                type = "2";
                tv_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body1.setBackgroundResource(R.drawable.bg_circle_search_left1);
                tv_body2.setTextColor(getResources().getColor(R.color.white));
                tv_body2.setBackgroundResource(R.color.search_cun_lv);
                tv_body3.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body3.setBackgroundResource(R.drawable.bg_circle_search_right1);

                // Same container state as the followed tab; only the two RecyclerViews are swapped
                // below.
                ll_body1.setVisibility(View.VISIBLE);
                ll_body3.setVisibility(View.GONE);

                recyclerView.setVisibility(View.GONE);
                recyclerView_sfc.setVisibility(View.VISIBLE);

                try {
                    // Reset before requesting, so loadShiFanCunListComplete treats the reply as
                    // page 1 and replaces the rows.
                    page = 1;
                    mVm_sfc.getShiFanCunList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_body3:

                setTitle("全部村");

                type = "3";
                tv_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body1.setBackgroundResource(R.drawable.bg_circle_search_left1);
                tv_body2.setTextColor(getResources().getColor(R.color.color_gray_333));
                tv_body2.setBackgroundResource(R.color.color_line);
                tv_body3.setTextColor(getResources().getColor(R.color.white));
                tv_body3.setBackgroundResource(R.drawable.bg_circle_search_right2);

                // No request is made here; this view relies on the region selector, whose first
                // level setData has filled.
                ll_body1.setVisibility(View.GONE);
                ll_body3.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Copies each province of the tree into a CityBean in cities1 and shows that list as the
     * selector's first level. It appends without clearing, and in the shown code it runs once,
     * from the MSG_LOAD_SUCCESS message.
     */
    public void setData(AddressBean addressBean) {
        this.addressBean = addressBean;
        for (int i = 0; i < addressBean.getPro_child().size(); i++) {
            String region_name = addressBean.getPro_child().get(i).getRegion_name();
            String region_id = addressBean.getPro_child().get(i).getRegion_id();
            String parent_id = addressBean.getPro_child().get(i).getParent_id();
            String region_type = addressBean.getPro_child().get(i).getRegion_type();
            String lat = addressBean.getPro_child().get(i).getLat();
            String lng = addressBean.getPro_child().get(i).getLng();

            CityBean cityBean = new CityBean();
            cityBean.setParent_id(parent_id);
            cityBean.setRegion_name(region_name);
            cityBean.setRegion_id(region_id);
            cityBean.setRegion_type(region_type);
            cityBean.setLat(lat);
            cityBean.setLng(lng);

            cities1.add(cityBean);
        }

        // 设置第一级数据
        addressSelector.setCities(cities1);
    }


    /**
     * Rebuilds cities2 from the cities of the province whose name equals city. If no province
     * matches, or the match has no cities, cities2 gets a single "其他" entry with fixed parent, id
     * and type values, so the next level is never empty. Example: a province with 3 cities yields
     * 3 entries, and one with none yields only the placeholder.
     */
    private void getCity1Data(String city) {

        name1 = city;
        cities2.clear();
        for (int i = 0; i < addressBean.getPro_child().size(); i++) {
            String name = addressBean.getPro_child().get(i).getRegion_name();
            // Matching is by name, so if two provinces had the same name, the cities of both would
            // be added.
            if (name.equals(city)) {
                for (int j = 0; j < addressBean.getPro_child().get(i).getCity_child().size(); j++) {
                    String region_name = addressBean.getPro_child().get(i).getCity_child().get(j).getRegion_name();
                    String region_id = addressBean.getPro_child().get(i).getCity_child().get(j).getRegion_id();
                    String parent_id = addressBean.getPro_child().get(i).getCity_child().get(j).getParent_id();
                    String region_type = addressBean.getPro_child().get(i).getCity_child().get(j).getRegion_type();
                    String lat = addressBean.getPro_child().get(i).getCity_child().get(j).getLat();
                    String lng = addressBean.getPro_child().get(i).getCity_child().get(j).getLng();

                    CityBean cityBean = new CityBean();
                    cityBean.setParent_id(parent_id);
                    cityBean.setRegion_name(region_name);
                    cityBean.setRegion_id(region_id);
                    cityBean.setRegion_type(region_type);
                    cityBean.setLat(lat);
                    cityBean.setLng(lng);
                    cities2.add(cityBean);
                }

            }
        }


        // Placeholder so the second level always has at least one option to pick.
        if (cities2.size() == 0) {
            CityBean cityBean = new CityBean();
            String ss = "其他";
            cityBean.setParent_id("36");
            cityBean.setRegion_name(ss);
            cityBean.setRegion_id("566");
            cityBean.setRegion_type("2");
            cities2.add(cityBean);
        }

    }

    /**
     * Rebuilds cities3 from the areas of the city named city inside the province named name1, so
     * getCity1Data must have run first for the current province. A null or empty area list counts
     * as no match, and then the same "其他" placeholder is added.
     */
    private void getCity2Data(String city) {

        name2 = city;
        cities3.clear();
        for (int i = 0; i < addressBean.getPro_child().size(); i++) {
            String name = addressBean.getPro_child().get(i).getRegion_name();
            if (name.equals(name1)) {
                for (int j = 0; j < addressBean.getPro_child().get(i).getCity_child().size(); j++) {
                    String region_name = addressBean.getPro_child().get(i).getCity_child().get(j).getRegion_name();
                    if (region_name.equals(name2)) {

                        // Null and empty area lists are both skipped here, which leaves cities3
                        // empty for the placeholder check below.
                        if (addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child() != null) {
                            if (addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().size() != 0) {
                                for (int z = 0; z < addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().size(); z++) {
                                    String region_name2 = addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().get(z).getRegion_name();
                                    String region_id2 = addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().get(z).getRegion_id();
                                    String parent_id2 = addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().get(z).getParent_id();
                                    String region_type2 = addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().get(z).getRegion_type();
                                    String lat = addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().get(z).getLat();
                                    String lng = addressBean.getPro_child().get(i).getCity_child().get(j).getArea_child().get(z).getLng();

                                    CityBean cityBean = new CityBean();
                                    cityBean.setParent_id(parent_id2);
                                    cityBean.setRegion_name(region_name2);
                                    cityBean.setRegion_id(region_id2);
                                    cityBean.setRegion_type(region_type2);
                                    cityBean.setLat(lat);
                                    cityBean.setLng(lng);
                                    cities3.add(cityBean);
                                }
                            }
                        }
                    }
                }

            }
        }

        // Placeholder so the third level always has at least one option, mirroring getCity1Data.
        if (cities3.size() == 0) {
            CityBean cityBean = new CityBean();
            String ss = "其他";
            cityBean.setParent_id("36");
            cityBean.setRegion_name(ss);
            cityBean.setRegion_id("566");
            cityBean.setRegion_type("2");
            cities3.add(cityBean);
        }

    }


    /**
     * Parses the region tree with Gson; on malformed JSON it posts MSG_LOAD_FAILED and returns
     * null.
     */
    public AddressBean parseData(String result) {
        Gson gson = new Gson();
        AddressBean datasObject = null;
        try {
            datasObject = gson.fromJson(result, AddressBean.class);
        } catch (JsonSyntaxException e) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            e.printStackTrace();
        }
        return datasObject;
    }


    /**
     * Fills the header from the reply's service block and keeps its village id for the header name
     * click.
     */
    @Override
    public void loadMyVillageNewData(MyVillageNewBean data, String messgae) {

        cun_id = data.getService().getCun_id();
        tv_cun_name.setText(data.getService().getService_name());
        tv_cun_number.setText(data.getService().getNumber_people());
        tv_hot_number.setText(data.getService().getPopularity());
        tv_pai_number.setText(data.getService().getRanking());
    }

    @Override
    public void loadMyVillageNewListData(MyVillageNewListBean data, String messgae) {

    }

    /**
     * Reply to the fourth-level request: rebuilds cities5 from the server list with only id and
     * name set, and shows it as the fifth level. Clearing first means picking another town
     * replaces the options instead of extending them.
     */
    @Override
    public void loadCunDataComplete(SettledInListBean listBean, String message) {

        cities5.clear();
        for (int i = 0; i < listBean.getList().size(); i++) {
            CityBean cityBean = new CityBean();
            cityBean.setRegion_id(listBean.getList().get(i).getId());
            cityBean.setRegion_name(listBean.getList().get(i).getName());
            cities5.add(cityBean);
        }
        addressSelector.setCities(cities5);
    }

    /**
     * Reply to getZhenListData: rebuilds cities4 the same way, with only id and name set, and
     * shows it as the fourth level; clearing first drops the towns of a previous area.
     */
    @Override
    public void loadZhenDataComplete(SettledInListBean listBean, String message) {
        cities4.clear();
        for (int i = 0; i < listBean.getList().size(); i++) {
            CityBean cityBean = new CityBean();
            cityBean.setRegion_id(listBean.getList().get(i).getId());
            cityBean.setRegion_name(listBean.getList().get(i).getName());
            cities4.add(cityBean);
        }
        addressSelector.setCities(cities4);
    }

    @Override
    public void loadSubmitDataComplete(String message) {

    }

    /**
     * Pull-to-refresh reloads page 1 of whichever list is current; on the all-villages tab no
     * request is made.
     */
    @Override
    public void onRefresh() {
        try {
            page = 1;
            if (type.equals("1")) {
                mVm_guan.getGuanCunList(user_id, String.valueOf(page));
            } else if (type.equals("2")) {
                mVm_sfc.getShiFanCunList(user_id, String.valueOf(page));
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void loadUserHomeFansListComplete(UserHomeFansBean listBean, String messgae) {

    }

    /**
     * Applies a followed-list reply. A non-empty page 1 replaces the rows and shows the list,
     * later pages are appended row by row, and loadMoreComplete then allows the next load-more. A
     * null or empty list ends paging with loadMoreEnd, and on page 1 it also clears and hides the
     * list.
     */
    @Override
    public void loadUserHomeFansGuanCunListComplete(VillageGuanListBean data, String messgae) {
        // Stopped before the type check, so the refresh spinner ends even when the reply is
        // dropped.
        swipeRefreshLayout.setRefreshing(false);
        // While the demonstration tab is shown, page belongs to that list, so this reply is
        // dropped; returning to this tab reloads from page 1.
        if (type.equals("2")) {
            return;
        }
        if (data.getList() != null && data.getList().size() > 0) {
            // Example: a page 1 reply of 10 rows replaces everything, and a page 2 reply of 10
            // rows makes 20.
            if (page == 1) {
                adapter_guan.setNewData(data.getList());
                recyclerView.setVisibility(View.VISIBLE);
                adapter_guan.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_guan.addData(data.getList().get(i));
                }
            }
            adapter_guan.loadMoreComplete();
        } else {
            // Example: page 3 returning no rows keeps the two loaded pages and shows the end
            // marker, while page 1 returning none clears and hides the list.
            if (page == 1) {
                adapter_guan.setNewData(data.getList());
                recyclerView.setVisibility(View.GONE);
            }
            adapter_guan.loadMoreEnd();
        }
    }

    @Override
    public void loadUserOtherComplete(UserOtherBean1 data, String messgae) {

    }

    /**
     * After a follow action succeeds, reloads the current list from page 1 so the changed row is
     * shown with fresh data; on the all-villages tab nothing is reloaded.
     */
    @Override
    public void loadSuccessFollow(String messgae) {
        try {
            page = 1;
            if (type.equals("1")) {
                mVm_guan.getGuanCunList(user_id, String.valueOf(page));
            } else if (type.equals("2")) {
                mVm_sfc.getShiFanCunList(user_id, String.valueOf(page));
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(HomeNewTongchengListBean data, String messgae) {

    }

    @Override
    public void loadListData1(HomeNewTongchengListBean data, String messgae) {

    }

    @Override
    public void loadSuccessKaitong(String message) {

    }

    /**
     * Applies a demonstration-list reply with the same rules as the followed list: replace on a
     * non-empty page 1, append on later pages, and end paging on an empty or null list, hiding the
     * list when that happens on page 1.
     */
    @Override
    public void loadShiFanCunListComplete(VillageGuanListBean data, String messgae) {
        swipeRefreshLayout.setRefreshing(false);
        // While the followed tab is shown, page belongs to that list, so this reply is dropped;
        // returning to this tab reloads from page 1.
        if (type.equals("1")) {
            return;
        }
        // Example: page 2 with 5 rows appends them after page 1, then loadMoreComplete lets page 3
        // be requested.
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter_sfc.setNewData(data.getList());
                recyclerView_sfc.setVisibility(View.VISIBLE);
                adapter_sfc.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_sfc.addData(data.getList().get(i));
                }
            }
            adapter_sfc.loadMoreComplete();
        } else {
            // An empty first page clears the adapter and hides this list, so the demonstration tab
            // shows no rows.
            if (page == 1) {
                adapter_sfc.setNewData(data.getList());
                recyclerView_sfc.setVisibility(View.GONE);
            }
            adapter_sfc.loadMoreEnd();
        }
    }
}
