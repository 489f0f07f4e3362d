package com.pelralia.cameratakedemo;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 图片文件创建工具。
 */
public class FileUtils {
    /**
     * 最近一次 createImageFile 创建的图片地址（Android 11 及以上为媒体库 content 地址）
     */
    public static Uri uri;

    /**
     * 创建存放图片的文件并保存到 {@link #uri}。
     * Android 11 and above: a new entry in the shared Pictures collection, which the camera and the
     * crop screen of other apps can write to. Below: a file in the app's crop folder.
     *
     * @param isCapture true 为拍照原图，false 为裁剪输出
     */
    public static void createImageFile(Context context, boolean isCapture) {
        String fileName = (isCapture ? "IMG_" : "CROP_") + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            uri = Uri.fromFile(new File(FileStorage.getCropIconPath(context), fileName));
        }
    }
}
