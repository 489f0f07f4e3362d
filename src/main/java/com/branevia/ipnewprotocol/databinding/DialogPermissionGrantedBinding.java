/*
 * Gives callers typed access to the dialog_permission_granted layout: a LinearLayout root holding
 * two Buttons and a RecyclerView, all required. inflate builds the tree from the layout resource
 * and forwards its root to bind. bind checks btn_go_grant, btn_todo and recyclerView in that order
 * and either returns the binding or throws naming the first id not found.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

/**
 * The private constructor means each instance comes from bind with all three fields non-null.
 */
public final class DialogPermissionGrantedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoGrant;

  @NonNull
  public final Button btnTodo;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogPermissionGrantedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGoGrant, @NonNull Button btnTodo, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnGoGrant = btnGoGrant;
    this.btnTodo = btnTodo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionGrantedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionGrantedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned even when a parent is given, so bind always receives the tree
    // that this layout defines.
    View root = inflater.inflate(R.layout.dialog_permission_granted, parent, false);
    // Attaching is done here instead of inside inflate; parent must be non-null whenever this
    // branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionGrantedBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookup order matters only for reporting: if both buttons are missing, the error names
      // btn_go_grant.
      id = R.id.btn_go_grant;
      Button btnGoGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnGoGrant == null) {
        break missingId;
      }

      id = R.id.btn_todo;
      Button btnTodo = ViewBindings.findChildViewById(rootView, id);
      if (btnTodo == null) {
        break missingId;
      }

      // The search is confined to the descendants of rootView, so an identical id elsewhere in the
      // window is not matched.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a LinearLayout.
      return new DialogPermissionGrantedBinding((LinearLayout) rootView, btnGoGrant, btnTodo,
          recyclerView);
    }
    // getResourceName yields a "package:type/entry" name, so a missing btn_todo produces a message
    // ending ":id/btn_todo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
