/*
 * Builds a typed handle over the login screen's layout so callers reach its 21 widgets through
 * final fields instead of repeated ID lookups. The inflate overloads create the activity_login
 * hierarchy and hand its root to bind. bind resolves each child by ID in a fixed order. If every
 * lookup succeeds, the private constructor stores the views. If any child is absent, bind throws
 * before any binding object exists, so a returned instance always has every field filled. getRoot
 * gives back the top-level ConstraintLayout, which an activity would pass to setContentView.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.branevia.ipnewprotocol.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The top of the inflated hierarchy, returned by getRoot; bind fills it with the very view it
   * was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignInButton;

  @NonNull
  public final CheckBox cbPrivacyAgree;

  @NonNull
  public final CheckBox cbPswAgree;

  @NonNull
  public final ConstraintLayout clLogoView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root cast rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etIpAddress;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivAccountDel;

  @NonNull
  public final ImageView ivIpAddressListsSelect;

  @NonNull
  public final ImageView ivPasswordDel;

  @NonNull
  public final LinearLayout llRemenberPsw;

  @NonNull
  public final TextInputLayout loginServiceInputLayout;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final RoundedImageView rivLoginAvatar;

  @NonNull
  public final RelativeLayout rlIpAddressInput;

  @NonNull
  public final RelativeLayout rlUserNameInput;

  @NonNull
  public final RelativeLayout rlUserPswInput;

  @NonNull
  public final TextInputLayout textInputLayoutUser;

  @NonNull
  public final TextView tvAppName;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignInButton,
      @NonNull CheckBox cbPrivacyAgree, @NonNull CheckBox cbPswAgree,
      @NonNull ConstraintLayout clLogoView, @NonNull ConstraintLayout clRootView,
      @NonNull EditText etAccount, @NonNull EditText etIpAddress, @NonNull EditText etPassword,
      @NonNull ImageView ivAccountDel, @NonNull ImageView ivIpAddressListsSelect,
      @NonNull ImageView ivPasswordDel, @NonNull LinearLayout llRemenberPsw,
      @NonNull TextInputLayout loginServiceInputLayout, @NonNull TextView privacyText,
      @NonNull RoundedImageView rivLoginAvatar, @NonNull RelativeLayout rlIpAddressInput,
      @NonNull RelativeLayout rlUserNameInput, @NonNull RelativeLayout rlUserPswInput,
      @NonNull TextInputLayout textInputLayoutUser, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.btnSignInButton = btnSignInButton;
    this.cbPrivacyAgree = cbPrivacyAgree;
    this.cbPswAgree = cbPswAgree;
    this.clLogoView = clLogoView;
    this.clRootView = clRootView;
    this.etAccount = etAccount;
    this.etIpAddress = etIpAddress;
    this.etPassword = etPassword;
    this.ivAccountDel = ivAccountDel;
    this.ivIpAddressListsSelect = ivIpAddressListsSelect;
    this.ivPasswordDel = ivPasswordDel;
    this.llRemenberPsw = llRemenberPsw;
    this.loginServiceInputLayout = loginServiceInputLayout;
    this.privacyText = privacyText;
    this.rivLoginAvatar = rivLoginAvatar;
    this.rlIpAddressInput = rlIpAddressInput;
    this.rlUserNameInput = rlUserNameInput;
    this.rlUserPswInput = rlUserPswInput;
    this.textInputLayoutUser = textInputLayoutUser;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up; because it is set before each lookup, it
    // still names the missing view when a break leaves the block.
    int id;
    // Any null lookup breaks out of this labeled block, which skips construction and falls through
    // to the throw below; lookups run in field order, so only the first missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.btn_sign_in_button;
      Button btnSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInButton == null) {
        break missingId;
      }

      id = R.id.cb_privacy_agree;
      CheckBox cbPrivacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyAgree == null) {
        break missingId;
      }

      id = R.id.cb_psw_agree;
      CheckBox cbPswAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbPswAgree == null) {
        break missingId;
      }

      id = R.id.cl_logo_view;
      ConstraintLayout clLogoView = ViewBindings.findChildViewById(rootView, id);
      if (clLogoView == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view error.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_ip_address;
      EditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_account_del;
      ImageView ivAccountDel = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountDel == null) {
        break missingId;
      }

      id = R.id.iv_ip_address_lists_select;
      ImageView ivIpAddressListsSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivIpAddressListsSelect == null) {
        break missingId;
      }

      id = R.id.iv_password_del;
      ImageView ivPasswordDel = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordDel == null) {
        break missingId;
      }

      id = R.id.ll_remenber_psw;
      LinearLayout llRemenberPsw = ViewBindings.findChildViewById(rootView, id);
      if (llRemenberPsw == null) {
        break missingId;
      }

      id = R.id.login_service_input_layout;
      TextInputLayout loginServiceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginServiceInputLayout == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.riv_login_avatar;
      RoundedImageView rivLoginAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivLoginAvatar == null) {
        break missingId;
      }

      id = R.id.rl_ip_address_input;
      RelativeLayout rlIpAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (rlIpAddressInput == null) {
        break missingId;
      }

      id = R.id.rl_user_name_input;
      RelativeLayout rlUserNameInput = ViewBindings.findChildViewById(rootView, id);
      if (rlUserNameInput == null) {
        break missingId;
      }

      id = R.id.rl_user_psw_input;
      RelativeLayout rlUserPswInput = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPswInput == null) {
        break missingId;
      }

      id = R.id.textInputLayout_user;
      TextInputLayout textInputLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUser == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Reached only after all 19 child lookups returned non-null, so every constructor argument
      // is present.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnSignInButton, cbPrivacyAgree,
          cbPswAgree, clLogoView, clRootView, etAccount, etIpAddress, etPassword, ivAccountDel,
          ivIpAddressListsSelect, ivPasswordDel, llRemenberPsw, loginServiceInputLayout,
          privacyText, rivLoginAvatar, rlIpAddressInput, rlUserNameInput, rlUserPswInput,
          textInputLayoutUser, tvAppName);
    }
    // getResourceName gives a name of the form package:type/entry, so if et_password were absent,
    // id would still hold R.id.et_password and the message would end in id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
