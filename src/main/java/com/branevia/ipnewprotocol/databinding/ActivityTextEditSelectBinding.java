/*
 * Binds the activity_text_edit_select layout, a LinearLayout root with a delete icon, an included
 * title bar, an edit field and a hint text, to final fields. inflate passes the inflated root to
 * bind, which looks the views up in order and throws NullPointerException naming the first one
 * missing. The title bar view is wrapped in its own CommonTopBarView01Binding.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivityTextEditSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Holds a nested binding for the view with id layout_title, not the view itself.
   */
  @NonNull
  public final CommonTopBarView01Binding layoutTitle;

  @NonNull
  public final EditText textEditSelectCommonEdit;

  @NonNull
  public final TextView textEditSelectCommonHintText;

  private ActivityTextEditSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull CommonTopBarView01Binding layoutTitle,
      @NonNull EditText textEditSelectCommonEdit,
      @NonNull TextView textEditSelectCommonHintText) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layoutTitle = layoutTitle;
    this.textEditSelectCommonEdit = textEditSelectCommonEdit;
    this.textEditSelectCommonHintText = textEditSelectCommonHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextEditSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextEditSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_text_edit_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextEditSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as plain View because it is only handed to the nested bind below.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built before the edit field and hint are looked up, so an exception from the nested bind
      // stops the method before those checks.
      CommonTopBarView01Binding binding_layoutTitle = CommonTopBarView01Binding.bind(layoutTitle);

      id = R.id.text_edit_select_common_edit;
      EditText textEditSelectCommonEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEditSelectCommonEdit == null) {
        break missingId;
      }

      id = R.id.text_edit_select_common_hint_text;
      TextView textEditSelectCommonHintText = ViewBindings.findChildViewById(rootView, id);
      if (textEditSelectCommonHintText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has already succeeded.
      return new ActivityTextEditSelectBinding((LinearLayout) rootView, ivDelete,
          binding_layoutTitle, textEditSelectCommonEdit, textEditSelectCommonHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the edit field is absent, ivDelete and the title bar have already been found and bound,
    // and the message names text_edit_select_common_edit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
