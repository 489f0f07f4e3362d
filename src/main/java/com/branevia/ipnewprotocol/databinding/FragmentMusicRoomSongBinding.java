/*
 * Binds the fragment_music_room_song layout, whose RelativeLayout root holds seventeen required
 * child views: a CardView, two ConstraintLayouts, a MultiStateView, a CheckBox, four TextViews, a
 * LinearLayout, four ImageViews, a nested RelativeLayout, a RecyclerView and a plain View. inflate
 * creates the tree and passes it to bind, which looks each child up in field order. It constructs
 * the binding only when every lookup succeeds; otherwise it throws, naming the first absent ID.
 * Since only bind calls the private constructor, no field of an instance is null.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;
import com.kennyc.view.MultiStateView;

/**
 * 广播-音乐-音乐歌曲列表
 */
public final class FragmentMusicRoomSongBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it is given, so it is the very object
   * passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clChoose;

  @NonNull
  public final ConstraintLayout clPlayControl;

  @NonNull
  public final MultiStateView mMusicRoomSongMultiStateView;

  @NonNull
  public final CheckBox musicRoomSongAllSelectCb;

  @NonNull
  public final TextView musicRoomSongEditAdd;

  @NonNull
  public final TextView musicRoomSongEditDelete;

  @NonNull
  public final LinearLayout musicRoomSongEditLl;

  @NonNull
  public final ImageView musicRoomSongPauseIv;

  @NonNull
  public final RelativeLayout musicRoomSongPlayAllViewRl;

  @NonNull
  public final ImageView musicRoomSongPlayModeIv;

  /**
   * Declared as ImageView, so only image methods are available on it without a cast.
   */
  @NonNull
  public final ImageView musicRoomSongPlayText;

  @NonNull
  public final RecyclerView musicRoomSongRv;

  @NonNull
  public final ImageView musicRoomSongStopIv;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed as plain View, so any kind of view carrying R.id.view satisfies its lookup.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow bind's lookup order. Four ImageViews, four TextViews and two
   * ConstraintLayouts share types, so swapping two same-typed arguments would still compile while
   * wiring the wrong views to the fields.
   */
  private FragmentMusicRoomSongBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clChoose,
      @NonNull ConstraintLayout clPlayControl,
      @NonNull MultiStateView mMusicRoomSongMultiStateView,
      @NonNull CheckBox musicRoomSongAllSelectCb, @NonNull TextView musicRoomSongEditAdd,
      @NonNull TextView musicRoomSongEditDelete, @NonNull LinearLayout musicRoomSongEditLl,
      @NonNull ImageView musicRoomSongPauseIv, @NonNull RelativeLayout musicRoomSongPlayAllViewRl,
      @NonNull ImageView musicRoomSongPlayModeIv, @NonNull ImageView musicRoomSongPlayText,
      @NonNull RecyclerView musicRoomSongRv, @NonNull ImageView musicRoomSongStopIv,
      @NonNull TextView tvAll, @NonNull TextView tvNum, @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clChoose = clChoose;
    this.clPlayControl = clPlayControl;
    this.mMusicRoomSongMultiStateView = mMusicRoomSongMultiStateView;
    this.musicRoomSongAllSelectCb = musicRoomSongAllSelectCb;
    this.musicRoomSongEditAdd = musicRoomSongEditAdd;
    this.musicRoomSongEditDelete = musicRoomSongEditDelete;
    this.musicRoomSongEditLl = musicRoomSongEditLl;
    this.musicRoomSongPauseIv = musicRoomSongPauseIv;
    this.musicRoomSongPlayAllViewRl = musicRoomSongPlayAllViewRl;
    this.musicRoomSongPlayModeIv = musicRoomSongPlayModeIv;
    this.musicRoomSongPlayText = musicRoomSongPlayText;
    this.musicRoomSongRv = musicRoomSongRv;
    this.musicRoomSongStopIv = musicRoomSongStopIv;
    this.tvAll = tvAll;
    this.tvNum = tvNum;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicRoomSongBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes get no container to build params
    // from, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicRoomSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_room_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicRoomSongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the seventeen steps sets id before searching, so one break carries the first absent
    // ID to the error below. With cl_choose and tv_num both absent, cl_choose is reported, because
    // its lookup comes second and stops the chain.
    missingId: {
      id = R.id.cardView;
      // findChildViewById hands back whatever view carries the ID inside rootView's children, and
      // the typed assignment casts it. A view of the wrong type therefore fails here with
      // ClassCastException instead of the missing-ID message.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_choose;
      ConstraintLayout clChoose = ViewBindings.findChildViewById(rootView, id);
      if (clChoose == null) {
        break missingId;
      }

      id = R.id.cl_play_control;
      ConstraintLayout clPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (clPlayControl == null) {
        break missingId;
      }

      id = R.id.mMusicRoomSongMultiStateView;
      MultiStateView mMusicRoomSongMultiStateView = ViewBindings.findChildViewById(rootView, id);
      if (mMusicRoomSongMultiStateView == null) {
        break missingId;
      }

      id = R.id.music_room_song_all_select_cb;
      CheckBox musicRoomSongAllSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomSongAllSelectCb == null) {
        break missingId;
      }

      id = R.id.music_room_song_edit_add;
      TextView musicRoomSongEditAdd = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomSongEditAdd == null) {
        break missingId;
      }

      id = R.id.music_room_song_edit_delete;
      TextView musicRoomSongEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomSongEditDelete == null) {
        break missingId;
      }

      id = R.id.music_room_song_edit_ll;
      LinearLayout musicRoomSongEditLl = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomSongEditLl == null) {
        break missingId;
      }

      id = R.id.music_room_song_pause_iv;
      ImageView musicRoomSongPauseIv = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomSongPauseIv == null) {
        break missingId;
      }

      id = R.id.music_room_song_play_all_view_rl;
      // This nested RelativeLayout shares the root's type but is searched for among the root's
      // children, so the root itself cannot satisfy the lookup.
      RelativeLayout musicRoomSongPlayAllViewRl = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomSongPlayAllViewRl == null) {
        break missingId;
      }

      id = R.id.music_room_song_play_mode_iv;
      ImageView musicRoomSongPlayModeIv = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomSongPlayModeIv == null) {
        break missingId;
      }

      id = R.id.music_room_song_play_text;
      ImageView musicRoomSongPlayText = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomSongPlayText == null) {
        break missingId;
      }

      id = R.id.music_room_song_rv;
      RecyclerView musicRoomSongRv = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomSongRv == null) {
        break missingId;
      }

      id = R.id.music_room_song_stop_iv;
      ImageView musicRoomSongStopIv = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomSongStopIv == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentMusicRoomSongBinding((RelativeLayout) rootView, cardView, clChoose,
          clPlayControl, mMusicRoomSongMultiStateView, musicRoomSongAllSelectCb,
          musicRoomSongEditAdd, musicRoomSongEditDelete, musicRoomSongEditLl, musicRoomSongPauseIv,
          musicRoomSongPlayAllViewRl, musicRoomSongPlayModeIv, musicRoomSongPlayText,
          musicRoomSongRv, musicRoomSongStopIv, tvAll, tvNum, view);
    }
    // getResourceName gives the full package:type/name of the failing ID, so the message points to
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
