/*
 * Gives callers typed access to the dialog_welcome layout: a LinearLayout root with two Buttons
 * and a TextView, all required. inflate turns the layout resource into a view tree and passes its
 * root to bind. bind resolves each id in order and either returns the binding or throws
 * NullPointerException with the name of the first missing id.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

/**
 * Built only through bind, because the constructor is private, so every field holds a found view.
 */
public final class DialogWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDialogCancel;

  @NonNull
  public final Button btDialogConfirm;

  @NonNull
  public final TextView tvDialogAlert;

  private DialogWelcomeBinding(@NonNull LinearLayout rootView, @NonNull Button btDialogCancel,
      @NonNull Button btDialogConfirm, @NonNull TextView tvDialogAlert) {
    this.rootView = rootView;
    this.btDialogCancel = btDialogCancel;
    this.btDialogConfirm = btDialogConfirm;
    this.tvDialogAlert = tvDialogAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; layout params come from parent
    // when one is given.
    View root = inflater.inflate(R.layout.dialog_welcome, parent, false);
    // The caller must provide a non-null parent whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The cancel button is checked first, so it is the one named when several views are absent.
      id = R.id.bt_dialog_cancel;
      Button btDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDialogCancel == null) {
        break missingId;
      }

      id = R.id.bt_dialog_confirm;
      Button btDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_alert;
      TextView tvDialogAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAlert == null) {
        break missingId;
      }

      // All three lookups have passed at this point; the cast requires a LinearLayout root.
      return new DialogWelcomeBinding((LinearLayout) rootView, btDialogCancel, btDialogConfirm,
          tvDialogAlert);
    }
    // A missing tv_dialog_alert, for instance, gives a message ending with ":id/tv_dialog_alert".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
