/*
 * Binds the fragment_terminal_select layout: a LinearLayout root holding an ExpandableListView and
 * a SmartRefreshLayout. inflate builds the view tree and passes its root to bind. bind looks up
 * both ids and returns an instance only when both are present; otherwise it throws, naming the
 * first missing one.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTerminalSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView terminalExpandableListView;

  @NonNull
  public final SmartRefreshLayout terminalSmartRefreshLayout;

  private FragmentTerminalSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView terminalExpandableListView,
      @NonNull SmartRefreshLayout terminalSmartRefreshLayout) {
    this.rootView = rootView;
    this.terminalExpandableListView = terminalExpandableListView;
    this.terminalSmartRefreshLayout = terminalSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root, then adds the root to parent
    // itself when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_terminal_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list is checked first. If both views are absent, the message names
      // terminal_expandableListView, and the refresh layout is never looked up.
      id = R.id.terminal_expandableListView;
      ExpandableListView terminalExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (terminalExpandableListView == null) {
        break missingId;
      }

      id = R.id.terminal_smartRefreshLayout;
      SmartRefreshLayout terminalSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (terminalSmartRefreshLayout == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentTerminalSelectBinding((LinearLayout) rootView, terminalExpandableListView,
          terminalSmartRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
