/*
 * Wraps the view tree of the activity_music_search layout in typed final fields. The inflate
 * overloads build the tree and hand its root to bind. bind finds four required children by id,
 * wraps the included top bar in a CommonTopBarView02WithTextBinding, and builds the instance only
 * when all four are present.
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

public final class ActivityMusicSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included top bar, so its inner views come from that binding's fields.
   */
  @NonNull
  public final CommonTopBarView02WithTextBinding includeTopBarView02;

  @NonNull
  public final RecyclerView mMusicSearchRV;

  @NonNull
  public final Button mSureBtn;

  @NonNull
  public final FrameLayout searchRlAdd;

  private ActivityMusicSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTopBarView02WithTextBinding includeTopBarView02,
      @NonNull RecyclerView mMusicSearchRV, @NonNull Button mSureBtn,
      @NonNull FrameLayout searchRlAdd) {
    this.rootView = rootView;
    this.includeTopBarView02 = includeTopBarView02;
    this.mMusicSearchRV = mMusicSearchRV;
    this.mSureBtn = mSureBtn;
    this.searchRlAdd = searchRlAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout's own root comes back; the optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicSearchBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the first missing id, in order
    // include_top_bar_view02, mMusicSearchRV, mSureBtn, search_rl_add; later views are not
    // checked.
    missingId: {
      id = R.id.include_top_bar_view02;
      View includeTopBarView02 = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBarView02 == null) {
        break missingId;
      }
      // Hands the include's root to the nested binding's bind, which checks that layout's
      // children.
      CommonTopBarView02WithTextBinding binding_includeTopBarView02 = CommonTopBarView02WithTextBinding.bind(includeTopBarView02);

      id = R.id.mMusicSearchRV;
      RecyclerView mMusicSearchRV = ViewBindings.findChildViewById(rootView, id);
      if (mMusicSearchRV == null) {
        break missingId;
      }

      id = R.id.mSureBtn;
      Button mSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSureBtn == null) {
        break missingId;
      }

      id = R.id.search_rl_add;
      FrameLayout searchRlAdd = ViewBindings.findChildViewById(rootView, id);
      if (searchRlAdd == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the bound root is a LinearLayout.
      return new ActivityMusicSearchBinding((LinearLayout) rootView, binding_includeTopBarView02,
          mMusicSearchRV, mSureBtn, searchRlAdd);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
