/*
 * Collects a complaint about a shop for one order: a text and up to nine picked images, along with
 * the shop and order ids taken from the intent. When the screen is created it asks
 * MegaphoneReportVM for an upload token and a type list, and each image picked later is uploaded
 * to Qiniu with that token. mSelectImages and listImg are parallel lists, matched index for index,
 * holding the picked images and their uploaded addresses. The drag and swipe handlers change both
 * lists together to keep them aligned, and the view model's replies arrive through the report-view
 * callbacks.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.SelectedImageAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.MegaphoneReportTypeListBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IMegaphoneReportView;
import com.valnora.laifucun.view.IOrderShopReportView;
import com.valnora.laifucun.viewmodel.MegaphoneReportVM;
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

public class OrderShopReportActivity extends BaseActivity implements View.OnClickListener, IOrderShopReportView, IMegaphoneReportView {
    /**
     * Request code that onActivityResult checks to recognise the image picker's reply.
     */
    private static final int SELECT_IMAGE_REQUEST = 0x11;
    ReleaseEditText et_content;
    Button btn_select;
    RecyclerView mSelectedImageRv;
    Button btn_submit;
    /**
     * Currently selected images in display order; this list is passed to the picker as its
     * selected_images extra.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    //图片数量
    int imageNum = 0;
    /**
     * Uploaded address of the image at the same index in mSelectImages, or an empty string while
     * that upload is pending or after it failed.
     */
    List<String> listImg = new ArrayList<>();
    /**
     * Set by loadQiNiuTokenComplete and passed to every upload.
     */
    String qiNiuToken;
    String img;
    MegaphoneReportVM mVm;
    String order_id;
    String shop_id;

    @Override
    public void loadFailure(String message) {
        btn_submit.setEnabled(true);
        super.loadFailure(message);
    }

    @Override
    public void loadReportComplete(String messgae) {
        btn_submit.setEnabled(true);
        MyDialogOne myDialog = new MyDialogOne(mContext, "", messgae);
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
        qiNiuToken = data.getToken();
    }

    @Override
    public void loadTypeComplete(MegaphoneReportTypeListBean data, String messgae) {
        // A complaint has no type to pick, so the list is not shown.
    }

    private SelectedImageAdapter mAdapter;

    private ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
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

            if(fromPosition < toPosition) {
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
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int pos = viewHolder.getAdapterPosition();
            mSelectImages.remove(pos);
            listImg.remove(pos);
            mAdapter.notifyItemRemoved(pos);
        }
    });

    @Override
    protected void initView() {
        super.initView();
        et_content = (ReleaseEditText) findViewById(R.id.et_content);
        btn_select = (Button) findViewById(R.id.btn_select);
        btn_select.setOnClickListener(this);
        mSelectedImageRv = (RecyclerView) findViewById(R.id.rv_selected_image);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        shop_id = getIntent().getStringExtra("shop_id");
        order_id = getIntent().getStringExtra("order_id");
        // Three columns, with a 1dp gap between the picked images.
        mSelectedImageRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mSelectedImageRv.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        mVm = new MegaphoneReportVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_shop_report);
        setTitle("投诉商家");
        try {
            // The token requested here is stored by loadQiNiuTokenComplete and used for later
            // uploads.
            mVm.getQiNiuToken();
            mVm.getType(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select:
                Intent intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                // The picker is capped at nine images.
                intent.putExtra("maxNum", 9);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A pick replaces the whole selection, and a new adapter is built over it each time.
        if (resultCode == RESULT_OK && requestCode == SELECT_IMAGE_REQUEST && data != null) {
            ArrayList<Image> selectedImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
            mSelectImages.clear();
            mSelectImages.addAll(selectedImages);
            mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
            mSelectedImageRv.setAdapter(mAdapter);
            mItemTouchHelper.attachToRecyclerView(mSelectedImageRv);
            // One empty slot is added per image before its upload starts, so each callback has a
            // slot to fill. An empty pick leaves listImg and imageNum unchanged.
            if (mSelectImages.size() > 0) {
                imageNum = mSelectImages.size();
                listImg.clear();
                for (int i = 0; i < mSelectImages.size(); i++) {
                    listImg.add("");
                    uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(i).getPath(), i);
                }
            }
        }
    }

    private UploadManager uploadManager;

    /**
     * Uploads one file with the given token. On success it writes the file's address into every
     * listImg slot whose image has this path; on failure it shows a toast and the slot keeps its
     * empty string. The UploadManager is created on first use and reused after that.
     */
    public void uploadImage(String domain, String imageToken, String photoUrl, final int pos) {
        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        uploadManager.put(photoUrl, null, imageToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        if (responseInfo.isOK()) {
                            try {
                                String fileKey = (String) jsonObject.get("key");
                                // Stores domain + "/" + key. With domain "d" and key "k", that
                                // gives "d/k".
                                // The slot is found by path, as the selection may have been
                                // reordered, trimmed or replaced since the upload began.
                                for (int i = 0; i < mSelectImages.size(); i++) {
                                    if (photoUrl.equals(mSelectImages.get(i).getPath())) {
                                        listImg.set(i, domain + "/" + fileKey);
                                    }
                                }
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
