/*
 * Runs a post-publishing screen: the user picks up to nine images, or in video mode one cover
 * image plus a composed video. Each image is uploaded to Qiniu as soon as it is picked, and the
 * post is submitted through MegaphoneReleaseVM. Three lists are kept matched by index:
 * mSelectImages holds the picked images, mSelectImages_xianshi is the adapter's copy with an empty
 * Image appended as an add tile while under the limit, and listImg holds each image's uploaded
 * URL, or "" while its upload is pending. The Qiniu token arrives asynchronously through
 * loadQiNiuTokenComplete and is passed to every uploadImage call. Topic, location and product
 * choices come back through onActivityResult under codes 888, 999 and 1001 and feed the submit
 * call, while video mode starts an upload in onCreate whose listener sets mVideoId, which submit
 * waits for.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.svideo.base.Constants;
import com.amap.api.services.core.PoiItem;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.SelectedImageAdapter;
import com.valnora.laifucun.aliyunvideo.constants.LittleVideoParamConfig;
import com.valnora.laifucun.aliyunvideo.net.HttpEngine;
import com.valnora.laifucun.aliyunvideo.net.LittleHttpManager;
import com.valnora.laifucun.aliyunvideo.net.data.LittleHttpResponse;
import com.valnora.laifucun.aliyunvideo.net.data.VideoBean;
import com.valnora.laifucun.aliyunvideo.view.mine.AlivcLittleUserManager;
import com.valnora.laifucun.aliyunvideo.view.publish.AlivcVideoPublishView;
import com.valnora.laifucun.aliyunvideo.view.publish.OnAuthInfoExpiredListener;
import com.valnora.laifucun.aliyunvideo.view.video.OnUploadCompleteListener;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomeReleaseConversationListBean;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtils;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IMegaphoneReleaseView;
import com.valnora.laifucun.viewmodel.MegaphoneReleaseVM;
import com.valnora.laifucun.widget.DialogWebDetails;
import com.valnora.laifucun.widget.MyDialogOne;
import com.valnora.laifucun.widget.MyDialogTwo;
import com.valnora.laifucun.widget.ReleaseEditText;
import com.valnora.laifucun.widget.recyclerview.OnItemClickListener;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The load* overrides are the IMegaphoneReleaseView callbacks. mVm is constructed with this
 * activity as that view, and this activity is also the click listener for every tappable view
 * bound in initView.
 */
public class HomeReleaseActivity extends BaseActivity implements View.OnClickListener, IMegaphoneReleaseView {
    /**
     * Request code for the image picker; onActivityResult tells it apart from 888 (topic), 999
     * (location) and 1001 (products).
     */
    private static final int SELECT_IMAGE_REQUEST = 17;
    RecyclerView mSelectedImageRv;
    ImageView iv_shop,iv_tishi,iv_huati,iv_didian;
    TextView tv_shop,tv_huati,tv_didian;
    LinearLayout ll_shop,ll_huati,ll_didian;
    private SelectedImageAdapter mAdapter;
    ReleaseEditText et_title,et_content;
    Button btn_select,btn_submit,btn_left_body,btn_right_body;
    /**
     * Upper limit on picked images: 9 normally and 1 in video mode. It also decides whether the
     * add tile is present, since the tile exists only while mSelectImages.size() is below it.
     */
    int image_num=9;
    /**
     * Picked images only, with no add tile, so index i here matches index i in listImg.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    /**
     * Adapter data: the same images plus a trailing empty Image as the add tile while under the
     * limit. For example, with 3 picked and a limit of 9 it has 4 entries and the tile sits at
     * index 3.
     */
    private ArrayList<Image> mSelectImages_xianshi = new ArrayList<>();
    int imageNum=0;
    /**
     * Set by loadQiNiuTokenComplete and null until then; every uploadImage call uses it.
     */
    String qiNiuToken;
    /**
     * Comma-joined upload URLs, rebuilt from "" on every submit tap.
     */
    String img;
    /**
     * Product ids returned by HomeReleaseShopActivity under 1001. They are sent back to that
     * screen when it reopens and passed to both submit calls, and stay null if no products were
     * chosen.
     */
    String _ids;
    /**
     * One entry per picked image, holding "" until that image's upload completes and then its full
     * URL. Submit and swipe-to-delete both refuse to act on a slot that is still "".
     */
    List<String> listImg=new ArrayList<>();
    MegaphoneReleaseVM mVm;
    /**
     * Topic chosen under request 888; it is read at submit only when the topic label shows a
     * choice.
     */
    HomeReleaseConversationListBean.ListData con_data;
    /**
     * Location adcode and POI chosen under request 999, used at submit when the location label
     * shows a choice.
     */
    String back_adcode;
    PoiItem poiInfo;
    String s_id;
    /**
     * Set by MyUploadCompleteListener.onSuccess; a video-mode submit is blocked while it is empty.
     */
    String mVideoId;
    /**
     * Loaded by loadListTypeData. It decides whether the product row is shown and supplies the
     * notice text, and notice taps are ignored while it is null.
     */
    MegaphoneTypeBean megaphoneTypeBean;
    /**
     * Re-enables the submit button that the submit path disabled, so the user can retry.
     */
    @Override
    public void loadFailure(String message) {
        btn_submit.setEnabled(true);
        super.loadFailure(message);
    }

