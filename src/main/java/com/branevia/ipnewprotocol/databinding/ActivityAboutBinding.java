/*
 * Holds typed references to the views of the activity_about layout, so callers skip repeated
 * lookups. A caller either inflates the layout through one of the inflate overloads, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up six child views
 * by id in a fixed order and builds the instance only if every one is present; otherwise it
 * throws, naming the first absent id. All fields are final, so an instance stays tied to one view
 * tree.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutInstructLl;

  @NonNull
  public final TextView aboutInstructText;

  @NonNull
  public final RoundedImageView aboutRivImg;

  @NonNull
  public final RelativeLayout aboutTopRl;

  @NonNull
  public final TextView aboutVersionText;

  @NonNull
  public final LinearLayout llAbout;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutInstructLl, @NonNull TextView aboutInstructText,
      @NonNull RoundedImageView aboutRivImg, @NonNull RelativeLayout aboutTopRl,
      @NonNull TextView aboutVersionText, @NonNull LinearLayout llAbout) {
    this.rootView = rootView;
    this.aboutInstructLl = aboutInstructLl;
    this.aboutInstructText = aboutInstructText;
    this.aboutRivImg = aboutRivImg;
    this.aboutTopRl = aboutTopRl;
    this.aboutVersionText = aboutVersionText;
    this.llAbout = llAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params for
    // the root, and attaching is done by addView below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first missing
    // view; e.g. if about_instruct_ll and about_instruct_text are found but about_riv_img is not,
    // the block exits with id = R.id.about_riv_img and the last three ids are never looked up.
    missingId: {
      id = R.id.about_instruct_ll;
      LinearLayout aboutInstructLl = ViewBindings.findChildViewById(rootView, id);
      if (aboutInstructLl == null) {
        break missingId;
      }

      id = R.id.about_instruct_text;
      TextView aboutInstructText = ViewBindings.findChildViewById(rootView, id);
      if (aboutInstructText == null) {
        break missingId;
      }

      id = R.id.about_riv_img;
      RoundedImageView aboutRivImg = ViewBindings.findChildViewById(rootView, id);
      if (aboutRivImg == null) {
        break missingId;
      }

      id = R.id.about_top_rl;
      RelativeLayout aboutTopRl = ViewBindings.findChildViewById(rootView, id);
      if (aboutTopRl == null) {
        break missingId;
      }

      id = R.id.about_version_text;
      TextView aboutVersionText = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionText == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here rather than a missing-id error.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutInstructLl, aboutInstructText,
          aboutRivImg, aboutTopRl, aboutVersionText, llAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
