/*
 * Gives typed access to the search layout under a LinearLayout root. The included top bar is
 * wrapped in a CommonTopBarView02WithTextBinding, next to a state view, a list, a frame and a
 * button. Both inflate methods end in bind, which looks each view up by id in a fixed order, binds
 * the include as soon as it is found, and builds the immutable holder only if nothing is missing.
 * Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;
import com.kennyc.view.MultiStateView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding, so the views inside the include are reached through its fields rather than
   * searched again.
   */
  @NonNull
  public final CommonTopBarView02WithTextBinding includeTopBarView02;

  @NonNull
  public final MultiStateView mMultiStateView;

  @NonNull
  public final RecyclerView rlvSearch;

  @NonNull
  public final FrameLayout searchRlAdd;

  @NonNull
  public final Button searchSignInButton;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTopBarView02WithTextBinding includeTopBarView02,
      @NonNull MultiStateView mMultiStateView, @NonNull RecyclerView rlvSearch,
      @NonNull FrameLayout searchRlAdd, @NonNull Button searchSignInButton) {
    this.rootView = rootView;
    this.includeTopBarView02 = includeTopBarView02;
    this.mMultiStateView = mMultiStateView;
    this.rlvSearch = rlvSearch;
    this.searchRlAdd = searchRlAdd;
    this.searchSignInButton = searchSignInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The include is searched first and bound immediately. A view missing inside it therefore
      // fails in the nested bind before mMultiStateView or any later view is looked up.
      id = R.id.include_top_bar_view02;
      View includeTopBarView02 = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBarView02 == null) {
        break missingId;
      }
      CommonTopBarView02WithTextBinding binding_includeTopBarView02 = CommonTopBarView02WithTextBinding.bind(includeTopBarView02);

      id = R.id.mMultiStateView;
      MultiStateView mMultiStateView = ViewBindings.findChildViewById(rootView, id);
      if (mMultiStateView == null) {
        break missingId;
      }

      id = R.id.rlv_search;
      RecyclerView rlvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlvSearch == null) {
        break missingId;
      }

      id = R.id.search_rl_add;
      FrameLayout searchRlAdd = ViewBindings.findChildViewById(rootView, id);
      if (searchRlAdd == null) {
        break missingId;
      }

      id = R.id.search_sign_in_button;
      Button searchSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (searchSignInButton == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, binding_includeTopBarView02,
          mMultiStateView, rlvSearch, searchRlAdd, searchSignInButton);
    }
    // id holds the failed lookup's id. For example, if search_rl_add is absent, the message names
    // search_rl_add and search_sign_in_button is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
