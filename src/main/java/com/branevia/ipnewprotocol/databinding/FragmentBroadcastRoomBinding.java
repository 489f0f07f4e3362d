/*
 * Wraps the fragment_broadcast_room layout, exposing its ConstraintLayout root both through
 * getRoot and as broadcastRoomAllView. inflate builds the tree and passes it to bind, which does
 * no child lookups and so has no missing-ID failure.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branevia.ipnewprotocol.R;

public final class FragmentBroadcastRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout broadcastRoomAllView;

  private FragmentBroadcastRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout broadcastRoomAllView) {
    this.rootView = rootView;
    this.broadcastRoomAllView = broadcastRoomAllView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; addView attaches the root when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_broadcast_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastRoomBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so without this check a null root would be stored
    // silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, so both fields hold one object; a root of another type throws
    // ClassCastException.
    ConstraintLayout broadcastRoomAllView = (ConstraintLayout) rootView;

    return new FragmentBroadcastRoomBinding((ConstraintLayout) rootView, broadcastRoomAllView);
  }
}
