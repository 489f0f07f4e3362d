// A small working replacement of the Android-Skin-Loader SkinManager API subset this project
// calls, written from this project's callers. A .skin file is a resources-only APK: load() opens it with an
// AssetManager on a background thread and answers ILoaderListener on the main thread; getColor and
// getDrawable(type, id) look the app resource's entry name up in the skin (type 0 = mipmap, 1 = drawable)
// and fall back to the app's own resource.
package ren.solid.skinloader.load;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;

import ren.solid.skinloader.config.SkinConfig;
import ren.solid.skinloader.listener.ILoaderListener;

public class SkinManager {
    private static final String TAG = "SkinManager";
    private static final SkinManager INSTANCE = new SkinManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private Resources mResources;
    private String skinPackageName;
    private String skinPath;
    private boolean isDefaultSkin = true;

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Restores the saved skin at start-up, synchronously so the first screen already has it. */
    public void load() {
        String path = SkinConfig.getCustomSkinPath(context);
        if (SkinConfig.isDefaultSkin(context)) {
            return;
        }
        try {
            apply(path, openSkin(path));
        } catch (Exception e) {
            Log.w(TAG, "saved skin not loaded: " + path, e);
            restoreDefaultTheme();
        }
    }

    public void load(final String skinFilePath, final ILoaderListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Resources res = null;
                try {
                    res = openSkin(skinFilePath);
                } catch (Exception e) {
                    Log.w(TAG, "skin not loaded: " + skinFilePath, e);
                }
                final Resources loaded = res;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded == null) {
                            if (listener != null) {
                                listener.onFailed();
                            }
                            return;
                        }
                        apply(skinFilePath, loaded);
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
            }
        }, "SkinManager-load").start();
    }

    private Resources openSkin(String path) throws Exception {
        if (path == null || !new File(path).isFile()) {
            throw new IllegalArgumentException("no skin file at " + path);
        }
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        int cookie = (Integer) AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, path);
        if (cookie == 0) {
            throw new IllegalArgumentException("not a resources APK: " + path);
        }
        Resources app = context.getResources();
        return new Resources(assets, app.getDisplayMetrics(), app.getConfiguration());
    }

    private void apply(String path, Resources res) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        skinPackageName = info != null ? info.packageName : context.getPackageName();
        mResources = res;
        skinPath = path;
        isDefaultSkin = false;
        SkinConfig.saveSkinPath(context, path);
    }

    /**
     * Unlike the library, which also tells its attached views to re-skin, this stub only resets
     * its own state and the saved path.
     */
    public void restoreDefaultTheme() {
        SkinConfig.saveSkinPath(context, SkinConfig.DEFALT_SKIN);
        isDefaultSkin = true;
        mResources = null;
        skinPath = null;
    }

    public boolean isExternalSkin() {
        return !isDefaultSkin && mResources != null;
    }

    public String getSkinPath() {
        return skinPath;
    }

    private int skinId(int resId, String type) {
        if (!isExternalSkin()) {
            return 0;
        }
        String name = context.getResources().getResourceEntryName(resId);
        return mResources.getIdentifier(name, type, skinPackageName);
    }

    public int getColor(int resId) {
        int id = skinId(resId, "color");
        return id != 0 ? mResources.getColor(id, null) : ContextCompat.getColor(context, resId);
    }

    /** @param type 0: the entry is a mipmap, 1: a drawable */
    public Drawable getDrawable(int type, int resId) {
        int id = skinId(resId, type == 0 ? "mipmap" : "drawable");
        return id != 0 ? mResources.getDrawable(id, null) : ContextCompat.getDrawable(context, resId);
    }
}
