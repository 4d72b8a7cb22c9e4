/*
 * Collects the first sign-up step for a local merchant. The user types the shop name, contact name
 * and phone. Category, logo, shop photo, indoor photo and map address are each picked on a child
 * screen opened with startActivityForResult and read back in onActivityResult. On submit, the
 * typed fields and the labels those results fill are checked in order, and the first empty one
 * stops with a toast. Once all pass, every gathered value goes as string extras to
 * LocalMerchantsApply2Activity and this screen finishes, so the next step carries the whole state
 * forward.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.utils.ToastUtils;

public class LocalMerchantsApply1Activity extends BaseActivity {

    /**
     * Request codes for the child screens. onActivityResult matches them against resultCode, not
     * requestCode, so each child must finish with its own constant as the result code. RESULT_OK
     * (-1) and RESULT_CANCELED (0) match none of them, so a cancelled child leaves every field as
     * it was.
     */
    public static final int APPLY_CATEGORY = 1001;
    public static final int APPLY_LOGO = 1002;
    public static final int APPLY_SHOP = 1003;
    public static final int APPLY_INDOOR = 1004;
    public static final int APPLY_ADDRS = 1005;
    TextView tv_category, tv_logo, tv_dianpu, tv_shinei, tv_submit, tv_adds;
    EditText et_shop_name, et_name, et_phone;

    /**
     * Values sent on to step two. All except shop_name, contact and tel are set only in
     * onActivityResult, so each stays null until its child screen returns.
     */
    String shop_name, sheng_id, city_id, area_id, addr, p_cate_id, cate_id, contact, tel,
            photo, sn_img, logo, lng, lat;

    MapView mMapView;
    /**
     * Starting position handed to the address picker as the "lat" and "lng" extras. An address
     * result overwrites both with the returned position, so reopening the picker starts from the
     * last chosen spot instead of these defaults.
     */
    String zuo_x = "39.90960456049752";
    String zuo_y = "116.3972282409668";

    @Override
    protected void initView() {
        super.initView();
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_category = findViewById(R.id.tv_category);
        tv_category.setOnClickListener(this);
        et_shop_name = findViewById(R.id.et_shop_name);

        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        tv_adds = findViewById(R.id.tv_adds);
        tv_adds.setOnClickListener(this);

        tv_logo = findViewById(R.id.tv_logo);
        tv_logo.setOnClickListener(this);
        tv_dianpu = findViewById(R.id.tv_dianpu);
        tv_dianpu.setOnClickListener(this);
        tv_shinei = findViewById(R.id.tv_shinei);
        tv_shinei.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_apply1);
        setTitle("商家入驻");
        // Creates mMapView; onDestroy dereferences it, so this call has to run while the activity
        // is being created.
        getLocationBaidu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A category result carries two ids plus a display string. The display string fills
        // tv_category, which is what the submit check tests, not the ids.
        if (resultCode == APPLY_CATEGORY) {
            p_cate_id = data.getStringExtra("p_cate_id");
            cate_id = data.getStringExtra("cate_id");
            tv_category.setText(data.getStringExtra("back_str"));

        }
        // Image results keep the returned string and set the label to the uploaded marker, and the
        // later submit check looks only at that label text.
        if (resultCode == APPLY_LOGO) {
            logo = data.getStringExtra("back_str");
            tv_logo.setText("已上传");
        }
        if (resultCode == APPLY_SHOP) {
            photo = data.getStringExtra("back_str");
            tv_dianpu.setText("已上传");
        }
        if (resultCode == APPLY_INDOOR) {
            sn_img = data.getStringExtra("back_str");
            tv_shinei.setText("已上传");
        }
        if (resultCode == APPLY_ADDRS) {
            // Address result: the returned lat/lng feed both the picker's next start point (zuo_x,
            // zuo_y) and the lat/lng passed onward. The three region ids are stored only for the
            // next step.
            addr = data.getExtras().getString("back_str");
            zuo_x = data.getExtras().getString("back_lat");
            zuo_y = data.getExtras().getString("back_lng");
            tv_adds.setText(addr);
            lng = data.getExtras().getString("back_lng");
            lat = data.getExtras().getString("back_lat");
            sheng_id = data.getExtras().getString("back_sheng_id");
            city_id = data.getExtras().getString("back_city_id");
            area_id = data.getExtras().getString("back_area_id");
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_category:
                intent = new Intent(mContext, LocalMerchantsApplyCategoryListActivity.class);
                startActivityForResult(intent, APPLY_CATEGORY);
                break;
            case R.id.tv_logo:
                intent = new Intent(mContext, LocalMerchantsApplyLogoActivity.class);
                startActivityForResult(intent, APPLY_LOGO);
                break;
            case R.id.tv_dianpu:
                intent = new Intent(mContext, LocalMerchantsApplyShopActivity.class);
                startActivityForResult(intent, APPLY_SHOP);
                break;
            case R.id.tv_shinei:
                intent = new Intent(mContext, LocalMerchantsApplyIndoorActivity.class);
                startActivityForResult(intent, APPLY_INDOOR);
                break;
            // Passes the current address and position so the picker opens on them. On first use
            // addr is null and the coordinates are the defaults above.
            case R.id.tv_adds:
                intent = new Intent(mContext, LocalMerchantsApplyMapLocationActivity.class);
                intent.putExtra("addr", addr);
                intent.putExtra("lat", zuo_x);
                intent.putExtra("lng", zuo_y);
                startActivityForResult(intent, APPLY_ADDRS);
                break;
            case R.id.tv_submit:
                // Checks run in screen order and return at the first failure, so one tap shows at
                // most one toast. For example, with a shop name and address but no category, only
                // the category toast appears and nothing after it is checked.
                if (TextUtils.isEmpty(et_shop_name.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入您的店铺名称");
                    return;
                }
                // The label checks test the text that onActivityResult wrote, not the stored ids
                // or image strings behind it.
                if (TextUtils.isEmpty(tv_adds.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请定位详细地址");
                    return;
                }
                if (TextUtils.isEmpty(tv_category.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请选择经营类别");
                    return;
                }
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入联系人电话");
                    return;
                }
                if (TextUtils.isEmpty(tv_logo.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请上传LOGO图");
                    return;
                }
                if (TextUtils.isEmpty(tv_dianpu.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请上传店铺图");
                    return;
                }
                if (TextUtils.isEmpty(tv_shinei.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请上传室内图");
                    return;
                }

                // Typed values are read only after every check passes, trimmed the same way the
                // checks trimmed them.
                shop_name = et_shop_name.getText().toString().trim();
                contact = et_name.getText().toString().trim();
                tel = et_phone.getText().toString().trim();
                //跳转下一显示
                intent = new Intent(mContext, LocalMerchantsApply2Activity.class);
                intent.putExtra("shop_name", shop_name);
                intent.putExtra("sheng_id", sheng_id);
                intent.putExtra("city_id", city_id);
                intent.putExtra("area_id", area_id);
                intent.putExtra("addr", addr);
                intent.putExtra("p_cate_id", p_cate_id);
                intent.putExtra("cate_id", cate_id);
                intent.putExtra("contact", contact);
                intent.putExtra("tel", tel);
                intent.putExtra("photo", photo);
                intent.putExtra("sn_img", sn_img);
                intent.putExtra("logo", logo);
                intent.putExtra("lng", lng);
                intent.putExtra("lat", lat);
                startActivity(intent);
                // Finishing after starting step two removes this screen from the back stack, so
                // going back from step two does not return here; the data survives only in the
                // extras.
                finish();
                break;
        }
    }

    /**
     * 创建地图视图并配置定位样式
     */
    private void getLocationBaidu() {
        mMapView = new MapView(mContext);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The interval is in milliseconds, so this asks for a location update every 2 seconds.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view created in getLocationBaidu.
        mMapView.onDestroy();
    }
}
