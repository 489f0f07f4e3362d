/*
 * Handles the error-state layout the same way as the empty-state binding: a ConstraintLayout root
 * holding an error image and an error text. bind resolves both views in order and either builds a
 * binding whose fields never change or throws with the name of the missing id.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class LayoutStateErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields let callers set the image and message directly; they are assigned once in
   * the constructor and never reassigned.
   */
  @NonNull
  public final ImageView mErrorIv;

  @NonNull
  public final TextView mErrorTv;

  private LayoutStateErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mErrorIv,
      @NonNull TextView mErrorTv) {
    this.rootView = rootView;
    this.mErrorIv = mErrorIv;
    this.mErrorTv = mErrorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped, so this form suits roots that
    // are later added with explicit params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mErrorIv;
      ImageView mErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (mErrorIv == null) {
        break missingId;
      }

      // Reached only after mErrorIv was found; id now switches to mErrorTv, so a failure below
      // reports that id instead.
      id = R.id.mErrorTv;
      TextView mErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (mErrorTv == null) {
        break missingId;
      }

      return new LayoutStateErrorBinding((ConstraintLayout) rootView, mErrorIv, mErrorTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
