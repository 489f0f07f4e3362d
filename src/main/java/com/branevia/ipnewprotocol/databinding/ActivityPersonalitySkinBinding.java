/*
 * Binds the activity_personality_skin layout, a LinearLayout root holding one required
 * RecyclerView, to typed fields. inflate builds the tree and hands the root to bind, which looks
 * up skin_recyclerView and returns a binding only if it is found.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivityPersonalitySkinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView skinRecyclerView;

  private ActivityPersonalitySkinBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView skinRecyclerView) {
    this.rootView = rootView;
    this.skinRecyclerView = skinRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalitySkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalitySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personality_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalitySkinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break here always means skin_recyclerView was absent.
      id = R.id.skin_recyclerView;
      RecyclerView skinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skinRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the bound root is a LinearLayout.
      return new ActivityPersonalitySkinBinding((LinearLayout) rootView, skinRecyclerView);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
