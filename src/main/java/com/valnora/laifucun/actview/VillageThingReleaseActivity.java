/*
 * Lets a user write a post with a title, content, a region code and optional images, then submits
 * it through VillageThingReleaseVM. At start it asks the view model for an upload token. Each
 * batch of images returned by SelectImageActivity replaces the previous selection and is uploaded
 * at once. Each image gets one slot in listImg, which its upload callback fills with domain + "/"
 * + key. mSelectImages and listImg are kept index-aligned: dragging in the grid swaps entries in
 * both lists, and swiping removes from both. Submit refuses while any slot is still empty;
 * otherwise it joins the URLs with commas and disables the button until the view model reports
 * success or failure.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.SelectedImageAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IVillageThingReleaseView;
import com.valnora.laifucun.viewmodel.VillageThingReleaseVM;
import com.valnora.laifucun.widget.DialogReleaseInforMationRegion;
import com.valnora.laifucun.widget.MyDialogOne;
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

/**
 * @Discription 村民说事
 */
public class VillageThingReleaseActivity extends BaseActivity implements View.OnClickListener, IVillageThingReleaseView {

    VillageThingReleaseVM mVm;
    EditText et_title;
    LinearLayout ll_quyu;
    TextView tv_quyu;
    ReleaseEditText et_content;
    Button btn_select;
    Button btn_submit;
    String s_id;
    /**
     * Region code sent on submit. It starts at "0", the code the region dialog labels 本村, and is
     * replaced by whatever code the dialog returns.
     */
    String quyu = "0";
    /**
     * Picked images in display order. The adapter is built over this same list, so changing it and
     * then calling a notify method updates the grid.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    RecyclerView mSelectedImageRv;
    /**
     * Request code passed to the picker; onActivityResult only accepts results carrying this
     * value.
     */
    private static final int SELECT_IMAGE_REQUEST = 17;
    private SelectedImageAdapter mAdapter;
    /**
     * Filled asynchronously by loadQiNiuTokenComplete and passed to every upload. It stays null
     * until that callback runs.
     */
    String qiNiuToken;
    int imageNum = 0;
    /**
     * Uploaded image URLs, one slot per picked image and in the order shown. An empty slot means
     * that image's upload has not succeeded yet.
     */
    List<String> listImg = new ArrayList<>();
    /**
     * Comma-joined URL string built on each submit.
     */
    String img;
    /**
     * Created on the first upload and reused for every later one.
     */
    private UploadManager uploadManager;

