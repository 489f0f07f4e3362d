/*
 * Builds cache-directory locations for cropped images and for picture files, creating a "crop" and
 * an "icon" directory under the external cache when one is usable and under the internal cache
 * otherwise. Both directories live in static fields shared by every instance and by the static
 * path getters, so whichever call ran last decides where new files go. The constructor,
 * getCropIconPath or getIconDirPath must run before createCropFile, createIconFile or
 * getMetaPicturePath read those fields.
 */
package com.pelralia.cameratakedemo;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

/**
 * 文件存储类。
 */
public class FileStorage {

    private static File cropIconDir;//图片截取文件夹
    private static File iconDir;
    /**
     * 创建app存储文件夹
     */
    public FileStorage(Context context) {

        // Each construction reassigns the shared static directories, so every instance afterwards
        // points at this context's cache.
        String cropCachePath = getDiskCacheDir(context, "/crop");

        cropIconDir = new File(cropCachePath);

        if (!cropIconDir.exists()) {
            cropIconDir.mkdirs();
        }

        String iconPath = getDiskCacheDir(context, "/icon");
        iconDir = new File(iconPath);
        if(!iconDir.exists()) {
            iconDir.mkdirs();
        }
    }

    /**
     * 获取应用缓存目录下的路径
     */
    private static String getDiskCacheDir(Context context, String path) {
        String cachePath;
        // External cache is chosen when storage is mounted or is built in, and only if the context
        // actually reports an external cache directory; otherwise the internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                cachePath = externalCacheDir.getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        // The path arguments already start with a separator, giving a doubled one such as
        // "cache//crop", which java.io.File collapses when it normalizes the path.
        return cachePath + File.separator + path;
    }

    /**
     * 创建截图文件
     */
    public File createCropFile() {
        String cropIconName = "";
        if(cropIconDir != null) {
            // The name comes from the current millisecond, so two calls within the same
            // millisecond return the same file.
            cropIconName = System.currentTimeMillis() + "-control.png";
        }
        return new File(cropIconDir,cropIconName);
    }

    /**
     * 创建图片文件
     */
    public File createIconFile() {
        String cropIconName = "";
        if(iconDir != null) {
            // A random UUID gives each call a distinct name, unlike the time-stamped crop names.
            cropIconName = UUID.randomUUID() + ".png";
        }
        return new File(iconDir,cropIconName);
    }

    /**
     * 获取截图文件夹的路径
     */
    public static String getCropIconPath(Context context) {
        String cropCachePath = getDiskCacheDir(context, "/crop");
        // Reassigns the shared crop directory, so later createCropFile calls use this context's
        // location.
        cropIconDir = new File(cropCachePath);
        if (!cropIconDir.exists()) {
            cropIconDir.mkdirs();
        }
        return cropIconDir.getAbsolutePath();
    }

    /**
     * 获取图片文件夹的路径
     */
    public static String getMetaPicturePath() {
        return iconDir.getAbsolutePath();
    }

    /**
     * 获取创建图片的存储路径
     */
    public static String getIconDirPath(Context context) {
        // Also resets the shared iconDir that createIconFile and getMetaPicturePath read.
        String program_path = FileStorage.getDiskCacheDir(context, "/icon");
        iconDir = new File(program_path);
        if (!iconDir.exists()) {
            iconDir.mkdirs();
        }
        return iconDir.getAbsolutePath();
    }

    public static String getCropIconName() {
        return "control.png";
    }
}
