/*
 * Maps the common_top_bar_view03 layout onto typed final fields, holding the same set of views as
 * CommonTopBarView01Binding but inflating a different layout. Both inflate overloads inflate
 * without attaching, attach through addView only on request, and pass the root to bind. bind
 * resolves six children by id in order and reuses the cast root for commonTopBarVew01AllView.
 * Construction waits until all six are found; the first absent one produces a NullPointerException
 * with its resource name.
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

public final class CommonTopBarView03Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonTopBarAllRl;

  @NonNull
  public final RoundedImageView commonTopBarAvatarImage;

  @NonNull
  public final TextView commonTopBarBackImage;

  /**
   * Not a looked-up child: bind stores the cast root here, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout commonTopBarVew01AllView;

  @NonNull
  public final TextView commonTopBarVew01EditText;

  @NonNull
  public final TextView commonTopBarVew01SureText;

  @NonNull
  public final TextView commonTopBarView01TitleText;

  private CommonTopBarView03Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commonTopBarAllRl,
      @NonNull RoundedImageView commonTopBarAvatarImage, @NonNull TextView commonTopBarBackImage,
      @NonNull LinearLayout commonTopBarVew01AllView, @NonNull TextView commonTopBarVew01EditText,
      @NonNull TextView commonTopBarVew01SureText, @NonNull TextView commonTopBarView01TitleText) {
    this.rootView = rootView;
    this.commonTopBarAllRl = commonTopBarAllRl;
    this.commonTopBarAvatarImage = commonTopBarAvatarImage;
    this.commonTopBarBackImage = commonTopBarBackImage;
    this.commonTopBarVew01AllView = commonTopBarVew01AllView;
    this.commonTopBarVew01EditText = commonTopBarVew01EditText;
    this.commonTopBarVew01SureText = commonTopBarVew01SureText;
    this.commonTopBarView01TitleText = commonTopBarView01TitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTopBarView03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only provides layout
   * parameters. Attaching then relies on parent being non-null whenever attachToParent is true.
   */
  @NonNull
  public static CommonTopBarView03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_top_bar_view03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a LinearLayout or a found child is not of its
   * local's declared type.
   */
  @NonNull
  public static CommonTopBarView03Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.common_top_bar_all_rl;
      RelativeLayout commonTopBarAllRl = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarAllRl == null) {
        break missingId;
      }

      id = R.id.common_top_bar_avatar_image;
      RoundedImageView commonTopBarAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarAvatarImage == null) {
        break missingId;
      }

      id = R.id.common_top_bar_back_image;
      TextView commonTopBarBackImage = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarBackImage == null) {
        break missingId;
      }

      // Cannot be null, so it is not checked. The cast rejects a non-LinearLayout root before the
      // last three lookups.
      LinearLayout commonTopBarVew01AllView = (LinearLayout) rootView;

      id = R.id.common_top_bar_vew01_edit_text;
      TextView commonTopBarVew01EditText = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarVew01EditText == null) {
        break missingId;
      }

      id = R.id.common_top_bar_vew01_sure_text;
      TextView commonTopBarVew01SureText = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarVew01SureText == null) {
        break missingId;
      }

      id = R.id.common_top_bar_view01_title_text;
      TextView commonTopBarView01TitleText = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarView01TitleText == null) {
        break missingId;
      }

      // Only reached once all six lookups have returned views, which keeps the @NonNull fields
      // honest.
      return new CommonTopBarView03Binding((LinearLayout) rootView, commonTopBarAllRl,
          commonTopBarAvatarImage, commonTopBarBackImage, commonTopBarVew01AllView,
          commonTopBarVew01EditText, commonTopBarVew01SureText, commonTopBarView01TitleText);
    }
    // id is whatever the last assignment set before the break. For example, if only
    // common_top_bar_view01_title_text is absent, the first five succeed and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
