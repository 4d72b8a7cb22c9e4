/*
 * Collects a red packet post, then places and pays its order. onCreate asks the view model for the
 * Qiniu upload token and the packet kinds, and their answers fill qiNiuToken and the kind buttons.
 * The picture, place and video pickers return through onActivityResult, and each picture is
 * uploaded into its own slot of listImg. submit checks the form and sends it. The answers then run
 * through loadSubmitComplete, loadPayWayComplete, the optional pay password steps and
 * loadPayComplete, which share order_id, money and code.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.SelectedImageAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.ReleaseBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.ReleaseInforMationSubmitBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.utils.WxPayUtils;
import com.valnora.laifucun.view.IReleaseInforMationView;
import com.valnora.laifucun.viewmodel.ReleaseInforMationVM;
import com.valnora.laifucun.widget.DialogPayWay;
import com.valnora.laifucun.widget.DialogReleaseInforMationRegion;
import com.valnora.laifucun.widget.MyDialogOne;
import com.valnora.laifucun.widget.MyDialogTwo;
import com.valnora.laifucun.widget.PayPasswordDialog;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布红包: a red packet post on the map. The kind of packet (post_type, from the classify load:
 * "1" cash, "2" fudou, "3" coupon, whose fields show only for "3"), the text and pictures, the
 * packet count and amount, the place and range picked on RedPacketMapLocationActivity, the region
 * (quyu) and an optional link, WeChat id and linked work. Submitting places the order, which is
 * then paid; balance payments ask for the pay password first. A paid post refreshes the maps.
 */
public class ReleaseInforMationActivity extends BaseActivity implements View.OnClickListener, IReleaseInforMationView {
    /**
     * Request codes that onActivityResult switches on to tell the image, place and video pickers
     * apart.
     */
    private static final int SELECT_IMAGE_REQUEST = 17;
    private static final int SELECT_LOCATION = 18;
    private static final int SELECT_VIDEO = 19;
    /**
     * Sends this screen's server requests; the answers come back through the load...Complete and
     * loadFailure callbacks of this class.
     */
    ReleaseInforMationVM mVm;
    RadioGroup rg_type;
    EditText et_content, et_hong_num, et_hong_money;
    EditText et_web_title, et_web_url, et_vx_name;
    LinearLayout ll_coupon;
    EditText et_full_price, et_short, et_start_date, et_expire_date;
    TextView tv_location, tv_region, tv_video;
    Button btn_select, btn_submit;
    RecyclerView mSelectedImageRv;
    private SelectedImageAdapter mAdapter;
    /**
     * Current picture selection, in pick order; position i here matches slot i of listImg.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    /**
     * Uploaded URLs, one slot per selected image; "" until that upload has finished.
     */
    List<String> listImg = new ArrayList<>();
    /**
     * Set by loadQiNiuTokenComplete and passed to every picture upload.
     */
    String qiNiuToken;
    private UploadManager uploadManager;

    /**
     * Kind code taken from the checked radio button's tag; it stays null until one is checked, and
     * submit refuses that.
     */
    String post_type;
    /**
     * Range code picked on the map screen; "0" is the circle around the point.
     */
    String type = "0";
    /**
     * Region code from DialogReleaseInforMationRegion; it stays null until one is chosen, and
     * submit refuses that.
     */
    String quyu;
    /**
     * Stays empty until the map screen returns a place, which is how submit tells whether one was
     * picked.
     */
    String address = "";
    /**
     * zuo_y is the latitude and zuo_x the longitude, as the map screens read them. The start point
     * is used until a place is picked.
     */
    String zuo_x = "116.3972282409668";
    String zuo_y = "39.90960456049752";
    /**
     * Province, city and district names start from MyGlobal and are replaced by the map screen's
     * answer; all three are sent with the post.
     */
    String sheng_name = MyGlobal.provice_name;
    String shi_name = MyGlobal.city_name;
    String qu_name = MyGlobal.area_name;
    /**
     * Only carried to the map screen and back; it is not sent with the post.
     */
    String adcode;
    /**
     * Id of the linked work from the video list screen; it is sent as "" when none was chosen.
     */
    String video_id = "";

