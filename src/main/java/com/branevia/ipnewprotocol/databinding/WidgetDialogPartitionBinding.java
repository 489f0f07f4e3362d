/*
 * Binds a LinearLayout layout holding a title and two parallel groups of views, one under
 * electrical ids and one under power ids, each with a RelativeLayout container, a CheckBox, a
 * RelativeLayout around that CheckBox and a GridView. The power side also carries a bottom
 * LinearLayout with cancel and sure TextViews. Both inflate overloads load the layout and hand it
 * to bind, which resolves all thirteen children in a fixed order and throws naming the first that
 * is absent. On success it passes them to the private constructor to form a holder whose
 * references never change.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class WidgetDialogPartitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Start of the electrical group; its CheckBox, CheckBox container, GridView and title follow in
   * that order.
   */
  @NonNull
  public final RelativeLayout partitionElectricalAllViewRl;

  @NonNull
  public final CheckBox partitionElectricalCb;

  @NonNull
  public final RelativeLayout partitionElectricalCbRl;

  @NonNull
  public final GridView partitionElectricalGridView;

  @NonNull
  public final TextView partitionElectricalTitleText;

  /**
   * Start of the power group, which has the same shape as the electrical group plus the bottom
   * view and its two text views.
   */
  @NonNull
  public final RelativeLayout partitionPowerAllViewRl;

  @NonNull
  public final LinearLayout partitionPowerBottomView;

  @NonNull
  public final TextView partitionPowerCancel;

  @NonNull
  public final CheckBox partitionPowerCb;

  @NonNull
  public final RelativeLayout partitionPowerCbRl;

  @NonNull
  public final GridView partitionPowerGridView;

  @NonNull
  public final TextView partitionPowerSure;

  /**
   * Looked up under partition_title_text, separate from the electrical title above.
   */
  @NonNull
  public final TextView partitionTitleText;

  /**
   * Fourteen references in a fixed order; bind passes them by position, and several share a type
   * (four RelativeLayouts, five TextViews), so reordering here without matching the call would
   * compile and bind fields to the wrong views.
   */
  private WidgetDialogPartitionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout partitionElectricalAllViewRl, @NonNull CheckBox partitionElectricalCb,
      @NonNull RelativeLayout partitionElectricalCbRl, @NonNull GridView partitionElectricalGridView,
      @NonNull TextView partitionElectricalTitleText,
      @NonNull RelativeLayout partitionPowerAllViewRl,
      @NonNull LinearLayout partitionPowerBottomView, @NonNull TextView partitionPowerCancel,
      @NonNull CheckBox partitionPowerCb, @NonNull RelativeLayout partitionPowerCbRl,
      @NonNull GridView partitionPowerGridView, @NonNull TextView partitionPowerSure,
      @NonNull TextView partitionTitleText) {
    this.rootView = rootView;
    this.partitionElectricalAllViewRl = partitionElectricalAllViewRl;
    this.partitionElectricalCb = partitionElectricalCb;
    this.partitionElectricalCbRl = partitionElectricalCbRl;
    this.partitionElectricalGridView = partitionElectricalGridView;
    this.partitionElectricalTitleText = partitionElectricalTitleText;
    this.partitionPowerAllViewRl = partitionPowerAllViewRl;
    this.partitionPowerBottomView = partitionPowerBottomView;
    this.partitionPowerCancel = partitionPowerCancel;
    this.partitionPowerCb = partitionPowerCb;
    this.partitionPowerCbRl = partitionPowerCbRl;
    this.partitionPowerGridView = partitionPowerGridView;
    this.partitionPowerSure = partitionPowerSure;
    this.partitionTitleText = partitionTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogPartitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated LinearLayout for bind, while the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.widget_dialog_partition, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogPartitionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // Thirteen lookups run in the order below and stop at the first null, leaving that id in id;
    // for example, if partition_power_cb is missing, the nine lookups before it succeed, the block
    // exits with id set to partition_power_cb, and the last four views are never searched.
    missingId: {
      id = R.id.partition_electrical_all_view_rl;
      RelativeLayout partitionElectricalAllViewRl = ViewBindings.findChildViewById(rootView, id);
      if (partitionElectricalAllViewRl == null) {
        break missingId;
      }

      id = R.id.partition_electrical_cb;
      CheckBox partitionElectricalCb = ViewBindings.findChildViewById(rootView, id);
      if (partitionElectricalCb == null) {
        break missingId;
      }

      id = R.id.partition_electrical_cb_rl;
      RelativeLayout partitionElectricalCbRl = ViewBindings.findChildViewById(rootView, id);
      if (partitionElectricalCbRl == null) {
        break missingId;
      }

      id = R.id.partition_electrical_gridView;
      GridView partitionElectricalGridView = ViewBindings.findChildViewById(rootView, id);
      if (partitionElectricalGridView == null) {
        break missingId;
      }

      id = R.id.partition_electrical_title_text;
      TextView partitionElectricalTitleText = ViewBindings.findChildViewById(rootView, id);
      if (partitionElectricalTitleText == null) {
        break missingId;
      }

      // From here the lookups switch to the power group; a missing power view is reported only
      // after every electrical view has been found.
      id = R.id.partition_power_all_view_rl;
      RelativeLayout partitionPowerAllViewRl = ViewBindings.findChildViewById(rootView, id);
      if (partitionPowerAllViewRl == null) {
        break missingId;
      }

      id = R.id.partition_power_bottom_view;
      LinearLayout partitionPowerBottomView = ViewBindings.findChildViewById(rootView, id);
      if (partitionPowerBottomView == null) {
        break missingId;
      }

      id = R.id.partition_power_cancel;
      TextView partitionPowerCancel = ViewBindings.findChildViewById(rootView, id);
      if (partitionPowerCancel == null) {
        break missingId;
      }

      id = R.id.partition_power_cb;
      CheckBox partitionPowerCb = ViewBindings.findChildViewById(rootView, id);
      if (partitionPowerCb == null) {
        break missingId;
      }

      id = R.id.partition_power_cb_rl;
      RelativeLayout partitionPowerCbRl = ViewBindings.findChildViewById(rootView, id);
      if (partitionPowerCbRl == null) {
        break missingId;
      }

      id = R.id.partition_power_gridView;
      GridView partitionPowerGridView = ViewBindings.findChildViewById(rootView, id);
      if (partitionPowerGridView == null) {
        break missingId;
      }

      id = R.id.partition_power_sure;
      TextView partitionPowerSure = ViewBindings.findChildViewById(rootView, id);
      if (partitionPowerSure == null) {
        break missingId;
      }

      id = R.id.partition_title_text;
      TextView partitionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (partitionTitleText == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a LinearLayout throws
      // ClassCastException here after every child lookup has already succeeded.
      return new WidgetDialogPartitionBinding((LinearLayout) rootView, partitionElectricalAllViewRl,
          partitionElectricalCb, partitionElectricalCbRl, partitionElectricalGridView,
          partitionElectricalTitleText, partitionPowerAllViewRl, partitionPowerBottomView,
          partitionPowerCancel, partitionPowerCb, partitionPowerCbRl, partitionPowerGridView,
          partitionPowerSure, partitionTitleText);
    }
    // The exception carries the full resource name of the missing id, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
