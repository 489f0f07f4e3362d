/*
 * Wraps the fragment_text_details layout so callers get typed references instead of calling
 * findViewById. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up fifteen children by id, treats the root itself as the sixteenth reference, and hands
 * everything to the private constructor. A binding therefore exists only when every required view
 * was found.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding always points at the same view tree it was built from.
 */
public final class FragmentTextDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAttr;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final EditText etCycle;

  @NonNull
  public final LinearLayout llShowAndPlay;

  @NonNull
  public final EditText mContentEt;

  @NonNull
  public final ConstraintLayout mCycleCL;

  @NonNull
  public final ConstraintLayout mPlayCL;

  @NonNull
  public final ImageView mPlayStopIv;

  @NonNull
  public final ConstraintLayout mSpeedCL;

  @NonNull
  public final TextView mSpeedTv;

  @NonNull
  public final ConstraintLayout mVoiceCL;

  @NonNull
  public final TextView mVoiceNumTv;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout taskDetailsLin;

  @NonNull
  public final TextView tvDefaultAttr;

  @NonNull
  public final TextView tvShowText;

  @NonNull
  public final TextView tvTimeOfDuration;

  /**
   * Stores the references without checking them; bind has already rejected any null before calling
   * this.
   */
  private FragmentTextDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAttr, @NonNull ConstraintLayout clTime, @NonNull EditText etCycle,
      @NonNull LinearLayout llShowAndPlay, @NonNull EditText mContentEt,
      @NonNull ConstraintLayout mCycleCL, @NonNull ConstraintLayout mPlayCL,
      @NonNull ImageView mPlayStopIv, @NonNull ConstraintLayout mSpeedCL,
      @NonNull TextView mSpeedTv, @NonNull ConstraintLayout mVoiceCL,
      @NonNull TextView mVoiceNumTv, @NonNull LinearLayout taskDetailsLin,
      @NonNull TextView tvDefaultAttr, @NonNull TextView tvShowText,
      @NonNull TextView tvTimeOfDuration) {
    this.rootView = rootView;
    this.clAttr = clAttr;
    this.clTime = clTime;
    this.etCycle = etCycle;
    this.llShowAndPlay = llShowAndPlay;
    this.mContentEt = mContentEt;
    this.mCycleCL = mCycleCL;
    this.mPlayCL = mPlayCL;
    this.mPlayStopIv = mPlayStopIv;
    this.mSpeedCL = mSpeedCL;
    this.mSpeedTv = mSpeedTv;
    this.mVoiceCL = mVoiceCL;
    this.mVoiceNumTv = mVoiceNumTv;
    this.taskDetailsLin = taskDetailsLin;
    this.tvDefaultAttr = tvDefaultAttr;
    this.tvShowText = tvShowText;
    this.tvTimeOfDuration = tvTimeOfDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to LayoutInflater so it can build layout params for the root, but
    // attaching is always done by hand below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_text_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTextDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is overwritten before each lookup, so after any break it holds the id that failed.
    // Example: if cl_attr is found but cl_time is not, id equals R.id.cl_time and the message
    // names that entry.
    missingId: {
      id = R.id.cl_attr;
      ConstraintLayout clAttr = ViewBindings.findChildViewById(rootView, id);
      if (clAttr == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.et_Cycle;
      EditText etCycle = ViewBindings.findChildViewById(rootView, id);
      if (etCycle == null) {
        break missingId;
      }

      id = R.id.ll_show_and_play;
      LinearLayout llShowAndPlay = ViewBindings.findChildViewById(rootView, id);
      if (llShowAndPlay == null) {
        break missingId;
      }

      id = R.id.mContentEt;
      EditText mContentEt = ViewBindings.findChildViewById(rootView, id);
      if (mContentEt == null) {
        break missingId;
      }

      id = R.id.mCycleCL;
      ConstraintLayout mCycleCL = ViewBindings.findChildViewById(rootView, id);
      if (mCycleCL == null) {
        break missingId;
      }

      id = R.id.mPlayCL;
      ConstraintLayout mPlayCL = ViewBindings.findChildViewById(rootView, id);
      if (mPlayCL == null) {
        break missingId;
      }

      id = R.id.mPlayStopIv;
      ImageView mPlayStopIv = ViewBindings.findChildViewById(rootView, id);
      if (mPlayStopIv == null) {
        break missingId;
      }

      id = R.id.mSpeedCL;
      ConstraintLayout mSpeedCL = ViewBindings.findChildViewById(rootView, id);
      if (mSpeedCL == null) {
        break missingId;
      }

      id = R.id.mSpeedTv;
      TextView mSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (mSpeedTv == null) {
        break missingId;
      }

      id = R.id.mVoiceCL;
      ConstraintLayout mVoiceCL = ViewBindings.findChildViewById(rootView, id);
      if (mVoiceCL == null) {
        break missingId;
      }

      id = R.id.mVoiceNumTv;
      TextView mVoiceNumTv = ViewBindings.findChildViewById(rootView, id);
      if (mVoiceNumTv == null) {
        break missingId;
      }

      // id is not reassigned here, so a later failed lookup still reports its own id rather than
      // the root's.
      LinearLayout taskDetailsLin = (LinearLayout) rootView;

      id = R.id.tv_default_attr;
      TextView tvDefaultAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAttr == null) {
        break missingId;
      }

      id = R.id.tv_show_text;
      TextView tvShowText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowText == null) {
        break missingId;
      }

      id = R.id.tv_time_of_duration;
      TextView tvTimeOfDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfDuration == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FragmentTextDetailsBinding((LinearLayout) rootView, clAttr, clTime, etCycle,
          llShowAndPlay, mContentEt, mCycleCL, mPlayCL, mPlayStopIv, mSpeedCL, mSpeedTv, mVoiceCL,
          mVoiceNumTv, taskDetailsLin, tvDefaultAttr, tvShowText, tvTimeOfDuration);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