    /**
     * Order id and amount set by loadSubmitComplete and used by every later pay request.
     */
    String order_id;
    String money;
    /**
     * Pay way code chosen in DialogPayWay: "1" WeChat, "3" balance.
     */
    String code;

    @Override
    protected void initView() {
        super.initView();
        rg_type = findViewById(R.id.rg_type);
        et_content = findViewById(R.id.et_content);
        et_hong_num = findViewById(R.id.et_hong_num);
        et_hong_money = findViewById(R.id.et_hong_money);
        et_web_title = findViewById(R.id.et_web_title);
        et_web_url = findViewById(R.id.et_web_url);
        et_vx_name = findViewById(R.id.et_vx_name);
        ll_coupon = findViewById(R.id.ll_coupon);
        et_full_price = findViewById(R.id.et_full_price);
        et_short = findViewById(R.id.et_short);
        et_start_date = findViewById(R.id.et_start_date);
        et_expire_date = findViewById(R.id.et_expire_date);
        tv_location = findViewById(R.id.tv_location);
        tv_location.setOnClickListener(this);
        tv_region = findViewById(R.id.tv_region);
        tv_region.setOnClickListener(this);
        tv_video = findViewById(R.id.tv_video);
        tv_video.setOnClickListener(this);
        btn_select = findViewById(R.id.btn_select);
        btn_select.setOnClickListener(this);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        mSelectedImageRv = findViewById(R.id.rv_selected_image);
        // Three columns of picked thumbnails, with a 1dp gap converted to pixels for this screen's
        // density.
        mSelectedImageRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mSelectedImageRv.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model gets this activity as its view, so its answers arrive in the callbacks
        // below.
        mVm = new ReleaseInforMationVM(mContext, this);
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The buttons are built later, in loadReleaseComplete. This listener reads the
                // kind code off whichever button is checked and shows the coupon fields only for
                // "3".
                RadioButton rb = group.findViewById(checkedId);
                post_type = (String) rb.getTag();
                ll_coupon.setVisibility("3".equals(post_type) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_infor_mation_page);
        setTitle("发布红包");
        try {
            // mVm must already exist here, so initData has to have run first. The answers arrive
            // in loadQiNiuTokenComplete and loadReleaseComplete.
            mVm.getQiNiuToken();
            mVm.getReleaseClassify(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_select:
                intent = new Intent(this, SelectImageActivity.class);
                // The current selection goes along, so the picker opens with those pictures marked
                // and numbered.
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.tv_location:
                intent = new Intent(mContext, RedPacketMapLocationActivity.class);
                // The current place, range type and names go along so the map opens where the user
                // left it. Latitude is zuo_y and longitude is zuo_x, and the answer comes back
                // under the back_ keys read in onActivityResult.
                intent.putExtra("addr", address);
                intent.putExtra("lat", zuo_y);
                intent.putExtra("lng", zuo_x);
                intent.putExtra("type", type);
                intent.putExtra("back_adcode", adcode);
                intent.putExtra("back_prive_name", sheng_name);
                intent.putExtra("back_city_name", shi_name);
                intent.putExtra("back_area_name", qu_name);
                startActivityForResult(intent, SELECT_LOCATION);
                break;
            case R.id.tv_region:
                final DialogReleaseInforMationRegion dialog = new DialogReleaseInforMationRegion(mContext);
                dialog.show();
                // Yes stores the region code and copies the tapped view's text into tv_region; no
                // only closes the dialog.
                dialog.setOnItemButtonClick(new DialogReleaseInforMationRegion.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view, String region) {
                        dialog.dismiss();
                        quyu = region;
                        tv_region.setText(((TextView) view).getText());
                    }

                    @Override
                    public void onButtonClickNo(View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_video:
                startActivityForResult(new Intent(mContext, ReleaseInfoMationVideoListActivity.class), SELECT_VIDEO);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The checks run in order and stop at the first missing field, each with its own toast.
        // Number and amount are only checked for being empty; their values go to the server as
        // typed.
        if (TextUtils.isEmpty(post_type)) {
            ToastUtils.show(mContext, "请选择红包类型");
            return;
        }
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            ToastUtils.show(mContext, "内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(et_hong_num.getText().toString().trim())) {
            ToastUtils.show(mContext, "请输入红包个数");
            return;
        }
        if (TextUtils.isEmpty(et_hong_money.getText().toString().trim())) {
            ToastUtils.show(mContext, "请输入红包金额");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(mContext, "请选择位置");
            return;
        }
        if (TextUtils.isEmpty(quyu)) {
            ToastUtils.show(mContext, "请选择发布区域");
            return;
        }
        // Every picture must be uploaded first; the URLs go as one comma-separated string.
        String img = "";
        // Example: slots ["u1","u2"] give img "u1,u2". With no pictures the loop is skipped and
        // img stays "". Any slot still "" stops the submit.
        for (int i = 0; i < listImg.size(); i++) {
            if (TextUtils.isEmpty(listImg.get(i))) {
                ToastUtils.show(mContext, "请等待图片缓存");
                return;
            }
            img = TextUtils.isEmpty(img) ? listImg.get(i) : img + "," + listImg.get(i);
        }
        try {
            // Disabled until the answer, so the post is not placed twice.
            btn_submit.setEnabled(false);
            // Every text is trimmed, and empty optional fields such as the link, WeChat id and
            // coupon fields go as "". The answer arrives in loadSubmitComplete, and a failure in
            // loadFailure or loadFailureDialog.
            mVm.getReleaseSubmt(post_type, address, user_id, type, img, quyu, et_content.getText().toString().trim(),
                    et_hong_num.getText().toString().trim(), et_hong_money.getText().toString().trim(), zuo_x, zuo_y,
                    sheng_name, shi_name, qu_name, et_web_title.getText().toString().trim(), et_web_url.getText().toString().trim(),
                    et_short.getText().toString().trim(), et_start_date.getText().toString().trim(),
                    et_expire_date.getText().toString().trim(), et_full_price.getText().toString().trim(),
                    et_vx_name.getText().toString().trim(), video_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an answer without data leaves the form unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case SELECT_IMAGE_REQUEST:
                ArrayList<Image> images = data.getParcelableArrayListExtra("EXTRA_RESULT");
                // A new pick replaces the selection, and every picture is uploaded again into its
                // own slot.
                mSelectImages.clear();
                mSelectImages.addAll(images);
                // A new adapter over the same list makes the grid show the new pick.
                mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
                mSelectedImageRv.setAdapter(mAdapter);
                // The list is replaced rather than cleared; uploadImage explains why.
                listImg = new ArrayList<>();
                for (int i = 0; i < mSelectImages.size(); i++) {
                    listImg.add("");
                    // Slot i belongs to picture i, so the URLs keep the pick order whatever order
                    // the uploads finish in.
                    uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(i).getPath(), i);
                }
                break;
            case SELECT_LOCATION:
                // Every location field is replaced from the answer, including the range type.
                address = data.getStringExtra("back_addr");
                zuo_y = data.getStringExtra("back_lat");
                zuo_x = data.getStringExtra("back_lng");
                type = data.getStringExtra("back_type");
                sheng_name = data.getStringExtra("back_prive_name");
                shi_name = data.getStringExtra("back_city_name");
                qu_name = data.getStringExtra("back_area_name");
                adcode = data.getStringExtra("back_adcode");
                tv_location.setText(address);
                break;
            case SELECT_VIDEO:
                // The work's id is kept for the submit, and its title is shown as the choice.
                video_id = data.getStringExtra("back_acticle_id");
                tv_video.setText(data.getStringExtra("back_title"));
                break;
        }
    }

    /**
     * Uploads one picture; on success slot pos becomes domain + "/" + the returned key.
     */
    public void uploadImage(String domain, String imageToken, String photoUrl, int pos) {
        // Created on the first upload and reused for later ones.
        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        // The list is captured now, so an upload still running from an earlier pick writes into
        // that earlier list and never into the slots of a newer pick.
        final List<String> slots = listImg;
        // A null key leaves the naming to the server. Example: domain D and returned key "abc.jpg"
        // fill the slot with D + "/abc.jpg".
        uploadManager.put(photoUrl, null, imageToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        slots.set(pos, domain + "/" + response.get("key"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed upload leaves its slot "", so submit keeps refusing until the
                    // pictures are picked again.
                    ToastUtils.show(mContext, "上传图片有误");
                }
            }
        }, null);
    }

    @Override
    public void loadFailure(String message) {
        // Any failed request re-enables submit, so a failed post can be sent again;
        // loadFailureDialog does the same.
        btn_submit.setEnabled(true);
        super.loadFailure(message);
    }

    @Override
    public void loadFailureDialog(String message) {
        btn_submit.setEnabled(true);
        super.loadFailureDialog(message);
    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String msg) {
        qiNiuToken = data.getToken();
    }

    @Override
    public void loadReleaseComplete(ReleaseBean data, String msg) {
        // One choice per packet kind; the kind code rides on the button's tag.
        rg_type.removeAllViews();
        for (int i = 0; i < data.getList().size(); i++) {
            RadioButton rb = new RadioButton(mContext);
            // generateViewId gives each new button a unique id, which RadioGroup needs in order to
            // keep only one checked.
            rb.setId(View.generateViewId());
            rb.setText(data.getList().get(i).getTitle());
            rb.setTag(data.getList().get(i).getPost_type());
            rg_type.addView(rb);
        }
    }

    @Override
    public void loadSubmitComplete(ReleaseInforMationSubmitBean data, String msg) {
        // Re-enabled once the order exists. order_id and money are kept for the pay requests,
        // which start with the pay ways.
        btn_submit.setEnabled(true);
        order_id = data.getOrder_id();
        money = data.getMoney();
        try {
            mVm.getPayWay(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPayWayComplete(PayWayBean data, String msg) {
        final DialogPayWay dialogPayWay = new DialogPayWay(mContext);
        dialogPayWay.show();
        dialogPayWay.setPayMoney(money);
        // The dialog gets the server's wx, ali and money values along with the amount to pay.
        dialogPayWay.setPayTypeView(data.getWx(), data.getAli(), data.getMoney());
        dialogPayWay.setOnItemButtonClick(new DialogPayWay.OnItemButtonClick() {
            @Override
            public void onButtonClickYes(View view, String payCode) {
                dialogPayWay.dismiss();
                // Kept in a field because loadCheckPayPswComplete and loadPayComplete read it
                // later.
                code = payCode;
                try {
                    // Balance goes through the pay password first; the others pay at once.
                    if ("3".equals(code)) {
                        mVm.getPayPsw(user_id);
                    } else {
                        mVm.getPay(user_id, code, order_id, money);
                    }
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onButtonClickNo(View view) {
                dialogPayWay.dismiss();
            }
        });
    }

    @Override
    public void loadPayPswComplete(boolean isSucc, String msg) {
        // On success the password dialog opens; otherwise the user is asked to set a pay password
        // first, and nothing is paid.
        if (isSucc) {
            final PayPasswordDialog dialog = new PayPasswordDialog(mContext, R.style.mydialog);
            dialog.setDialogClick(new PayPasswordDialog.DialogClick() {
                @Override
                public void doConfirm(String password) {
                    dialog.dismiss();
                    try {
                        // The check's answer goes to loadCheckPayPswComplete, which pays only when
                        // it succeeds.
                        mVm.getCheckPayPsw(user_id, password);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void doForget() {
                    // Forgotten password: the user is sent to LingqianPswCodeActivity.
                    startActivity(new Intent(mContext, LingqianPswCodeActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            final MyDialogTwo myDialog = new MyDialogTwo(mContext, "提示", "请先设置支付密码");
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
                    startActivity(new Intent(mContext, LingqianPswCodeActivity.class));
                }
            });
        }
    }

    @Override
    public void loadCheckPayPswComplete(boolean isSucc, String msg) {
        // A failed check shows the server's message and pays nothing.
        if (!isSucc) {
            ToastUtils.show(mContext, msg);
            return;
        }
        try {
            mVm.getPay(user_id, code, order_id, money);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPayComplete(ReleaseInforMationPayBean data, String msg) {
        // For WeChat ("1") the returned data is handed to WeChat and the screen stays open; this
        // screen waits for no result.
        if ("1".equals(code)) {
            WxPayUtils.pay(mContext, data);
            return;
        }
        // Any other way is settled by the server. Its message is shown, and closing it tells the
        // map screens to refresh before this screen ends.
        final MyDialogOne myDialog = new MyDialogOne(mContext, "", msg);
        myDialog.show();
        myDialog.setBtnText("返回");
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.REFRESH_REDPACKET_MAP");
                finish();
            }
        });
    }
}
