/*
 * Binds the fragment_terminal_list_parent_item layout: a LinearLayout root holding a check box, a
 * left image, a name text and a number text. inflate builds the view tree and passes its root to
 * bind. bind resolves the four ids in order and returns an instance only when all are present;
 * otherwise it throws, naming the first missing one. Unlike the child and group item bindings, the
 * root has no field of its own apart from rootView.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class FragmentTerminalListParentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox terminalListParentItemCb;

  @NonNull
  public final ImageView terminalListParentItemLeftImage;

  @NonNull
  public final TextView terminalListParentItemNameText;

  @NonNull
  public final TextView terminalListParentItemNumber;

  private FragmentTerminalListParentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox terminalListParentItemCb,
      @NonNull ImageView terminalListParentItemLeftImage,
      @NonNull TextView terminalListParentItemNameText,
      @NonNull TextView terminalListParentItemNumber) {
    this.rootView = rootView;
    this.terminalListParentItemCb = terminalListParentItemCb;
    this.terminalListParentItemLeftImage = terminalListParentItemLeftImage;
    this.terminalListParentItemNameText = terminalListParentItemNameText;
    this.terminalListParentItemNumber = terminalListParentItemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalListParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root, then adds the root to parent
    // itself when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_terminal_list_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalListParentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id on the failing view. For example,
      // if the check box and left image are found but the name text is not, the message names
      // terminal_list_parent_item_name_text.
      id = R.id.terminal_list_parent_item_cb;
      CheckBox terminalListParentItemCb = ViewBindings.findChildViewById(rootView, id);
      if (terminalListParentItemCb == null) {
        break missingId;
      }

      id = R.id.terminal_list_parent_item_left_image;
      ImageView terminalListParentItemLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (terminalListParentItemLeftImage == null) {
        break missingId;
      }

      id = R.id.terminal_list_parent_item_name_text;
      TextView terminalListParentItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (terminalListParentItemNameText == null) {
        break missingId;
      }

      id = R.id.terminal_list_parent_item_number;
      TextView terminalListParentItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (terminalListParentItemNumber == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentTerminalListParentItemBinding((LinearLayout) rootView,
          terminalListParentItemCb, terminalListParentItemLeftImage, terminalListParentItemNameText,
          terminalListParentItemNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
