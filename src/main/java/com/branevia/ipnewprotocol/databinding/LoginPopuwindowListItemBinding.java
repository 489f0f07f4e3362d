/*
 * Binds one row of the login_popuwindow_list_item layout: a LinearLayout root with a delete image
 * and a text view for the entry. inflate builds the row and calls bind, which finds the delete
 * image and then the text, stopping at the first one missing. The binding only holds references;
 * it attaches no listeners and sets no content.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class LoginPopuwindowListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginServiceSelectItemDelete;

  @NonNull
  public final TextView loginServiceSelectItemText;

  private LoginPopuwindowListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loginServiceSelectItemDelete,
      @NonNull TextView loginServiceSelectItemText) {
    this.rootView = rootView;
    this.loginServiceSelectItemDelete = loginServiceSelectItemDelete;
    this.loginServiceSelectItemText = loginServiceSelectItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPopuwindowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPopuwindowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand afterwards means the return value is the row
    // root in both cases; passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.login_popuwindow_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPopuwindowListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.login_service_select_item_delete;
      ImageView loginServiceSelectItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (loginServiceSelectItemDelete == null) {
        break missingId;
      }

      // Reached only when the delete image exists, so a missing text view is then the one
      // reported.
      id = R.id.login_service_select_item_text;
      TextView loginServiceSelectItemText = ViewBindings.findChildViewById(rootView, id);
      if (loginServiceSelectItemText == null) {
        break missingId;
      }

      return new LoginPopuwindowListItemBinding((LinearLayout) rootView,
          loginServiceSelectItemDelete, loginServiceSelectItemText);
    }
    // For a row missing the delete image, the message is the fixed prefix followed by that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
