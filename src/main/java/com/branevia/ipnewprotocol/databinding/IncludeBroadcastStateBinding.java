/*
 * Binds the views of the include_broadcast_state layout to typed public fields so callers reach
 * them without their own lookups. Either inflate overload builds the view tree, attaches it to a
 * parent if asked, and hands the root to bind. bind resolves every required child by id and passes
 * them all to the private constructor. bind can also be called alone on a tree inflated elsewhere,
 * as long as that root is a RelativeLayout. Every field is final and set once, so a binding stays
 * tied to the one tree it was built from; a missing child stops construction with a
 * NullPointerException naming its id.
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

import com.google.android.material.tabs.TabLayout;
import com.branevia.ipnewprotocol.R;

public final class IncludeBroadcastStateBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also exposed as
   * includeBroadcastStateAllViewRl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectTerminal;

  @NonNull
  public final TextView includeBroadcastIpText;

  @NonNull
  public final ImageView includeBroadcastJoinImage;

  @NonNull
  public final ImageView includeBroadcastMiddleImage;

  @NonNull
  public final RelativeLayout includeBroadcastMiddleRl;

  @NonNull
  public final ImageView includeBroadcastPointIv;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout includeBroadcastStateAllViewRl;

  @NonNull
  public final Button includeBroadcastStateBtn;

  @NonNull
  public final SeekBar includeBroadcastTaskVoiceSb;

  @NonNull
  public final TextView includeBroadcastTaskVoiceText;

  @NonNull
  public final RelativeLayout includeBroadcastTerminalInfoRl;

  @NonNull
  public final TextView includeBroadcastTimeText;

  @NonNull
  public final TextView includeBroadcastTopHintText;

  @NonNull
  public final ImageView includeBroadcastTopImage;

  @NonNull
  public final LinearLayout includeBroadcastVoiceTaskLl;

  @NonNull
  public final TextView includeBroadcastZoneTypeText;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RelativeLayout rlTerminalOpt;

  /**
   * A Material Components TabLayout rather than a framework widget, so its tab API comes from that
   * library.
   */
  @NonNull
  public final TabLayout tabBroadcastType;

  @NonNull
  public final ImageView terminalTipImage;

  @NonNull
  public final TextView tvAddTerminal;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling this.
   */
  private IncludeBroadcastStateBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSelectTerminal, @NonNull TextView includeBroadcastIpText,
      @NonNull ImageView includeBroadcastJoinImage, @NonNull ImageView includeBroadcastMiddleImage,
      @NonNull RelativeLayout includeBroadcastMiddleRl, @NonNull ImageView includeBroadcastPointIv,
      @NonNull RelativeLayout includeBroadcastStateAllViewRl,
      @NonNull Button includeBroadcastStateBtn, @NonNull SeekBar includeBroadcastTaskVoiceSb,
      @NonNull TextView includeBroadcastTaskVoiceText,
      @NonNull RelativeLayout includeBroadcastTerminalInfoRl,
      @NonNull TextView includeBroadcastTimeText, @NonNull TextView includeBroadcastTopHintText,
      @NonNull ImageView includeBroadcastTopImage,
      @NonNull LinearLayout includeBroadcastVoiceTaskLl,
      @NonNull TextView includeBroadcastZoneTypeText, @NonNull ImageView ivAdd,
      @NonNull RelativeLayout rlTerminalOpt, @NonNull TabLayout tabBroadcastType,
      @NonNull ImageView terminalTipImage, @NonNull TextView tvAddTerminal) {
    this.rootView = rootView;
    this.clSelectTerminal = clSelectTerminal;
    this.includeBroadcastIpText = includeBroadcastIpText;
    this.includeBroadcastJoinImage = includeBroadcastJoinImage;
    this.includeBroadcastMiddleImage = includeBroadcastMiddleImage;
    this.includeBroadcastMiddleRl = includeBroadcastMiddleRl;
    this.includeBroadcastPointIv = includeBroadcastPointIv;
    this.includeBroadcastStateAllViewRl = includeBroadcastStateAllViewRl;
    this.includeBroadcastStateBtn = includeBroadcastStateBtn;
    this.includeBroadcastTaskVoiceSb = includeBroadcastTaskVoiceSb;
    this.includeBroadcastTaskVoiceText = includeBroadcastTaskVoiceText;
    this.includeBroadcastTerminalInfoRl = includeBroadcastTerminalInfoRl;
    this.includeBroadcastTimeText = includeBroadcastTimeText;
    this.includeBroadcastTopHintText = includeBroadcastTopHintText;
    this.includeBroadcastTopImage = includeBroadcastTopImage;
    this.includeBroadcastVoiceTaskLl = includeBroadcastVoiceTaskLl;
    this.includeBroadcastZoneTypeText = includeBroadcastZoneTypeText;
    this.ivAdd = ivAdd;
    this.rlTerminalOpt = rlTerminalOpt;
    this.tabBroadcastType = tabBroadcastType;
    this.terminalTipImage = terminalTipImage;
    this.tvAddTerminal = tvAddTerminal;
  }

  /**
   * Narrows the return type to RelativeLayout, which the ViewBinding contract allows since it only
   * promises a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from and the tree is not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static IncludeBroadcastStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater only to build the root's layout params. Attaching
   * is done separately because inflating with attach set to true would return the parent, and bind
   * needs the layout's own root. When attachToParent is true, parent must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static IncludeBroadcastStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_broadcast_state, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind then throws, the incomplete tree is already
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id and builds the binding, or throws instead of
   * returning a binding with a null field. rootView must be a RelativeLayout, because it is cast
   * to one.
   */
  @NonNull
  public static IncludeBroadcastStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Leaving the block through break skips the return, so the code after the block runs only on
    // failure, with id still holding the id that failed.
    missingId: {
      // Setting id before each lookup is what lets the failure path name the right view; moving a
      // lookup without its assignment would report the wrong id.
      id = R.id.cl_select_terminal;
      // findChildViewById yields null when no view under rootView has the id; its result type is
      // taken from the variable, so a view of another class with that id fails with
      // ClassCastException instead.
      ConstraintLayout clSelectTerminal = ViewBindings.findChildViewById(rootView, id);
      if (clSelectTerminal == null) {
        break missingId;
      }

      id = R.id.include_broadcast_ip_text;
      TextView includeBroadcastIpText = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastIpText == null) {
        break missingId;
      }

      id = R.id.include_broadcast_join_image;
      ImageView includeBroadcastJoinImage = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastJoinImage == null) {
        break missingId;
      }

      id = R.id.include_broadcast_middle_image;
      ImageView includeBroadcastMiddleImage = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastMiddleImage == null) {
        break missingId;
      }

      id = R.id.include_broadcast_middle_rl;
      RelativeLayout includeBroadcastMiddleRl = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastMiddleRl == null) {
        break missingId;
      }

      id = R.id.include_broadcast_point_iv;
      ImageView includeBroadcastPointIv = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastPointIv == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so no id check applies; a root that is not a
      // RelativeLayout fails here with ClassCastException, after the six lookups above have
      // already succeeded.
      RelativeLayout includeBroadcastStateAllViewRl = (RelativeLayout) rootView;

      id = R.id.include_broadcast_state_btn;
      Button includeBroadcastStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastStateBtn == null) {
        break missingId;
      }

      id = R.id.include_broadcast_task_voice_sb;
      SeekBar includeBroadcastTaskVoiceSb = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastTaskVoiceSb == null) {
        break missingId;
      }

      id = R.id.include_broadcast_task_voice_text;
      TextView includeBroadcastTaskVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastTaskVoiceText == null) {
        break missingId;
      }

      id = R.id.include_broadcast_terminal_info_rl;
      RelativeLayout includeBroadcastTerminalInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastTerminalInfoRl == null) {
        break missingId;
      }

      id = R.id.include_broadcast_time_text;
      TextView includeBroadcastTimeText = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastTimeText == null) {
        break missingId;
      }

      id = R.id.include_broadcast_top_hint_text;
      TextView includeBroadcastTopHintText = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastTopHintText == null) {
        break missingId;
      }

      id = R.id.include_broadcast_top_image;
      ImageView includeBroadcastTopImage = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastTopImage == null) {
        break missingId;
      }

      id = R.id.include_broadcast_voice_task_ll;
      LinearLayout includeBroadcastVoiceTaskLl = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastVoiceTaskLl == null) {
        break missingId;
      }

      id = R.id.include_broadcast_zone_type_text;
      TextView includeBroadcastZoneTypeText = ViewBindings.findChildViewById(rootView, id);
      if (includeBroadcastZoneTypeText == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.rl_terminal_opt;
      RelativeLayout rlTerminalOpt = ViewBindings.findChildViewById(rootView, id);
      if (rlTerminalOpt == null) {
        break missingId;
      }

      id = R.id.tab_broadcast_type;
      TabLayout tabBroadcastType = ViewBindings.findChildViewById(rootView, id);
      if (tabBroadcastType == null) {
        break missingId;
      }

      id = R.id.terminal_tip_image;
      ImageView terminalTipImage = ViewBindings.findChildViewById(rootView, id);
      if (terminalTipImage == null) {
        break missingId;
      }

      id = R.id.tv_add_terminal;
      TextView tvAddTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTerminal == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The arguments must follow the
      // constructor's parameter order, since neighbours such as the join and middle ImageViews
      // share a type and a swap would still compile. This cast cannot fail, as the one above
      // already passed.
      return new IncludeBroadcastStateBinding((RelativeLayout) rootView, clSelectTerminal,
          includeBroadcastIpText, includeBroadcastJoinImage, includeBroadcastMiddleImage,
          includeBroadcastMiddleRl, includeBroadcastPointIv, includeBroadcastStateAllViewRl,
          includeBroadcastStateBtn, includeBroadcastTaskVoiceSb, includeBroadcastTaskVoiceText,
          includeBroadcastTerminalInfoRl, includeBroadcastTimeText, includeBroadcastTopHintText,
          includeBroadcastTopImage, includeBroadcastVoiceTaskLl, includeBroadcastZoneTypeText,
          ivAdd, rlTerminalOpt, tabBroadcastType, terminalTipImage, tvAddTerminal);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, if
    // tv_add_terminal were absent, id would hold R.id.tv_add_terminal and the message would end
    // with the app package followed by ":id/tv_add_terminal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
