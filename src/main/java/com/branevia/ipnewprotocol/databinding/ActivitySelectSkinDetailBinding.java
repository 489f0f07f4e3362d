/*
 * Binds the activity_select_skin_detail layout to typed fields so callers reach its eleven
 * id-bearing views without repeated lookups. Control runs from inflate(inflater) into
 * inflate(inflater, parent, attachToParent), which inflates the layout and hands its root to bind.
 * bind finds each view by id in a fixed order and only then calls the private constructor, so
 * every public field is set once and is never null. A missing view stops binding with a
 * NullPointerException that names its resource, and the root must be a LinearLayout for the final
 * cast to succeed.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branevia.ipnewprotocol.R;

public final class ActivitySelectSkinDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvBottomView;

  @NonNull
  public final LinearLayout llSkinDetailImages;

  @NonNull
  public final TextView skinDetailContextText;

  @NonNull
  public final ImageView skinDetailLeftImage;

  @NonNull
  public final ConstraintLayout skinDetailLlTopView;

  @NonNull
  public final TextView skinDetailNameText;

  @NonNull
  public final TextView skinDetailPlayText;

  @NonNull
  public final ViewPager skinDetailViewPager;

  /**
   * skinPerViewImage01 to 03 are looked up separately in bind, each by its own id, so binding
   * fails if any one of the three is absent.
   */
  @NonNull
  public final ImageView skinPerViewImage01;

  @NonNull
  public final ImageView skinPerViewImage02;

  @NonNull
  public final ImageView skinPerViewImage03;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private ActivitySelectSkinDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvBottomView, @NonNull LinearLayout llSkinDetailImages,
      @NonNull TextView skinDetailContextText, @NonNull ImageView skinDetailLeftImage,
      @NonNull ConstraintLayout skinDetailLlTopView, @NonNull TextView skinDetailNameText,
      @NonNull TextView skinDetailPlayText, @NonNull ViewPager skinDetailViewPager,
      @NonNull ImageView skinPerViewImage01, @NonNull ImageView skinPerViewImage02,
      @NonNull ImageView skinPerViewImage03) {
    this.rootView = rootView;
    this.hsvBottomView = hsvBottomView;
    this.llSkinDetailImages = llSkinDetailImages;
    this.skinDetailContextText = skinDetailContextText;
    this.skinDetailLeftImage = skinDetailLeftImage;
    this.skinDetailLlTopView = skinDetailLlTopView;
    this.skinDetailNameText = skinDetailNameText;
    this.skinDetailPlayText = skinDetailPlayText;
    this.skinDetailViewPager = skinDetailViewPager;
    this.skinPerViewImage01 = skinPerViewImage01;
    this.skinPerViewImage02 = skinPerViewImage02;
    this.skinPerViewImage03 = skinPerViewImage03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivitySelectSkinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it.
   * Inflating with attachToRoot false and adding the view afterwards lets the parent still supply
   * LayoutParams, while inflate returns the layout's own root rather than the parent, which is the
   * view bind must receive.
   */
  @NonNull
  public static ActivitySelectSkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_skin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches the views under rootView for one id. The
   * lookups run in field order, and id is overwritten just before each one so that the failure
   * path can report it.
   */
  @NonNull
  public static ActivitySelectSkinDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.hsv_bottom_view;
      HorizontalScrollView hsvBottomView = ViewBindings.findChildViewById(rootView, id);
      if (hsvBottomView == null) {
        break missingId;
      }

      id = R.id.ll_skin_detail_images;
      LinearLayout llSkinDetailImages = ViewBindings.findChildViewById(rootView, id);
      if (llSkinDetailImages == null) {
        break missingId;
      }

      id = R.id.skin_detail_context_text;
      TextView skinDetailContextText = ViewBindings.findChildViewById(rootView, id);
      if (skinDetailContextText == null) {
        break missingId;
      }

      id = R.id.skin_detail_left_image;
      ImageView skinDetailLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (skinDetailLeftImage == null) {
        break missingId;
      }

      id = R.id.skin_detail_ll_top_view;
      ConstraintLayout skinDetailLlTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinDetailLlTopView == null) {
        break missingId;
      }

      id = R.id.skin_detail_name_text;
      TextView skinDetailNameText = ViewBindings.findChildViewById(rootView, id);
      if (skinDetailNameText == null) {
        break missingId;
      }

      id = R.id.skin_detail_play_text;
      TextView skinDetailPlayText = ViewBindings.findChildViewById(rootView, id);
      if (skinDetailPlayText == null) {
        break missingId;
      }

      id = R.id.skin_detail_viewPager;
      ViewPager skinDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (skinDetailViewPager == null) {
        break missingId;
      }

      id = R.id.skin_perView_image01;
      ImageView skinPerViewImage01 = ViewBindings.findChildViewById(rootView, id);
      if (skinPerViewImage01 == null) {
        break missingId;
      }

      id = R.id.skin_perView_image02;
      ImageView skinPerViewImage02 = ViewBindings.findChildViewById(rootView, id);
      if (skinPerViewImage02 == null) {
        break missingId;
      }

      id = R.id.skin_perView_image03;
      ImageView skinPerViewImage03 = ViewBindings.findChildViewById(rootView, id);
      if (skinPerViewImage03 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivitySelectSkinDetailBinding((LinearLayout) rootView, hsvBottomView,
          llSkinDetailImages, skinDetailContextText, skinDetailLeftImage, skinDetailLlTopView,
          skinDetailNameText, skinDetailPlayText, skinDetailViewPager, skinPerViewImage01,
          skinPerViewImage02, skinPerViewImage03);
    }
    // Example: if skin_detail_name_text is absent, the lookups for the play text, the view pager
    // and the three images never run. id still holds R.id.skin_detail_name_text, and the message
    // ends with that full resource name, ending in id/skin_detail_name_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
