/*
 * Decodes images at a reduced size chosen from the target size, using two passes. The first pass
 * sets inJustDecodeBounds to read only the image's width and height. calculateInSampleSize picks a
 * power-of-two shrink factor from those values, and the second pass decodes the pixels at that
 * factor. For ImageView targets, the target size comes from the measured view, then its layout
 * params, then a default of 200.
 */
package com.branevia.ipnewprotocol.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 描述：[按目标尺寸采样解码图片，避免加载原图占用过多内存]
 */
public class BitmapUtil {
    /**
     * Size used when the target view is not measured yet and its layout size is not fixed.
     */
    private static final int DEFAULT_THUMB_SIZE = 200;

    /**
     * 按要求的宽高采样解码资源图片
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource allocates no pixels and only fills outWidth
        // and outHeight, so the return value can be ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // The flag must be cleared before the second pass, or that pass would also return null
        // without pixels.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 按 ImageView 的大小采样解码本地图片文件，文件不存在或无法解码时返回 null
     */
    public static Bitmap decodeThumbBitmapForFile(String path, ImageView imageView) {
        if (path == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // If the file is missing or cannot be decoded, outWidth and outHeight stay -1, the sample
        // size stays 1, and the second decode returns null.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, getTargetWidth(imageView), getTargetHeight(imageView));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 按 ImageView 的大小采样解码资源图片并显示
     */
    public static void setDecodeThumbBitmapFormResource(Context context, ImageView imageView, int resId) {
        Bitmap bitmap = decodeSampledBitmapFromResource(context.getResources(), resId,
                getTargetWidth(imageView), getTargetHeight(imageView));
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Picks the measured width first, then a positive layout width, then the default. MATCH_PARENT
     * and WRAP_CONTENT are negative, so they fall through to 200 until the view is laid out.
     */
    private static int getTargetWidth(ImageView imageView) {
        if (imageView == null) return DEFAULT_THUMB_SIZE;
        if (imageView.getWidth() > 0) return imageView.getWidth();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        return params != null && params.width > 0 ? params.width : DEFAULT_THUMB_SIZE;
    }

    private static int getTargetHeight(ImageView imageView) {
        if (imageView == null) return DEFAULT_THUMB_SIZE;
        if (imageView.getHeight() > 0) return imageView.getHeight();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        return params != null && params.height > 0 ? params.height : DEFAULT_THUMB_SIZE;
    }

    /**
     * Doubles the factor while both halved dimensions, divided by it, are still at least the
     * requested size. For example, with a 2000x1500 image and a 200x200 target, the halves are
     * 1000x750, and the factor goes 1, 2, 4, 8. At 8 the check gives 125 < 200, so it stops and
     * the decoded image is about 250x188.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // An image already within the requested size in both dimensions keeps factor 1 and is
        // decoded at full size.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
