/*
 * Binds the activity_permission_desc layout, a LinearLayout root with a RelativeLayout, a
 * LinearLayout and a TextView child, to typed fields. The inflate overloads build the tree and
 * pass its root to bind. bind resolves the three children by id and throws on the first one it
 * cannot find.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivityPermissionDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutTopRl;

  @NonNull
  public final LinearLayout llUseDesc;

  @NonNull
  public final TextView tvPermissionDesc;

  private ActivityPermissionDescBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutTopRl, @NonNull LinearLayout llUseDesc,
      @NonNull TextView tvPermissionDesc) {
    this.rootView = rootView;
    this.aboutTopRl = aboutTopRl;
    this.llUseDesc = llUseDesc;
    this.tvPermissionDesc = tvPermissionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's own root; when attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_permission_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionDescBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves the first missing id in the order
    // about_top_rl, ll_use_desc, tv_permission_desc. If about_top_rl is missing, the other two are
    // never checked.
    missingId: {
      id = R.id.about_top_rl;
      RelativeLayout aboutTopRl = ViewBindings.findChildViewById(rootView, id);
      if (aboutTopRl == null) {
        break missingId;
      }

      id = R.id.ll_use_desc;
      LinearLayout llUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (llUseDesc == null) {
        break missingId;
      }

      id = R.id.tv_permission_desc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityPermissionDescBinding((LinearLayout) rootView, aboutTopRl, llUseDesc,
          tvPermissionDesc);
    }
    // Converts the numeric id into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
