/*
 * Holds typed references to the play task control layout, whose root is a RelativeLayout. The
 * included title bar is exposed as a CommonTopBarView01Binding rather than a raw view. Inflating
 * always ends in bind, which is also the way to wrap an existing root. bind searches for each view
 * by id in a fixed order and binds the title include as soon as it is found. It constructs the
 * holder only when every lookup succeeded; the first missing view ends the search with a
 * NullPointerException naming its id. All fields are final and assigned once in the private
 * constructor.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
 * Instances come only from bind, so every field of an existing holder is non-null.
 */
public final class ActivityPlayTaskControlBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so a layout with another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeVolume;

  /**
   * Views inside the title include are reached through this nested binding's fields.
   */
  @NonNull
  public final CommonTopBarView01Binding layoutTitle;

  @NonNull
  public final MultiStateView mPlayTaskMultiStateView;

  @NonNull
  public final ConstraintLayout mSongTaskCl;

  @NonNull
  public final ImageView mSongTaskIv;

  @NonNull
  public final RecyclerView mSongTaskRv;

  @NonNull
  public final TextView mSongTaskTv;

  @NonNull
  public final ImageView mVolumeIv;

  @NonNull
  public final SeekBar mVolumeSeekBar;

  @NonNull
  public final TextView mVolumeTv;

  @NonNull
  public final RelativeLayout rlStopTask;

  @NonNull
  public final TextView tvStopTask;

  @NonNull
  public final ConstraintLayout volumeLayout;

  /**
   * Private, so it runs only after bind has found every view. The arguments follow the field order
   * one to one.
   */
  private ActivityPlayTaskControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clChangeVolume,
      @NonNull CommonTopBarView01Binding layoutTitle,
      @NonNull MultiStateView mPlayTaskMultiStateView, @NonNull ConstraintLayout mSongTaskCl,
      @NonNull ImageView mSongTaskIv, @NonNull RecyclerView mSongTaskRv,
      @NonNull TextView mSongTaskTv, @NonNull ImageView mVolumeIv,
      @NonNull SeekBar mVolumeSeekBar, @NonNull TextView mVolumeTv,
      @NonNull RelativeLayout rlStopTask, @NonNull TextView tvStopTask,
      @NonNull ConstraintLayout volumeLayout) {
    this.rootView = rootView;
    this.clChangeVolume = clChangeVolume;
    this.layoutTitle = layoutTitle;
    this.mPlayTaskMultiStateView = mPlayTaskMultiStateView;
    this.mSongTaskCl = mSongTaskCl;
    this.mSongTaskIv = mSongTaskIv;
    this.mSongTaskRv = mSongTaskRv;
    this.mSongTaskTv = mSongTaskTv;
    this.mVolumeIv = mVolumeIv;
    this.mVolumeSeekBar = mVolumeSeekBar;
    this.mVolumeTv = mVolumeTv;
    this.rlStopTask = rlStopTask;
    this.tvStopTask = tvStopTask;
    this.volumeLayout = volumeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: no container layout params, no attaching.
   */
  @NonNull
  public static ActivityPlayTaskControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPlayTaskControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so the returned view is always the layout's own root. If
    // parent were attached by the inflater, bind would receive the parent instead of this layout.
    View root = inflater.inflate(R.layout.activity_play_task_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so a null result leaves id at that view's id. For example,
   * if mVolumeSeekBar is missing, the seven earlier lookups and the title binding have already
   * succeeded, id is R.id.mVolumeSeekBar, and mVolumeTv through volume_layout are never searched.
   */
  @NonNull
  public static ActivityPlayTaskControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_change_volume;
      ConstraintLayout clChangeVolume = ViewBindings.findChildViewById(rootView, id);
      if (clChangeVolume == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup. A view missing inside the title include
      // therefore fails inside that call, ahead of any missing view further down this list.
      CommonTopBarView01Binding binding_layoutTitle = CommonTopBarView01Binding.bind(layoutTitle);

      id = R.id.mPlayTaskMultiStateView;
      MultiStateView mPlayTaskMultiStateView = ViewBindings.findChildViewById(rootView, id);
      if (mPlayTaskMultiStateView == null) {
        break missingId;
      }

      id = R.id.mSongTaskCl;
      ConstraintLayout mSongTaskCl = ViewBindings.findChildViewById(rootView, id);
      if (mSongTaskCl == null) {
        break missingId;
      }

      id = R.id.mSongTaskIv;
      ImageView mSongTaskIv = ViewBindings.findChildViewById(rootView, id);
      if (mSongTaskIv == null) {
        break missingId;
      }

      id = R.id.mSongTaskRv;
      RecyclerView mSongTaskRv = ViewBindings.findChildViewById(rootView, id);
      if (mSongTaskRv == null) {
        break missingId;
      }

      id = R.id.mSongTaskTv;
      TextView mSongTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (mSongTaskTv == null) {
        break missingId;
      }

      id = R.id.mVolumeIv;
      ImageView mVolumeIv = ViewBindings.findChildViewById(rootView, id);
      if (mVolumeIv == null) {
        break missingId;
      }

      id = R.id.mVolumeSeekBar;
      SeekBar mVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.mVolumeTv;
      TextView mVolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (mVolumeTv == null) {
        break missingId;
      }

      id = R.id.rlStopTask;
      RelativeLayout rlStopTask = ViewBindings.findChildViewById(rootView, id);
      if (rlStopTask == null) {
        break missingId;
      }

      id = R.id.tvStopTask;
      TextView tvStopTask = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTask == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      ConstraintLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast happens here, after all
      // searches.
      return new ActivityPlayTaskControlBinding((RelativeLayout) rootView, clChangeVolume,
          binding_layoutTitle, mPlayTaskMultiStateView, mSongTaskCl, mSongTaskIv, mSongTaskRv,
          mSongTaskTv, mVolumeIv, mVolumeSeekBar, mVolumeTv, rlStopTask, tvStopTask, volumeLayout);
    }
    // id holds the first id whose lookup returned null. getResourceName turns it into a name such
    // as "com.branevia.ipnewprotocol:id/mVolumeSeekBar" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that tolerates an incomplete
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
