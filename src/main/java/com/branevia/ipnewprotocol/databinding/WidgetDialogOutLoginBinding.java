/*
 * Binds a layout with a LinearLayout root and two required TextViews, outLoginCancelText and
 * outLoginText. Both inflate overloads load the layout and delegate to bind, which finds the two
 * children in order and throws naming the first missing one, or else builds the holder.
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

public final class WidgetDialogOutLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView outLoginCancelText;

  @NonNull
  public final TextView outLoginText;

  private WidgetDialogOutLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView outLoginCancelText, @NonNull TextView outLoginText) {
    this.rootView = rootView;
    this.outLoginCancelText = outLoginCancelText;
    this.outLoginText = outLoginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogOutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogOutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.widget_dialog_out_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogOutLoginBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // Cancel is looked up first; if both are missing, the message names out_login_cancel_text and
    // out_login_text is never searched.
    missingId: {
      id = R.id.out_login_cancel_text;
      TextView outLoginCancelText = ViewBindings.findChildViewById(rootView, id);
      if (outLoginCancelText == null) {
        break missingId;
      }

      id = R.id.out_login_text;
      TextView outLoginText = ViewBindings.findChildViewById(rootView, id);
      if (outLoginText == null) {
        break missingId;
      }

      // Positional arguments: both children are TextViews, so swapping them here or in the
      // constructor would compile and bind each field to the other view.
      return new WidgetDialogOutLoginBinding((LinearLayout) rootView, outLoginCancelText,
          outLoginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
