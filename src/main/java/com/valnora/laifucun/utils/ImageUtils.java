/*
 * Builds Universal Image Loader display options that show one placeholder drawable while loading,
 * for empty URIs and on failure. They also cache loaded images in memory and on disk, and each
 * call returns a new options object.
 */
package com.valnora.laifucun.utils;

import com.valnora.laifucun.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageUtils {

    //圆角
    public static DisplayImageOptions getDisplayImageOptionsCorn() {
        // Same placeholder and caching settings as getDisplayImageOptions, but with a
        // RoundedBitmapDisplayer that uses a 15-pixel corner radius.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_cun) // 设置图片加载过程中显示的图片
                .showImageForEmptyUri(R.drawable.icon_cun) // 设置图片Uri为空时显示的图片
                .showImageOnFail(R.drawable.icon_cun) // 设置图片加载/解码出错时显示的图片
                .displayer(new FadeInBitmapDisplayer(300))// 图片加载好后渐入的动画时间
                .cacheInMemory(true)// 加载后缓存到内存
                .cacheOnDisk(true)// 加载后缓存的硬盘中
                .displayer(new RoundedBitmapDisplayer(15))
                .build();// 创建配置过得DisplayImageOption对象
        return options;
    }

    public static DisplayImageOptions getDisplayImageOptions() {
        // Plain variant with no corner rounding; the FadeInBitmapDisplayer fades a loaded image in
        // over 300 ms.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_cun) // 设置图片加载过程中显示的图片
                .showImageForEmptyUri(R.drawable.icon_cun) // 设置图片Uri为空时显示的图片
                .showImageOnFail(R.drawable.icon_cun) // 设置图片加载/解码出错时显示的图片
                .displayer(new FadeInBitmapDisplayer(300))// 图片加载好后渐入的动画时间
                .cacheInMemory(true)// 加载后缓存到内存
                .cacheOnDisk(true)// 加载后缓存的硬盘中
                .build();// 创建配置过得DisplayImageOption对象
        return options;
    }
}
