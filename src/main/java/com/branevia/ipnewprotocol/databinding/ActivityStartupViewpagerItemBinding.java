/*
 * Binds activity_startup_viewpager_item, a ConstraintLayout page with a name text and a content
 * text, to typed fields. inflate creates the tree and passes its root to bind. bind takes the root
 * itself as guideCl and looks up the two text views, throwing a NullPointerException with the
 * resource name if either is absent.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivityStartupViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout guideCl;

  @NonNull
  public final TextView guideContentTv;

  @NonNull
  public final TextView guideNameTv;

  private ActivityStartupViewpagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout guideCl, @NonNull TextView guideContentTv,
      @NonNull TextView guideNameTv) {
    this.rootView = rootView;
    this.guideCl = guideCl;
    this.guideContentTv = guideContentTv;
    this.guideNameTv = guideNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent size the page's LayoutParams without
    // attaching it. Attaching then happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_startup_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupViewpagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      // guideCl is the root cast, so it is the same object getRoot returns and needs no lookup. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout guideCl = (ConstraintLayout) rootView;

      id = R.id.guide_content_tv;
      TextView guideContentTv = ViewBindings.findChildViewById(rootView, id);
      if (guideContentTv == null) {
        break missingId;
      }

      id = R.id.guide_name_tv;
      TextView guideNameTv = ViewBindings.findChildViewById(rootView, id);
      if (guideNameTv == null) {
        break missingId;
      }

      return new ActivityStartupViewpagerItemBinding((ConstraintLayout) rootView, guideCl,
          guideContentTv, guideNameTv);
    }
    // id is R.id.guide_content_tv or R.id.guide_name_tv, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
