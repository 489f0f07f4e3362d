/*
 * Binds the activity_terminal_detail layout to final fields of the declared view types, so callers
 * read views as fields instead of looking each one up by id. Both inflate methods end in bind, and
 * a caller may also hand an already inflated root to bind directly. bind checks every required
 * child in a fixed order and either returns a complete instance or throws NullPointerException
 * naming the first id it could not find. The root must be a RelativeLayout and is held twice, as
 * the private rootView and as terminalDetailAllView. The view under include_common_top_view is
 * wrapped in its own nested CommonTopBarView01Binding.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

/**
 * The constructor is private and every field is final, so instances come only from bind and never
 * change which views they point at.
 */
public final class ActivityTerminalDetailBinding implements ViewBinding {
  /**
   * This is the same object as terminalDetailAllView; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built from the view with id include_common_top_view, not that view
   * itself.
   */
  @NonNull
  public final CommonTopBarView01Binding includeCommonTopView;

  @NonNull
  public final RelativeLayout terminalDetailAllView;

  @NonNull
  public final Button terminalDetailBottomBroadcast;

  @NonNull
  public final Button terminalDetailBottomIntercom;

  @NonNull
  public final LinearLayout terminalDetailBottomLl;

  @NonNull
  public final ImageView terminalDetailBroadcastingIv;

  @NonNull
  public final RelativeLayout terminalDetailBroadcastingRl;

  @NonNull
  public final TextView terminalDetailBroadcastingTv;

  @NonNull
  public final Button terminalDetailEnterBtn;

  @NonNull
  public final ImageView terminalDetailMusicIv;

  @NonNull
  public final TextView terminalDetailMusicName;

  @NonNull
  public final RelativeLayout terminalDetailMusicRl;

  @NonNull
  public final TextView terminalDetailMusicTaskNameTv;

  @NonNull
  public final TextView terminalDetailName;

  @NonNull
  public final ImageView terminalDetailPartImage;

  @NonNull
  public final TextView terminalDetailService;

  @NonNull
  public final TextView terminalDetailStateType;

  @NonNull
  public final RelativeLayout terminalDetailStateTypeLl;

  @NonNull
  public final ConstraintLayout terminalDetailTopRl;

  @NonNull
  public final LinearLayout terminalDetailVoiceLl;

  @NonNull
  public final TextView terminalDetailVolumeProgress;

  @NonNull
  public final SeekBar terminalDetailVolumeSb;

  @NonNull
  public final TextView terminalDetailVolumeText;

  @NonNull
  public final TextView terminalDetailZoneTypeText;

