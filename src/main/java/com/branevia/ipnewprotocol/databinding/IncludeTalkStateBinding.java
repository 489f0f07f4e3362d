/*
 * Binds the views of the include_talk_state layout to typed public fields. An inflate overload
 * builds the tree, optionally attaches it to a parent, then calls bind, which finds each required
 * child by id and passes them to the private constructor. bind also works alone on an already
 * inflated tree whose root is a RelativeLayout. The first child that cannot be found ends
 * construction with a NullPointerException carrying that child's resource name.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class IncludeTalkStateBinding implements ViewBinding {
  /**
   * Root of the bound tree; includeTalkStateAllViewRl refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView includeTalkCancelText;

  /**
   * A framework Chronometer, so any timing it shows depends on its base and start calls made by
   * other code.
   */
  @NonNull
  public final Chronometer includeTalkCtrTimer;

  @NonNull
  public final TextView includeTalkIpText;

  @NonNull
  public final ImageView includeTalkJoinImage;

  @NonNull
  public final CheckBox includeTalkMicrophoneCb;

  @NonNull
  public final LinearLayout includeTalkMicrophoneLl;

  @NonNull
  public final ImageView includeTalkMiddleImage;

  @NonNull
  public final CheckBox includeTalkSpeakerCb;

  @NonNull
  public final LinearLayout includeTalkSpeakerLl;

  /**
   * Filled by bind with the root view itself rather than by an id lookup, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout includeTalkStateAllViewRl;

  @NonNull
  public final SeekBar includeTalkTaskVoiceSb;

  @NonNull
  public final TextView includeTalkTaskVoiceText;

  @NonNull
  public final ImageView includeTalkTopImage;

  @NonNull
  public final LinearLayout includeTalkVoiceTaskLl;

  @NonNull
  public final TextView includeTalkZoneTypeText;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private IncludeTalkStateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView includeTalkCancelText, @NonNull Chronometer includeTalkCtrTimer,
      @NonNull TextView includeTalkIpText, @NonNull ImageView includeTalkJoinImage,
      @NonNull CheckBox includeTalkMicrophoneCb, @NonNull LinearLayout includeTalkMicrophoneLl,
      @NonNull ImageView includeTalkMiddleImage, @NonNull CheckBox includeTalkSpeakerCb,
      @NonNull LinearLayout includeTalkSpeakerLl,
      @NonNull RelativeLayout includeTalkStateAllViewRl, @NonNull SeekBar includeTalkTaskVoiceSb,
      @NonNull TextView includeTalkTaskVoiceText, @NonNull ImageView includeTalkTopImage,
      @NonNull LinearLayout includeTalkVoiceTaskLl, @NonNull TextView includeTalkZoneTypeText) {
    this.rootView = rootView;
    this.includeTalkCancelText = includeTalkCancelText;
    this.includeTalkCtrTimer = includeTalkCtrTimer;
    this.includeTalkIpText = includeTalkIpText;
    this.includeTalkJoinImage = includeTalkJoinImage;
    this.includeTalkMicrophoneCb = includeTalkMicrophoneCb;
    this.includeTalkMicrophoneLl = includeTalkMicrophoneLl;
    this.includeTalkMiddleImage = includeTalkMiddleImage;
    this.includeTalkSpeakerCb = includeTalkSpeakerCb;
    this.includeTalkSpeakerLl = includeTalkSpeakerLl;
    this.includeTalkStateAllViewRl = includeTalkStateAllViewRl;
    this.includeTalkTaskVoiceSb = includeTalkTaskVoiceSb;
    this.includeTalkTaskVoiceText = includeTalkTaskVoiceText;
    this.includeTalkTopImage = includeTalkTopImage;
    this.includeTalkVoiceTaskLl = includeTalkVoiceTaskLl;
    this.includeTalkZoneTypeText = includeTalkZoneTypeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTalkStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching afterwards keeps the returned
   * root as the layout's own root for bind. parent must be non-null when attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static IncludeTalkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_talk_state, parent, false);
    if (attachToParent) {
      // Runs before bind, so a failing bind leaves the tree already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from rootView, which must be a RelativeLayout because it is cast to one.
   */
  @NonNull
  public static IncludeTalkStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Falling out of this labeled block by break skips the return, so the lines after it run only
    // when a lookup failed.
    missingId: {
      // Each id assignment precedes its lookup, so after a break id names the view that was
      // missing.
      id = R.id.include_talk_cancel_text;
      TextView includeTalkCancelText = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkCancelText == null) {
        break missingId;
      }

      id = R.id.include_talk_ctr_timer;
      Chronometer includeTalkCtrTimer = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkCtrTimer == null) {
        break missingId;
      }

      id = R.id.include_talk_ip_text;
      TextView includeTalkIpText = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkIpText == null) {
        break missingId;
      }

      id = R.id.include_talk_join_image;
      ImageView includeTalkJoinImage = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkJoinImage == null) {
        break missingId;
      }

      id = R.id.include_talk_microphone_cb;
      CheckBox includeTalkMicrophoneCb = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkMicrophoneCb == null) {
        break missingId;
      }

      id = R.id.include_talk_microphone_ll;
      LinearLayout includeTalkMicrophoneLl = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkMicrophoneLl == null) {
        break missingId;
      }

      id = R.id.include_talk_middle_image;
      ImageView includeTalkMiddleImage = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkMiddleImage == null) {
        break missingId;
      }

      id = R.id.include_talk_speaker_cb;
      CheckBox includeTalkSpeakerCb = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkSpeakerCb == null) {
        break missingId;
      }

      id = R.id.include_talk_speaker_ll;
      LinearLayout includeTalkSpeakerLl = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkSpeakerLl == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a wrong root type fails here with ClassCastException
      // once the nine lookups above have passed.
      RelativeLayout includeTalkStateAllViewRl = (RelativeLayout) rootView;

      id = R.id.include_talk_task_voice_sb;
      SeekBar includeTalkTaskVoiceSb = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkTaskVoiceSb == null) {
        break missingId;
      }

      id = R.id.include_talk_task_voice_text;
      TextView includeTalkTaskVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkTaskVoiceText == null) {
        break missingId;
      }

      id = R.id.include_talk_top_image;
      ImageView includeTalkTopImage = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkTopImage == null) {
        break missingId;
      }

      id = R.id.include_talk_voice_task_ll;
      LinearLayout includeTalkVoiceTaskLl = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkVoiceTaskLl == null) {
        break missingId;
      }

      id = R.id.include_talk_zone_type_text;
      TextView includeTalkZoneTypeText = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkZoneTypeText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; argument order must match the
      // constructor, as neighbours like the two CheckBoxes share a type and a swap would still
      // compile.
      return new IncludeTalkStateBinding((RelativeLayout) rootView, includeTalkCancelText,
          includeTalkCtrTimer, includeTalkIpText, includeTalkJoinImage, includeTalkMicrophoneCb,
          includeTalkMicrophoneLl, includeTalkMiddleImage, includeTalkSpeakerCb,
          includeTalkSpeakerLl, includeTalkStateAllViewRl, includeTalkTaskVoiceSb,
          includeTalkTaskVoiceText, includeTalkTopImage, includeTalkVoiceTaskLl,
          includeTalkZoneTypeText);
    }
    // For example, a missing include_talk_ctr_timer leaves id at R.id.include_talk_ctr_timer, and
    // getResourceName turns it into the package-qualified ":id/include_talk_ctr_timer" name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
