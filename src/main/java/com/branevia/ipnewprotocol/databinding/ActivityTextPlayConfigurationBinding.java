/*
 * Holds direct references to the views of the activity_text_play_configuration layout: a
 * LinearLayout root with text views, two edit fields, container layouts and an included top bar.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or call bind on a root they inflated themselves. bind looks up each required child by id
 * in a fixed order and builds the object only when every lookup succeeds; otherwise it throws,
 * naming the first missing id. Every field is final and set once, so a binding stays tied to the
 * view tree it was built from.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

/**
 * Instances come only from bind, through the private constructor, so each looked-up view field has
 * already been checked against null when construction returns.
 */
public final class ActivityTextPlayConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout createMusicTask03Ll;

  @NonNull
  public final EditText createMusicTaskCycleCountText;

  @NonNull
  public final TextView createMusicTaskSpeedText;

  /**
   * Holds a binding object for the included top bar rather than a raw view, so the bar's children
   * are reached through that binding's own fields.
   */
  @NonNull
  public final CommonTopBarView01Binding createMusicTaskTopBarInclude;

  @NonNull
  public final TextView createMusicTaskVoiceText;

  @NonNull
  public final EditText etInputCaptionsContent;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so it and rootView
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final RelativeLayout rlTextShowAndStudio;

  @NonNull
  public final TextView tvDefaultAttr;

  @NonNull
  public final TextView tvNumberCycles;

  @NonNull
  public final TextView tvShowAttr;

  @NonNull
  public final TextView tvSpeedSpeech;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeOfDurationText;

  @NonNull
  public final TextView tvVoice;

  private ActivityTextPlayConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout createMusicTask03Ll, @NonNull EditText createMusicTaskCycleCountText,
      @NonNull TextView createMusicTaskSpeedText,
      @NonNull CommonTopBarView01Binding createMusicTaskTopBarInclude,
      @NonNull TextView createMusicTaskVoiceText, @NonNull EditText etInputCaptionsContent,
      @NonNull LinearLayout linMain, @NonNull RelativeLayout rlTextShowAndStudio,
      @NonNull TextView tvDefaultAttr, @NonNull TextView tvNumberCycles,
      @NonNull TextView tvShowAttr, @NonNull TextView tvSpeedSpeech, @NonNull TextView tvTime,
      @NonNull TextView tvTimeOfDurationText, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.createMusicTask03Ll = createMusicTask03Ll;
    this.createMusicTaskCycleCountText = createMusicTaskCycleCountText;
    this.createMusicTaskSpeedText = createMusicTaskSpeedText;
    this.createMusicTaskTopBarInclude = createMusicTaskTopBarInclude;
    this.createMusicTaskVoiceText = createMusicTaskVoiceText;
    this.etInputCaptionsContent = etInputCaptionsContent;
    this.linMain = linMain;
    this.rlTextShowAndStudio = rlTextShowAndStudio;
    this.tvDefaultAttr = tvDefaultAttr;
    this.tvNumberCycles = tvNumberCycles;
    this.tvShowAttr = tvShowAttr;
    this.tvSpeedSpeech = tvSpeedSpeech;
    this.tvTime = tvTime;
    this.tvTimeOfDurationText = tvTimeOfDurationText;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the returned root is detached and gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivityTextPlayConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextPlayConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater use parent to build the root's layout
    // params without attaching it. Attaching is done separately below, so bind always receives the
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_text_play_configuration, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout and does not inflate anything. Lookups run
   * in the order below, and the first null ends the block. For example, if both tv_time and
   * tv_voice were absent, the exception would name tv_time because it is checked first.
   */
  @NonNull
  public static ActivityTextPlayConfigurationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.create_music_task_03_ll;
      RelativeLayout createMusicTask03Ll = ViewBindings.findChildViewById(rootView, id);
      if (createMusicTask03Ll == null) {
        break missingId;
      }

      id = R.id.create_music_task_cycle_count_text;
      EditText createMusicTaskCycleCountText = ViewBindings.findChildViewById(rootView, id);
      if (createMusicTaskCycleCountText == null) {
        break missingId;
      }

      id = R.id.create_music_task_speed_text;
      TextView createMusicTaskSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (createMusicTaskSpeedText == null) {
        break missingId;
      }

      id = R.id.create_music_task_top_bar_include;
      View createMusicTaskTopBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (createMusicTaskTopBarInclude == null) {
        break missingId;
      }
      // Only the include's root is checked for presence. It is wrapped into
      // CommonTopBarView01Binding here, before the remaining lookups run.
      CommonTopBarView01Binding binding_createMusicTaskTopBarInclude = CommonTopBarView01Binding.bind(createMusicTaskTopBarInclude);

      id = R.id.create_music_task_voice_text;
      TextView createMusicTaskVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (createMusicTaskVoiceText == null) {
        break missingId;
      }

      id = R.id.et_input_captions_content;
      EditText etInputCaptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputCaptionsContent == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a LinearLayout therefore fails
      // with ClassCastException before rl_text_show_and_studio and the later ids are checked.
      LinearLayout linMain = (LinearLayout) rootView;

      id = R.id.rl_text_show_and_studio;
      RelativeLayout rlTextShowAndStudio = ViewBindings.findChildViewById(rootView, id);
      if (rlTextShowAndStudio == null) {
        break missingId;
      }

      id = R.id.tv_default_attr;
      TextView tvDefaultAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAttr == null) {
        break missingId;
      }

      id = R.id.tv_number_cycles;
      TextView tvNumberCycles = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCycles == null) {
        break missingId;
      }

      id = R.id.tv_show_attr;
      TextView tvShowAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAttr == null) {
        break missingId;
      }

      id = R.id.tv_speed_speech;
      TextView tvSpeedSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedSpeech == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_of_duration_text;
      TextView tvTimeOfDurationText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfDurationText == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast repeats the one already
      // made for linMain.
      return new ActivityTextPlayConfigurationBinding((LinearLayout) rootView,
          createMusicTask03Ll, createMusicTaskCycleCountText, createMusicTaskSpeedText,
          binding_createMusicTaskTopBarInclude, createMusicTaskVoiceText, etInputCaptionsContent,
          linMain, rlTextShowAndStudio, tvDefaultAttr, tvNumberCycles, tvShowAttr, tvSpeedSpeech,
          tvTime, tvTimeOfDurationText, tvVoice);
    }
    // Turns the numeric id into its full resource name for the message, such as
    // com.branevia.ipnewprotocol:id/tv_voice.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, so bind never returns null; callers get a
    // NullPointerException instead of a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
