/*
 * Binds the activity_use_desc layout: a LinearLayout root holding a top RelativeLayout, an inner
 * LinearLayout and three TextViews. inflate always ends in bind, which finds the five children by
 * id and throws, naming the first one absent, when a lookup fails. Otherwise bind stores the
 * children in final fields through the private constructor.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivityUseDescBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout only when the object is built; getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutTopRl;

  @NonNull
  public final LinearLayout llUseDesc;

  @NonNull
  public final TextView operationHandbook;

  @NonNull
  public final TextView privacyProtocol;

  @NonNull
  public final TextView userProtocol;

  private ActivityUseDescBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aboutTopRl,
      @NonNull LinearLayout llUseDesc, @NonNull TextView operationHandbook,
      @NonNull TextView privacyProtocol, @NonNull TextView userProtocol) {
    this.rootView = rootView;
    this.aboutTopRl = aboutTopRl;
    this.llUseDesc = llUseDesc;
    this.operationHandbook = operationHandbook;
    this.privacyProtocol = privacyProtocol;
    this.userProtocol = userProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout's own root, not the parent, reaches bind; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_use_desc, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.about_top_rl;
      RelativeLayout aboutTopRl = ViewBindings.findChildViewById(rootView, id);
      if (aboutTopRl == null) {
        break missingId;
      }

      id = R.id.ll_use_desc;
      LinearLayout llUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (llUseDesc == null) {
        break missingId;
      }

      id = R.id.operation_handbook;
      TextView operationHandbook = ViewBindings.findChildViewById(rootView, id);
      if (operationHandbook == null) {
        break missingId;
      }

      id = R.id.privacy_protocol;
      TextView privacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (privacyProtocol == null) {
        break missingId;
      }

      id = R.id.user_protocol;
      TextView userProtocol = ViewBindings.findChildViewById(rootView, id);
      if (userProtocol == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ActivityUseDescBinding((LinearLayout) rootView, aboutTopRl, llUseDesc,
          operationHandbook, privacyProtocol, userProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
