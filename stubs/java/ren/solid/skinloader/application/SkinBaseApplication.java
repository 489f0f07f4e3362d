// A small working replacement of the Android-Skin-Loader SkinBaseApplication API subset this
// project calls, written from this project's callers: sets the static application context and restores the
// saved skin in onCreate.
package ren.solid.skinloader.application;

import android.app.Application;
import android.content.Context;

import ren.solid.skinloader.load.SkinManager;

public class SkinBaseApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SkinManager.getInstance().init(this);
        SkinManager.getInstance().load();
    }
}
