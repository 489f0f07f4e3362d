/*
 * Binds the activity_common_userinfo_edit layout: four EditText fields and two LinearLayout
 * containers, all reached from a LinearLayout root. Both inflate overloads build the tree and
 * delegate to bind. bind looks up the six children in the order the fields are declared and either
 * returns a fully populated instance or throws, naming the first id it could not find.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivityCommonUserinfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtOldPassword;

  @NonNull
  public final EditText edtSurePassword;

  @NonNull
  public final EditText edtUserAccount;

  @NonNull
  public final LinearLayout llUserAccount;

  @NonNull
  public final LinearLayout llUserPassword;

  private ActivityCommonUserinfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtNewPassword, @NonNull EditText edtOldPassword,
      @NonNull EditText edtSurePassword, @NonNull EditText edtUserAccount,
      @NonNull LinearLayout llUserAccount, @NonNull LinearLayout llUserPassword) {
    this.rootView = rootView;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.edtSurePassword = edtSurePassword;
    this.edtUserAccount = edtUserAccount;
    this.llUserAccount = llUserAccount;
    this.llUserPassword = llUserPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonUserinfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes have no parent to be resolved
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonUserinfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attaching under this method's
    // control; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_common_userinfo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonUserinfoEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump straight past the return, and id is set before
    // each lookup; if edt_old_password is missing after edt_new_password succeeded, id is then
    // R.id.edt_old_password and the four lookups after it are skipped.
    missingId: {
      id = R.id.edt_new_password;
      EditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_old_password;
      EditText edtOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPassword == null) {
        break missingId;
      }

      id = R.id.edt_sure_password;
      EditText edtSurePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtSurePassword == null) {
        break missingId;
      }

      id = R.id.edt_user_account;
      EditText edtUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtUserAccount == null) {
        break missingId;
      }

      id = R.id.ll_user_account;
      LinearLayout llUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (llUserAccount == null) {
        break missingId;
      }

      id = R.id.ll_user_password;
      LinearLayout llUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (llUserPassword == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-id NullPointerException.
      return new ActivityCommonUserinfoEditBinding((LinearLayout) rootView, edtNewPassword,
          edtOldPassword, edtSurePassword, edtUserAccount, llUserAccount, llUserPassword);
    }
    // A missing edt_sure_password, for example, yields a message ending in
    // com.branevia.ipnewprotocol:id/edt_sure_password, thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
