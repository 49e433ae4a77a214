/*
 * Holds app-wide constants: three static keys and two folder paths built from the external storage
 * root, the photo folder nested inside the main one.
 */
package com.app.utility;

import android.os.Environment;

public class AppConstant {

    public static final String APP_KEY = "YOUR_APP_KEY";
    public static String ADS_KEY = "YOUR_ADS_KEY";
    public static final String storeFldrPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BlurBackGround/";
    public static final String storePhotoFldrPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BlurBackGround/BlurBackGroundPhoto/";

    public static String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";
}
