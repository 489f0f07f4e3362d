/*
 * Wraps the fragment_time_task layout so a fragment can reach its views through typed fields. The
 * inflate overloads create the tree and pass the root to bind. bind resolves fourteen children by
 * id, including two separate MultiStateView containers and two RecyclerViews, and then calls the
 * private constructor. Unlike the other two layouts, no field here refers to the root view itself.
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

/**
 * Only bind can create an instance. All fields are final, so each binding stays tied to one
 * inflated tree.
 */
public final class FragmentTimeTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonTopBarMoreText;

  @NonNull
  public final LinearLayout commonTopBarView02AllView;

  @NonNull
  public final ImageView ivSong;

  @NonNull
  public final ImageView mAddIv;

  @NonNull
  public final CheckBox mAllCheckCb;

  /**
   * This view and mMultiStateView come from different ids, so each can switch state independently
   * of the other.
   */
  @NonNull
  public final MultiStateView mAllMultiStateView;

  @NonNull
  public final ImageView mDeleteIv;

  @NonNull
  public final MultiStateView mMultiStateView;

  @NonNull
  public final TextView mSearchTv;

  /**
   * This folder list and mSongRv are two distinct RecyclerViews; bind requires both to be present.
   */
  @NonNull
  public final RecyclerView mSongFolderRv;

  @NonNull
  public final RecyclerView mSongRv;

  @NonNull
  public final ImageView mUploadIv;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllSong;

  /**
   * Assigns the references as given; the null checks happen in bind before this is called.
   */
  private FragmentTimeTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonTopBarMoreText, @NonNull LinearLayout commonTopBarView02AllView,
      @NonNull ImageView ivSong, @NonNull ImageView mAddIv, @NonNull CheckBox mAllCheckCb,
      @NonNull MultiStateView mAllMultiStateView, @NonNull ImageView mDeleteIv,
      @NonNull MultiStateView mMultiStateView, @NonNull TextView mSearchTv,
      @NonNull RecyclerView mSongFolderRv, @NonNull RecyclerView mSongRv,
      @NonNull ImageView mUploadIv, @NonNull TextView tvAll, @NonNull TextView tvAllSong) {
    this.rootView = rootView;
    this.commonTopBarMoreText = commonTopBarMoreText;
    this.commonTopBarView02AllView = commonTopBarView02AllView;
    this.ivSong = ivSong;
    this.mAddIv = mAddIv;
    this.mAllCheckCb = mAllCheckCb;
    this.mAllMultiStateView = mAllMultiStateView;
    this.mDeleteIv = mDeleteIv;
    this.mMultiStateView = mMultiStateView;
    this.mSearchTv = mSearchTv;
    this.mSongFolderRv = mSongFolderRv;
    this.mSongRv = mSongRv;
    this.mUploadIv = mUploadIv;
    this.tvAll = tvAll;
    this.tvAllSong = tvAllSong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; any attach is done by the explicit
    // addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_time_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails, the root has already been added to parent in the attaching case.
    return bind(root);
  }

  @NonNull
  public static FragmentTimeTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves id set to the lookup that failed. Example: if mAddIv is missing, the three
    // ids before it pass, and id stays R.id.mAddIv for the message.
    missingId: {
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

      id = R.id.iv_song;
      ImageView ivSong = ViewBindings.findChildViewById(rootView, id);
      if (ivSong == null) {
        break missingId;
      }

      id = R.id.mAddIv;
      ImageView mAddIv = ViewBindings.findChildViewById(rootView, id);
      if (mAddIv == null) {
        break missingId;
      }

      id = R.id.mAllCheckCb;
      CheckBox mAllCheckCb = ViewBindings.findChildViewById(rootView, id);
      if (mAllCheckCb == null) {
        break missingId;
      }

      id = R.id.mAllMultiStateView;
      MultiStateView mAllMultiStateView = ViewBindings.findChildViewById(rootView, id);
      if (mAllMultiStateView == null) {
        break missingId;
      }

      id = R.id.mDeleteIv;
      ImageView mDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteIv == null) {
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

      id = R.id.mSongFolderRv;
      RecyclerView mSongFolderRv = ViewBindings.findChildViewById(rootView, id);
      if (mSongFolderRv == null) {
        break missingId;
      }

      id = R.id.mSongRv;
      RecyclerView mSongRv = ViewBindings.findChildViewById(rootView, id);
      if (mSongRv == null) {
        break missingId;
      }

      id = R.id.mUploadIv;
      ImageView mUploadIv = ViewBindings.findChildViewById(rootView, id);
      if (mUploadIv == null) {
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

      // Only reached after all fourteen lookups are non-null.
      return new FragmentTimeTaskBinding((LinearLayout) rootView, commonTopBarMoreText,
          commonTopBarView02AllView, ivSong, mAddIv, mAllCheckCb, mAllMultiStateView, mDeleteIv,
          mMultiStateView, mSearchTv, mSongFolderRv, mSongRv, mUploadIv, tvAll, tvAllSong);
    }
    // Converts the failing id to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
