/*
 * Wraps the fragment_time_task_item layout, one row with a checkbox, a delete label and several
 * text fields. The inflate overloads produce the tree and pass it to bind, which requires seven
 * children by id and uses the root itself as timeTaskItemAllView.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class FragmentTimeTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by bind to the root view, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout timeTaskItemAllView;

  @NonNull
  public final CheckBox timeTaskItemCb;

  @NonNull
  public final LinearLayout timeTaskItemCbLl;

  @NonNull
  public final TextView timeTaskItemDeleteTv;

  @NonNull
  public final TextView timeTaskItemNameTv;

  @NonNull
  public final TextView timeTaskItemTimeTv;

  @NonNull
  public final TextView timeTaskItemTypeTv;

  @NonNull
  public final TextView timeTaskItemVoiceTv;

  /**
   * Takes the references as given; bind has already checked each one for null.
   */
  private FragmentTimeTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timeTaskItemAllView, @NonNull CheckBox timeTaskItemCb,
      @NonNull LinearLayout timeTaskItemCbLl, @NonNull TextView timeTaskItemDeleteTv,
      @NonNull TextView timeTaskItemNameTv, @NonNull TextView timeTaskItemTimeTv,
      @NonNull TextView timeTaskItemTypeTv, @NonNull TextView timeTaskItemVoiceTv) {
    this.rootView = rootView;
    this.timeTaskItemAllView = timeTaskItemAllView;
    this.timeTaskItemCb = timeTaskItemCb;
    this.timeTaskItemCbLl = timeTaskItemCbLl;
    this.timeTaskItemDeleteTv = timeTaskItemDeleteTv;
    this.timeTaskItemNameTv = timeTaskItemNameTv;
    this.timeTaskItemTimeTv = timeTaskItemTimeTv;
    this.timeTaskItemTypeTv = timeTaskItemTypeTv;
    this.timeTaskItemVoiceTv = timeTaskItemVoiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving the inflater false lets it size the root for that parent
    // without attaching. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_time_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeTaskItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // No break can come before id is first assigned below, so id is always set whenever the
      // error path is reached.
      LinearLayout timeTaskItemAllView = (LinearLayout) rootView;

      id = R.id.time_task_item_cb;
      CheckBox timeTaskItemCb = ViewBindings.findChildViewById(rootView, id);
      if (timeTaskItemCb == null) {
        break missingId;
      }

      id = R.id.time_task_item_cb_ll;
      LinearLayout timeTaskItemCbLl = ViewBindings.findChildViewById(rootView, id);
      if (timeTaskItemCbLl == null) {
        break missingId;
      }

      id = R.id.time_task_item_delete_tv;
      TextView timeTaskItemDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTaskItemDeleteTv == null) {
        break missingId;
      }

      id = R.id.time_task_item_name_tv;
      TextView timeTaskItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTaskItemNameTv == null) {
        break missingId;
      }

      id = R.id.time_task_item_time_tv;
      TextView timeTaskItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTaskItemTimeTv == null) {
        break missingId;
      }

      id = R.id.time_task_item_type_tv;
      TextView timeTaskItemTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTaskItemTypeTv == null) {
        break missingId;
      }

      id = R.id.time_task_item_voice_tv;
      TextView timeTaskItemVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTaskItemVoiceTv == null) {
        break missingId;
      }

      // Built only after all seven lookups found their views.
      return new FragmentTimeTaskItemBinding((LinearLayout) rootView, timeTaskItemAllView,
          timeTaskItemCb, timeTaskItemCbLl, timeTaskItemDeleteTv, timeTaskItemNameTv,
          timeTaskItemTimeTv, timeTaskItemTypeTv, timeTaskItemVoiceTv);
    }
    // Produces a readable package:type/entry name from the id that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
