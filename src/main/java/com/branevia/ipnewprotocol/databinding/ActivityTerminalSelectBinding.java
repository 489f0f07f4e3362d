/*
 * Binds the activity_terminal_select layout, a LinearLayout root holding a PagerSlidingTabStrip
 * and a ViewPager, to final fields. Both inflate methods end in bind, which finds the two views in
 * order and throws NullPointerException naming the first one missing.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.widget.PagerSlidingTabStrip;

public final class ActivityTerminalSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip terminalSelectTabs;

  @NonNull
  public final ViewPager terminalSelectViewPager;

  private ActivityTerminalSelectBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip terminalSelectTabs,
      @NonNull ViewPager terminalSelectViewPager) {
    this.rootView = rootView;
    this.terminalSelectTabs = terminalSelectTabs;
    this.terminalSelectViewPager = terminalSelectViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTerminalSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminalSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. Attaching happens below, so bind always receives
    // the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terminal_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerminalSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was not found.
      id = R.id.terminal_select_tabs;
      PagerSlidingTabStrip terminalSelectTabs = ViewBindings.findChildViewById(rootView, id);
      if (terminalSelectTabs == null) {
        break missingId;
      }

      // The view under this id must be a ViewPager or a subclass, or the generic assignment throws
      // ClassCastException.
      id = R.id.terminal_select_viewPager;
      ViewPager terminalSelectViewPager = ViewBindings.findChildViewById(rootView, id);
      if (terminalSelectViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // lookups succeeded.
      return new ActivityTerminalSelectBinding((LinearLayout) rootView, terminalSelectTabs,
          terminalSelectViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the tab strip is missing, the message ends in
    // com.branevia.ipnewprotocol:id/terminal_select_tabs and the pager is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
