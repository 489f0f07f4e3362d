/*
 * Binds the fragment_music_room_list_item layout to a CheckBox, a LinearLayout, an ImageView and a
 * TextView under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * resolves the four children in order and returns a binding only when all are present; otherwise
 * it throws with the name of the first one absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

/**
 * 广播-音乐-音乐列表Item
 */
public final class FragmentMusicRoomListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbTask;

  @NonNull
  public final LinearLayout linCheck;

  @NonNull
  public final ImageView musicListItemImage;

  @NonNull
  public final TextView musicListItemName;

  private FragmentMusicRoomListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbTask, @NonNull LinearLayout linCheck,
      @NonNull ImageView musicListItemImage, @NonNull TextView musicListItemName) {
    this.rootView = rootView;
    this.cbTask = cbTask;
    this.linCheck = linCheck;
    this.musicListItemImage = musicListItemImage;
    this.musicListItemName = musicListItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicRoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicRoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToParent false gives the root layout params from that parent
    // without adding it; addView is reached only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_music_room_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicRoomListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If lin_check is absent, id still equals R.id.lin_check when the break skips the return, so
    // that ID is reported even if the image and name views are missing too.
    missingId: {
      id = R.id.cb_task;
      CheckBox cbTask = ViewBindings.findChildViewById(rootView, id);
      if (cbTask == null) {
        break missingId;
      }

      id = R.id.lin_check;
      LinearLayout linCheck = ViewBindings.findChildViewById(rootView, id);
      if (linCheck == null) {
        break missingId;
      }

      id = R.id.music_list_item_image;
      ImageView musicListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (musicListItemImage == null) {
        break missingId;
      }

      id = R.id.music_list_item_name;
      TextView musicListItemName = ViewBindings.findChildViewById(rootView, id);
      if (musicListItemName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new FragmentMusicRoomListItemBinding((ConstraintLayout) rootView, cbTask, linCheck,
          musicListItemImage, musicListItemName);
    }
    // getResourceName turns the integer ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