    @Override
    public void loadReleaseComplete(String messgae) {
        btn_submit.setEnabled(true);
        BroadcastManager.getInstance(mContext)
                .sendBroadcast("com.valnora.laifucun.video_finish");
        MyDialogOne myDialog=new MyDialogOne(mContext,"",messgae);
        myDialog.show();
        myDialog.setBtnText("确定");
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
                finish();
            }
        });
    }


    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        qiNiuToken=data.getToken();
        if (from_video){
            mSelectImages.clear();
            mSelectImages.add(new Image());
            listImg.add("");
            uploadImage(URLConstant.URL_IMAGE,qiNiuToken,mThumbnailPath,0);
        }

    }

    @Override
    public void loadListTypeData(MegaphoneTypeBean data, String message) {
        megaphoneTypeBean=data;
        if ("1".equals(megaphoneTypeBean.getIs_car()))
            ll_shop.setVisibility(View.VISIBLE);
        else
            ll_shop.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        et_title=findViewById(R.id.et_title);
        et_content=findViewById(R.id.et_content);
        btn_select=findViewById(R.id.btn_select);
        btn_select.setOnClickListener(this);
        mSelectedImageRv =findViewById(R.id.rv_selected_image);
        btn_submit=findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        iv_tishi=findViewById(R.id.iv_tishi);
        iv_tishi.setOnClickListener(this);
        ll_shop=findViewById(R.id.ll_shop);
        ll_shop.setOnClickListener(this);
        ll_huati=findViewById(R.id.ll_huati);
        ll_huati.setOnClickListener(this);
        ll_didian=findViewById(R.id.ll_didian);
        ll_didian.setOnClickListener(this);
        iv_shop=findViewById(R.id.iv_shop);
        iv_huati=findViewById(R.id.iv_huati);
        iv_didian=findViewById(R.id.iv_didian);
        tv_shop=findViewById(R.id.tv_shop);
        tv_huati=findViewById(R.id.tv_huati);
        tv_didian=findViewById(R.id.tv_didian);
        mContentView=(FrameLayout)findViewById(R.id.fl_content);
        btn_left_body=findViewById(R.id.btn_left_body);
        btn_left_body.setOnClickListener(this);
        btn_right_body=findViewById(R.id.btn_right_body);
        btn_right_body.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        s_id=getIntent().getStringExtra("s_id");
        from_video=getIntent().getBooleanExtra("from_video",false);
        mSelectedImageRv.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        mSelectedImageRv.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        mVm=new MegaphoneReleaseVM(mContext,this);
    }
    private FrameLayout mContentView;
    //视频上传view
    private AlivcVideoPublishView mAlivcVideoPublishView;
    /**
     * The compose name and path are built by initPath; the thumbnail, description and project JSON
     * path come from intent extras in onCreate.
     */
    private String mComposeFileName = "";
    private String mComposeOutputPath = "";
    private String mVideoDesc;
    private String mThumbnailPath;
    private String mConfigPath;
    /**
     * Set true together when the video upload auth request returns a videoId, and reset to false
     * by both listener outcomes.
     */
    private boolean isVideoUploadAuthRequestSuccess = false;
    private boolean isImageUploadAuthRequestSuccess = false;
    /**
     * Creates the publish view and wires its credential-expiry hooks, each of which fetches fresh
     * credentials and pushes them back into the view. It also attaches the upload listener and
     * adds the view over mContentView. onCreate calls it only while the view is still null.
     */
    private void initUploadView() {
        mAlivcVideoPublishView = new AlivcVideoPublishView(this);
        mAlivcVideoPublishView.setOnAuthInfoExpiredListener(new OnAuthInfoExpiredListener() {
            @Override
            public void onImageAuthInfoExpired() {
                LittleHttpManager.getInstance().requestImageUploadAuth(new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleImageUploadAuthResponse>() {
                    @Override
                    public void onResponse(boolean result, String message, LittleHttpResponse.LittleImageUploadAuthResponse response) {
                        // Credentials are pushed back only when the request succeeded and the view
                        // still exists; on failure nothing is refreshed.
                        if (result && mAlivcVideoPublishView != null) {
                            mAlivcVideoPublishView.refreshImageUploadAuthInfo(response.data.getImageId(), response.data.getImageURL(),
                                    response.data.getUploadAddress(), response.data.getUploadAuth());
                        }
                    }
                });
            }

            @Override
            public void onVideoAuthInfoExpired(String videoId) {
                // Refreshes using the videoId the view reports, so the same upload receives the
                // renewed address and auth.
                LittleHttpManager.getInstance().refreshVideoUploadAuth(videoId, new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleVideoUploadAuthResponse>() {
                    @Override
                    public void onResponse(boolean result, String message, LittleHttpResponse.LittleVideoUploadAuthResponse response) {
                        if (result && mAlivcVideoPublishView != null) {
                            mAlivcVideoPublishView.refreshVideoAuth(response.data.getUploadAddress(), response.data.getUploadAuth());
                        }
                    }
                });
            }
        });
        mAlivcVideoPublishView.setOnUploadCompleteListener(new MyUploadCompleteListener(HomeReleaseActivity.this));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mContentView.addView(mAlivcVideoPublishView, layoutParams);
    }

    /**
     * 视频上传listener
     */
    private class MyUploadCompleteListener implements OnUploadCompleteListener {
        /**
         * Holds the activity weakly, so the listener alone does not keep it reachable.
         */
        WeakReference<HomeReleaseActivity> weakReference;

        MyUploadCompleteListener(HomeReleaseActivity activity) {
            weakReference = new WeakReference<HomeReleaseActivity>(activity);
        }

        @Override
        public void onSuccess(final String videoId, String imageUrl, String describe) {
            Log.e("test","MyUploadCompleteListener......");
            mVideoId=videoId;
            if (weakReference == null) {
                return;
            }
            HomeReleaseActivity activity = weakReference.get();
            String token = AlivcLittleUserManager.getInstance().getUserInfo(activity).getToken();
            LittleHttpManager.getInstance().videoPublish(token, videoId, imageUrl, "", describe, "",
                    0.0F, 0L, 0, "", new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittlePublishResponse>() {
                        @Override
                        public void onResponse(boolean result, String message, LittleHttpResponse.LittlePublishResponse response) {
                            Log.e("test","videoPublish......");
                            if (weakReference == null) {
                                return;
                            }
                            HomeReleaseActivity activity = weakReference.get();
                            // Both auth flags are cleared and user switching is re-allowed whether
                            // or not the publish call succeeded.
                            activity.isImageUploadAuthRequestSuccess = false;
                            activity.isVideoUploadAuthRequestSuccess = false;
                            AlivcLittleUserManager.getInstance().setAllowChangeUser(true);
                            if (result) {
                                if (activity == null) {
                                    return;
                                }
                                activity.mAlivcVideoPublishView.showSuccess();
                            } else {
                                activity.mAlivcVideoPublishView.showFailed(message);
                            }
                        }
                    });
        }

        @Override
        public void onFailure(String code, String msg) {
            Log.e("test","videoPublish...onFailure..."+msg);
            if (weakReference == null) {
                return;
            }
            HomeReleaseActivity activity = weakReference.get();
            activity.isImageUploadAuthRequestSuccess = false;
            activity.isVideoUploadAuthRequestSuccess = false;
            AlivcLittleUserManager.getInstance().setAllowChangeUser(true);
            if (weakReference == null) {
                return;
            }
            activity.mAlivcVideoPublishView.showFailed(activity.getResources().getString(R.string.alivc_little_main_tip_publish_error) + msg);
        }
    }
    /**
     * Read from the intent in initData; switches the screen into single-image video mode.
     */
    boolean from_video=false;

    /**
     * 初始化上传路径和名称
     */
    private void initPath() {
        // Prefixes the current time in milliseconds to keep file names distinct; 1234 gives
        // "1234_output_compose_video.mp4", placed under the app's SD directory plus DIR_COMPOSE.
        mComposeFileName = System.currentTimeMillis() + "_output_compose_video.mp4";
        mComposeOutputPath = Constants.SDCardConstants.getDir(this) + LittleVideoParamConfig.DIR_COMPOSE + mComposeFileName;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_release);
        setTitle("发布动态");
        setHeadVisibility(View.GONE);
        // Both requests answer asynchronously through loadQiNiuTokenComplete and loadListTypeData.
        // An HttpException is only logged, leaving the token null.
        try {
            mVm.getQiNiuToken();
            mVm.getListType(user_id);
        }catch (HttpException e){
            e.printStackTrace();
        }

        // Starts with no images, so the list holds just the add tile.
        mSelectImages_xianshi.add(new Image());
        mAdapter = new SelectedImageAdapter(this, mSelectImages_xianshi, R.layout.selected_image_item);
        mSelectedImageRv.setAdapter(mAdapter);

        // 添加移动和删除的ItemTouchHelper
        mItemTouchHelper.attachToRecyclerView(mSelectedImageRv);

        mAdapter.setItemClickListener(new OnItemClickListener() {
            // Below the limit, the last position is the add tile and opens the picker with the
            // current selection and limit. Any other position opens the preview at that page. At
            // the limit there is no tile, so every position previews.
            @Override
            public void onItemClick(int position) {
                if (mSelectImages.size()<image_num){
                    if (position == mSelectImages_xianshi.size() - 1) {
                        Intent intent = new Intent(mContext, SelectImageActivity.class);
                        intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                        intent.putExtra("maxNum", image_num);
                        startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                    } else {
                        Intent intent = new Intent(mContext, PreviewImageActivity.class);
                        intent.putParcelableArrayListExtra("preview_images", mSelectImages);
                        intent.putExtra("page", position);
                        startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(mContext, PreviewImageActivity.class);
                    intent.putParcelableArrayListExtra("preview_images", mSelectImages);
                    intent.putExtra("page", position);
                    startActivity(intent);
                }

            }
        });

        if (from_video){
            // Video mode hides the grid, limits the selection to one image, and switches the
            // adapter into cover-selection mode before reading the video's extras.
            mSelectedImageRv.setVisibility(View.GONE);
            image_num=1;
            mAdapter.setSelectFm(true);
            mAdapter.setSelectNum(image_num);
            mAdapter.setSelectFmFrist(true);
            initPath();
            Intent data=getIntent();
            mThumbnailPath=data.getStringExtra("svideo_thumbnail");
            mVideoDesc=data.getStringExtra("svideo_describe");

            mConfigPath=data.getStringExtra("project_json_path");
            // The publish view is created only when a thumbnail path was passed; without it the
            // view stays null and startUpload below is skipped.
            if (!TextUtils.isEmpty(mThumbnailPath)) {
                if (mAlivcVideoPublishView == null) {
                    initUploadView();
                }
            }
            // Asks for video upload credentials for the compose file name. A response carrying a
            // videoId starts the upload with the config path, output path, credentials,
            // description and thumbnail. Any other response just toasts the message.
            LittleHttpManager.getInstance().requestVideoUploadAuth_laifucun("video", mComposeFileName, mVideoDesc, new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleVideoUploadAuthResponse1>() {
                        @Override
                        public void onResponse(boolean result, String message, LittleHttpResponse.LittleVideoUploadAuthResponse1 response) {
                            if (response != null && response.data != null && response.data.getInfo() != null
                                    && !TextUtils.isEmpty(response.data.getInfo().getVideoId())) {
                                isImageUploadAuthRequestSuccess = true;
                                isVideoUploadAuthRequestSuccess = true;
                                VideoBean videoBean = response.data;
                                if (isImageUploadAuthRequestSuccess && mAlivcVideoPublishView != null) {
                                    mAlivcVideoPublishView.startUpload(mConfigPath, mComposeOutputPath, videoBean.getInfo().getVideoId(),
                                            videoBean.getInfo().getUploadAddress(), videoBean.getInfo().getUploadAuth(), mVideoDesc, mThumbnailPath, "", "", "", "");
                                }
                            } else {
                                ToastUtil.showToast(mContext, message);
                            }
                        }
                    });
        }

    }
    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches every click registered in initView by view id.
        switch (v.getId()){
            case R.id.btn_select:
                // Opens the picker with the current selection and limit, like tapping the add
                // tile.
                intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent.putExtra("maxNum", image_num);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.btn_left_body:
                // Asks for confirmation; confirming broadcasts the finish action and closes this
                // screen.
                MyDialogTwo myDialog=new MyDialogTwo(mContext,"提示","确定要退出编辑吗？");
                myDialog.show();
                myDialog.setBtnText("取消","确定");
                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                    @Override
                    public void clickNo() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void clickYes() {
                        myDialog.dismiss();
                        BroadcastManager.getInstance(mContext)
                                .sendBroadcast("com.valnora.laifucun.video_finish");
                        finish();
                    }
                });
                break;
            case R.id.btn_submit:
                // Submit first requires at least one picked image. The outer loop stops with a
                // wait toast at the first "" slot, so its last iteration runs only when every
                // upload has finished. That iteration builds img in the inner loop, for example
                // ["u1","u2"] gives "u1,u2", and submits on the inner loop's last pass.
                img="";
                if (mSelectImages.size()>0){
                    for (int i = 0; i < listImg.size(); i++) {
                        if (TextUtils.isEmpty(listImg.get(i))){
                            ToastUtils.show(mContext,"请等待图片缓存");
                            return;
                        }
                        if (i==listImg.size()-1){
                            try {
                                for (int i1 = 0; i1 < listImg.size(); i1++) {
                                    if (TextUtils.isEmpty(img)){
                                        img=listImg.get(i1);
                                    }else {
                                        img=img+","+listImg.get(i1);
                                    }
                                    if (i1==listImg.size()-1){
                                        // Disabled until loadReleaseComplete or loadFailure
                                        // re-enables it, so repeated taps do not resubmit.
                                        btn_submit.setEnabled(false);
                                        String huati_id="";
                                        // A topic id is sent only when the label holds a chosen
                                        // name. An empty label or the hide label set when a
                                        // result's "back" is "1" sends "".
                                        if(!TextUtils.isEmpty(tv_huati.getText().toString().trim())&&!"不显示".equals(tv_huati.getText().toString().trim())){
                                            huati_id=con_data.getId();
                                        }
                                        String longitude="";
                                        String latitude="";
                                        String adcode="";
                                        String address="";
                                        // Location fields are filled from the stored POI and
                                        // adcode under the same label rule as the topic, and
                                        // otherwise go out as empty strings.
                                        if(!TextUtils.isEmpty(tv_didian.getText().toString().trim())&&!"不显示".equals(tv_didian.getText().toString().trim())){
                                             longitude=String.valueOf(poiInfo.getLatLonPoint().getLongitude());
                                             latitude=String.valueOf(poiInfo.getLatLonPoint().getLatitude());
                                            adcode=back_adcode;
                                            address=poiInfo.getTitle();
                                        }
                                        if (from_video) {
                                            // Video posts cannot go out before the video upload
                                            // reports its id, so the button is re-enabled for
                                            // another try.
                                            if (TextUtils.isEmpty(mVideoId)) {
                                                btn_submit.setEnabled(true);
                                                ToastUtils.show(mContext,"请等待视频上传");
                                                return;
                                            }
                                            // The video variant also sends mVideoId and passes img
                                            // a second time, here as the cover.
                                            mVm.submitReleaseData2(user_id, et_title.getText().toString(), et_content.getText().toString(), img, huati_id, longitude, latitude, adcode, address,mVideoId,img,_ids);
                                        }else {
                                            mVm.submitReleaseData1(user_id, et_title.getText().toString(), et_content.getText().toString(), img, huati_id, longitude, latitude, adcode, address,_ids);
                                        }
                                    }
                                }

                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }else {
                    ToastUtils.show(mContext,"请选择图片");
                }
                break;
            case R.id.btn_right_body:
            // The header's right button and the tip icon both show the notice text, and do nothing
            // until the type data has loaded.
            case R.id.iv_tishi:
                if (megaphoneTypeBean == null) {
                    break;
                }
                DialogWebDetails dialogDesYesNo = new DialogWebDetails(mContext);
                dialogDesYesNo.show();
                dialogDesYesNo.setData("发布须知",megaphoneTypeBean.getInfo());
                dialogDesYesNo.setOnItemButtonClick(new DialogWebDetails.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view) {
                        dialogDesYesNo.dismiss();
                    }
                });

                break;


            case R.id.ll_shop:
                // Passes the current product ids so the product screen receives the previous
                // choice; its result returns under 1001.
                intent = new Intent(mContext, HomeReleaseShopActivity.class);
                intent.putExtra("_ids",_ids);
                startActivityForResult(intent,1001);

                break;
            case R.id.ll_huati:
                // Topic picker; its result returns under 888.
                intent = new Intent(mContext, HomeReleaseConversationActivity.class);
                startActivityForResult(intent,888);

                break;

            case R.id.ll_didian:
                // Location picker; its result returns under 999.
                intent = new Intent(mContext, HomeReleaseLocationActivity.class);
                startActivityForResult(intent,999);

                break;
        }
    }

    @Override
    public void onBackPressed() {
        MyDialogTwo myDialog=new MyDialogTwo(mContext,"提示","确定要退出编辑吗？");
        myDialog.show();
        myDialog.setBtnText("取消","确定");
        myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
            }

            @Override
            public void clickYes() {
                myDialog.dismiss();
                BroadcastManager.getInstance(mContext)
                        .sendBroadcast("com.valnora.laifucun.video_finish");
                HomeReleaseActivity.super.onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker leaves every selection as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_IMAGE_REQUEST) {
                if (data != null) {
                    // The returned list replaces the selection, with the tile appended while under
                    // the limit. listImg is then reset to one "" per image and every image is
                    // uploaded again, including earlier ones. For example, 2 images with a limit
                    // of 9 give 2 picked entries, 3 display entries and listImg ["",""].
                    ArrayList<Image> selectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
                    mSelectImages.clear();
                    mSelectImages_xianshi.clear();
                    mSelectImages.addAll(selectImages);
                    mSelectImages_xianshi.addAll(selectImages);
                    if (selectImages.size()<image_num){
                        mSelectImages_xianshi.add(new Image());
                    }
                    mAdapter.setSelectFmFrist(false);
                    mAdapter.setData(mSelectImages_xianshi);
                    if (mSelectImages.size()>0){
                        imageNum=mSelectImages.size();
                        listImg.clear();
                        for (int i = 0; i < mSelectImages.size(); i++) {
                            listImg.add("");
                            uploadImage(URLConstant.URL_IMAGE,qiNiuToken,mSelectImages.get(i).getPath(),i);
                        }
                    }

                }
            }


            if (requestCode==999){
                if (data != null) {
                    String back = (String)data.getStringExtra("back");
                    // A "back" of "1" means the user chose to hide the location. Otherwise the POI
                    // and adcode are stored and the label and icon switch to their selected look.
                    if ("1".equals(back)){
                        tv_didian.setText("不显示");
                    }else {
                        poiInfo=(PoiItem) data.getParcelableExtra("data1");
                        back_adcode=(String) data.getStringExtra("back_adcode");
                        tv_didian.setText(poiInfo.getTitle());
                        iv_didian.setImageResource(R.drawable.icon_home_fabu_5);
                        tv_didian.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
                    }

                }
            }
            if (requestCode==888){
                if (data != null) {
                    String back = (String)data.getStringExtra("back");
                    // Same "back" convention as the location result, applied to the topic.
                    if ("1".equals(back)){
                        tv_huati.setText("不显示");
                    }else {
                        con_data =(HomeReleaseConversationListBean.ListData) data.getSerializableExtra("data1");
                        tv_huati.setText(con_data.getName());
                        iv_huati.setImageResource(R.drawable.icon_home_fabu_4);
                        tv_huati.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
                    }

                }
            }
            if (requestCode==1001){
                if (data != null) {
                    _ids = (String)data.getStringExtra("_ids");
                    // The product count is shown in the label; 3 ids give a label ending in "(3)".
                    int num = data.getIntExtra("_ids_num",0);
                    tv_shop.setText("关联产品("+num+")");
                    iv_shop.setImageResource(R.drawable.icon_home_fabu_7);
                    tv_shop.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
                }
            }
        }
    }

    /**
     * Created lazily on the first upload and reused by later ones.
     */
    private UploadManager uploadManager;

    /**
     * Decodes the file into a bitmap, writes it back out through BitmapUtils.getFile1, and uploads
     * it to Qiniu with no key of its own. The key from the response then becomes domain + "/" +
     * key in the image's slot, so domain D and key k give "D/k". A failed decode or upload only
     * toasts and leaves the slot "", so submit keeps waiting.
     */
    public void uploadImage(final String domain, String imageToken,String photoUrl,final int pos) {
        Uri imagePath = Uri.fromFile(new File(photoUrl));
        Bitmap photoBmp=null;
        if (imagePath != null) {
            try {
                photoBmp = BitmapUtils.getBitmapFormUri((Activity) mContext, imagePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (photoBmp != null) {
            File file = BitmapUtils.getFile1(photoBmp);
            if (uploadManager == null) {
                uploadManager = QiniuUpload.newUploadManager();
            }
            // Captures the Image at pos when the upload starts, or null when pos is out of range,
            // so the callback can find where it has moved.
            final Image image = pos >= 0 && pos < mSelectImages.size() ? mSelectImages.get(pos) : null;
            uploadManager.put(file, null, imageToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                try {
                                    String key2 = (String) response.get("key");
                                    // Uploads finish asynchronously. The slot is looked up again
                                    // from the uploaded image, so a result whose image was replaced
                                    // or removed in the meantime is dropped.
                                    int slot = image != null ? mSelectImages.indexOf(image) : pos;
                                    // Skips the write when the looked-up slot is -1 or listImg has
                                    // shrunk past it.
                                    if (slot >= 0 && slot < listImg.size()){
                                        listImg.set(slot,domain + "/" + key2);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.show(mContext, "上传图片有误");
                            }
                        }
                    }, null);
        } else {
            ToastUtils.show(mContext, "图片上传有误，请重新尝试");
        }
    }

    /**
     * 监听拖动和侧滑的ItemTouchHelper实例
     * <p>
     * onMove  被拖动的process
     * onSwiped 被删除的process
     * <p>
     * 如果你不想上面两个功能,对应的flag传0即可
     */
    private ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            int swipeFlags;
            int fromPosition = viewHolder.getAdapterPosition();
            if (mSelectImages.size()<image_num){
                if (fromPosition==mSelectImages.size()){
                    return 0;
                }
            }
            swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if(mSelectImages.size()<image_num) {
                if (fromPosition==mSelectImages.size()){
                    return true;
                }
                if (toPosition==mSelectImages.size()){
                    return true;
                }
            }
            // Adjacent swaps shift the item one step at a time. All three lists are moved the same
            // way, keeping their indices matched.
            if (fromPosition < toPosition) {
                // Moving from 0 to 2 swaps (0,1) and then (1,2), so the dragged item lands at 2
                // and the two it passed shift back one place.
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mSelectImages_xianshi, i, i + 1);
                    Collections.swap(mSelectImages, i, i + 1);
                    Collections.swap(listImg, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mSelectImages_xianshi, i, i - 1);
                    Collections.swap(mSelectImages, i, i - 1);
                    Collections.swap(listImg, i, i - 1);
                }
            }
            // Pushes the reordered display list to the adapter after all three lists were swapped.
            mAdapter.setData(mSelectImages_xianshi);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            int position=viewHolder.getAdapterPosition();
            if (!TextUtils.isEmpty(listImg.get(position))){
                mSelectImages.remove(position);
                mSelectImages_xianshi.remove(position);
                if (from_video){
                    mSelectImages_xianshi.add(new Image());
                    mAdapter.setSelectFmFrist(true);
                } else if (mSelectImages_xianshi.size() == mSelectImages.size()) {
                    mSelectImages_xianshi.add(new Image());
                }
                mAdapter.setData(mSelectImages_xianshi);
                listImg.remove(position);
            }else {
                mAdapter.notifyItemChanged(position);
                ToastUtils.show(mContext,"请等待图片缓存");
            }

        }
    });
}