  /**
   * Stores the arguments as given, with no lookup or check of its own, so the non-null fields rely
   * on bind having tested every lookup first.
   */
  private ActivityTerminalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTopBarView01Binding includeCommonTopView,
      @NonNull RelativeLayout terminalDetailAllView, @NonNull Button terminalDetailBottomBroadcast,
      @NonNull Button terminalDetailBottomIntercom, @NonNull LinearLayout terminalDetailBottomLl,
      @NonNull ImageView terminalDetailBroadcastingIv,
      @NonNull RelativeLayout terminalDetailBroadcastingRl,
      @NonNull TextView terminalDetailBroadcastingTv, @NonNull Button terminalDetailEnterBtn,
      @NonNull ImageView terminalDetailMusicIv, @NonNull TextView terminalDetailMusicName,
      @NonNull RelativeLayout terminalDetailMusicRl,
      @NonNull TextView terminalDetailMusicTaskNameTv, @NonNull TextView terminalDetailName,
      @NonNull ImageView terminalDetailPartImage, @NonNull TextView terminalDetailService,
      @NonNull TextView terminalDetailStateType,
      @NonNull RelativeLayout terminalDetailStateTypeLl,
      @NonNull ConstraintLayout terminalDetailTopRl, @NonNull LinearLayout terminalDetailVoiceLl,
      @NonNull TextView terminalDetailVolumeProgress, @NonNull SeekBar terminalDetailVolumeSb,
      @NonNull TextView terminalDetailVolumeText, @NonNull TextView terminalDetailZoneTypeText) {
    this.rootView = rootView;
    this.includeCommonTopView = includeCommonTopView;
    this.terminalDetailAllView = terminalDetailAllView;
    this.terminalDetailBottomBroadcast = terminalDetailBottomBroadcast;
    this.terminalDetailBottomIntercom = terminalDetailBottomIntercom;
    this.terminalDetailBottomLl = terminalDetailBottomLl;
    this.terminalDetailBroadcastingIv = terminalDetailBroadcastingIv;
    this.terminalDetailBroadcastingRl = terminalDetailBroadcastingRl;
    this.terminalDetailBroadcastingTv = terminalDetailBroadcastingTv;
    this.terminalDetailEnterBtn = terminalDetailEnterBtn;
    this.terminalDetailMusicIv = terminalDetailMusicIv;
    this.terminalDetailMusicName = terminalDetailMusicName;
    this.terminalDetailMusicRl = terminalDetailMusicRl;
    this.terminalDetailMusicTaskNameTv = terminalDetailMusicTaskNameTv;
    this.terminalDetailName = terminalDetailName;
    this.terminalDetailPartImage = terminalDetailPartImage;
    this.terminalDetailService = terminalDetailService;
    this.terminalDetailStateType = terminalDetailStateType;
    this.terminalDetailStateTypeLl = terminalDetailStateTypeLl;
    this.terminalDetailTopRl = terminalDetailTopRl;
    this.terminalDetailVoiceLl = terminalDetailVoiceLl;
    this.terminalDetailVolumeProgress = terminalDetailVolumeProgress;
    this.terminalDetailVolumeSb = terminalDetailVolumeSb;
    this.terminalDetailVolumeText = terminalDetailVolumeText;
    this.terminalDetailZoneTypeText = terminalDetailZoneTypeText;
  }

  /**
   * Returns exactly the root that was passed to bind, typed as RelativeLayout because bind cast it
   * to one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there is nothing to build layout params from, so LayoutInflater ignores the
   * root element's layout_ attributes.
   */
  @NonNull
  public static ActivityTerminalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand, so bind receives the layout's
   * own root and never the parent. A non-null parent still lets the inflater build layout params
   * for the root. When attachToParent is true, parent must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityTerminalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terminal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws here after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Can also be used on a root inflated elsewhere, as long as that root is a RelativeLayout
   * containing every required id.
   */
  @NonNull
  public static ActivityTerminalDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup fails and breaks out of this block, id
    // still names the missing view for the code after the block. The only success path returns
    // from inside the block, so falling out of it always means failure.
    missingId: {
      id = R.id.include_common_top_view;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id. The result is cast to the declared type through generic inference, so a view of
      // another class throws ClassCastException rather than breaking out.
      View includeCommonTopView = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonTopView == null) {
        break missingId;
      }
      // The nested binding is built at once, so any exception from CommonTopBarView01Binding.bind
      // leaves this method before the remaining lookups run.
      CommonTopBarView01Binding binding_includeCommonTopView = CommonTopBarView01Binding.bind(includeCommonTopView);

      // The outer container is the root itself, so it needs no lookup and sets no id. A root of
      // another class fails here with ClassCastException, not with the missing-view message.
      RelativeLayout terminalDetailAllView = (RelativeLayout) rootView;

      id = R.id.terminal_detail_bottom_broadcast;
      Button terminalDetailBottomBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailBottomBroadcast == null) {
        break missingId;
      }

      id = R.id.terminal_detail_bottom_intercom;
      Button terminalDetailBottomIntercom = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailBottomIntercom == null) {
        break missingId;
      }

      id = R.id.terminal_detail_bottom_ll;
      LinearLayout terminalDetailBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailBottomLl == null) {
        break missingId;
      }

      id = R.id.terminal_detail_broadcasting_iv;
      ImageView terminalDetailBroadcastingIv = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailBroadcastingIv == null) {
        break missingId;
      }

      id = R.id.terminal_detail_broadcasting_rl;
      RelativeLayout terminalDetailBroadcastingRl = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailBroadcastingRl == null) {
        break missingId;
      }

      id = R.id.terminal_detail_broadcasting_tv;
      TextView terminalDetailBroadcastingTv = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailBroadcastingTv == null) {
        break missingId;
      }

      id = R.id.terminal_detail_enter_btn;
      Button terminalDetailEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailEnterBtn == null) {
        break missingId;
      }

      id = R.id.terminal_detail_music_iv;
      ImageView terminalDetailMusicIv = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailMusicIv == null) {
        break missingId;
      }

      id = R.id.terminal_detail_music_name;
      TextView terminalDetailMusicName = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailMusicName == null) {
        break missingId;
      }

      id = R.id.terminal_detail_music_rl;
      RelativeLayout terminalDetailMusicRl = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailMusicRl == null) {
        break missingId;
      }

      id = R.id.terminal_detail_music_task_name_tv;
      TextView terminalDetailMusicTaskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailMusicTaskNameTv == null) {
        break missingId;
      }

      id = R.id.terminal_detail_name;
      TextView terminalDetailName = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailName == null) {
        break missingId;
      }

      id = R.id.terminal_detail_part_image;
      ImageView terminalDetailPartImage = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailPartImage == null) {
        break missingId;
      }

      id = R.id.terminal_detail_service;
      TextView terminalDetailService = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailService == null) {
        break missingId;
      }

      id = R.id.terminal_detail_state_type;
      TextView terminalDetailStateType = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailStateType == null) {
        break missingId;
      }

      id = R.id.terminal_detail_state_type_ll;
      RelativeLayout terminalDetailStateTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailStateTypeLl == null) {
        break missingId;
      }

      // This container is declared as ConstraintLayout, unlike the others, so the view under this
      // id must be that class or a subclass.
      id = R.id.terminal_detail_top_rl;
      ConstraintLayout terminalDetailTopRl = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailTopRl == null) {
        break missingId;
      }

      id = R.id.terminal_detail_voice_ll;
      LinearLayout terminalDetailVoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailVoiceLl == null) {
        break missingId;
      }

      id = R.id.terminal_detail_volume_progress;
      TextView terminalDetailVolumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailVolumeProgress == null) {
        break missingId;
      }

      id = R.id.terminal_detail_volume_sb;
      SeekBar terminalDetailVolumeSb = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailVolumeSb == null) {
        break missingId;
      }

      id = R.id.terminal_detail_volume_text;
      TextView terminalDetailVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailVolumeText == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, no constructor argument below can be null.
      id = R.id.terminal_detail_zone_type_text;
      TextView terminalDetailZoneTypeText = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailZoneTypeText == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object already held as terminalDetailAllView,
      // so both fields refer to one view.
      return new ActivityTerminalDetailBinding((RelativeLayout) rootView, binding_includeCommonTopView, terminalDetailAllView,
          terminalDetailBottomBroadcast, terminalDetailBottomIntercom, terminalDetailBottomLl,
          terminalDetailBroadcastingIv, terminalDetailBroadcastingRl, terminalDetailBroadcastingTv,
          terminalDetailEnterBtn, terminalDetailMusicIv, terminalDetailMusicName,
          terminalDetailMusicRl, terminalDetailMusicTaskNameTv, terminalDetailName,
          terminalDetailPartImage, terminalDetailService, terminalDetailStateType,
          terminalDetailStateTypeLl, terminalDetailTopRl, terminalDetailVoiceLl,
          terminalDetailVolumeProgress, terminalDetailVolumeSb, terminalDetailVolumeText,
          terminalDetailZoneTypeText);
    }
    // Only the first missing id is reported, even if several are absent. For example, a missing
    // name view gives a message ending in "com.branevia.ipnewprotocol:id/terminal_detail_name".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as NullPointerException, so a caller guarding against an
    // incomplete layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
