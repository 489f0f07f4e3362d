/*
 * Process-wide singleton that ties a photo-source choice dialog to a CaptureHelper.
 * initCaptureHelper must be called with an Activity and output path first, because the dialog's
 * click handler calls captureHelper without checking it. Tapping album or camera hands off to
 * CaptureHelper and records the choice in isClickCamera, so the caller can tell later which source
 * produced the result. Most other methods forward to CaptureHelper when one exists and otherwise
 * return "" or null or do nothing; cropSelectPhotoR builds a system crop intent on its own.
 */
package com.pelralia.cameratakedemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

public class PhotoAlbumHelper {
    private static PhotoAlbumHelper photoAlbumHelper;
    private SelectPhotoDialog mSelectPhotoDialog = null;
    private CaptureHelper captureHelper;
    private boolean isClickCamera = false;
    public CaptureHelper getCaptureHelper(){
        return captureHelper;
    }

    /**
     * 获取类的实例
     *
     * @return PhotoAlbumHelper instance
     */
    public static PhotoAlbumHelper getInstance() {
        if (photoAlbumHelper == null) {
            synchronized (PhotoAlbumHelper.class) {
                if (photoAlbumHelper == null) {
                    photoAlbumHelper = new PhotoAlbumHelper();
                }
            }
        }
        return photoAlbumHelper;
    }

    public void initCaptureHelper(Context context, String path){
        // The context must be an Activity, otherwise the cast throws ClassCastException.
        captureHelper = new CaptureHelper((Activity) context,path);
    }
    /**
     * 弹出选择相册或者相机拍照对话框
     */
    public void showSelectPhotoDialog(Context context) {
        // Closing first nulls mSelectPhotoDialog, so the null check below always passes and each
        // call builds a fresh dialog bound to the newly given context.
        closeSelectPhotoDialog();
        // No window is shown for an Activity that is already finishing.
        if(!((Activity)context).isFinishing()){
            if (mSelectPhotoDialog == null) {
                mSelectPhotoDialog = new SelectPhotoDialog(context,new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        // Only these two ids act; any other id leaves both the flag and the helper
                        // untouched.
                        if (id == R.id.tv_photo) {//从相册中选取
                            isClickCamera = false;
                            captureHelper.selectFromAlbum();
                        }
                        if (id == R.id.tv_camera) {
                            isClickCamera = true;
                            captureHelper.openCamera();//拍照
                        }
                    }
                });
            }
            if(!mSelectPhotoDialog.isShowing()){
                mSelectPhotoDialog.show();
            }
        }
    }

    public void closeSelectPhotoDialog(){
        if(mSelectPhotoDialog != null){
            mSelectPhotoDialog.dismiss();
            mSelectPhotoDialog = null;
        }
    }
    /**
     * 裁切图片
     *
     * @param data    　原始图片
     * @param xWidth  　裁切后输出图片的宽
     * @param yHeight 　裁切后输出图片的高
     */
    public void cropPhotoR(Uri data, Uri outputUri , int xWidth, int yHeight, int outputX , int outputY) {
        // Does nothing when initCaptureHelper has not been called yet.
        if(captureHelper != null){
            captureHelper.cropPhotoR(data,outputUri,xWidth,yHeight,outputX,outputY);
        }
    }

    public boolean getIsClickCamera(){
        return isClickCamera;
    }

    public void setClickCamera(boolean clickCamera) {
        isClickCamera = clickCamera;
    }

    public String getImagePath(){
        if(captureHelper != null) {
            return captureHelper.getImagePath();
        }
        return "";
    }

    public Uri getOutputUri() {
        if(captureHelper != null) {
            return captureHelper.getOutputUri();
        }
        return null;
    }

    /**
     * Returns the icon directory path via FileStorage.getIconDirPath, which creates the directory
     * if needed and resets the shared static iconDir.
     */
    public String delectIconDirPath(Context context){
       return FileStorage.getIconDirPath(context);
    }

    public void startPhotoZoom(Uri outputUri , Uri inputUri , int xWidth, int yHeight) {
        if(captureHelper != null) {
            captureHelper.startPhotoZoom(outputUri, inputUri, xWidth, yHeight);
        }
    }

    public Intent cropSelectPhotoR( Uri inputUri,Uri outputUri , int xWidth, int yHeight, int outputX , int outputY){
        // Only builds the intent; the caller is responsible for launching it and handling the
        // result.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The read grant lets the crop activity open inputUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("output", outputUri);
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", xWidth);
        intent.putExtra("aspectY", yHeight);
        // outputX outputY 是剪裁图片的宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        // scale如果剪切框超出图片的话图片会自动压缩使图片在剪切框内
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
        // return-data返回需要给数据，大图片的话就会不成功data返回null
        intent.putExtra("return-data", false);

        return intent;
    }

    /**
     * Forwards the caller's intent and sizes unchanged, and does nothing without a helper.
     */
    public void cropPhoto(Intent intent,  int xWidth, int yHeight, int outputX , int outputY){
        if(captureHelper != null){
            captureHelper.cropPhoto(intent,xWidth,yHeight,outputX,outputY);
        }
    }
}
