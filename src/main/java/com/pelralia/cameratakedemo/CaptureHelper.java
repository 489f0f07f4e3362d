/*
 * Starts the system album picker, the camera and the system crop screen for the calling Activity,
 * and keeps the addresses each step needs so that the Activity's onActivityResult can read them
 * through the getters. openCamera and selectFromAlbum set mFromCamera, and cropPhoto reads that
 * flag and mImageUri to pick the crop input and result code, so it has to follow one of them. Each
 * public crop method that starts a crop first sets mOutputUri, then hands off to startCrop, which
 * builds the crop Intent.
 */
package com.pelralia.cameratakedemo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 相册选图、拍照与裁剪。
 * Request codes, which the calling Activity's onActivityResult relies on: album 1, camera 2,
 * crop of an album picture 3, crop of a camera picture 20.
 * Below Android 11 the camera writes to a file in the icon folder (shared through the FileProvider
 * "<package>.fileprovider", res/xml/file_paths) and crops go to a file in the crop folder; from
 * Android 11 on, both use entries of the shared Pictures collection (FileUtils.createImageFile).
 */
public class CaptureHelper {
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_CROP_ALBUM = 3;
    private static final int REQUEST_CROP_CAMERA = 20;

    private final Activity mActivity;
    private final FileStorage mFileStorage;
    private boolean mFromCamera = false; // 最近一次是否为拍照
    private Uri mImageUri; // 拍照图片地址
    private Uri mOutputUri; // 裁剪输出地址
    private String mImagePath; // 裁剪输出文件路径（Android 10 及以下）

    /**
     * @param path 图片目录名（应用名）；图片放在应用缓存目录和系统 Pictures 目录，不使用它
     */
    public CaptureHelper(Activity activity, String path) {
        mActivity = activity;
        mFileStorage = new FileStorage(activity);
    }

    /**
     * 从相册选图，返回请求码 1
     */
    public void selectFromAlbum() {
        // Cleared so that a later cropPhoto takes the picker's returned URI instead of an earlier
        // photo's address.
        mFromCamera = false;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 拍照，返回请求码 2；照片写入 getImageUri()
     */
    public void openCamera() {
        mFromCamera = true;
        // On Android 11 and later the photo gets a new Pictures entry. FileUtils.uri is a shared
        // static that createImageFile overwrites, so it is read right after the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FileUtils.createImageFile(mActivity, true);
            mImageUri = FileUtils.uri;
        } else {
            File file = mFileStorage.createIconFile();
            mImageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file)
                    : Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Android 11 及以上裁剪拍照图片（输入和输出可为同一地址），返回请求码 20
     */
    public void cropPhotoR(Uri inputUri, Uri outputUri, int aspectX, int aspectY, int outputX, int outputY) {
        mOutputUri = outputUri;
        startCrop(inputUri, outputUri, aspectX, aspectY, outputX, outputY, REQUEST_CROP_CAMERA);
    }

    /**
     * Android 10 及以下裁剪相册或拍照返回的图片：相册图片返回请求码 3，拍照图片返回请求码 20。
     * 拍照时 data 可能为空，使用拍照地址。
     */
    public void cropPhoto(Intent data, int aspectX, int aspectY, int outputX, int outputY) {
        // After a camera shot the photo address is used even if data carries a URI. For an album
        // pick, a missing result URI falls back to mImageUri, which is null if the camera was
        // never opened; in that case nothing is cropped.
        Uri inputUri = mFromCamera || data == null || data.getData() == null ? mImageUri : data.getData();
        if (inputUri == null) return;
        // Each call makes a new crop file and keeps its path and file address for getImagePath and
        // getOutputUri.
        File cropFile = mFileStorage.createCropFile();
        mImagePath = cropFile.getAbsolutePath();
        mOutputUri = Uri.fromFile(cropFile);
        startCrop(inputUri, mOutputUri, aspectX, aspectY, outputX, outputY,
                mFromCamera ? REQUEST_CROP_CAMERA : REQUEST_CROP_ALBUM);
    }

    /**
     * 按输出宽高裁剪图片，返回请求码 3
     */
    public void startPhotoZoom(Uri outputUri, Uri inputUri, int xWidth, int yHeight) {
        mOutputUri = outputUri;
        // The width and height serve both as the aspect ratio and as the output size, so 300 by
        // 300 gives a square 300-pixel result.
        startCrop(inputUri, outputUri, xWidth, yHeight, xWidth, yHeight, REQUEST_CROP_ALBUM);
    }

    private void startCrop(Uri inputUri, Uri outputUri, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // With return-data false, the crop screen writes the JPEG to EXTRA_OUTPUT instead of
        // putting a bitmap in the result, so callers read the output address, not data.
        intent.putExtra("return-data", false);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪后图片的文件路径（Android 10 及以下）
     */
    public String getImagePath() {
        return mImagePath;
    }

    /**
     * 裁剪输出地址
     */
    public Uri getOutputUri() {
        return mOutputUri;
    }

    /**
     * 拍照图片地址
     */
    public Uri getImageUri() {
        return mImageUri;
    }
}
