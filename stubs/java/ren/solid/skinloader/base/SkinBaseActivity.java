// A small working replacement of the Android-Skin-Loader SkinBaseActivity, written from this
// project's callers: the AppCompatActivity base of every activity (the app re-skins its views itself).
package ren.solid.skinloader.base;

import androidx.appcompat.app.AppCompatActivity;

public class SkinBaseActivity extends AppCompatActivity {
}
