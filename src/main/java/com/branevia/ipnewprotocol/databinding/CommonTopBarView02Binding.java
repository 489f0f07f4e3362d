/*
 * Maps the common_top_bar_view02 layout onto typed fields, with a LinearLayout root. Both inflate
 * overloads inflate without attaching, add to the parent only on request, and pass the root to
 * bind. bind looks up four children by id in order and casts the root for
 * commonTopBarVew02AllView. It constructs the binding only when all four are present; otherwise a
 * NullPointerException names the first absent id.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class CommonTopBarView02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonTopBarMoreText;

  /**
   * The root itself, assigned in bind, and therefore identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout commonTopBarVew02AllView;

  @NonNull
  public final View commonTopBarView02;

  /**
   * A separate LinearLayout found by id under the root, unlike the similarly named
   * commonTopBarVew02AllView, which is the root.
   */
  @NonNull
  public final LinearLayout commonTopBarView02AllView;

  @NonNull
  public final EditText commonTopBarView02Edit;

  private CommonTopBarView02Binding(@NonNull LinearLayout rootView,
      @NonNull TextView commonTopBarMoreText, @NonNull LinearLayout commonTopBarVew02AllView,
      @NonNull View commonTopBarView02, @NonNull LinearLayout commonTopBarView02AllView,
      @NonNull EditText commonTopBarView02Edit) {
    this.rootView = rootView;
    this.commonTopBarMoreText = commonTopBarMoreText;
    this.commonTopBarVew02AllView = commonTopBarVew02AllView;
    this.commonTopBarView02 = commonTopBarView02;
    this.commonTopBarView02AllView = commonTopBarView02AllView;
    this.commonTopBarView02Edit = commonTopBarView02Edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTopBarView02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; addView does so when requested, and it throws if parent is
   * null at that point.
   */
  @NonNull
  public static CommonTopBarView02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_top_bar_view02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTopBarView02Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.common_top_bar_more_text;
      TextView commonTopBarMoreText = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarMoreText == null) {
        break missingId;
      }

      // Needs no null check. The cast fails early with ClassCastException for a root that is not a
      // LinearLayout.
      LinearLayout commonTopBarVew02AllView = (LinearLayout) rootView;

      id = R.id.common_top_bar_view02;
      View commonTopBarView02 = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarView02 == null) {
        break missingId;
      }

      id = R.id.common_top_bar_view02_allView;
      LinearLayout commonTopBarView02AllView = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarView02AllView == null) {
        break missingId;
      }

      id = R.id.common_top_bar_view02_edit;
      EditText commonTopBarView02Edit = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarView02Edit == null) {
        break missingId;
      }

      return new CommonTopBarView02Binding((LinearLayout) rootView, commonTopBarMoreText,
          commonTopBarVew02AllView, commonTopBarView02, commonTopBarView02AllView,
          commonTopBarView02Edit);
    }
    // id still names the failed lookup. For example, an absent common_top_bar_view02_edit yields
    // that resource name once the first three lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
