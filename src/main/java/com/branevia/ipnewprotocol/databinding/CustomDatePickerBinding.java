/*
 * Gives callers typed access to the custom_date_picker layout: its LinearLayout root plus sixteen
 * required children, namely six DatePickerView instances, nine TextViews and one LinearLayout.
 * Either inflate overload builds the view tree from the layout resource and passes its root to
 * bind. bind resolves each id in turn and constructs the binding only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. The binding keeps no state beyond
 * these references, so it stays valid only as long as the views it points at.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.widget.DatePickerView;

/**
 * The constructor is private, so instances come only from bind, and every field is already
 * non-null by the time a caller sees the object.
 */
public final class CustomDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested LinearLayout found under custom_date_picker_all_time_ll; like every public field here
   * it is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout customDatePickerAllTimeLl;

  /**
   * The first of six DatePickerView fields; bind refuses to build the binding if any of the six is
   * absent from the inflated tree.
   */
  @NonNull
  public final DatePickerView dayPv;

  @NonNull
  public final DatePickerView hourPv;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final DatePickerView minutePv;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final DatePickerView monthPv;

  @NonNull
  public final DatePickerView secondPv;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final DatePickerView yearPv;

  private CustomDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customDatePickerAllTimeLl, @NonNull DatePickerView dayPv,
      @NonNull DatePickerView hourPv, @NonNull TextView hourText,
      @NonNull DatePickerView minutePv, @NonNull TextView minuteText,
      @NonNull DatePickerView monthPv, @NonNull DatePickerView secondPv,
      @NonNull TextView secondText, @NonNull TextView tvCancel, @NonNull TextView tvDay,
      @NonNull TextView tvMonth, @NonNull TextView tvSelect, @NonNull TextView tvTitle,
      @NonNull TextView tvYear, @NonNull DatePickerView yearPv) {
    this.rootView = rootView;
    this.customDatePickerAllTimeLl = customDatePickerAllTimeLl;
    this.dayPv = dayPv;
    this.hourPv = hourPv;
    this.hourText = hourText;
    this.minutePv = minutePv;
    this.minuteText = minuteText;
    this.monthPv = monthPv;
    this.secondPv = secondPv;
    this.secondText = secondText;
    this.tvCancel = tvCancel;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.yearPv = yearPv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind cast from its argument, so this is the view to place in a
    // window or container.
    return rootView;
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent while still returning the layout's own root; with true it would return parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.custom_date_picker, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDatePickerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The lookups run in the order written, so if several views are missing, only the first one in
    // this sequence is reported.
    missingId: {
      id = R.id.custom_date_picker_all_time_ll;
      // findChildViewById searches the descendants of rootView; a null result jumps to the throw
      // below with id still holding this view's id.
      LinearLayout customDatePickerAllTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (customDatePickerAllTimeLl == null) {
        break missingId;
      }

      id = R.id.day_pv;
      DatePickerView dayPv = ViewBindings.findChildViewById(rootView, id);
      if (dayPv == null) {
        break missingId;
      }

      id = R.id.hour_pv;
      DatePickerView hourPv = ViewBindings.findChildViewById(rootView, id);
      if (hourPv == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minute_pv;
      DatePickerView minutePv = ViewBindings.findChildViewById(rootView, id);
      if (minutePv == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.month_pv;
      DatePickerView monthPv = ViewBindings.findChildViewById(rootView, id);
      if (monthPv == null) {
        break missingId;
      }

      id = R.id.second_pv;
      DatePickerView secondPv = ViewBindings.findChildViewById(rootView, id);
      if (secondPv == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.year_pv;
      DatePickerView yearPv = ViewBindings.findChildViewById(rootView, id);
      if (yearPv == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new CustomDatePickerBinding((LinearLayout) rootView, customDatePickerAllTimeLl, dayPv,
          hourPv, hourText, minutePv, minuteText, monthPv, secondPv, secondText, tvCancel, tvDay,
          tvMonth, tvSelect, tvTitle, tvYear, yearPv);
    }
    // Reached only through a break. getResourceName turns the numeric id into a
    // "package:type/entry" string, so a missing year_pv gives a message ending in ":id/year_pv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
