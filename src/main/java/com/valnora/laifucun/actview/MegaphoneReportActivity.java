/*
 * Collects a report (title, type, text and up to nine images) and submits it through
 * MegaphoneReportVM, which also fetches the Qiniu upload token and the list of report types. Those
 * results come back through loadQiNiuTokenComplete and loadTypeComplete, and the submit result
 * comes back through loadReportComplete or loadFailure. Images chosen in SelectImageActivity come
 * back in onActivityResult, and each one starts its own Qiniu upload. The upload callback writes
 * the image's URL into listImg at that image's current index. Submit is refused until every slot
 * in listImg is filled. Drag and swipe keep mSelectImages, the display list and listImg
 * index-aligned.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.valnora.laifucun.bean.MegaphoneReportTypeListBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtils;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IMegaphoneReportView;
import com.valnora.laifucun.viewmodel.MegaphoneReportVM;
import com.valnora.laifucun.widget.DialogMegaphoneReportType;
import com.valnora.laifucun.widget.MyDialogOne;
import com.valnora.laifucun.widget.ReleaseEditText;
import com.valnora.laifucun.widget.recyclerview.OnItemClickListener;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MegaphoneReportActivity extends BaseActivity implements View.OnClickListener, IMegaphoneReportView {

    /**
     * Request code for the image picker, checked again in onActivityResult so other results are
     * ignored.
     */
    private static final int SELECT_IMAGE_REQUEST = 0x11;

    ReleaseEditText et_content;

    Button btn_select;

    RecyclerView mSelectedImageRv;

    Button btn_submit;
    EditText et_title;
    LinearLayout ll_type;
    TextView tv_type;

    MegaphoneReportVM mVm;
    /**
     * Set by loadQiNiuTokenComplete and passed to every upload; it stays null until the token
     * request answers.
     */
    String qiNiuToken;
    /**
     * Null until the type list arrives; the type row ignores taps while it is null.
     */
    MegaphoneReportTypeListBean megaphoneReportTypeListBean;
    /**
     * Submit succeeded: re-enables the button and shows the server message, and the activity only
     * closes when the dialog button is pressed.
     */
    public void loadReportComplete(String messgae){
        btn_submit.setEnabled(true);
        MyDialogOne myDialog =  new MyDialogOne(mContext,"",messgae);
        myDialog.show();
        myDialog.setBtnText("确定");

        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
                finish();
            }
        });
        // Sent straight away, not on dialog dismissal, so listeners are told even if the user
        // never presses the button.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.image_text_details_finish");
    }

    /**
     * Re-enabling here lets the user retry, because onClick disables the button before every
     * submit call.
     */
    @Override
    public void loadFailure(String message) {
        btn_submit.setEnabled(true);
        super.loadFailure(message);
    }

    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae){
        qiNiuToken = data.getToken();
    }
    public void loadTypeComplete(MegaphoneReportTypeListBean data, String messgae){
        megaphoneReportTypeListBean = data;
    }

    /**
     * Selected images only, in display order; its size is what the code compares with the
     * image_num limit.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    /**
     * Same images as mSelectImages plus one trailing empty Image as the add placeholder while
     * fewer than image_num are selected, so it is either equal in size or one longer.
     */
    private ArrayList<Image> mSelectImages_xianshi = new ArrayList<>();
    private SelectedImageAdapter mAdapter;
    /**
     * Created lazily on the first upload and reused for later ones.
     */
    private UploadManager uploadManager;

    @Override
    protected void initView() {
        super.initView();
        et_content = findViewById(R.id.et_content);
        btn_select = findViewById(R.id.btn_select);
        btn_select.setOnClickListener(this);

        mSelectedImageRv = findViewById(R.id.rv_selected_image);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        et_title = findViewById(R.id.et_title);
        ll_type = findViewById(R.id.ll_type);
        ll_type.setOnClickListener(this);
        tv_type = findViewById(R.id.tv_type);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both extras are only passed through, as the last two arguments of submitReportData.
        article_id = getIntent().getStringExtra("article_id");
        _user_id = getIntent().getStringExtra("_user_id");
        // Three-column vertical grid; the 1dp spacing below is converted to pixels for the current
        // screen density.
        mSelectedImageRv.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        mSelectedImageRv.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1.0F)));

        mVm = new MegaphoneReportVM(mContext,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_megaphone_report);
        setTitle("举报");

        try {
            mVm.getQiNiuToken();
            mVm.getType(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }

        // The grid starts with only the placeholder cell, so the first tap on it opens the picker.
        mSelectImages_xianshi.add(new Image());
        mAdapter = new SelectedImageAdapter(this, mSelectImages_xianshi, R.layout.selected_image_item);
        mSelectedImageRv.setAdapter(mAdapter);
        // Attaches the drag-to-reorder and swipe-to-remove callback defined in mItemTouchHelper.
        mItemTouchHelper.attachToRecyclerView(mSelectedImageRv);
        mAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Under the limit, the grid ends with a placeholder. For example, 3 images give 4
                // cells, and position 3 opens the picker while 0–2 preview.
                if (mSelectImages.size() < image_num) {
                    // the last cell is the "add image" placeholder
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
                } else {
                    // At the limit there is no placeholder, so every position is a real image and
                    // previews at that index.
                    Intent intent = new Intent(mContext, PreviewImageActivity.class);
                    intent.putParcelableArrayListExtra("preview_images", mSelectImages);
                    intent.putExtra("page", position);
                    startActivity(intent);
                }
            }
        });
    }


    int imageNum = 0;
    /**
     * Upper limit on selected images; it is passed to the picker as maxNum and decides whether a
     * placeholder exists.
     */
    int image_num = 9;
    String img;
    String article_id;
    String _user_id;
    /**
     * Set only by the type dialog; submit refuses to go on while it is empty.
     */
    String cate_id;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Passes the current selection so the picker opens with those images already checked.
            case R.id.btn_select:
                Intent selectImageIntent = new Intent(this, SelectImageActivity.class);
                selectImageIntent.putParcelableArrayListExtra("selected_images", mSelectImages);
                selectImageIntent.putExtra("maxNum", image_num);
                startActivityForResult(selectImageIntent, SELECT_IMAGE_REQUEST);
                break;

            case R.id.btn_submit:

                // The title is trimmed before the check, so a title of only spaces is rejected.
                String title_content = et_title.getText().toString().trim();
                if(TextUtils.isEmpty(title_content)) {
                    ToastUtils.show(mContext, "请输入举报标题");
                    return;
                }

                if(TextUtils.isEmpty(cate_id)) {
                    ToastUtils.show(mContext, "请选择举报类型");
                    return;
                }

                // Unlike the title, content is not trimmed, so whitespace-only content passes this
                // check and is sent as typed.
                String content = et_content.getText().toString();
                if(TextUtils.isEmpty(content)) {
                    ToastUtils.show(mContext, "内容不能为空");
                    return;
                }

                // Reset on every press so URLs from an earlier attempt are never joined twice.
                img = "";
                if(mSelectImages.size() > 0){
                    // Any empty slot (upload still running or failed) stops the submit with a
                    // toast. Only when the loop reaches the last slot with all filled is the
                    // request sent, once.
                    for (int i = 0; i < listImg.size(); i++) {
                        if (TextUtils.isEmpty(listImg.get(i))){
                            ToastUtils.show(mContext,"请等待图片缓存");
                            return;
                        }else{
                            if (i == (listImg.size()-1)){
                                try {
                                    // Joins the URLs in display order with commas. For example,
                                    // ["d/k1","d/k2","d/k3"] gives "d/k1,d/k2,d/k3".
                                    for(int j = 0;j<listImg.size();j++){
                                        if (TextUtils.isEmpty(img)){
                                            img = listImg.get(j);
                                        }else{
                                            img = img+ ","+ listImg.get(j);
                                        }
                                    }
                                    // Disabled before the call to block double submits;
                                    // loadReportComplete, loadFailure or the catch below turn it
                                    // back on.
                                    btn_submit.setEnabled(false);
                                    mVm.submitReportData(user_id,img,et_content.getText().toString(),cate_id,et_title.getText().toString(),article_id,_user_id);
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                    btn_submit.setEnabled(true);
                                }
                            }
                        }

                    }
                }else{
                    // Without images the report is sent with an empty img string.
                    try {
                        img = "";
                        btn_submit.setEnabled(false);
                        mVm.submitReportData(user_id,img,et_content.getText().toString(),cate_id,et_title.getText().toString(),article_id,_user_id);
                    } catch (HttpException e) {
                        e.printStackTrace();
                        btn_submit.setEnabled(true);
                    }
                }

                break;
            case R.id.ll_type:
                // The type list has not arrived yet, so the tap does nothing rather than open an
                // empty dialog.
                if(megaphoneReportTypeListBean == null)
                    break;
                DialogMegaphoneReportType dialogMegaphoneReportType = new DialogMegaphoneReportType(mContext);
                dialogMegaphoneReportType.show();
                dialogMegaphoneReportType.setListData(megaphoneReportTypeListBean.getList());
                dialogMegaphoneReportType.setOnItemButtonClick(new DialogMegaphoneReportType.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(MegaphoneReportTypeListBean.List2Data data) {
                        dialogMegaphoneReportType.dismiss();
                        tv_type.setText(data.getCate_name());
                        // Filling cate_id is what lets the type check in submit pass.
                        cate_id = data.getCate_id();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_IMAGE_REQUEST && data != null) {
                // The picker's result replaces the whole selection, not adds to it.
                final ArrayList<Image> selectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");

                mSelectImages.clear();
                mSelectImages_xianshi.clear();
                mSelectImages.addAll(selectImages);
                mSelectImages_xianshi.addAll(selectImages);
                // Adds the placeholder back only below the limit. For example, 9 picked images
                // leave no add cell and 8 leave one.
                if (selectImages.size() < image_num) {
                    mSelectImages_xianshi.add(new Image());
                }

                mAdapter.setSelectFmFrist(false);
                mAdapter.setData(mSelectImages_xianshi);
                if (mSelectImages.size() > 0) {
                    // Records the count of images in this selection.
                    imageNum = mSelectImages.size();
                    // Each slot is reset to "" before its upload starts. This keeps listImg the
                    // same length as mSelectImages, so the callback's set(...) has a slot to
                    // write.
                    listImg.clear();
                    for (int i = 0; i < mSelectImages.size(); i++) {
                        listImg.add("");
                        uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(i).getPath(), i);
                    }
                }
            }
        }
    }


    /**
     * Upload results, one per selected image and in the same order as mSelectImages. An empty
     * string marks an upload still running or one that failed. The upload callback fills the slot
     * of its image with "domain/key".
     */
    List<String> listImg = new ArrayList<>();

    /**
     * Decodes the file into a bitmap, writes it back out through BitmapUtils.getFile1, and uploads
     * that file with the given token. pos is used only to find the Image, and the result is stored
     * by looking the Image up again.
     */
    public void uploadImage(final String domain, String imageToken, String photoUrl, final int pos) {
        // A decode failure is only printed; the null check below then handles it.
        Uri imagePath = Uri.fromFile(new File(photoUrl));
        Bitmap photoBmp = null;
        if (imagePath != null) {

            try {
                photoBmp = BitmapUtils.getBitmapFormUri((Activity) mContext, imagePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returning here leaves this image's listImg slot empty, so submit keeps showing the wait
        // toast until the images are picked again.
        if (photoBmp == null) {
            ToastUtils.show(mContext, "图片上传有误，请重新尝试");
            return;
        }
        File imageFile = BitmapUtils.getFile1(photoBmp);

        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        // The Image object is captured instead of pos because drags can move it before the upload
        // finishes.
        final Image image = mSelectImages.get(pos);
        uploadManager.put(imageFile, null, imageToken, new UpCompletionHandler() {
            @Override
            public void complete(String fileKey, ResponseInfo responseInfo, JSONObject jsonObject) {
                if (responseInfo.isOK()) {
                    try {
                        // The upload is started with a null key, so the stored key is read from
                        // the response body.
                        String key = (String) jsonObject.get("key");
                        // Looks the image up at completion time so the URL lands in its current
                        // slot; when indexOf finds no match, the result is dropped.
                        int idx = mSelectImages.indexOf(image);
                        if (idx >= 0) {
                            listImg.set(idx, domain + "/" + key);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed upload only shows a toast, and its slot stays empty.
                    ToastUtils.show(mContext, "上传图片有误");
                }
            }
        }, null);
    }


    /**
     * Drag reorders images and swipe removes them. Every change is applied to the display list,
     * mSelectImages and listImg together so the same index means the same image in all three.
     */
    private ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int pos = viewHolder.getAdapterPosition();
            // the "add image" placeholder can be neither dragged nor swiped
            if (mSelectImages.size() < image_num) {
                if (pos == mSelectImages.size()) {
                    return 0;
                }
            }
            // Swipe is horizontal in any layout; drag goes in all four directions in a grid and
            // vertically otherwise.
            int dragFlags;
            int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            } else {
                dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Positions are adapter positions, which match indexes in mSelectImages_xianshi.
            int fromPos = viewHolder.getAdapterPosition();
            int toPos = target.getAdapterPosition();
            // A move from or onto the placeholder changes nothing, so the placeholder stays last.
            if (mSelectImages.size() < image_num) {
                if (fromPos == mSelectImages.size()) {
                    return true;
                }
                if (toPos == mSelectImages.size()) {
                    return true;
                }
            }

            // Adjacent swaps carry the item step by step. For example, moving A from 0 to 2 in
            // [A,B,C] swaps (0,1) then (1,2), giving [B,C,A] in all three lists.
            if (fromPos < toPos) {
                for (int i = fromPos; i < toPos; i++) {
                    Collections.swap(mSelectImages_xianshi, i, i + 1);
                    Collections.swap(mSelectImages, i, i + 1);
                    Collections.swap(listImg, i, i + 1);
                }
            } else {
                for (int i = fromPos; i > toPos; i--) {
                    Collections.swap(mSelectImages_xianshi, i, i - 1);
                    Collections.swap(mSelectImages, i, i - 1);
                    Collections.swap(listImg, i, i - 1);
                }
            }
            // The adapter is given the reordered display list so the grid redraws in the new
            // order.
            mAdapter.setData(mSelectImages_xianshi);

            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The placeholder can never reach here because getMovementFlags gives it no swipe, so
            // pos always indexes a real image.
            int pos = viewHolder.getAdapterPosition();

            // Only an image whose upload has finished can be swiped away. A pending one is kept
            // until its upload ends.
            if (!TextUtils.isEmpty(listImg.get(pos))) {
                // a full grid has no placeholder; restore it before removing
                if (mSelectImages_xianshi.size() == image_num) {
                    Image placeholder = new Image();
                    mSelectImages_xianshi.add(placeholder);
                }
                // Each list loses the same index. For example, with 9 images, swiping index 4
                // first appends a placeholder (10 cells) and then removes index 4, leaving 8
                // images and the add cell.
                mSelectImages.remove(pos);
                mSelectImages_xianshi.remove(pos);
                mAdapter.setData(mSelectImages_xianshi);
                listImg.remove(pos);
            } else {
                // Rebinding the item brings the swiped-away cell back into view.
                mAdapter.notifyItemChanged(pos);
                ToastUtils.show(mContext, "请等待图片缓存");
            }
        }
    });
}
