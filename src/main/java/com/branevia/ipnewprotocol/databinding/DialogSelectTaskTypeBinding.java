/*
 * Gives callers typed access to the dialog_select_task_type layout. It exposes a LinearLayout root
 * and eight fields: a ConstraintLayout, two LinearLayouts, a RecyclerView and four TextViews. One
 * of the LinearLayout fields, llRootView, is the root itself rather than a child. inflate builds
 * the tree from the layout resource and passes the root to bind. bind looks up the seven true
 * children and throws if any is missing.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

/**
 * 任务类型选择框
 */
public final class DialogSelectTaskTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final LinearLayout llBottomLayout;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than from a
   * lookup; getRoot() and this field return the same view.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RecyclerView rlCenter;

  @NonNull
  public final TextView tvAllType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTypeTitle;

  private DialogSelectTaskTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llRootView, @NonNull RecyclerView rlCenter, @NonNull TextView tvAllType,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.llBottomLayout = llBottomLayout;
    this.llRootView = llRootView;
    this.rlCenter = rlCenter;
    this.tvAllType = tvAllType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_task_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTaskTypeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cl_parent;
      // A null result, including the case where no descendant carries cl_parent, jumps straight to
      // the throw with id set to cl_parent.
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView and would not match the root
      // itself, so the root is cast directly; this also skips any null check, as rootView is
      // non-null by contract.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rl_center;
      // The field type is RecyclerView, so a view of another type at rl_center throws
      // ClassCastException at this assignment instead of being reported as missing.
      RecyclerView rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.tv_all_type;
      TextView tvAllType = ViewBindings.findChildViewById(rootView, id);
      if (tvAllType == null) {
        break missingId;
      }

      // The id tv_cancel also appears in the date picker layout; that causes no clash, since each
      // binding searches only its own root.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time for the private rootView field; both casts
      // must succeed, which requires a LinearLayout root.
      return new DialogSelectTaskTypeBinding((LinearLayout) rootView, clParent, llBottomLayout,
          llRootView, rlCenter, tvAllType, tvCancel, tvConfirm, tvTypeTitle);
    }
    // For example, a missing tv_type_title leaves id at R.id.tv_type_title, and the exception
    // message ends with ":id/tv_type_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
