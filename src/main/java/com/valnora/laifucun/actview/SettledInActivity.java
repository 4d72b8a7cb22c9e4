/*
 * Lets the user pick a five-level address and submits only the last level as the user's place. The
 * first three levels come from a bundled JSON asset parsed with Gson into AddressBean. The fourth
 * and fifth levels are requested through SettledInVM, which replies via loadZhenDataComplete and
 * loadCunDataComplete. Each tab keeps its own candidate list and its chosen id and name, and
 * choosing at one level clears every deeper choice. After a successful submit the activity either
 * stores the login data it was given and opens MainActivity, or sends a broadcast, and then
 * finishes.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.AddressBean;
import com.valnora.laifucun.bean.CityBean;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.bean.SettledInListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.JSONUtil;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.ISettledInView;
import com.valnora.laifucun.viewmodel.SettledInVM;
import com.valnora.laifucun.widget.MyDialogTwo;
import com.mic.adressselectorlib.AddressSelector;
import com.mic.adressselectorlib.CityInterface;
import com.mic.adressselectorlib.OnItemClickListener;

import java.util.ArrayList;

public class SettledInActivity extends BaseActivity implements View.OnClickListener, ISettledInView {

    /**
     * Login info taken from the intent; it is non-null only when the screen was not opened with
     * fromChange and the caller supplied "data", and it decides both the back behavior and what
     * happens after submit.
     */
    LoginBean.InfoData data;
    SettledInVM mVm;

    private TextView dialog_yes;
    private TextView dialog_no;
    private AddressBean addressBean;
    /**
     * Candidate lists, one per tab: cities1 holds top-level entries, cities2 and cities3 are
     * rebuilt from the parsed asset on each selection, and cities4 and cities5 are filled from
     * server replies.
     */
    private ArrayList<CityBean> cities1 = new ArrayList<>();
    private ArrayList<CityBean> cities2 = new ArrayList<>();
    private ArrayList<CityBean> cities3 = new ArrayList<>();
    private ArrayList<CityBean> cities4 = new ArrayList<>();
    private ArrayList<CityBean> cities5 = new ArrayList<>();
    private AddressSelector addressSelector;

    /**
     * Chosen id and name for each level; the confirm check needs all five names non-empty, but
     * only id5 and name5 are sent.
     */
    private String id1, id2, id3, id4, id5;
    private String name1, name2, name3, name4, name5;
    private Thread thread;
    private boolean isLoaded = false;

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private boolean fromChange = false;

    /**
     * The handler is created on the main thread, so its messages run there after the current
     * callback returns; the MSG_LOAD_SUCCESS posted in onCreate therefore fills the first tab only
     * after onCreate finishes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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
                case MSG_LOAD_SUCCESS:
                    // Marks the asset data as loaded and fills the first tab from the addressBean
                    // that onCreate parsed.
                    isLoaded = true;
                    setData(addressBean);
                    break;
            }
        }
    };

    private void goBack() {
        // A non-null data means login info was passed in, so leaving asks for confirmation first;
        // without it the screen closes at once.
        if (data != null) {
            final MyDialogTwo myDialog = new MyDialogTwo(mContext, "", "您暂未选择所在村庄，将直接退出app");
            myDialog.show();
            myDialog.setBtnText("取消", "确定");

            myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                @Override
                public void clickNo() {
                    myDialog.dismiss();
                }

                @Override
                public void clickYes() {
                    myDialog.dismiss();
                    // Only the confirm button finishes the activity; the cancel button just closes
                    // the dialog and keeps the screen open.
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onHeadLeftButtonClick(View v) {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settled_in);
        setTitle("所在村庄");

        // The asset is read and parsed synchronously here, but the first tab is filled later by
        // the posted message rather than directly.
        String JsonData = new JSONUtil().getJson(this, "ffz_city.json");
        addressBean = parseData(JsonData);
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    @Override
    protected void initView() {
        super.initView();

        dialog_yes = (TextView) findViewById(R.id.dialog_yes);
        dialog_no = (TextView) findViewById(R.id.dialog_no);
        addressSelector = (AddressSelector) findViewById(R.id.address);

        dialog_yes.setOnClickListener(this);
        dialog_no.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        mVm = new SettledInVM(mContext, this);

        // When fromChange is true, data stays null and user_id keeps whatever value it already
        // holds from the base class.
        fromChange = getIntent().getBooleanExtra("fromChange", false);

        if (!fromChange) {
            data = (LoginBean.InfoData) getIntent().getSerializableExtra("data");

            if (data != null) {
                user_id = data.getUser_id();
            }
        }

        // The five tabs match the five levels, and tab indexes 0 to 4 line up with cities1 to
        // cities5 and with id1 to id5.
        addressSelector.setTabAmount(5);
        addressSelector.setCities(cities1);
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector addressSelector, CityInterface city, int tabPosition) {
                // Example: picking at tab 1 stores id2, rebuilds cities3 for the chosen name,
                // shows that list and resets levels 3 to 5 to empty strings, so an older deeper
                // choice cannot pass the confirm check.
                switch (tabPosition) {
                    case 0:
                        id1 = city.getCityId();
                        // name1 is set inside getCity1Data, and name2 is likewise set inside
                        // getCity2Data, not in this listener.
                        getCity1Data(city.getCityName());
                        addressSelector.setCities(cities2);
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
                        getCity2Data(city.getCityName());
                        addressSelector.setCities(cities3);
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
                            // The tab-3 list arrives asynchronously, and the selector switches to
                            // it only when loadZhenDataComplete runs.
                            mVm.getZhenListData(id3);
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
                            // The village list is requested with both the current user_id and the
                            // chosen id4.
                            mVm.getCunListData(user_id, id4);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                        id5 = "";
                        name5 = "";
                        break;
                    case 4:
                        // The last level only records the choice; nothing is sent until the
                        // confirm button is pressed.
                        id5 = city.getCityId();
                        name5 = city.getCityName();

                        break;
                    default:
                        break;
                }
            }
        });


        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector addressSelector, AddressSelector.Tab tab) {
                // Re-selecting an earlier tab shows its cached list again without reloading it,
                // and the stored ids and names are left unchanged.
                switch (tab.getIndex()) {
                    case 0:
                        addressSelector.setCities(cities1);
                        break;
                    case 1:
                        addressSelector.setCities(cities2);
                        break;
                    case 2:
                        addressSelector.setCities(cities3);
                        break;
                    case 3:
                        addressSelector.setCities(cities4);
                        break;
                    case 4:
                        addressSelector.setCities(cities5);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector addressSelector, AddressSelector.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_no:
                goBack();
                break;
            case R.id.dialog_yes:
                // TextUtils.isEmpty is true both for null, meaning never chosen, and for "",
                // meaning cleared by a shallower choice, so every level of the current path must
                // be picked before submitting.
                if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(name2) || TextUtils.isEmpty(name3) || TextUtils.isEmpty(name4) || TextUtils.isEmpty(name5)) {
                    ToastUtils.show(mContext, "请选择完整地址");
                    return;
                }

                try {
                    // Only the village id and name go to the server; the upper levels serve only
                    // to narrow the list down to it.
                    mVm.submitData(user_id, id5, name5);
                } catch (HttpException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }


    /**
     * Copies every top-level entry, with its name, id, parent id, type and coordinates, into a
     * CityBean, appends it to cities1 and then shows that list; entries already in cities1 are
     * kept.
     */
    public void setData(AddressBean bean) {
        addressBean = bean;
        for (int i = 0; i < bean.getPro_child().size(); i++) {
            String name = bean.getPro_child().get(i).getRegion_name();
            String id = bean.getPro_child().get(i).getRegion_id();
            String parent_id = bean.getPro_child().get(i).getParent_id();
            String region_type = bean.getPro_child().get(i).getRegion_type();
            String lat = bean.getPro_child().get(i).getLat();
            String lng = bean.getPro_child().get(i).getLng();

            CityBean bb = new CityBean();
            bb.setParent_id(parent_id);
            bb.setRegion_name(name);
            bb.setRegion_id(id);
            bb.setRegion_type(region_type);
            bb.setLat(lat);
            bb.setLng(lng);

            cities1.add(bb);
        }
        addressSelector.setCities(cities1);
    }

    //查询二级地址
    private void getCity1Data(String name) {
        name1 = name;
        cities2.clear();

        // Provinces are matched by region name, not by id; the local name2 declared in the loop
        // shadows the field, so the field keeps its value here.
        for (int i = 0; i < addressBean.getPro_child().size(); i++) {
            String iname = addressBean.getPro_child().get(i).getRegion_name();
            if (iname.equals(name)) {
                for (int ii = 0; ii < addressBean.getPro_child().get(i).getCity_child().size(); ii++) {
                    String name2 = addressBean.getPro_child().get(i).getCity_child().get(ii).getRegion_name();
                    String id = addressBean.getPro_child().get(i).getCity_child().get(ii).getRegion_id();
                    String parent_id = addressBean.getPro_child().get(i).getCity_child().get(ii).getParent_id();
                    String region_type = addressBean.getPro_child().get(i).getCity_child().get(ii).getRegion_type();
                    String lat = addressBean.getPro_child().get(i).getCity_child().get(ii).getLat();
                    String lng = addressBean.getPro_child().get(i).getCity_child().get(ii).getLng();

                    CityBean bb = new CityBean();
                    bb.setParent_id(parent_id);
                    bb.setRegion_name(name2);
                    bb.setRegion_id(id);
                    bb.setRegion_type(region_type);
                    bb.setLat(lat);
                    bb.setLng(lng);

                    cities2.add(bb);
                }
            }
        }
        // When no province matched the name, or the matched one had no cities, one fallback entry
        // with fixed ids is offered so the next tab is never empty.
        if (cities2.size() == 0) {
            CityBean bb = new CityBean();
            bb.setParent_id("36");
            bb.setRegion_name("其他");
            bb.setRegion_id("566");
            bb.setRegion_type("2");

            cities2.add(bb);
        }

    }

    //查询三级地址
    private void getCity2Data(String name) {
        name2 = name;
        cities3.clear();

        for (int i = 0; i < addressBean.getPro_child().size(); i++) {
            String iname = addressBean.getPro_child().get(i).getRegion_name();
            // Finds the province by name1 and the city by the given name; a city whose area_child
            // is null or empty adds nothing and falls through to the fallback below.
            if (iname.equals(name1)) {
                for (int ii = 0; ii < addressBean.getPro_child().get(i).getCity_child().size(); ii++) {
                    String name2 = addressBean.getPro_child().get(i).getCity_child().get(ii).getRegion_name();
                    if (name2.equals(name)) {
                        if (addressBean.getPro_child().get(i).getCity_child().get(ii).getArea_child() != null && addressBean.getPro_child().get(i).getCity_child().get(ii).getArea_child().size() != 0) {
                            for (int iii = 0; iii < addressBean.getPro_child().get(i).getCity_child().get(ii).getArea_child().size(); iii++) {
                                String name3 = addressBean.getPro_child().get(i).getCity_child().get(ii).getArea_child().get(iii).getRegion_name();
                                String id = addressBean.getPro_child().get(i).getCity_child().get(ii).getArea_child().get(iii).getRegion_id();
                                String parent_id = addressBean.getPro_child().get(i).getCity_child().get(ii).getArea_child().get(iii).getParent_id();
                                String region_type = addressBean.getPro_child().get(i).getCity_child().get(ii).getArea_child().get(iii).getRegion_type();
                                String lat = addressBean.getPro_child().get(i).getCity_child().get(ii).getArea_child().get(iii).getLat();
                                String lng = addressBean.getPro_child().get(i).getCity_child().get(ii).getArea_child().get(iii).getLng();

                                CityBean bb = new CityBean();
                                bb.setParent_id(parent_id);
                                bb.setRegion_name(name3);
                                bb.setRegion_id(id);
                                bb.setRegion_type(region_type);
                                bb.setLat(lat);
                                bb.setLng(lng);

                                cities3.add(bb);
                            }
                        }
                    }
                }
            }
        }

        // Same single fallback entry as in getCity1Data, used when the chosen city yielded no
        // areas.
        if (cities3.size() == 0) {
            CityBean bb = new CityBean();
            bb.setParent_id("36");
            bb.setRegion_name("其他");
            bb.setRegion_id("566");
            bb.setRegion_type("2");

            cities3.add(bb);
        }
    }

    /**
     * Returns the parsed tree, or null after posting MSG_LOAD_FAILED when the JSON is malformed.
     */
    public AddressBean parseData(String result) {//Gson 解析
        Gson gson = new Gson();
        AddressBean bean = null;
        try {
            bean = gson.fromJson(result, AddressBean.class);
        } catch (JsonSyntaxException e) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    public void loadCunDataComplete(SettledInListBean data, String msg) {
        // Replaces the village list with only the id and name of each reply item and shows it at
        // once as the current tab's list.
        cities5.clear();
        for (int i = 0; i < data.getList().size(); i++) {
            CityBean bean = new CityBean();
            bean.setRegion_id(data.getList().get(i).getId());
            bean.setRegion_name(data.getList().get(i).getName());

            cities5.add(bean);
        }
        addressSelector.setCities(cities5);
    }

    @Override
    public void loadZhenDataComplete(SettledInListBean data, String msg) {
        // Replaces the tab-3 list with only the id and name of each reply item and shows it right
        // away.
        cities4.clear();
        for (int i = 0; i < data.getList().size(); i++) {
            CityBean bean = new CityBean();
            bean.setRegion_id(data.getList().get(i).getId());
            bean.setRegion_name(data.getList().get(i).getName());

            cities4.add(bean);
        }
        addressSelector.setCities(cities4);
    }

    @Override
    public void loadSubmitDataComplete(String msg) {
        // With login data present, the user fields are copied into MyGlobal and saved to
        // SharedPreferences before MainActivity is opened; without it, the broadcast action is
        // sent instead.
        if (data != null) {
            MyGlobal.user_id = data.getUser_id();
            MyGlobal.nickname = data.getNickname();
            MyGlobal.face = data.getFace();
            MyGlobal.sex = data.getSex();
            MyGlobal.account = data.getAccount();
            MyGlobal.mobile = data.getMobile();

            SharedPrefUtility.setParam(mContext, "user_id", MyGlobal.user_id);
            SharedPrefUtility.setParam(mContext, "nickname", MyGlobal.nickname);
            SharedPrefUtility.setParam(mContext, "face", MyGlobal.face);
            SharedPrefUtility.setParam(mContext, "sex", MyGlobal.sex);
            SharedPrefUtility.setParam(mContext, "account", MyGlobal.account);
            SharedPrefUtility.setParam(mContext, "mobile", MyGlobal.mobile);

            Intent intent = new Intent();
            intent.setClass(mContext, MainActivity.class);
            startActivity(intent);
        } else {
            BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");
        }
        // Runs in both branches, so a successful submit always closes this screen.
        finish();
    }
}
