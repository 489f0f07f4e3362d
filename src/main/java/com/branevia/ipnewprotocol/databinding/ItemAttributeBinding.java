/*
 * Binds the item_attribute layout, a RelativeLayout root holding one CheckBox and one TextView, to
 * typed fields. An inflate overload creates the tree and optionally attaches it to a parent, then
 * bind finds both children by id and builds the binding. If either child is missing, bind throws a
 * NullPointerException naming it, so a returned binding never holds a null view.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ItemAttributeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox textSelectCommonCb;

  @NonNull
  public final TextView textSelectCommonText;

  private ItemAttributeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox textSelectCommonCb, @NonNull TextView textSelectCommonText) {
    this.rootView = rootView;
    this.textSelectCommonCb = textSelectCommonCb;
    this.textSelectCommonText = textSelectCommonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is separate so bind receives the
    // layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast to one when the binding is built.
   */
  @NonNull
  public static ItemAttributeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Leaving by break skips the return, so the throw below runs only when a lookup failed, with
    // id holding the missing view's id.
    missingId: {
      id = R.id.text_select_common_cb;
      CheckBox textSelectCommonCb = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCommonCb == null) {
        break missingId;
      }

      id = R.id.text_select_common_text;
      TextView textSelectCommonText = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCommonText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemAttributeBinding((RelativeLayout) rootView, textSelectCommonCb,
          textSelectCommonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
