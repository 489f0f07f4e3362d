/*
 * Binds the activity_startup layout to twelve typed fields. The layout is a FrameLayout root
 * holding a view pager, four dot images, two buttons, a logo, a label and three containers.
 * inflate produces the tree and hands its root to bind, which looks up every id in field order and
 * constructs the instance only when none is missing; otherwise it throws a NullPointerException
 * naming the first absent id. The fields are final and point into one inflated tree, so each tree
 * needs its own binding.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branevia.ipnewprotocol.R;

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout allViewWelcome;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final Button btnOpen;

  /**
   * dot01 to dot04 are four separate fields with separate lookups, so this class fixes the number
   * of dots at four.
   */
  @NonNull
  public final ImageView dot01;

  @NonNull
  public final ImageView dot02;

  @NonNull
  public final ImageView dot03;

  @NonNull
  public final ImageView dot04;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final Button skipBtn;

  @NonNull
  public final ConstraintLayout startUpCl;

  @NonNull
  public final ViewPager startupViewPager;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityStartupBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout allViewWelcome, @NonNull TextView appNameTv, @NonNull Button btnOpen,
      @NonNull ImageView dot01, @NonNull ImageView dot02, @NonNull ImageView dot03,
      @NonNull ImageView dot04, @NonNull LinearLayout layoutDots, @NonNull ImageView logoIv,
      @NonNull Button skipBtn, @NonNull ConstraintLayout startUpCl,
      @NonNull ViewPager startupViewPager) {
    this.rootView = rootView;
    this.allViewWelcome = allViewWelcome;
    this.appNameTv = appNameTv;
    this.btnOpen = btnOpen;
    this.dot01 = dot01;
    this.dot02 = dot02;
    this.dot03 = dot03;
    this.dot04 = dot04;
    this.layoutDots = layoutDots;
    this.logoIv = logoIv;
    this.skipBtn = skipBtn;
    this.startUpCl = startUpCl;
    this.startupViewPager = startupViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent for addView. Keeping attachToRoot false makes
   * inflate return the layout root instead of parent, which is what bind expects.
   */
  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.allView_welcome;
      RelativeLayout allViewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (allViewWelcome == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      // The four dot lookups run one after another. If dot_03 is missing, id ends as R.id.dot_03,
      // and dot_04 and every later id are never searched.
      id = R.id.dot_01;
      ImageView dot01 = ViewBindings.findChildViewById(rootView, id);
      if (dot01 == null) {
        break missingId;
      }

      id = R.id.dot_02;
      ImageView dot02 = ViewBindings.findChildViewById(rootView, id);
      if (dot02 == null) {
        break missingId;
      }

      id = R.id.dot_03;
      ImageView dot03 = ViewBindings.findChildViewById(rootView, id);
      if (dot03 == null) {
        break missingId;
      }

      id = R.id.dot_04;
      ImageView dot04 = ViewBindings.findChildViewById(rootView, id);
      if (dot04 == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.startUp_cl;
      ConstraintLayout startUpCl = ViewBindings.findChildViewById(rootView, id);
      if (startUpCl == null) {
        break missingId;
      }

      id = R.id.startup_viewPager;
      ViewPager startupViewPager = ViewBindings.findChildViewById(rootView, id);
      if (startupViewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ActivityStartupBinding((FrameLayout) rootView, allViewWelcome, appNameTv, btnOpen,
          dot01, dot02, dot03, dot04, layoutDots, logoIv, skipBtn, startUpCl, startupViewPager);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable name such as one ending in id/skip_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
