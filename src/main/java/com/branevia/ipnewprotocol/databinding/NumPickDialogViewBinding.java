/*
 * Binds a layout with a LinearLayout root that holds cancel and finish TextViews and a
 * NumPickView. Both inflate overloads load the layout and delegate to bind, the one place the
 * holder is checked and built. bind resolves the three children in a fixed order and either
 * returns the holder or throws naming the first id it could not find. The fields are final, so a
 * holder stays tied to the view tree it was bound from.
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
import com.branevia.ipnewprotocol.widget.NumPickView;

public final class NumPickDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numPickDialogCancel;

  @NonNull
  public final TextView numPickDialogFinish;

  @NonNull
  public final NumPickView numPickDialogNumPickView;

  private NumPickDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numPickDialogCancel, @NonNull TextView numPickDialogFinish,
      @NonNull NumPickView numPickDialogNumPickView) {
    this.rootView = rootView;
    this.numPickDialogCancel = numPickDialogCancel;
    this.numPickDialogFinish = numPickDialogFinish;
    this.numPickDialogNumPickView = numPickDialogNumPickView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumPickDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumPickDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the LinearLayout itself; any attaching
    // happens in the next step through addView.
    View root = inflater.inflate(R.layout.num_pick_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumPickDialogViewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // Lookups run cancel, finish, picker; if finish is absent, id is num_pick_dialog_finish at the
    // break and the picker is not searched.
    missingId: {
      id = R.id.num_pick_dialog_cancel;
      TextView numPickDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (numPickDialogCancel == null) {
        break missingId;
      }

      id = R.id.num_pick_dialog_finish;
      TextView numPickDialogFinish = ViewBindings.findChildViewById(rootView, id);
      if (numPickDialogFinish == null) {
        break missingId;
      }

      id = R.id.num_pick_dialog_numPickView;
      NumPickView numPickDialogNumPickView = ViewBindings.findChildViewById(rootView, id);
      if (numPickDialogNumPickView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // even when all three children were found.
      return new NumPickDialogViewBinding((LinearLayout) rootView, numPickDialogCancel,
          numPickDialogFinish, numPickDialogNumPickView);
    }
    // Reached only through a break, so id is the id that was just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
