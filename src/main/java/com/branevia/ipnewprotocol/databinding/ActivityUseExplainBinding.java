/*
 * Binds the activity_use_explain layout: a LinearLayout root with three ConstraintLayout sections,
 * one AppCompatTextView and two plain Views. The inflate overloads create the tree and hand its
 * root to bind. bind fetches six children by id in a fixed order and throws with the resource name
 * of the first missing id. Otherwise it returns a binding whose final fields point into that tree.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivityUseExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the operation book section has its text view exposed; the other sections expose just
   * their containers.
   */
  @NonNull
  public final AppCompatTextView actvOperationBook;

  @NonNull
  public final ConstraintLayout clOperationBook;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clUserProtocol;

  /**
   * Typed as plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View lineOperationBook;

  @NonNull
  public final View lineUserProtocol;

  private ActivityUseExplainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvOperationBook, @NonNull ConstraintLayout clOperationBook,
      @NonNull ConstraintLayout clPrivacyPolicy, @NonNull ConstraintLayout clUserProtocol,
      @NonNull View lineOperationBook, @NonNull View lineUserProtocol) {
    this.rootView = rootView;
    this.actvOperationBook = actvOperationBook;
    this.clOperationBook = clOperationBook;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clUserProtocol = clUserProtocol;
    this.lineOperationBook = lineOperationBook;
    this.lineUserProtocol = lineUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent;
    // the parent only provides layout params, and attaching is done below on request.
    View root = inflater.inflate(R.layout.activity_use_explain, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actv_operation_book;
      AppCompatTextView actvOperationBook = ViewBindings.findChildViewById(rootView, id);
      if (actvOperationBook == null) {
        break missingId;
      }

      id = R.id.cl_operation_book;
      ConstraintLayout clOperationBook = ViewBindings.findChildViewById(rootView, id);
      if (clOperationBook == null) {
        break missingId;
      }

      id = R.id.cl_privacy_policy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cl_user_protocol;
      ConstraintLayout clUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (clUserProtocol == null) {
        break missingId;
      }

      id = R.id.line_operation_book;
      View lineOperationBook = ViewBindings.findChildViewById(rootView, id);
      if (lineOperationBook == null) {
        break missingId;
      }

      id = R.id.line_user_protocol;
      View lineUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (lineUserProtocol == null) {
        break missingId;
      }

      // The LinearLayout cast runs only here, after all six lookups have passed.
      return new ActivityUseExplainBinding((LinearLayout) rootView, actvOperationBook,
          clOperationBook, clPrivacyPolicy, clUserProtocol, lineOperationBook, lineUserProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
