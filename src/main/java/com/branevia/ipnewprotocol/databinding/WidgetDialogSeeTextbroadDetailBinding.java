/*
 * Binds a layout with a ConstraintLayout root holding a close ImageView, seven TextViews and a
 * plain View, viewLine. Both inflate overloads load the layout and delegate to bind, which
 * resolves the nine children in a fixed order. bind throws naming the first missing child, or else
 * passes all of them to the private constructor in one positional call.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class WidgetDialogSeeTextbroadDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPushIp;

  @NonNull
  public final TextView tvPushIpHint;

  @NonNull
  public final TextView tvPushTerminal;

  @NonNull
  public final TextView tvPushTerminalHint;

  @NonNull
  public final TextView tvTextMessageHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Arguments arrive by position, and seven of them are TextViews in a row, so any reordering here
   * must be matched in bind or fields will silently point at the wrong text views.
   */
  private WidgetDialogSeeTextbroadDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvPushIp, @NonNull TextView tvPushIpHint,
      @NonNull TextView tvPushTerminal, @NonNull TextView tvPushTerminalHint,
      @NonNull TextView tvTextMessageHint, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPushIp = tvPushIp;
    this.tvPushIpHint = tvPushIpHint;
    this.tvPushTerminal = tvPushTerminal;
    this.tvPushTerminalHint = tvPushTerminalHint;
    this.tvTextMessageHint = tvTextMessageHint;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogSeeTextbroadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the ConstraintLayout gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogSeeTextbroadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated ConstraintLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.widget_dialog_see_textbroad_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogSeeTextbroadDetailBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // Nine lookups run in order and stop at the first null, leaving that id in id; if tv_time is
    // missing, the close icon and five text views before it are found, the message names tv_time,
    // and tv_title and view_line are not searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_push_ip;
      TextView tvPushIp = ViewBindings.findChildViewById(rootView, id);
      if (tvPushIp == null) {
        break missingId;
      }

      id = R.id.tv_push_ip_hint;
      TextView tvPushIpHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPushIpHint == null) {
        break missingId;
      }

      id = R.id.tv_push_terminal;
      TextView tvPushTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTerminal == null) {
        break missingId;
      }

      id = R.id.tv_push_terminal_hint;
      TextView tvPushTerminalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTerminalHint == null) {
        break missingId;
      }

      id = R.id.tv_text_message_hint;
      TextView tvTextMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessageHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; only after view_line is found is the root cast and the holder built.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new WidgetDialogSeeTextbroadDetailBinding((ConstraintLayout) rootView, ivClose,
          tvPushIp, tvPushIpHint, tvPushTerminal, tvPushTerminalHint, tvTextMessageHint, tvTime,
          tvTitle, viewLine);
    }
    // getResourceName turns the missing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
