// Stand-in for Aliyun short-video SDK's Constants: SDCardConstants.getDir gives the folder the app
// keeps its video files in.
package com.aliyun.svideo.base;

import android.content.Context;

import java.io.File;

public class Constants {

    public static class SDCardConstants {

        /** The app's own external files folder, ending in a separator. */
        public static String getDir(Context context) {
            return context.getExternalFilesDir(null).getAbsolutePath() + File.separator;
        }
    }
}
