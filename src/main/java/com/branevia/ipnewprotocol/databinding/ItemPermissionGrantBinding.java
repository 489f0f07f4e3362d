/*
 * Binds the item_permission_grant layout, a LinearLayout root with a single required TextView, to
 * typed fields. inflate creates the tree and optionally attaches it to a parent, then bind finds
 * the TextView by id and builds the binding. If that TextView is absent, bind throws a
 * NullPointerException naming its id.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ItemPermissionGrantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPermissionDesc;

  /**
   * Private, so instances come only from bind once the TextView has been found.
   */
  private ItemPermissionGrantBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPermissionDesc) {
    this.rootView = rootView;
    this.tvPermissionDesc = tvPermissionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionGrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionGrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching afterwards keeps root as the layout's own
    // root for bind. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_permission_grant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionGrantBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, its id is reported.
    int id;
    missingId: {
      id = R.id.tv_permission_desc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPermissionGrantBinding((LinearLayout) rootView, tvPermissionDesc);
    }
    // Reached only after the break; getResourceName turns R.id.tv_permission_desc into its
    // package-qualified ":id/tv_permission_desc" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
