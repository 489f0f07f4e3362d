/*
 * Binds the adapter_song_item layout, a ConstraintLayout root holding a CheckBox and two
 * TextViews. inflate with a parent and false gives a view that is not attached to that parent.
 * bind finds the three children by id and throws, naming the first absent one, when a lookup
 * fails; otherwise it returns a binding.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class AdapterSongItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSong;

  /**
   * The root itself, the same object as rootView, set by casting in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout clSong;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongTime;

  private AdapterSongItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSong,
      @NonNull ConstraintLayout clSong, @NonNull TextView tvSongName,
      @NonNull TextView tvSongTime) {
    this.rootView = rootView;
    this.cbSong = cbSong;
    this.clSong = clSong;
    this.tvSongName = tvSongName;
    this.tvSongTime = tvSongTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item's own root reaches bind; the parent only supplies
    // layout params, and attaching happens below only when requested.
    View root = inflater.inflate(R.layout.adapter_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSongItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_song;
      CheckBox cbSong = ViewBindings.findChildViewById(rootView, id);
      if (cbSong == null) {
        break missingId;
      }

      // The cast sits after the cb_song check, so a root of another type fails with
      // ClassCastException before tv_song_name and tv_song_time are looked up.
      ConstraintLayout clSong = (ConstraintLayout) rootView;

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_song_time;
      TextView tvSongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTime == null) {
        break missingId;
      }

      return new AdapterSongItemBinding((ConstraintLayout) rootView, cbSong, clSong, tvSongName,
          tvSongTime);
    }
    // id still holds the failing lookup, for example tv_song_time when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
