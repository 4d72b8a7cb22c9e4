/*
 * Receives the outcome of a video upload: IDs and URLs, or an error code.
 */
package com.valnora.laifucun.aliyunvideo.view.video;

public interface OnUploadCompleteListener {

    void onSuccess(String videoId,String videoPath, String imageUrl);
    void onFailure(String code, String message);
}
