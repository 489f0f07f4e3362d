/*
 * Maps the common_bar_view layout, whose root is a LinearLayout, onto typed final fields. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent only when asked,
 * and pass the root to bind. bind looks up each child by id in a fixed order, takes the root by
 * casting, and builds the binding only after every lookup succeeds. The first absent view ends
 * bind with a NullPointerException naming that id.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CommonBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barViewAboutText;

  @NonNull
  public final TextView barViewAccountText;

  @NonNull
  public final RoundedImageView barViewAvatarImage;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout barViewLayoutLl;

  @NonNull
  public final TextView barViewOcrTextRecognition;

  @NonNull
  public final TextView barViewOutLoginText;

  @NonNull
  public final TextView barViewPersonalityChangeText;

  @NonNull
  public final TextView barViewPersonalityLanguage;

  @NonNull
  public final TextView barViewSettingText;

  @NonNull
  public final View ocrSplitLine;

  private CommonBarViewBinding(@NonNull LinearLayout rootView, @NonNull TextView barViewAboutText,
      @NonNull TextView barViewAccountText, @NonNull RoundedImageView barViewAvatarImage,
      @NonNull LinearLayout barViewLayoutLl, @NonNull TextView barViewOcrTextRecognition,
      @NonNull TextView barViewOutLoginText, @NonNull TextView barViewPersonalityChangeText,
      @NonNull TextView barViewPersonalityLanguage, @NonNull TextView barViewSettingText,
      @NonNull View ocrSplitLine) {
    this.rootView = rootView;
    this.barViewAboutText = barViewAboutText;
    this.barViewAccountText = barViewAccountText;
    this.barViewAvatarImage = barViewAvatarImage;
    this.barViewLayoutLl = barViewLayoutLl;
    this.barViewOcrTextRecognition = barViewOcrTextRecognition;
    this.barViewOutLoginText = barViewOutLoginText;
    this.barViewPersonalityChangeText = barViewPersonalityChangeText;
    this.barViewPersonalityLanguage = barViewPersonalityLanguage;
    this.barViewSettingText = barViewSettingText;
    this.ocrSplitLine = ocrSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout
   * parameters. addView then attaches the view, and it throws if attachToParent is true but parent
   * is null. Binding happens after any attachment.
   */
  @NonNull
  public static CommonBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails with ClassCastException at the cast. A child whose
   * class differs from its local's type fails the same way when it is assigned.
   */
  @NonNull
  public static CommonBarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.barView_about_text;
      TextView barViewAboutText = ViewBindings.findChildViewById(rootView, id);
      if (barViewAboutText == null) {
        break missingId;
      }

      id = R.id.barView_account_text;
      TextView barViewAccountText = ViewBindings.findChildViewById(rootView, id);
      if (barViewAccountText == null) {
        break missingId;
      }

      id = R.id.barView_avatar_image;
      RoundedImageView barViewAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (barViewAvatarImage == null) {
        break missingId;
      }

      // The root cannot be missing, so it needs no check. This cast also stops a non-LinearLayout
      // root before the remaining six lookups run.
      LinearLayout barViewLayoutLl = (LinearLayout) rootView;

      id = R.id.barView_ocr_text_recognition;
      TextView barViewOcrTextRecognition = ViewBindings.findChildViewById(rootView, id);
      if (barViewOcrTextRecognition == null) {
        break missingId;
      }

      id = R.id.barView_out_login_text;
      TextView barViewOutLoginText = ViewBindings.findChildViewById(rootView, id);
      if (barViewOutLoginText == null) {
        break missingId;
      }

      id = R.id.barView_personality_change_text;
      TextView barViewPersonalityChangeText = ViewBindings.findChildViewById(rootView, id);
      if (barViewPersonalityChangeText == null) {
        break missingId;
      }

      id = R.id.barView_personality_language;
      TextView barViewPersonalityLanguage = ViewBindings.findChildViewById(rootView, id);
      if (barViewPersonalityLanguage == null) {
        break missingId;
      }

      id = R.id.barView_setting_text;
      TextView barViewSettingText = ViewBindings.findChildViewById(rootView, id);
      if (barViewSettingText == null) {
        break missingId;
      }

      id = R.id.ocr_split_line;
      View ocrSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (ocrSplitLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what the @NonNull fields
      // rely on.
      return new CommonBarViewBinding((LinearLayout) rootView, barViewAboutText, barViewAccountText,
          barViewAvatarImage, barViewLayoutLl, barViewOcrTextRecognition, barViewOutLoginText,
          barViewPersonalityChangeText, barViewPersonalityLanguage, barViewSettingText,
          ocrSplitLine);
    }
    // Any break lands here with id still holding the failed lookup. For example, if
    // barView_about_text exists but barView_account_text does not, id is barView_account_text and
    // only that name appears, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
