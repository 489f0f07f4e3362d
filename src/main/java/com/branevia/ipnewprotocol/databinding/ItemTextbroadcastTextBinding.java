/*
 * Gives typed access to the five views of the item_textbroadcast_text layout: a check box, an
 * image, a content container and two text views. Callers either inflate the layout, optionally
 * attaching it to a parent, or pass an existing root to bind. bind checks the views in a fixed
 * order and stops at the first missing one, so a layout lacking any of them never yields a
 * binding.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ItemTextbroadcastTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final ImageView ivTextBtoadcastImage;

  @NonNull
  public final LinearLayout llCotentView;

  @NonNull
  public final TextView tvTextbroadcastContent;

  @NonNull
  public final TextView tvTime;

  private ItemTextbroadcastTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheckbox, @NonNull ImageView ivTextBtoadcastImage,
      @NonNull LinearLayout llCotentView, @NonNull TextView tvTextbroadcastContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbCheckbox = cbCheckbox;
    this.ivTextBtoadcastImage = ivTextBtoadcastImage;
    this.llCotentView = llCotentView;
    this.tvTextbroadcastContent = tvTextbroadcastContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextbroadcastTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextbroadcastTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent's LayoutParams type shape the
    // root's params without adding it yet, and keeps the returned view equal to the item root.
    View root = inflater.inflate(R.layout.item_textbroadcast_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextbroadcastTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for every failed lookup: any break skips the
    // constructor and falls through to the throw below.
    missingId: {
      id = R.id.cb_checkbox;
      CheckBox cbCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckbox == null) {
        break missingId;
      }

      // The lookup order (check box, image, container, content, time) decides which id is reported
      // when several are missing; if both the image and tv_time are absent, the error names
      // iv_text_btoadcast_image.
      id = R.id.iv_text_btoadcast_image;
      ImageView ivTextBtoadcastImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTextBtoadcastImage == null) {
        break missingId;
      }

      id = R.id.ll_cotent_view;
      LinearLayout llCotentView = ViewBindings.findChildViewById(rootView, id);
      if (llCotentView == null) {
        break missingId;
      }

      id = R.id.tv_textbroadcast_content;
      TextView tvTextbroadcastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbroadcastContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTextbroadcastTextBinding((ConstraintLayout) rootView, cbCheckbox,
          ivTextBtoadcastImage, llCotentView, tvTextbroadcastContent, tvTime);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
