/*
 * Shows the signed-in user's profile and lets each field be changed in place. onCreate asks the
 * view model for an upload token and the profile, and the results come back through the
 * IMineInforMationView callbacks. loadMineInforMationComplete fills the rows and caches the bean
 * that the verification and village taps read. Sex, political identity and birth date are edited
 * in dialogs and sent at once, while a new avatar is picked, uploaded to Qiniu, and its URL sent.
 * Each successful save broadcasts the "updata.MINE" action, and the receiver registered here
 * answers it by reloading the profile.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.AddsBean;
import com.valnora.laifucun.bean.CunStationBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.MineMoreBean;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IMineInforMationView;
import com.valnora.laifucun.viewmodel.MineInforMationVM;
import com.valnora.laifucun.widget.DialogMineInforMationIdentity;
import com.valnora.laifucun.widget.DialogMineInforMationSex;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料
 */
public class MineInforMationActivity extends BaseActivity implements View.OnClickListener, IMineInforMationView {
    /**
     * Request code for the image picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int SELECT_IMAGE_REQUEST = 17;
    LinearLayout ll_header;
    CircleImageView iv_header;
    LinearLayout ll_nickname;
    TextView tv_nickname;
    LinearLayout ll_sex;
    TextView tv_sex;
    LinearLayout ll_birth;
    TextView tv_birth;
    LinearLayout ll_village;
    TextView tv_village;
    LinearLayout ll_code;
    TextView tv_code;
    LinearLayout ll_politics;
    TextView tv_politics;
    LinearLayout ll_sign;
    TextView tv_sign;

    String identity;//政治面貌
    /**
     * Avatar URL and sex code from the last profile load, overwritten by a new upload or a dialog
     * choice; loadSubmitComplete copies both into MyGlobal and shared preferences after every
     * save.
     */
    String face;
    String sex;
    /**
     * Picker selection, sent back to the picker as its preselection and replaced by the picker's
     * result.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();

    /**
     * Set by loadQiNiuTokenComplete; uploadImage sends it with each avatar upload.
     */
    String qiNiuToken;

    MineInforMationVM mVM;
    /**
     * Last loaded profile, null until the first load; the verification and village taps do nothing
     * while it is null.
     */
    MineInforMationBean mineInforMationBean;

