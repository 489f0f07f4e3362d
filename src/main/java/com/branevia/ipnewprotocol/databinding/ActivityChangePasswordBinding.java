/*
 * Binds the activity_change_password layout, whose root is a ConstraintLayout, to sixteen typed
 * child references plus the root itself. inflate builds the view tree and hands it to bind. bind
 * checks the children one by one in a fixed order, throws on the first missing id, and otherwise
 * passes everything to the private constructor. The root ends up in two fields, the private
 * rootLayout returned by getRoot and the public rootView, and both refer to the same object.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final EditText etInputAgainPwd;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final ImageView ivAgainPwd;

  @NonNull
  public final ImageView ivNewPwd;

  /**
   * Typed only as View, so bind accepts any view class under login_view2; the same holds for
   * viErrorLine and viNewErrorLine.
   */
  @NonNull
  public final View loginView2;

  @NonNull
  public final RelativeLayout rlLoginHeader;

  /**
   * Not a looked-up child: bind fills it with the root cast to ConstraintLayout, so it always
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvErrorPassword;

  @NonNull
  public final TextView tvFirstAlterPassword;

  @NonNull
  public final TextView tvNewErrorPassword;

  @NonNull
  public final TextView tvNewPassword;

  /**
   * Declared as AppCompatTextView, unlike the other text fields, so the view under
   * tv_password_cancel must be that class or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvPasswordCancel;

  @NonNull
  public final TextView tvPasswordFinish;

  @NonNull
  public final TextView tvPasswordRule;

  @NonNull
  public final TextView tvRenewPwd;

  @NonNull
  public final View viErrorLine;

  @NonNull
  public final View viNewErrorLine;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EditText etInputAgainPwd, @NonNull EditText etInputPassword,
      @NonNull ImageView ivAgainPwd, @NonNull ImageView ivNewPwd, @NonNull View loginView2,
      @NonNull RelativeLayout rlLoginHeader, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvErrorPassword, @NonNull TextView tvFirstAlterPassword,
      @NonNull TextView tvNewErrorPassword, @NonNull TextView tvNewPassword,
      @NonNull AppCompatTextView tvPasswordCancel, @NonNull TextView tvPasswordFinish,
      @NonNull TextView tvPasswordRule, @NonNull TextView tvRenewPwd, @NonNull View viErrorLine,
      @NonNull View viNewErrorLine) {
    this.rootLayout = rootLayout;
    this.etInputAgainPwd = etInputAgainPwd;
    this.etInputPassword = etInputPassword;
    this.ivAgainPwd = ivAgainPwd;
    this.ivNewPwd = ivNewPwd;
    this.loginView2 = loginView2;
    this.rlLoginHeader = rlLoginHeader;
    this.rootView = rootView;
    this.tvErrorPassword = tvErrorPassword;
    this.tvFirstAlterPassword = tvFirstAlterPassword;
    this.tvNewErrorPassword = tvNewErrorPassword;
    this.tvNewPassword = tvNewPassword;
    this.tvPasswordCancel = tvPasswordCancel;
    this.tvPasswordFinish = tvPasswordFinish;
    this.tvPasswordRule = tvPasswordRule;
    this.tvRenewPwd = tvRenewPwd;
    this.viErrorLine = viErrorLine;
    this.viNewErrorLine = viNewErrorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: a given parent only supplies layout params, and attaching
    // is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so whichever check breaks out leaves id naming the absent view
    // for the message below; views found before it are simply dropped.
    missingId: {
      id = R.id.et_input_again_pwd;
      EditText etInputAgainPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputAgainPwd == null) {
        break missingId;
      }

      id = R.id.et_input_password;
      EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.iv_again_pwd;
      ImageView ivAgainPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivAgainPwd == null) {
        break missingId;
      }

      id = R.id.iv_new_pwd;
      ImageView ivNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPwd == null) {
        break missingId;
      }

      id = R.id.login_view2;
      View loginView2 = ViewBindings.findChildViewById(rootView, id);
      if (loginView2 == null) {
        break missingId;
      }

      id = R.id.rl_login_header;
      RelativeLayout rlLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginHeader == null) {
        break missingId;
      }

      // The root cast sits between rl_login_header and tv_error_password, so a root that is not a
      // ConstraintLayout throws ClassCastException before the remaining ten ids are checked, while
      // a missing id among the first six is reported first.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_error_password;
      TextView tvErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPassword == null) {
        break missingId;
      }

      id = R.id.tv_first_alter_password;
      TextView tvFirstAlterPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAlterPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_error_password;
      TextView tvNewErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewErrorPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_cancel;
      AppCompatTextView tvPasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCancel == null) {
        break missingId;
      }

      id = R.id.tv_password_finish;
      TextView tvPasswordFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordFinish == null) {
        break missingId;
      }

      id = R.id.tv_password_rule;
      TextView tvPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRule == null) {
        break missingId;
      }

      id = R.id.tv_renew_pwd;
      TextView tvRenewPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewPwd == null) {
        break missingId;
      }

      id = R.id.vi_error_line;
      View viErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (viErrorLine == null) {
        break missingId;
      }

      id = R.id.vi_new_error_line;
      View viNewErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (viNewErrorLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootLayout and once as rootView1, which is why the two
      // fields hold the same object; the cast here cannot fail because rootView1 was already cast.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, etInputAgainPwd,
          etInputPassword, ivAgainPwd, ivNewPwd, loginView2, rlLoginHeader, rootView1,
          tvErrorPassword, tvFirstAlterPassword, tvNewErrorPassword, tvNewPassword, tvPasswordCancel,
          tvPasswordFinish, tvPasswordRule, tvRenewPwd, viErrorLine, viNewErrorLine);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.branevia.ipnewprotocol:id/tv_renew_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as an unchecked NullPointerException, so a layout change that drops any of the
    // sixteen ids surfaces only at runtime, when bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
