/*
 * Holds typed references to the views of the play configuration layout, so callers reach them
 * without searching by id themselves. Both inflate methods build the view tree and pass its root
 * to bind, and an already inflated root can also be passed to bind directly. bind looks up every
 * required child by id in a fixed order and wraps the included top bar in its own
 * CommonTopBarView03Binding. It then either builds the holder or throws, naming the first id it
 * could not find. Every field is final and set once, so a holder keeps pointing at the same views
 * for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;
import com.kennyc.view.MultiStateView;

/**
 * Instances come only from bind, because the constructor is private, so any holder that exists has
 * all twenty references non-null.
 */
public final class ActivityPlayConfigurationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a layout whose top element
   * is another view type fails with ClassCastException at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllCheck;

  @NonNull
  public final ConstraintLayout clPlayType;

  @NonNull
  public final TextView commonTopBarMoreText;

  @NonNull
  public final LinearLayout commonTopBarView02AllView;

  /**
   * Holds a nested binding rather than a raw view, and the views inside the include are reached
   * through that binding's own fields.
   */
  @NonNull
  public final CommonTopBarView03Binding createMusicTaskTopBarInclude;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSong;

  @NonNull
  public final MultiStateView mAllMultiStateView;

  @NonNull
  public final MultiStateView mMultiStateView;

  @NonNull
  public final TextView mSearchTv;

  @NonNull
  public final RecyclerView rvSong;

  @NonNull
  public final RecyclerView rvSongList;

  @NonNull
  public final TextView tvASong;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllSong;

  @NonNull
  public final TextView tvChoose2;

  @NonNull
  public final TextView tvChooseNum2;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTip;

  /**
   * Called only from the success path of bind. Arguments map one to one onto the fields in
   * declaration order.
   */
  private ActivityPlayConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllCheck, @NonNull ConstraintLayout clPlayType,
      @NonNull TextView commonTopBarMoreText, @NonNull LinearLayout commonTopBarView02AllView,
      @NonNull CommonTopBarView03Binding createMusicTaskTopBarInclude, @NonNull ImageView ivBack,
      @NonNull ImageView ivSong, @NonNull MultiStateView mAllMultiStateView,
      @NonNull MultiStateView mMultiStateView, @NonNull TextView mSearchTv,
      @NonNull RecyclerView rvSong, @NonNull RecyclerView rvSongList, @NonNull TextView tvASong,
      @NonNull TextView tvAll, @NonNull TextView tvAllSong, @NonNull TextView tvChoose2,
      @NonNull TextView tvChooseNum2, @NonNull TextView tvPlay, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cbAllCheck = cbAllCheck;
    this.clPlayType = clPlayType;
    this.commonTopBarMoreText = commonTopBarMoreText;
    this.commonTopBarView02AllView = commonTopBarView02AllView;
    this.createMusicTaskTopBarInclude = createMusicTaskTopBarInclude;
    this.ivBack = ivBack;
    this.ivSong = ivSong;
    this.mAllMultiStateView = mAllMultiStateView;
    this.mMultiStateView = mMultiStateView;
    this.mSearchTv = mSearchTv;
    this.rvSong = rvSong;
    this.rvSongList = rvSongList;
    this.tvASong = tvASong;
    this.tvAll = tvAll;
    this.tvAllSong = tvAllSong;
    this.tvChoose2 = tvChoose2;
    this.tvChooseNum2 = tvChooseNum2;
    this.tvPlay = tvPlay;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPlayConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with its attach flag forced to false lets it build layout
   * params from parent without adding the view. Attaching is then done by addView, so bind always
   * receives the layout's own root. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ActivityPlayConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each search the id is written into id, so a null result leaves the block with exactly
   * that id and no later view is searched. For example, if iv_back is absent, the first five
   * lookups and the include binding succeed, id becomes R.id.iv_back, and the exception names
   * iv_back, while iv_song and everything after it are never looked up.
   */
  @NonNull
  public static ActivityPlayConfigurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_all_check;
      CheckBox cbAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbAllCheck == null) {
        break missingId;
      }

      id = R.id.cl_play_type;
      ConstraintLayout clPlayType = ViewBindings.findChildViewById(rootView, id);
      if (clPlayType == null) {
        break missingId;
      }

      id = R.id.common_top_bar_more_text;
      TextView commonTopBarMoreText = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarMoreText == null) {
        break missingId;
      }

      id = R.id.common_top_bar_view02_allView;
      LinearLayout commonTopBarView02AllView = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarView02AllView == null) {
        break missingId;
      }

      // The include is found as a plain View and then handed to CommonTopBarView03Binding.bind,
      // which checks the views inside it. A failure there comes out of that call, not out of this
      // method's missing-id path.
      id = R.id.create_music_task_top_bar_include;
      View createMusicTaskTopBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (createMusicTaskTopBarInclude == null) {
        break missingId;
      }
      CommonTopBarView03Binding binding_createMusicTaskTopBarInclude = CommonTopBarView03Binding.bind(createMusicTaskTopBarInclude);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_song;
      ImageView ivSong = ViewBindings.findChildViewById(rootView, id);
      if (ivSong == null) {
        break missingId;
      }

      id = R.id.mAllMultiStateView;
      MultiStateView mAllMultiStateView = ViewBindings.findChildViewById(rootView, id);
      if (mAllMultiStateView == null) {
        break missingId;
      }

      id = R.id.mMultiStateView;
      MultiStateView mMultiStateView = ViewBindings.findChildViewById(rootView, id);
      if (mMultiStateView == null) {
        break missingId;
      }

      id = R.id.mSearchTv;
      TextView mSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (mSearchTv == null) {
        break missingId;
      }

      id = R.id.rv_song;
      RecyclerView rvSong = ViewBindings.findChildViewById(rootView, id);
      if (rvSong == null) {
        break missingId;
      }

      id = R.id.rv_song_list;
      RecyclerView rvSongList = ViewBindings.findChildViewById(rootView, id);
      if (rvSongList == null) {
        break missingId;
      }

      id = R.id.tv_a_song;
      TextView tvASong = ViewBindings.findChildViewById(rootView, id);
      if (tvASong == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_all_song;
      TextView tvAllSong = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSong == null) {
        break missingId;
      }

      id = R.id.tv_choose2;
      TextView tvChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose2 == null) {
        break missingId;
      }

      id = R.id.tv_choose_num2;
      TextView tvChooseNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNum2 == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ActivityPlayConfigurationBinding((LinearLayout) rootView, cbAllCheck, clPlayType,
          commonTopBarMoreText, commonTopBarView02AllView, binding_createMusicTaskTopBarInclude,
          ivBack, ivSong, mAllMultiStateView, mMultiStateView, mSearchTv, rvSong, rvSongList,
          tvASong, tvAll, tvAllSong, tvChoose2, tvChooseNum2, tvPlay, tvTip);
    }
    // id still holds the last id tried, which is the one that came back null. getResourceName
    // gives a name such as "com.branevia.ipnewprotocol:id/tv_tip" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so code that
    // tolerates a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
