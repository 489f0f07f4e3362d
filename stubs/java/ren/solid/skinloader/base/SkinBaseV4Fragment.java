// A small working replacement of the Android-Skin-Loader SkinBaseV4Fragment, written from this
// project's callers: an androidx Fragment base (the app re-skins its views itself).
package ren.solid.skinloader.base;

import androidx.fragment.app.Fragment;

public class SkinBaseV4Fragment extends Fragment {
}