    /**
     * Dragging reorders images and a horizontal swipe deletes one. The helper is attached in
     * onActivityResult, once an adapter exists.
     */
    private ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // A grid, which initData installs, allows dragging in all four directions; any other
            // layout allows only vertical drags. Swiping is always left or right.
            int dragFlags;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(dragFlags, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            // Moves by adjacent swaps so every item in between shifts by one. For example, moving
            // from 0 to 2 runs swap(0,1) then swap(1,2), turning [A,B,C] into [B,C,A]. listImg
            // gets the same swaps so each URL slot stays with its image.
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mSelectImages, i, i + 1);
                    Collections.swap(listImg, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mSelectImages, i, i - 1);
                    Collections.swap(listImg, i, i - 1);
                }
            }
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            int position = viewHolder.getAdapterPosition();
            mSelectImages.remove(position);
            // listImg's length is checked first, so the removal cannot go out of range when it
            // holds fewer slots than there are images.
            if (position < listImg.size()) {
                listImg.remove(position);
            }
            mAdapter.notifyItemRemoved(position);
        }
    });

    @Override
    public void loadFailure(String message) {
        btn_submit.setEnabled(true);
        super.loadFailure(message);
    }

    @Override
    public void loadVillageThingReleaseComplete(String messgae) {
        btn_submit.setEnabled(true);
        MyDialogOne myDialog = new MyDialogOne(mContext,  "" , messgae);
        myDialog.show();
        myDialog.setBtnText("确定");
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {

            @Override
            public void clickNo() {
                myDialog.dismiss();
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.VILLAGE");
                finish();
            }
        });

    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        qiNiuToken = data.getToken();
    }



    @Override
    protected void initView() {
        super.initView();
        et_title = findViewById(R.id.et_title);
        ll_quyu = findViewById(R.id.ll_quyu);
        ll_quyu.setOnClickListener(this);
        tv_quyu = findViewById(R.id.tv_quyu);
        et_content = findViewById(R.id.et_content);
        btn_select = findViewById(R.id.btn_select);
        btn_select.setOnClickListener(this);
        mSelectedImageRv = findViewById(R.id.rv_selected_image);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Post id from the launching intent, passed unchanged on submit.
        s_id = getIntent().getStringExtra("s_id");
        // Three columns, with 1dp spacing converted to pixels for the item decoration.
        mSelectedImageRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mSelectedImageRv.addItemDecoration(new SpaceGridItemDecoration(((int) TDevice.dipToPx(getResources(), 1.0F))));
        mVm = new VillageThingReleaseVM(mContext,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_thing_release);
        setTitle("村民说事");
        // mVm must already exist here; it is created in initData. On an exception the error is
        // only printed and qiNiuToken stays null.
        try {
            mVm.getQiNiuToken();
        } catch (HttpException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_quyu: {
                //编辑区域
                DialogReleaseInforMationRegion dialogDesYesNo = new DialogReleaseInforMationRegion(mContext);
                dialogDesYesNo.show();
                dialogDesYesNo.setOnItemButtonClick(new DialogReleaseInforMationRegion.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view, String type) {
                        dialogDesYesNo.dismiss();
                        quyu = type;
                        if (type.equals("2")) {
                            tv_quyu.setText("自己");
                        } else if (type.equals("0")) {
                            tv_quyu.setText("本村");
                        } else if (type.equals("1")) {
                            tv_quyu.setText("全国");
                        }
                    }

                    @Override
                    public void onButtonClickNo(View view) {
                        dialogDesYesNo.dismiss();
                    }
                });
            }
            break;
            case R.id.btn_select:
                // Hands the current selection to the picker. Its result comes back in
                // onActivityResult.
                Intent intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.btn_submit:
                //提交
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    ToastUtils.show(mContext, "标题不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    ToastUtils.show(mContext, "内容不能为空");
                    return;
                }

                // Reset on each attempt so URLs from an earlier attempt are not carried over.
                img = "";
                if (mSelectImages.size() > 0) {
                    // Any empty slot aborts with a toast. Only at the last index, once every
                    // earlier slot has passed, are all URLs joined. For example, ["u1","u2"]
                    // becomes "u1,u2".
                    for (int i = 0; i < listImg.size(); i++) {
                        if (TextUtils.isEmpty(listImg.get(i))) {
                            ToastUtils.show(mContext, "请等待图片缓存");
                            return;
                        }
                        if (i == listImg.size() - 1) {
                            try {
                                for (int j = 0; j < listImg.size(); j++) {
                                    if (TextUtils.isEmpty(img)) {
                                        img = listImg.get(j);
                                    } else {
                                        img = img + "," + listImg.get(j);
                                    }
                                }
                                // Disabled so a second tap cannot send again.
                                // loadVillageThingReleaseComplete or loadFailure re-enables it.
                                btn_submit.setEnabled(false);
                                mVm.submitVillageThingReleaseData(user_id, s_id, et_title.getText().toString(), et_content.getText().toString(), quyu, img);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // With no images selected, the post is sent with an empty image string.
                    try {
                        img = "";
                        btn_submit.setEnabled(false);
                        mVm.submitVillageThingReleaseData(user_id, s_id, et_title.getText().toString(), et_content.getText().toString(), quyu, img);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }

                break;
            default:break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result for this request that carries data is handled.
        if(resultCode == RESULT_OK &&requestCode == SELECT_IMAGE_REQUEST && data != null) {
            ArrayList<Image> selectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
            // The new selection replaces the old one, and a new adapter is bound over it.
            mSelectImages.clear();
            mSelectImages.addAll(selectImages);
            mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
            mSelectedImageRv.setAdapter(mAdapter);
            mItemTouchHelper.attachToRecyclerView(mSelectedImageRv);
            if(mSelectImages.size()>0){
                imageNum = mSelectImages.size();
                // A fresh list with one empty slot per image is created before the uploads start.
                // Callbacks from earlier uploads compare against it, find a different list and
                // drop their result.
                listImg = new ArrayList<>();
                for(int i=0;i<mSelectImages.size();i++){
                    listImg.add("");
                    uploadImage(URLConstant.URL_IMAGE,qiNiuToken,mSelectImages.get(i).getPath(),i);
                }
            }
        }

    }
    /**
     * Starts one asynchronous upload for the image at index pos. The callback does not rely on
     * pos; it relies on the captured list and Image object.
     */
    public void uploadImage(final String domain, String imageToken, String photoUrl, final int pos) {
        if(uploadManager == null){
            uploadManager = QiniuUpload.newUploadManager();
        }
        // These captures let the callback detect a replaced selection and find where its image has
        // moved to.
        final List<String> target = listImg;
        final Image image = mSelectImages.get(pos);
        uploadManager .put(photoUrl,null, imageToken, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                if (responseInfo.isOK()) {

                    try {
                        String value = "";
                        // The stored URL is the domain, a slash and the key from the response. For
                        // example, domain D and key k give "D/k".
                        String key = (String) jsonObject.get("key");
                        value = domain + "/" + key;

                        // Stores the URL at the image's current position, so callbacks finishing
                        // out of order keep the order shown and a swiped-away image is skipped.
                        int at = mSelectImages.indexOf(image);
                        if (target == listImg && at >= 0) {
                            target.set(at,value);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 上传成功
                } else {
                    // 上传失败
                    ToastUtils.show(mContext, "上传图片有误");
                }
            }
        }, null);

    }

}
