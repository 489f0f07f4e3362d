// A plain stand-in for the Baidu OCR SDK ocr_ui module's CameraActivity (the camera is a device), written from
// this project's callers. It takes no picture: it copies, as the photo, the image file named by
//   1. the system property "com.baidu.ocr.ui.camera.source" (an absolute path), else
//   2. the app-private file <filesDir>/camera_source.jpg,
// to the path of the extra KEY_OUTPUT_FILE_PATH, and finishes with RESULT_OK; with no source image or no
// output path it finishes with RESULT_CANCELED. It has no layout; the manifest must declare it.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_GENERAL = "general";
    public static final String SOURCE_PROPERTY = "com.baidu.ocr.ui.camera.source";
    public static final String SOURCE_FILE_NAME = "camera_source.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String property = System.getProperty(SOURCE_PROPERTY);
        File source = property != null ? new File(property) : new File(getFilesDir(), SOURCE_FILE_NAME);
        String output = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        setResult(output != null && source.isFile() && copy(source, new File(output)) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    private static boolean copy(File from, File to) {
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            Log.w("CameraActivity", "cannot copy " + from + " to " + to, e);
            return false;
        }
    }
}
