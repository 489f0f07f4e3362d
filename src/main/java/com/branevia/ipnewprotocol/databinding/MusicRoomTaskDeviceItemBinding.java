/*
 * Holds typed references to the children of one inflated layout: two ImageViews, three TextViews
 * and the RelativeLayout root. Both inflate overloads load the layout and hand the view to bind,
 * which is also the entry point for a view inflated elsewhere. bind looks up each required child
 * in a fixed order and throws naming the first one it cannot find; otherwise it builds a holder
 * whose references never change afterwards. The root is exposed twice, through getRoot and as
 * rlInluceMusicTaskItem.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class MusicRoomTaskDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView musicListTaskItemIv;

  @NonNull
  public final TextView musicListTaskItemNameTv;

  @NonNull
  public final TextView musicListTaskItemNumTv;

  @NonNull
  public final ImageView musicListTaskItemRightIv;

  @NonNull
  public final TextView musicListTaskItemTaskNameTv;

  /**
   * Same object as rootView, because bind casts the root rather than searching beneath it for this
   * entry.
   */
  @NonNull
  public final RelativeLayout rlInluceMusicTaskItem;

  private MusicRoomTaskDeviceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView musicListTaskItemIv, @NonNull TextView musicListTaskItemNameTv,
      @NonNull TextView musicListTaskItemNumTv, @NonNull ImageView musicListTaskItemRightIv,
      @NonNull TextView musicListTaskItemTaskNameTv, @NonNull RelativeLayout rlInluceMusicTaskItem) {
    this.rootView = rootView;
    this.musicListTaskItemIv = musicListTaskItemIv;
    this.musicListTaskItemNameTv = musicListTaskItemNameTv;
    this.musicListTaskItemNumTv = musicListTaskItemNumTv;
    this.musicListTaskItemRightIv = musicListTaskItemRightIv;
    this.musicListTaskItemTaskNameTv = musicListTaskItemTaskNameTv;
    this.rlInluceMusicTaskItem = rlInluceMusicTaskItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicRoomTaskDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicRoomTaskDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // and still return the inflated root; with true it would return parent, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.music_room_task_device_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicRoomTaskDeviceItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // The lookups run in declaration order and id holds the last id tried, so after a break it
    // names the first missing child; for example, if the icon and name views exist but num_tv does
    // not, the block exits with id equal to music_list_task_item_num_tv and the two later views
    // are never searched.
    missingId: {
      id = R.id.music_list_task_item_iv;
      ImageView musicListTaskItemIv = ViewBindings.findChildViewById(rootView, id);
      if (musicListTaskItemIv == null) {
        break missingId;
      }

      id = R.id.music_list_task_item_name_tv;
      TextView musicListTaskItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (musicListTaskItemNameTv == null) {
        break missingId;
      }

      id = R.id.music_list_task_item_num_tv;
      TextView musicListTaskItemNumTv = ViewBindings.findChildViewById(rootView, id);
      if (musicListTaskItemNumTv == null) {
        break missingId;
      }

      id = R.id.music_list_task_item_right_iv;
      ImageView musicListTaskItemRightIv = ViewBindings.findChildViewById(rootView, id);
      if (musicListTaskItemRightIv == null) {
        break missingId;
      }

      id = R.id.music_list_task_item_task_name_tv;
      TextView musicListTaskItemTaskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (musicListTaskItemTaskNameTv == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root's own entry is taken by a
      // cast, which throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlInluceMusicTaskItem = (RelativeLayout) rootView;

      return new MusicRoomTaskDeviceItemBinding((RelativeLayout) rootView, musicListTaskItemIv,
          musicListTaskItemNameTv, musicListTaskItemNumTv, musicListTaskItemRightIv,
          musicListTaskItemTaskNameTv, rlInluceMusicTaskItem);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/music_list_task_item_num_tv rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
