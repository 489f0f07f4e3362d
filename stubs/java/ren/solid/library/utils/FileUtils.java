// A small working replacement of the ren.solid.library FileUtils API subset this
// project calls, written from this project's callers: the skin directory, copying a packaged skin out of the
// APK assets, and the file name of a path.
package ren.solid.library.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /** {@code <external cache dir, else cache dir>/skin}, created if missing. */
    public static String getSkinDirPath(Context context) {
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(cache, "skin");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Copies {@code assets/<name>} to destPath (overwriting); errors are logged and swallowed. */
    public static void moveRawToDir(Context context, String name, String destPath) {
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot copy asset " + name + " to " + destPath, e);
            dest.delete();
        }
    }

    public static String getFileName(String path) {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
