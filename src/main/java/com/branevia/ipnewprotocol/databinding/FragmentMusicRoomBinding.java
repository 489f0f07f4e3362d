/*
 * Binds the fragment_music_room layout to typed fields: a CheckBox, an ImageView, a TextView, a
 * MultiStateView, a RecyclerView and a SmartRefreshLayout under a LinearLayout root. inflate
 * creates the view tree and passes it to bind. bind looks up the six children in a fixed order and
 * either builds the binding or throws, naming the first absent ID. The constructor is private and
 * only bind calls it, so every field of an instance is non-null.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 广播-音乐
 */
public final class FragmentMusicRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllTask;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final MultiStateView mMultiStateView;

  @NonNull
  public final RecyclerView musicRoomRecyclerView;

  @NonNull
  public final SmartRefreshLayout musicRoomSmartRefreshLayout;

  @NonNull
  public final TextView tvTask;

  private FragmentMusicRoomBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAllTask,
      @NonNull ImageView ivTask, @NonNull MultiStateView mMultiStateView,
      @NonNull RecyclerView musicRoomRecyclerView,
      @NonNull SmartRefreshLayout musicRoomSmartRefreshLayout, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.cbAllTask = cbAllTask;
    this.ivTask = ivTask;
    this.mMultiStateView = mMultiStateView;
    this.musicRoomRecyclerView = musicRoomRecyclerView;
    this.musicRoomSmartRefreshLayout = musicRoomSmartRefreshLayout;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; addView below attaches the root when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_music_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the return with one break. If iv_task and
    // music_room_recyclerView are both absent, the search stops at iv_task and only that ID is
    // reported.
    missingId: {
      id = R.id.cb_all_task;
      // findChildViewById searches only inside rootView's children, so a view with this ID
      // elsewhere in the window does not count.
      CheckBox cbAllTask = ViewBindings.findChildViewById(rootView, id);
      if (cbAllTask == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.mMultiStateView;
      MultiStateView mMultiStateView = ViewBindings.findChildViewById(rootView, id);
      if (mMultiStateView == null) {
        break missingId;
      }

      id = R.id.music_room_recyclerView;
      RecyclerView musicRoomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomRecyclerView == null) {
        break missingId;
      }

      id = R.id.music_room_smartRefreshLayout;
      SmartRefreshLayout musicRoomSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentMusicRoomBinding((LinearLayout) rootView, cbAllTask, ivTask, mMultiStateView,
          musicRoomRecyclerView, musicRoomSmartRefreshLayout, tvTask);
    }
    // The message carries the full resource name of the missing ID, for example
    // "com.branevia.ipnewprotocol:id/tv_task" when only tv_task is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
