// A small working replacement of the Android-Skin-Loader API subset this project calls,
// written from this project's callers: the callback of SkinManager.load, called on the main thread.
package ren.solid.skinloader.listener;

public interface ILoaderListener {
    void onStart();

    void onSuccess();

    void onFailed();
}
