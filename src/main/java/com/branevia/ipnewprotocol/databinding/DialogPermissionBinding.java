/*
 * Gives callers typed access to the dialog_permission layout: a LinearLayout root with a Button, a
 * RecyclerView and a TextView as required children. inflate creates the tree from the layout
 * resource and passes its root to bind, which returns a filled binding only when all three lookups
 * succeed.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

/**
 * The constructor is private, so instances are built only by bind once every child has been found.
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStartPermission;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPermissionDesc;

  private DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btStartPermission, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPermissionDesc) {
    this.rootView = rootView;
    this.btStartPermission = btStartPermission;
    this.recyclerView = recyclerView;
    this.tvPermissionDesc = tvPermissionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the layout root, not parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers attaching must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bt_start_permission;
      Button btStartPermission = ViewBindings.findChildViewById(rootView, id);
      if (btStartPermission == null) {
        break missingId;
      }

      // Because the lookup searches only beneath rootView, this layout can share the recyclerView
      // id with other layouts without picking up their views.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_permission_desc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogPermissionBinding((LinearLayout) rootView, btStartPermission, recyclerView,
          tvPermissionDesc);
    }
    // If tv_permission_desc is missing, id holds its value, and the exception text ends with
    // ":id/tv_permission_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