    @Override
    public void onDestroy() {
        // Removes the action added in onCreate, so the string must match the one registered there
        // exactly.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.MINE");
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_informaton);
        setTitle("个人资料");
        try {
            // mVM is created in initData, so it must already exist when these requests run.
            mVM.getQiNiuToken();
            mVM.getMineInforMationData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // Reloads the profile whenever this action is broadcast: loadSubmitComplete here sends it
        // after each save, and the verification screen sends it after its submit.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.MINE", new BroadcastReceiver() {

            @Override

            public void onReceive(Context context, Intent intent) {
                try {
                    mVM.getMineInforMationData(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void loadHomePageGuideComplete(GuideBean data, String messgae) {

    }

    @Override
    protected void initView() {
        super.initView();
        ll_header = (LinearLayout) findViewById(R.id.ll_header);
        ll_header.setOnClickListener(this);
        iv_header = (CircleImageView) findViewById(R.id.iv_header);
        ll_nickname = (LinearLayout) findViewById(R.id.ll_nickname);
        ll_nickname.setOnClickListener(this);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        ll_sex = (LinearLayout) findViewById(R.id.ll_sex);
        ll_sex.setOnClickListener(this);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        ll_birth = (LinearLayout) findViewById(R.id.ll_birth);
        ll_birth.setOnClickListener(this);
        tv_birth = (TextView) findViewById(R.id.tv_birth);
        ll_village = (LinearLayout) findViewById(R.id.ll_village);
        ll_village.setOnClickListener(this);
        tv_village = (TextView) findViewById(R.id.tv_village);
        ll_code = (LinearLayout) findViewById(R.id.ll_code);
        ll_code.setOnClickListener(this);
        tv_code = (TextView) findViewById(R.id.tv_code);
        ll_politics = (LinearLayout) findViewById(R.id.ll_politics);
        ll_politics.setOnClickListener(this);
        tv_politics = (TextView) findViewById(R.id.tv_politics);
        ll_sign = (LinearLayout) findViewById(R.id.ll_sign);
        ll_sign.setOnClickListener(this);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
    }

    @Override
    protected void initData() {
        super.initData();
        // Built here and used from onCreate onward, with this activity as the view that receives
        // its callbacks.
        mVM = new MineInforMationVM(mContext, this);
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_birth:
                // The picker opens on today's date, not on the stored birth date.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months run from 0, so March arrives as 2 and becomes 3.
                        // Picking 5 March 2000 builds "2000-3-5", which is parsed with the pattern
                        // yyyy-MM-dd and sent in the fifth, birth-date slot with the other slots
                        // empty.
                        int mon = month + 1;
                        try {
                            mVM.getSubmitData(user_id, "", "", "", MyUtils.getStringToDate(year + "-" + mon + "-" + dayOfMonth, "yyyy-MM-dd") + "");
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month, day).show();

                break;
            case R.id.ll_code:
                //空:去认证／1认证中／2已认证／3重新认证
                if (mineInforMationBean == null || mineInforMationBean.getInfo() == null) {
                    break;
                }
                // An empty status opens the verification form, and "1" (under review) does
                // nothing. "2" opens the completed screen with the stored ID number and real name,
                // and "3" reopens the form with "3" so that it shows its state title.
                if (TextUtils.isEmpty(mineInforMationBean.getInfo().getStatus())) {
                    intent = new Intent(this, MineInforMationCertificationActivity.class);
                    intent.putExtra("status", mineInforMationBean.getInfo().getStatus());
                    startActivity(intent);
                } else {
                    if ("1".equals(mineInforMationBean.getInfo().getStatus())) {
                    } else if ("2".equals(mineInforMationBean.getInfo().getStatus())) {
                        intent = new Intent(this, MineInforMationCertificationCompleteActivity.class);
                        intent.putExtra("id_number", mineInforMationBean.getInfo().getId_number());
                        intent.putExtra("real_name", mineInforMationBean.getInfo().getReal_name());
                        startActivity(intent);
                    } else if ("3".equals(mineInforMationBean.getInfo().getStatus())) {
                        intent = new Intent(this, MineInforMationCertificationActivity.class);
                        intent.putExtra("status", mineInforMationBean.getInfo().getStatus());
                        startActivity(intent);
                    }

                }
                break;
            case R.id.ll_header:
                intent = new Intent(this, SelectImageActivity.class);
                // maxNum 1 limits the picker to one image, and the result is handled in
                // onActivityResult.
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent.putExtra("maxNum", 1);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.ll_nickname:
                intent = new Intent(this, MineInforMationEditNameActivity.class);
                // The edit screen starts from the nickname currently shown, trimmed.
                intent.putExtra("name", tv_nickname.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.ll_politics:
                DialogMineInforMationIdentity dialogMineInforMationIdentity = new DialogMineInforMationIdentity(mContext);
                dialogMineInforMationIdentity.show();
                // Choosing a value stores it in identity and sends it alone in the fourth slot of
                // getSubmitData, with the other slots as empty strings. Cancelling only closes the
                // dialog.
                dialogMineInforMationIdentity.setOnItemButtonClick(new DialogMineInforMationIdentity.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View v, String type) {
                        identity = type;
                        dialogMineInforMationIdentity.dismiss();
                        try {
                            mVM.getSubmitData(user_id, "", "", identity, "");
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onButtonClickNo(View v) {
                        dialogMineInforMationIdentity.dismiss();
                    }
                });

                break;
            case R.id.ll_sex:
                DialogMineInforMationSex dialogMineInforMationSex = new DialogMineInforMationSex(mContext);
                dialogMineInforMationSex.show();
                dialogMineInforMationSex.setOnItemButtonClick(new DialogMineInforMationSex.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View v, String type) {
                        // sex is set before the request so that loadSubmitComplete stores the new
                        // value. The value goes in the third slot.
                        sex = type;
                        dialogMineInforMationSex.dismiss();
                        try {
                            mVM.getSubmitData(user_id, "", sex, "", "");
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onButtonClickNo(View v) {
                        dialogMineInforMationSex.dismiss();
                    }
                });
                break;
            case R.id.ll_sign:
                intent = new Intent(this, MineInforMationEditSignActivity.class);
                intent.putExtra("sign", tv_sign.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.ll_village:
                if (mineInforMationBean == null || mineInforMationBean.getInfo() == null) {
                    break;
                }
                // A station head ("1") gets a toast, and the method returns at once instead of
                // opening the village choice.
                if ("1".equals(mineInforMationBean.getInfo().getIs_station())) {
                    ToastUtils.show(mContext, "您已经是本村站长，不能更换所在村");
                    return;
                }
                intent = new Intent(mContext, SettledInActivity.class);
                intent.putExtra("fromChange", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadMineInforMationComplete(MineInforMationBean data, String messgae) {
        // Caching the bean enables the verification and village taps, and face and sex are cached
        // for loadSubmitComplete.
        mineInforMationBean = data;
        face = data.getInfo().getFace();
        sex = data.getInfo().getSex();
        Glide.with(mContext).load(data.getInfo().getFace()).into(iv_header);
        tv_nickname.setText(data.getInfo().getNickname());
        // Any sex value other than "1", including an empty one, shows as female.
        if ("1".equals(data.getInfo().getSex())) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }
        if (!TextUtils.isEmpty(data.getInfo().getBirth_date())) {
            // Appending "000" multiplies the stored stamp by 1000, so "946656000" becomes
            // "946656000000", the millisecond form that stampToDate receives.
            tv_birth.setText(MyUtils.stampToDate(data.getInfo().getBirth_date() + "000"));
        } else {
            tv_birth.setText("");
        }

        tv_village.setText(data.getInfo().getCun_name());
        // Status "3" shows the same label as no status, because both lead back to the verification
        // form. A status outside these four values leaves the label as it was.
        if (TextUtils.isEmpty(data.getInfo().getStatus())) {
            tv_code.setText("去认证");
        } else if ("1".equals(data.getInfo().getStatus())) {
            tv_code.setText("认证中");
        } else if ("2".equals(data.getInfo().getStatus())) {
            tv_code.setText("已认证");
        } else if ("3".equals(data.getInfo().getStatus())) {
            tv_code.setText("去认证");
        }
        // An empty or "0" identity shows as a blank row, and any other value is shown as received.
        if (!TextUtils.isEmpty(data.getInfo().getIdentity()) && !"0".equals(data.getInfo().getIdentity())) {
            tv_politics.setText(data.getInfo().getIdentity());
        } else {
            tv_politics.setText("");
        }
        tv_sign.setText(data.getInfo().getGxqm());
    }

    @Override
    public void loadCunStationComplete(CunStationBean data, String messgae) {

    }

    @Override
    public void loadOrderCountComplete(OrderCountBean data, String message) {

    }

    @Override
    public void loadAddsSuccess(AddsBean data, String message) {

    }


    @Override
    public void loadMore(MineMoreBean data, String message) {

    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        qiNiuToken = data.getToken();
    }

    @Override
    public void loadSubmitComplete(String messgae) {
        // face and sex hold the values just sent, or the last loaded ones when another field was
        // saved, so copying them after every save keeps the global state and preferences current.
        MyGlobal.face = face;
        MyGlobal.sex = sex;
        SharedPrefUtility.setParam(mContext, "face", MyGlobal.face);
        SharedPrefUtility.setParam(mContext, "sex", MyGlobal.sex);
        ToastUtils.show(mContext, messgae);
        // The broadcast reaches this activity's own receiver, which reloads the profile so that
        // every row shows the saved data.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_IMAGE_REQUEST) {
            if (data != null) {
                // The result list replaces mSelectImages, so the next picker launch starts with it
                // selected.
                mSelectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
                if (mSelectImages.size() > 0) {
                    // The loading state started here is ended by loadComplete in the upload
                    // failure branch.
                    loadStart(0);
                    uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(0).getPath());
                }
            }
        }
    }

    private UploadManager uploadManager;

    public void uploadImage(final String domain, String imageToken, String photoUrl) {
        if (uploadManager == null) {
            // Created on the first upload and reused for later ones.
            uploadManager = QiniuUpload.newUploadManager();
        }
        // A null key leaves the object name to the server, and the reply JSON carries that name
        // under "key".
        uploadManager.put(photoUrl, null, imageToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        if (responseInfo.isOK()) {
                            try {
                                String key = (String) jsonObject.get("key");
                                // The avatar URL is the image domain, then "/", then the key; for
                                // example, key "abc" gives URL_IMAGE + "/abc". It is sent alone in
                                // the face slot.
                                face = domain + "/" + key;
                                try {
                                    mVM.getSubmitData(user_id, face, "", "", "");
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            loadComplete("");
                            ToastUtils.show(mContext, "上传图片有误");
                        }
                    }
                }, null);
    }
}
