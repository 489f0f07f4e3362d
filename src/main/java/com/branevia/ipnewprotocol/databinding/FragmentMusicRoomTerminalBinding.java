/*
 * Holds typed references to the views of the fragment_music_room_terminal layout, so callers can
 * reach its state view, select-all check box, edit texts, list and top bar without their own
 * lookups. Either inflate overload inflates the layout and passes its root to bind; bind can also
 * be called on a root that is already inflated. bind resolves the ids in a fixed order and either
 * returns a fully populated instance or throws, so every public field is non-null once an instance
 * exists. The root RelativeLayout itself is exposed twice, through getRoot and through
 * musicRoomTerminalAllView.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;
import com.kennyc.view.MultiStateView;

/**
 * All fields are final and are set once in the private constructor, which only bind calls, so a
 * binding never changes which views it points to.
 */
public final class FragmentMusicRoomTerminalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultiStateView mMultiStateView;

  @NonNull
  public final CheckBox musicRoomTerminalAllSelectCb;

  /**
   * This field is not found by id: bind casts the root into it, so it and getRoot return the same
   * view.
   */
  @NonNull
  public final RelativeLayout musicRoomTerminalAllView;

  @NonNull
  public final TextView musicRoomTerminalEditAdd;

  @NonNull
  public final TextView musicRoomTerminalEditDeleteText;

  @NonNull
  public final LinearLayout musicRoomTerminalEditLl;

  @NonNull
  public final TextView musicRoomTerminalLeftText;

  @NonNull
  public final TextView musicRoomTerminalRightNumberText;

  @NonNull
  public final RecyclerView musicRoomTerminalRlv;

  @NonNull
  public final RelativeLayout musicRoomTerminalTopViewRl;

  private FragmentMusicRoomTerminalBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiStateView mMultiStateView, @NonNull CheckBox musicRoomTerminalAllSelectCb,
      @NonNull RelativeLayout musicRoomTerminalAllView, @NonNull TextView musicRoomTerminalEditAdd,
      @NonNull TextView musicRoomTerminalEditDeleteText,
      @NonNull LinearLayout musicRoomTerminalEditLl, @NonNull TextView musicRoomTerminalLeftText,
      @NonNull TextView musicRoomTerminalRightNumberText, @NonNull RecyclerView musicRoomTerminalRlv,
      @NonNull RelativeLayout musicRoomTerminalTopViewRl) {
    this.rootView = rootView;
    this.mMultiStateView = mMultiStateView;
    this.musicRoomTerminalAllSelectCb = musicRoomTerminalAllSelectCb;
    this.musicRoomTerminalAllView = musicRoomTerminalAllView;
    this.musicRoomTerminalEditAdd = musicRoomTerminalEditAdd;
    this.musicRoomTerminalEditDeleteText = musicRoomTerminalEditDeleteText;
    this.musicRoomTerminalEditLl = musicRoomTerminalEditLl;
    this.musicRoomTerminalLeftText = musicRoomTerminalLeftText;
    this.musicRoomTerminalRightNumberText = musicRoomTerminalRightNumberText;
    this.musicRoomTerminalRlv = musicRoomTerminalRlv;
    this.musicRoomTerminalTopViewRl = musicRoomTerminalTopViewRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicRoomTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicRoomTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done below, so that bind always receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_music_room_terminal, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicRoomTerminalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so after a break id names the view that failed.
      // For example, if mMultiStateView is found but the check box is not, id still holds
      // R.id.music_room_terminal_all_select_cb and the message names the check box.
      id = R.id.mMultiStateView;
      MultiStateView mMultiStateView = ViewBindings.findChildViewById(rootView, id);
      if (mMultiStateView == null) {
        break missingId;
      }

      id = R.id.music_room_terminal_all_select_cb;
      CheckBox musicRoomTerminalAllSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomTerminalAllSelectCb == null) {
        break missingId;
      }

      // There is no lookup here, because the root is taken as this view. If the root is not a
      // RelativeLayout, the cast throws ClassCastException instead of the missing-view exception.
      RelativeLayout musicRoomTerminalAllView = (RelativeLayout) rootView;

      id = R.id.music_room_terminal_edit_add;
      TextView musicRoomTerminalEditAdd = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomTerminalEditAdd == null) {
        break missingId;
      }

      id = R.id.music_room_terminal_edit_delete_text;
      TextView musicRoomTerminalEditDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomTerminalEditDeleteText == null) {
        break missingId;
      }

      id = R.id.music_room_terminal_edit_ll;
      LinearLayout musicRoomTerminalEditLl = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomTerminalEditLl == null) {
        break missingId;
      }

      id = R.id.music_room_terminal_left_text;
      TextView musicRoomTerminalLeftText = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomTerminalLeftText == null) {
        break missingId;
      }

      id = R.id.music_room_terminal_right_number_text;
      TextView musicRoomTerminalRightNumberText = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomTerminalRightNumberText == null) {
        break missingId;
      }

      id = R.id.music_room_terminal_rlv;
      RecyclerView musicRoomTerminalRlv = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomTerminalRlv == null) {
        break missingId;
      }

      id = R.id.music_room_terminal_top_view_rl;
      RelativeLayout musicRoomTerminalTopViewRl = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomTerminalTopViewRl == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast again for rootView, so
      // rootView and musicRoomTerminalAllView are one object.
      return new FragmentMusicRoomTerminalBinding((RelativeLayout) rootView, mMultiStateView,
          musicRoomTerminalAllSelectCb, musicRoomTerminalAllView, musicRoomTerminalEditAdd,
          musicRoomTerminalEditDeleteText, musicRoomTerminalEditLl, musicRoomTerminalLeftText,
          musicRoomTerminalRightNumberText, musicRoomTerminalRlv, musicRoomTerminalTopViewRl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
