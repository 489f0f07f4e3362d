/*
 * Gives the fixed file in the app's internal storage where the captured text-recognition photo is
 * saved, and deletes a file or folder tree recursively. Deletion goes depth-first, so each folder
 * is already empty when its own delete runs.
 */
package com.branevia.ipnewprotocol.utils;

import android.content.Context;

import java.io.File;

/**
 * 描述：[文件工具]
 */
public class FileUtil {

    /**
     * 文字识别拍照图片的保存文件（固定路径）
     */
    public static File getSaveFile(Context context) {
        // The same path is returned on every call, so each new photo overwrites the previous one.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * 删除文件或文件夹（连同其中的内容）
     *
     * @return 全部删除成功时为 true
     */
    public static boolean deleteFile(String path) {
        if (path == null) return false;
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        // A path that does not exist reports false, not success.
        if (!file.exists()) return false;
        boolean success = true;
        // listFiles returns null for a plain file, so a file skips straight to its own delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                success &= deleteFile(child);
            }
        }
        // The file's own delete runs even if a child failed; the result is true only if it and
        // every child were deleted.
        return file.delete() && success;
    }
}
