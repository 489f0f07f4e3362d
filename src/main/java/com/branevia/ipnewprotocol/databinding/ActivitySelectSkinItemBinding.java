/*
 * Binds the activity_select_skin_item layout, a RelativeLayout root holding an image and two text
 * views, to typed fields. inflate creates the view tree and passes its root to bind, which looks
 * up the three children by id and only then builds the instance. A missing child ends in a
 * NullPointerException naming its resource.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivitySelectSkinItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSkinAllView;

  @NonNull
  public final ImageView skinImageView;

  @NonNull
  public final TextView skinTextCheck;

  @NonNull
  public final TextView skinTextName;

  private ActivitySelectSkinItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSkinAllView, @NonNull ImageView skinImageView,
      @NonNull TextView skinTextCheck, @NonNull TextView skinTextName) {
    this.rootView = rootView;
    this.rlSkinAllView = rlSkinAllView;
    this.skinImageView = skinImageView;
    this.skinTextCheck = skinTextCheck;
    this.skinTextName = skinTextName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSkinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSkinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the parent set LayoutParams. Attaching
    // is then done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_skin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSkinItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      // rlSkinAllView is the root itself, cast rather than looked up, so it is the same object
      // getRoot returns. This step cannot fail on a missing id, only with ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rlSkinAllView = (RelativeLayout) rootView;

      id = R.id.skin_image_view;
      ImageView skinImageView = ViewBindings.findChildViewById(rootView, id);
      if (skinImageView == null) {
        break missingId;
      }

      id = R.id.skin_text_check;
      TextView skinTextCheck = ViewBindings.findChildViewById(rootView, id);
      if (skinTextCheck == null) {
        break missingId;
      }

      id = R.id.skin_text_name;
      TextView skinTextName = ViewBindings.findChildViewById(rootView, id);
      if (skinTextName == null) {
        break missingId;
      }

      return new ActivitySelectSkinItemBinding((RelativeLayout) rootView, rlSkinAllView,
          skinImageView, skinTextCheck, skinTextName);
    }
    // Reached only through a break, so id holds whichever of the three ids was not found. For
    // example, it holds R.id.skin_text_check if the image was found but that text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
