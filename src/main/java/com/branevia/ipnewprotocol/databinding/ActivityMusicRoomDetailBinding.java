/*
 * Wraps the view tree of the activity_music_room_detail layout in typed final fields, so callers
 * reach its views without repeated lookups. Both inflate overloads build the tree and pass its
 * root to bind. bind finds eight required children by id and wraps the included top bar in its own
 * CommonTopBarView01Binding. An instance exists only after every lookup succeeds, so no field is
 * ever null afterwards.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.branevia.ipnewprotocol.R;

public final class ActivityMusicRoomDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager musicListPager;

  /**
   * Holds a nested binding for the included top bar rather than a bare View, so the bar's children
   * are reached through that binding's fields.
   */
  @NonNull
  public final CommonTopBarView01Binding musicRoomDetailInclude;

  @NonNull
  public final ImageView musicRoomDetailNextIv;

  @NonNull
  public final RelativeLayout musicRoomDetailRl;

  @NonNull
  public final TabLayout musicRoomDetailTabs;

  @NonNull
  public final ImageView musicRoomDetailTopIv;

  @NonNull
  public final TextView musicRoomDetailTopNameText;

  @NonNull
  public final TextView musicRoomDetailTopNextNameText;

  /**
   * Refers to the root view itself, not a child: bind casts rootView for both this field and
   * rootView, so rlMusic and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlMusic;

  private ActivityMusicRoomDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager musicListPager, @NonNull CommonTopBarView01Binding musicRoomDetailInclude,
      @NonNull ImageView musicRoomDetailNextIv, @NonNull RelativeLayout musicRoomDetailRl,
      @NonNull TabLayout musicRoomDetailTabs, @NonNull ImageView musicRoomDetailTopIv,
      @NonNull TextView musicRoomDetailTopNameText,
      @NonNull TextView musicRoomDetailTopNextNameText, @NonNull RelativeLayout rlMusic) {
    this.rootView = rootView;
    this.musicListPager = musicListPager;
    this.musicRoomDetailInclude = musicRoomDetailInclude;
    this.musicRoomDetailNextIv = musicRoomDetailNextIv;
    this.musicRoomDetailRl = musicRoomDetailRl;
    this.musicRoomDetailTabs = musicRoomDetailTabs;
    this.musicRoomDetailTopIv = musicRoomDetailTopIv;
    this.musicRoomDetailTopNameText = musicRoomDetailTopNameText;
    this.musicRoomDetailTopNextNameText = musicRoomDetailTopNextNameText;
    this.rlMusic = rlMusic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until someone adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout's root params be resolved against it, while attach stays
    // false so the inflater returns the layout's own root and not the parent. Attaching happens
    // below through addView, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicRoomDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labelled block leaves id
    // naming the first absent view. Lookups run in the fixed order below: if music_list_pager is
    // found but music_room_detail_include is not, the error names music_room_detail_include and no
    // later view is checked.
    missingId: {
      id = R.id.music_list_pager;
      ViewPager musicListPager = ViewBindings.findChildViewById(rootView, id);
      if (musicListPager == null) {
        break missingId;
      }

      id = R.id.music_room_detail_include;
      View musicRoomDetailInclude = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomDetailInclude == null) {
        break missingId;
      }
      // Delegates to the included binding's own bind, which checks the required children of that
      // nested layout.
      CommonTopBarView01Binding binding_musicRoomDetailInclude = CommonTopBarView01Binding.bind(musicRoomDetailInclude);

      id = R.id.music_room_detail_next_iv;
      ImageView musicRoomDetailNextIv = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomDetailNextIv == null) {
        break missingId;
      }

      id = R.id.music_room_detail_rl;
      RelativeLayout musicRoomDetailRl = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomDetailRl == null) {
        break missingId;
      }

      id = R.id.music_room_detail_tabs;
      TabLayout musicRoomDetailTabs = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomDetailTabs == null) {
        break missingId;
      }

      id = R.id.music_room_detail_top_iv;
      ImageView musicRoomDetailTopIv = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomDetailTopIv == null) {
        break missingId;
      }

      id = R.id.music_room_detail_top_name_text;
      TextView musicRoomDetailTopNameText = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomDetailTopNameText == null) {
        break missingId;
      }

      id = R.id.music_room_detail_top_next_name_text;
      TextView musicRoomDetailTopNextNameText = ViewBindings.findChildViewById(rootView, id);
      if (musicRoomDetailTopNextNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      RelativeLayout rlMusic = (RelativeLayout) rootView;

      return new ActivityMusicRoomDetailBinding((RelativeLayout) rootView, musicListPager,
          binding_musicRoomDetailInclude, musicRoomDetailNextIv, musicRoomDetailRl,
          musicRoomDetailTabs, musicRoomDetailTopIv, musicRoomDetailTopNameText,
          musicRoomDetailTopNextNameText, rlMusic);
    }
    // Reached only through a break; turns the numeric id into its resource name, in
    // package:id/name form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
