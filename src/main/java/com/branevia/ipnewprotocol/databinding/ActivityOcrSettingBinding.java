/*
 * Binds the activity_ocr_setting layout to typed fields: two EditText inputs, a LinearLayout and
 * eight TextViews under a ConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind. bind checks all eleven ids in a fixed order and constructs the binding only if
 * every one resolves. Views are exposed with their concrete types, so callers can use EditText and
 * TextView methods without casting.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivityOcrSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etApiKeyInput;

  @NonNull
  public final EditText etSecretKeyInput;

  @NonNull
  public final LinearLayout llActiveSuccess;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvApiKeyError;

  @NonNull
  public final TextView tvApiKeyHint;

  @NonNull
  public final TextView tvOperateDetail;

  /**
   * A separate view under its own id, tv_operate_detail2, not a second reference to
   * tvOperateDetail.
   */
  @NonNull
  public final TextView tvOperateDetail2;

  @NonNull
  public final TextView tvOperateTutorial;

  @NonNull
  public final TextView tvSecretKeyError;

  @NonNull
  public final TextView tvSecretKeyHint;

  /**
   * The parameters arrive in the same order bind finds them, and each is stored unchanged in the
   * matching final field.
   */
  private ActivityOcrSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etApiKeyInput, @NonNull EditText etSecretKeyInput,
      @NonNull LinearLayout llActiveSuccess, @NonNull TextView tvActive,
      @NonNull TextView tvApiKeyError, @NonNull TextView tvApiKeyHint,
      @NonNull TextView tvOperateDetail, @NonNull TextView tvOperateDetail2,
      @NonNull TextView tvOperateTutorial, @NonNull TextView tvSecretKeyError,
      @NonNull TextView tvSecretKeyHint) {
    this.rootView = rootView;
    this.etApiKeyInput = etApiKeyInput;
    this.etSecretKeyInput = etSecretKeyInput;
    this.llActiveSuccess = llActiveSuccess;
    this.tvActive = tvActive;
    this.tvApiKeyError = tvApiKeyError;
    this.tvApiKeyHint = tvApiKeyHint;
    this.tvOperateDetail = tvOperateDetail;
    this.tvOperateDetail2 = tvOperateDetail2;
    this.tvOperateTutorial = tvOperateTutorial;
    this.tvSecretKeyError = tvSecretKeyError;
    this.tvSecretKeyHint = tvSecretKeyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's root rather than the parent, and bind
    // below always receives that root. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_ocr_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id set to the first view not found.
    // With the order below, if et_api_key_input and et_secret_key_input resolve but
    // ll_active_success does not, the message names ll_active_success and the remaining eight
    // views are never looked up.
    missingId: {
      id = R.id.et_api_key_input;
      EditText etApiKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (etApiKeyInput == null) {
        break missingId;
      }

      id = R.id.et_secret_key_input;
      EditText etSecretKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (etSecretKeyInput == null) {
        break missingId;
      }

      id = R.id.ll_active_success;
      LinearLayout llActiveSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llActiveSuccess == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_api_key_error;
      TextView tvApiKeyError = ViewBindings.findChildViewById(rootView, id);
      if (tvApiKeyError == null) {
        break missingId;
      }

      id = R.id.tv_api_key_hint;
      TextView tvApiKeyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvApiKeyHint == null) {
        break missingId;
      }

      id = R.id.tv_operate_detail;
      TextView tvOperateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateDetail == null) {
        break missingId;
      }

      id = R.id.tv_operate_detail2;
      TextView tvOperateDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_operate_tutorial;
      TextView tvOperateTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTutorial == null) {
        break missingId;
      }

      id = R.id.tv_secret_key_error;
      TextView tvSecretKeyError = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretKeyError == null) {
        break missingId;
      }

      id = R.id.tv_secret_key_hint;
      TextView tvSecretKeyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretKeyHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout.
      return new ActivityOcrSettingBinding((ConstraintLayout) rootView, etApiKeyInput,
          etSecretKeyInput, llActiveSuccess, tvActive, tvApiKeyError, tvApiKeyHint, tvOperateDetail,
          tvOperateDetail2, tvOperateTutorial, tvSecretKeyError, tvSecretKeyHint);
    }
    // Turns the failing numeric id into its package:id/name resource name so the exception text
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
