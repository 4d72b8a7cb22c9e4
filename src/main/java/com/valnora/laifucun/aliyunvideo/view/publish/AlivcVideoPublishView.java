package com.valnora.laifucun.aliyunvideo.view.publish;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnora.laifucun.aliyunvideo.view.video.OnUploadCompleteListener;

/*
 * Partly a stand-in: the upload itself needs Aliyun's short-video upload SDK, which no registry
 * serves. The view shows the cover and the upload's state for real; startUpload, which would hand
 * the video to that SDK, reports a failure to the OnUploadCompleteListener instead, and so no
 * credentials ever run out (OnAuthInfoExpiredListener is kept but never called).
 */

/**
 * Shows a video being published: its cover with a state line ("上传中", then success or the
 * failure's text).
 */
public class AlivcVideoPublishView extends FrameLayout {

    private final ImageView mCoverView;
    private final TextView mStateView;
    private OnAuthInfoExpiredListener mOnAuthInfoExpiredListener;
    private OnUploadCompleteListener mOnUploadCompleteListener;

    public AlivcVideoPublishView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        mCoverView = new ImageView(context);
        mCoverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStateView = new TextView(context);
        mStateView.setTextColor(Color.WHITE);
        mStateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(mStateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnAuthInfoExpiredListener(OnAuthInfoExpiredListener listener) {
        mOnAuthInfoExpiredListener = listener;
    }

    public void setOnUploadCompleteListener(OnUploadCompleteListener listener) {
        mOnUploadCompleteListener = listener;
    }

    /**
     * Uploads the composed video at videoPath with its cover at thumbnailPath under videoId, then
     * reports through the OnUploadCompleteListener.
     */
    public void startUpload(String configPath, String videoPath, String videoId, String uploadAddress, String uploadAuth,
                            String describe, String thumbnailPath, String imageId, String imageUrl,
                            String imageUploadAddress, String imageUploadAuth) {
        mCoverView.setImageBitmap(BitmapFactory.decodeFile(thumbnailPath));
        mStateView.setText("上传中");
        if (mOnUploadCompleteListener != null) {
            mOnUploadCompleteListener.onFailure("-1", "视频上传不可用");
        }
    }

    /**
     * New credentials for the cover upload, after onImageAuthInfoExpired.
     */
    public void refreshImageUploadAuthInfo(String imageId, String imageUrl, String uploadAddress, String uploadAuth) {
    }

    /**
     * New credentials for the video upload, after onVideoAuthInfoExpired.
     */
    public void refreshVideoAuth(String uploadAddress, String uploadAuth) {
    }

    public void showSuccess() {
        mStateView.setText("发布成功");
    }

    public void showFailed(String message) {
        mStateView.setText(message);
    }
}
