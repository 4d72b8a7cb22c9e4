/*
 * Lets a user edit and republish their saved card post: text, at least three images, and an
 * optional titled link. On creation it asks the view model for an upload token and the saved card,
 * and the card callback fills the fields and shows the saved image URLs. Picking images starts one
 * upload per image, and each upload writes its URL into its own slot of listImg. Submit proceeds
 * only when every slot is filled, then joins the URLs with commas and sends them. Success shows a
 * dialog that broadcasts and closes the screen, while failure re-enables the submit button.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.SelectedImageAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.UserBusinessCardBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IRedPacketShareReleaseInforMationView;
import com.valnora.laifucun.viewmodel.RedPacketShareReleaseInforMationVM;
import com.valnora.laifucun.widget.DialogWebDetails;
import com.valnora.laifucun.widget.MyDialogOne;
import com.valnora.laifucun.widget.MyDialogTwo;
import com.valnora.laifucun.widget.ReleaseEditText;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPackShareReleaseInforMationActivity extends BaseActivity implements View.OnClickListener,IRedPacketShareReleaseInforMationView{
    private String gz;
    @Override
    public void loadFailure(String message) {
        btn_submit.setEnabled(true);
        super.loadFailure(message);
    }

    @Override
    public void loadFailureDialog(String message) {
        // Uses the same re-enable as loadFailure, so a failure reported this way also unblocks
        // submit.
        btn_submit.setEnabled(true);
        super.loadFailure(message);
    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        // The token is stored for uploadImage, which passes it with each upload started from
        // onActivityResult.
        qiNiuToken=data.getToken();
    }

    /**
     * Request code that onActivityResult matches to recognise the image picker's result.
     */
    private static final int SELECT_IMAGE_REQUEST = 17;
    //富文本编辑框
    ReleaseEditText et_content;
    EditText et_web_title;
    EditText et_web_url;
    CheckBox checkBox;
    TextView tv_notice;
    Button btn_submit;
    //图片相关
    RecyclerView mSelectedImageRv;
    private SelectedImageAdapter mAdapter;
    /**
     * Images shown by the adapter after a pick and handed to the picker as its preselection;
     * mItemTouchHelper reorders and removes entries here.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    /*
   要发布的参数
    */
    //内容
    String content;
    //区域
    String zuo_x="39.90960456049752";
    String zuo_y="116.3972282409668";
    //图片
    String img;
    String yong_id;
    String qiNiuToken;
    /**
     * Number of images in the latest pick, set in onActivityResult.
     */
    int imageNum=0;
    /**
     * Holds one entry per picked image, in order. An entry is an empty string while its upload is
     * pending or after it failed, and otherwise holds the uploaded URL. Submit refuses while any
     * entry is empty.
     */
    List<String> listImg=new ArrayList<>();
    //链接网址的标题
    String web_title;
    //链接网址的链接
    String web_url;
    RedPacketShareReleaseInforMationVM mVm;
    private UploadManager uploadManager;
    /**
     * Set to true once saved images from the card have been shown. Choosing images after that
     * first asks for confirmation, because the new pick replaces them.
     */
    private boolean isChangeFirst=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_share_release_informaton);
        setTitle("商业名片");
        // These view-model calls rely on mVm already existing from initData. An HttpException is
        // shown as a load failure, which also re-enables submit.
        try {
            mVm.getQiNiuToken();
            mVm.getBusinesscard(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
            loadFailure(e.getMessage());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        et_content=(ReleaseEditText) findViewById(R.id.et_content);
        et_web_title=(EditText)findViewById(R.id.et_web_title);
        et_web_url=(EditText)findViewById(R.id.et_web_url);
        checkBox=(CheckBox)findViewById(R.id.checkBox);
        tv_notice=(TextView)findViewById(R.id.tv_notice);
        tv_notice.setOnClickListener(this);
        btn_submit=(Button)findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        mSelectedImageRv=(RecyclerView)findViewById(R.id.rv_selected_image);
        // Lays the picked images out in a three-column vertical grid with a one-dip gap.
        mSelectedImageRv.setLayoutManager(new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false));
        mSelectedImageRv.addItemDecoration(new SpaceGridItemDecoration((int)TDevice.dipToPx(getResources(),1f)));
        findViewById(R.id.btn_select).setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        mVm=new RedPacketShareReleaseInforMationVM(mContext,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_select:
                // When saved images are present, the picker opens only after the user confirms.
                // Both lists are cleared first, so the picker gets an empty preselection and old
                // URLs cannot be submitted alongside the new pick.
                if (isChangeFirst){
                    final MyDialogTwo myDialog = new MyDialogTwo(mContext, "温馨提示", "重新选择图片，将清空原有选择图片");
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
                            isChangeFirst=false;
                            listImg.clear();
                            mSelectImages.clear();
                            Intent intent = new Intent(mContext, SelectImageActivity.class);
                            intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                            startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                        }
                    });
                }else{
                    // With no saved images, the current selection is passed to the picker so it
                    // can show those images as already chosen.
                    Intent intent = new Intent(this, SelectImageActivity.class);
                    intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                    startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                }

                break;
            case R.id.tv_notice:
                DialogWebDetails dialogDesYesNo=new DialogWebDetails(mContext);
                dialogDesYesNo.show();
                dialogDesYesNo.setData("星禾内容发布规范",gz);
                dialogDesYesNo.setOnItemButtonClick(new DialogWebDetails.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view) {
                        dialogDesYesNo.dismiss();
                    }
                });
                break;
            case R.id.btn_submit:
                // Checks run in order: content, then the agreement checkbox, then at least three
                // images. The first check that fails shows a toast and stops the submit.
                if (TextUtils.isEmpty(et_content.getText().toString())){
                    ToastUtils.show(mContext,"内容不能为空");
                    return;
                }
                if (!checkBox.isChecked()){
                    ToastUtils.show(mContext,"请阅读星禾内容发布规范，并勾选");
                    return;
                }
                if (listImg.size()<3){
                    ToastUtils.show(mContext,"请选择最少3张图片");
                    return;
                }
                //先判断网址标题和网址链接内容是否为空
                web_title=et_web_title.getText().toString();
                web_url=et_web_url.getText().toString();
                //如果有一个不为空，则两个都要填写
                if (!TextUtils.isEmpty(web_title)||!TextUtils.isEmpty(web_url)){
                    if (TextUtils.isEmpty(web_title)){
                        ToastUtils.show(mContext,"请输入网址标题");
                        return;
                        }

                    if (TextUtils.isEmpty(web_url)){
                        ToastUtils.show(mContext,"请输入网址链接");
                        return;
                    }
                    if (!web_url.startsWith("http")){
                        ToastUtils.show(mContext,"请输入正确的网址链接");
                        return;
                    }

                }
                img="";
                if (listImg.size()>0){
                    // Each slot is checked in order, and an empty one means its upload has not
                    // finished, so submission stops. The URLs are joined only on reaching the last
                    // slot, with every earlier slot filled.
                    for (int i=0;i<listImg.size();i++){
                        if (TextUtils.isEmpty(listImg.get(i))){
                            ToastUtils.show(mContext,"请等待图片缓存");
                            return;
                        }else{
                            if (i==listImg.size()-1){
                                try {
                                    /*
                                    图片处理，缓存好的图片加入到图片链接中
                                     */
                                    for (int j=0;j<listImg.size();j++){
                                        if (TextUtils.isEmpty(img)){
                                            img=listImg.get(j);
                                        }else{
                                            img=img+","+listImg.get(j);
                                        }
                                    }
                                    content=et_content.getText().toString();
                                    // Stays disabled until loadFailure or loadFailureDialog
                                    // re-enables it, so a second tap cannot send a duplicate
                                    // request.
                                    btn_submit.setEnabled(false);
                                    mVm.getSubmitData(user_id,content,img,web_title,web_url);
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                    loadFailure(e.getMessage());
                                }
                            }

                        }

                    }
                }else{
                    ToastUtils.show(mContext,"请选择图片");
                    return;
                }


                break;
        }

    }


    @Override
    public void loadComplete(String message) {
        super.loadComplete(message);
        // The dialog's only button sends a fixed broadcast action before closing the screen, so
        // listeners for that action can react to the new post.
        final MyDialogOne myDialog = new MyDialogOne(mContext, "", message);
        myDialog.show();
        myDialog.setBtnText("返回");
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MY_USER_HOMEPAGE");
                finish();
            }
        });
    }

    @Override
    public void loadUserBusinessCardComplete(UserBusinessCardBean data, String messgae) {
        // Fills the form from the saved card. Saved image URLs go into listImg as already-uploaded
        // entries, so they need no re-upload before submit.
        yong_id =data.getInfo().getYong_id();
        gz=data.getInfo().getGz();
        et_content.setText(data.getInfo().getMingpian_content());
        et_web_title.setText(data.getInfo().getMingpian_title());
        et_web_url.setText(data.getInfo().getMingpian_url());
        if (!TextUtils.isEmpty(data.getInfo().getMingpian_tu())){
            isChangeFirst=true;
            //显示缓存图片
            //切割字符串
            ArrayList<Image> selectImages=new ArrayList<>();
            // Splits the saved string on commas, so "u1,u2,u3" gives three preselected Images and
            // three listImg entries. A string with no comma is treated as a single URL.
            if (data.getInfo().getMingpian_tu().contains(",")){
                String[] strs = data.getInfo().getMingpian_tu().split(",");
                for (int i=0;i<strs.length;i++){
                    Image image=new Image();
                    image.setPath(strs[i]);
                    image.setSelect(true);
                    selectImages.add(image);
                    listImg.add(strs[i]);
                }
            }else {
                Image image=new Image();
                image.setPath(data.getInfo().getMingpian_tu());
                image.setSelect(true);
                selectImages.add(image);
                listImg.add(data.getInfo().getMingpian_tu());
            }
            mAdapter = new SelectedImageAdapter(this, selectImages, R.layout.selected_image_item);
            mSelectedImageRv.setAdapter(mAdapter);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for other request codes.
        if (resultCode == RESULT_OK && requestCode == SELECT_IMAGE_REQUEST) {
            if (data == null) {
                return;
            }
            final ArrayList<Image> selectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
            // The new pick replaces the previous selection and gets a fresh adapter.
            mSelectImages.clear();
            mSelectImages.addAll(selectImages);
            mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
            mSelectedImageRv.setAdapter(mAdapter);
            // Uses a new list instead of clear(). Uploads still running from an earlier pick hold
            // the old list as their target, so their late results cannot land in this one.
            listImg=new ArrayList<>();
            if (mSelectImages.size()>0){
                imageNum=mSelectImages.size();
                for (int i=0;i<mSelectImages.size();i++){
                    // The placeholder is added before its upload starts, so slot i already exists
                    // when that upload's callback sets it.
                    listImg.add("");
                    uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(i).getPath(),i);
                }

            }

        }
    }

    private void getLocationBaidu() {

    }

    /**
     * Drag and swipe callbacks that reorder and remove entries in mSelectImages and tell mAdapter
     * about each change.
     */
    private ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 0;
            int swipeFlags = 0;
            // Grid layouts allow dragging in all four directions, while other layouts allow only
            // vertical dragging. Horizontal swipes remove an item in either case.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            swipeFlags = ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT;
            return makeMovementFlags(dragFlags, swipeFlags);

        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Moves an item by adjacent swaps so the items in between shift by one. Moving from 0
            // to 2 swaps (0,1) then (1,2), turning [A,B,C] into [B,C,A].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mSelectImages, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mSelectImages, i, i - 1);
                }
            }
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            // Removes the swiped image by its adapter position and animates its removal.
            mSelectImages.remove(position);
            mAdapter.notifyItemRemoved(position);
        }
    });
    public void uploadImage(final String domain, String imageToken, final String photoUrl, final int pos) {
        // The upload manager is created on first use and reused for every later upload.
        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        // Captures the list that is current when the upload starts, which onActivityResult relies
        // on when it replaces listImg.
        final List<String> target = listImg;
        uploadManager.put(photoUrl, null, imageToken, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                // On success the slot becomes domain + "/" + the key read from the response. On
                // failure a toast is shown and the slot stays empty, so submit keeps asking the
                // user to wait.
                if (responseInfo.isOK()) {
                    try {
                        String key = (String) jsonObject.get("key");
                        // pos is in range, because target is the list this upload was started
                        // for, filled with one placeholder per image before any upload starts.
                        target.set(pos,domain+"/"+key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show(mContext, "上传图片有误");
                }
            }
        }, null);
    }

}
