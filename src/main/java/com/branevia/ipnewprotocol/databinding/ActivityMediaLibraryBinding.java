/*
 * Binds the media library screen, a LinearLayout holding a top bar and several other widgets.
 * Those are a search field, a select-all checkbox, image buttons, two MultiStateView containers
 * and two RecyclerViews, one for folders and one for songs. The inflate overloads create
 * activity_media_library and pass its root to bind. bind resolves each child by ID in a set order,
 * wraps the top bar in its nested binding, and either constructs the instance or throws naming the
 * first absent view.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class ActivityMediaLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CommonTopBarView03Binding and built over the view whose ID is
   * common_top_bar_view02_allView, so the field name and its binding class name do not share a
   * number.
   */
  @NonNull
  public final CommonTopBarView03Binding commonTopBarView02AllView;

  @NonNull
  public final ImageView ivSong;

  @NonNull
  public final ImageView mAddIv;

  @NonNull
  public final CheckBox mAllCheckCb;

  /**
   * One of two separate MultiStateView fields, each found under its own ID; bind does nothing to
   * relate them.
   */
  @NonNull
  public final MultiStateView mAllMultiStateView;

  @NonNull
  public final ImageView mDeleteIv;

  /**
   * Found under R.id.mMultiStateView, distinct from mAllMultiStateView, so both must exist for
   * bind to succeed.
   */
  @NonNull
  public final MultiStateView mMultiStateView;

  @NonNull
  public final EditText mSearchEt;

  /**
   * Resolved before mSongRv, so if both RecyclerViews are missing, the error names mSongFolderRv.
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

  private ActivityMediaLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTopBarView03Binding commonTopBarView02AllView, @NonNull ImageView ivSong,
      @NonNull ImageView mAddIv, @NonNull CheckBox mAllCheckCb,
      @NonNull MultiStateView mAllMultiStateView, @NonNull ImageView mDeleteIv,
      @NonNull MultiStateView mMultiStateView, @NonNull EditText mSearchEt,
      @NonNull RecyclerView mSongFolderRv, @NonNull RecyclerView mSongRv,
      @NonNull ImageView mUploadIv, @NonNull TextView tvAll, @NonNull TextView tvAllSong) {
    this.rootView = rootView;
    this.commonTopBarView02AllView = commonTopBarView02AllView;
    this.ivSong = ivSong;
    this.mAddIv = mAddIv;
    this.mAllCheckCb = mAllCheckCb;
    this.mAllMultiStateView = mAllMultiStateView;
    this.mDeleteIv = mDeleteIv;
    this.mMultiStateView = mMultiStateView;
    this.mSearchEt = mSearchEt;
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
  public static ActivityMediaLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent-derived layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater; attachment, if requested, is done by addView so that
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_media_library, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaLibraryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_top_bar_view02_allView;
      // The included top bar is first found as a plain View, and its null check uses the same
      // break path as every other lookup.
      View commonTopBarView02AllView = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarView02AllView == null) {
        break missingId;
      }
      // Wrapping happens right after the include is found, before iv_song and the remaining IDs
      // are checked.
      CommonTopBarView03Binding binding_commonTopBarView02AllView = CommonTopBarView03Binding.bind(commonTopBarView02AllView);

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

      id = R.id.mSearchEt;
      EditText mSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (mSearchEt == null) {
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

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all 13 lookups have passed.
      return new ActivityMediaLibraryBinding((LinearLayout) rootView,
          binding_commonTopBarView02AllView, ivSong, mAddIv, mAllCheckCb, mAllMultiStateView,
          mDeleteIv, mMultiStateView, mSearchEt, mSongFolderRv, mSongRv, mUploadIv, tvAll,
          tvAllSong);
    }
    // Because id is reassigned before every lookup, it holds the failing ID here; for a missing
    // tv_all_song the message would end in id/tv_all_song.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
