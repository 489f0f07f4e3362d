/*
 * Binds a layout that is a single TextView, so there are no children to find: the root itself
 * serves as both rootView and commonPartitionText. The inflate overloads load the layout and
 * delegate to bind, which rejects a null view, casts it and builds the holder.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branevia.ipnewprotocol.R;

public final class WidgetDialogPartitionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView commonPartitionText;

  private WidgetDialogPartitionItemBinding(@NonNull TextView rootView,
      @NonNull TextView commonPartitionText) {
    this.rootView = rootView;
    this.commonPartitionText = commonPartitionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogPartitionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogPartitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated TextView, not the parent, is returned and cast in
    // bind.
    View root = inflater.inflate(R.layout.widget_dialog_partition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogPartitionItemBinding bind(@NonNull View rootView) {
    // With no lookup step there is nothing else that would reject a null view, since casting null
    // succeeds; without this check the holder would hold null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView commonPartitionText = (TextView) rootView;

    // Both fields end up as the same TextView.
    return new WidgetDialogPartitionItemBinding((TextView) rootView, commonPartitionText);
  }
}
