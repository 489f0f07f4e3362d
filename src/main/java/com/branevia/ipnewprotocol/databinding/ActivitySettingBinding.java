/*
 * Binds the activity_setting layout to thirteen typed fields, one of which wraps an included
 * layout in its own CommonTopBarView01Binding. Callers go through inflate, which inflates the
 * layout and passes the root to bind. bind checks each id in turn, builds the nested binding for
 * the include as it reaches it, and calls the private constructor only after every lookup
 * succeeds. An absent view raises a NullPointerException carrying its resource name, and the root
 * must be a ConstraintLayout.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUserLoginOut;

  @NonNull
  public final ConstraintLayout mAccountClt;

  @NonNull
  public final ConstraintLayout rlLoginOut;

  @NonNull
  public final ConstraintLayout rlSettingPasswordTxt;

  @NonNull
  public final TextView settingAccountNumber;

  @NonNull
  public final TextView settingAccountNumberTxt;

  @NonNull
  public final FrameLayout settingHeadInfoFl;

  @NonNull
  public final TextView settingHeadInfoTxt;

  /**
   * Holds the nested binding for the included view rather than the view itself, so the include's
   * contents are reached through that binding.
   */
  @NonNull
  public final CommonTopBarView01Binding settingInclude;

  @NonNull
  public final EditText settingPassword;

  @NonNull
  public final TextView settingPasswordTxt;

  /**
   * RoundedImageView comes from the com.makeramen.roundedimageview library, so the lookup in bind
   * is typed to that class rather than to ImageView.
   */
  @NonNull
  public final RoundedImageView settingRivHead;

  @NonNull
  public final TextView userLoginOutTxt;

  /**
   * Private, so an instance exists only after bind has found every view and built the nested
   * binding.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etUserLoginOut, @NonNull ConstraintLayout mAccountClt,
      @NonNull ConstraintLayout rlLoginOut, @NonNull ConstraintLayout rlSettingPasswordTxt,
      @NonNull TextView settingAccountNumber, @NonNull TextView settingAccountNumberTxt,
      @NonNull FrameLayout settingHeadInfoFl, @NonNull TextView settingHeadInfoTxt,
      @NonNull CommonTopBarView01Binding settingInclude, @NonNull EditText settingPassword,
      @NonNull TextView settingPasswordTxt, @NonNull RoundedImageView settingRivHead,
      @NonNull TextView userLoginOutTxt) {
    this.rootView = rootView;
    this.etUserLoginOut = etUserLoginOut;
    this.mAccountClt = mAccountClt;
    this.rlLoginOut = rlLoginOut;
    this.rlSettingPasswordTxt = rlSettingPasswordTxt;
    this.settingAccountNumber = settingAccountNumber;
    this.settingAccountNumberTxt = settingAccountNumberTxt;
    this.settingHeadInfoFl = settingHeadInfoFl;
    this.settingHeadInfoTxt = settingHeadInfoTxt;
    this.settingInclude = settingInclude;
    this.settingPassword = settingPassword;
    this.settingPasswordTxt = settingPasswordTxt;
    this.settingRivHead = settingRivHead;
    this.userLoginOutTxt = userLoginOutTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps inflate's return value as the layout root that bind
   * needs, while parent still shapes its LayoutParams. A true attachToParent requires a non-null
   * parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.et_user_login_out;
      EditText etUserLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (etUserLoginOut == null) {
        break missingId;
      }

      id = R.id.mAccountClt;
      ConstraintLayout mAccountClt = ViewBindings.findChildViewById(rootView, id);
      if (mAccountClt == null) {
        break missingId;
      }

      id = R.id.rl_login_out;
      ConstraintLayout rlLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginOut == null) {
        break missingId;
      }

      id = R.id.rl_setting_password_txt;
      ConstraintLayout rlSettingPasswordTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPasswordTxt == null) {
        break missingId;
      }

      id = R.id.setting_account_number;
      TextView settingAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountNumber == null) {
        break missingId;
      }

      id = R.id.setting_account_number_txt;
      TextView settingAccountNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountNumberTxt == null) {
        break missingId;
      }

      id = R.id.setting_head_info_fl;
      FrameLayout settingHeadInfoFl = ViewBindings.findChildViewById(rootView, id);
      if (settingHeadInfoFl == null) {
        break missingId;
      }

      id = R.id.setting_head_info_txt;
      TextView settingHeadInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingHeadInfoTxt == null) {
        break missingId;
      }

      id = R.id.setting_include;
      // The include is first found as a plain View. If its id is missing, binding stops here,
      // before CommonTopBarView01Binding.bind is ever called.
      View settingInclude = ViewBindings.findChildViewById(rootView, id);
      if (settingInclude == null) {
        break missingId;
      }
      // The include is bound inside the block, before the later lookups, so any exception thrown
      // from it comes before setting_password and the remaining ids are searched. Only the nested
      // binding, not the found View, is passed to the constructor.
      CommonTopBarView01Binding binding_settingInclude = CommonTopBarView01Binding.bind(settingInclude);

      id = R.id.setting_password;
      EditText settingPassword = ViewBindings.findChildViewById(rootView, id);
      if (settingPassword == null) {
        break missingId;
      }

      id = R.id.setting_password_txt;
      TextView settingPasswordTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingPasswordTxt == null) {
        break missingId;
      }

      id = R.id.setting_riv_head;
      RoundedImageView settingRivHead = ViewBindings.findChildViewById(rootView, id);
      if (settingRivHead == null) {
        break missingId;
      }

      id = R.id.user_login_out_txt;
      TextView userLoginOutTxt = ViewBindings.findChildViewById(rootView, id);
      if (userLoginOutTxt == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, etUserLoginOut, mAccountClt,
          rlLoginOut, rlSettingPasswordTxt, settingAccountNumber, settingAccountNumberTxt,
          settingHeadInfoFl, settingHeadInfoTxt, binding_settingInclude, settingPassword,
          settingPasswordTxt, settingRivHead, userLoginOutTxt);
    }
    // Example: if rl_login_out is missing, etUserLoginOut and mAccountClt were already found, id
    // holds R.id.rl_login_out, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
