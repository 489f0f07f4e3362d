/*
 * Gives callers typed access to the custom_ok_or_cancel_dialog layout: a RelativeLayout root and
 * seven required children, namely four TextViews, a LinearLayout, an EditText and an ImageView.
 * inflate builds the tree from the layout resource and hands the root to bind. bind looks up each
 * id and either returns a binding holding every reference or throws NullPointerException naming
 * the first missing id.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

/**
 * The constructor is private, so an instance always comes from bind with all seven children
 * already found.
 */
public final class CustomOkOrCancelDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customCancelDialogConfirm;

  @NonNull
  public final LinearLayout customCancelOrOkDialogLl;

  /**
   * Typed EditText, so callers can read or set editable text through this field without casting.
   */
  @NonNull
  public final EditText customEditDialogContent;

  @NonNull
  public final TextView customOkDialogConfirm;

  @NonNull
  public final TextView customOkcancelDialogContent;

  @NonNull
  public final TextView customOkcancelDialogTitle;

  @NonNull
  public final ImageView ivClose;

  private CustomOkOrCancelDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customCancelDialogConfirm,
      @NonNull LinearLayout customCancelOrOkDialogLl,
      @NonNull EditText customEditDialogContent,
      @NonNull TextView customOkDialogConfirm,
      @NonNull TextView customOkcancelDialogContent,
      @NonNull TextView customOkcancelDialogTitle,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.customCancelDialogConfirm = customCancelDialogConfirm;
    this.customCancelOrOkDialogLl = customCancelOrOkDialogLl;
    this.customEditDialogContent = customEditDialogContent;
    this.customOkDialogConfirm = customOkDialogConfirm;
    this.customOkcancelDialogContent = customOkcancelDialogContent;
    this.customOkcancelDialogTitle = customOkcancelDialogTitle;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind cast to RelativeLayout, the same object passed to bind.
    return rootView;
  }

  @NonNull
  public static CustomOkOrCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree; the caller is responsible for adding getRoot() to a container or
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOkOrCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false keeps the returned view as the layout root, with layout
    // params derived from parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.custom_ok_or_cancel_dialog, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOkOrCancelDialogBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the throw.
    missingId: {
      id = R.id.custom_cancel_dialog_confirm;
      TextView customCancelDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (customCancelDialogConfirm == null) {
        break missingId;
      }

      id = R.id.custom_cancel_or_ok_dialog_ll;
      LinearLayout customCancelOrOkDialogLl = ViewBindings.findChildViewById(rootView, id);
      if (customCancelOrOkDialogLl == null) {
        break missingId;
      }

      id = R.id.custom_edit_dialog_content;
      // The generic result is checked against EditText at this assignment, so a view of an
      // unrelated type at this id throws ClassCastException rather than taking the missing-view
      // path.
      EditText customEditDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (customEditDialogContent == null) {
        break missingId;
      }

      id = R.id.custom_ok_dialog_confirm;
      TextView customOkDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (customOkDialogConfirm == null) {
        break missingId;
      }

      id = R.id.custom_okcancel_dialog_content;
      TextView customOkcancelDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (customOkcancelDialogContent == null) {
        break missingId;
      }

      id = R.id.custom_okcancel_dialog_title;
      TextView customOkcancelDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customOkcancelDialogTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast fails if the layout root is not a
      // RelativeLayout.
      return new CustomOkOrCancelDialogBinding((RelativeLayout) rootView,
          customCancelDialogConfirm, customCancelOrOkDialogLl, customEditDialogContent,
          customOkDialogConfirm, customOkcancelDialogContent, customOkcancelDialogTitle, ivClose);
    }
    // For example, if iv_close is absent, id still holds R.id.iv_close, and the message ends with
    // ":id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
