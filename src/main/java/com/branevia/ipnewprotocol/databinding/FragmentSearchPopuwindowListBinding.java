/*
 * Binds the fragment_search_popuwindow_list layout, whose LinearLayout root holds one ListView,
 * exposed as lvPopupWindow. inflate builds the view tree and passes its root to bind, and bind
 * either returns an instance with the list set or throws.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class FragmentSearchPopuwindowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvPopupWindow;

  private FragmentSearchPopuwindowListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvPopupWindow) {
    this.rootView = rootView;
    this.lvPopupWindow = lvPopupWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPopuwindowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPopuwindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root, then adds the root to parent
    // itself when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_popuwindow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPopuwindowListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_popupWindow;
      ListView lvPopupWindow = ViewBindings.findChildViewById(rootView, id);
      if (lvPopupWindow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSearchPopuwindowListBinding((LinearLayout) rootView, lvPopupWindow);
    }
    // Only one id is checked, so this message always names lv_popupWindow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
