/*
 * Gives callers typed access to the dialog_wheel layout: a ConstraintLayout root with two
 * TextViews, a plain View and a WheelView from the com.contrarywind library, all required. inflate
 * builds the tree from the layout resource and passes its root to bind. bind looks up each id and
 * either returns a binding holding all four references or throws naming the first id it could not
 * find.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.branevia.ipnewprotocol.R;

/**
 * The private constructor means every instance comes from bind with its four child fields already
 * resolved.
 */
public final class DialogWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numPickDialogCancel;

  @NonNull
  public final TextView numPickDialogFinish;

  /**
   * Declared as the base View type, so any kind of view at view_bg satisfies bind; callers can use
   * only the methods of View without casting.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final WheelView wheelview;

  private DialogWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView numPickDialogCancel, @NonNull TextView numPickDialogFinish,
      @NonNull View viewBg, @NonNull WheelView wheelview) {
    this.rootView = rootView;
    this.numPickDialogCancel = numPickDialogCancel;
    this.numPickDialogFinish = numPickDialogFinish;
    this.viewBg = viewBg;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; the layout's own root is what bind
    // receives.
    View root = inflater.inflate(R.layout.dialog_wheel, parent, false);
    // Attaching requires a non-null parent, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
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

      id = R.id.view_bg;
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // type mismatch.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.wheelview;
      // The WheelView type is checked at this assignment, so a different view class at wheelview
      // throws ClassCastException rather than reaching the missing-view error.
      WheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new DialogWheelBinding((ConstraintLayout) rootView, numPickDialogCancel,
          numPickDialogFinish, viewBg, wheelview);
    }
    // For example, if num_pick_dialog_finish is absent, the message ends with
    // ":id/num_pick_dialog_finish".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
