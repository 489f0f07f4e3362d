/*
 * Binds the fragment_terminal_group_item layout: a LinearLayout root holding a check box, the
 * LinearLayout around it, a name text and a type image. inflate builds the view tree and passes
 * its root to bind. bind checks the four child ids in order and returns an instance only when all
 * are present; otherwise it throws, naming the first one that is absent. The root is exposed
 * twice, through getRoot and through terminalGroupItemAllView.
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

public final class FragmentTerminalGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind casts rootView into it instead of searching
   * by id.
   */
  @NonNull
  public final LinearLayout terminalGroupItemAllView;

  @NonNull
  public final CheckBox terminalGroupItemCb;

  @NonNull
  public final LinearLayout terminalGroupItemCbLl;

  @NonNull
  public final TextView terminalGroupItemNameText;

  @NonNull
  public final ImageView terminalGroupItemTypeImage;

  private FragmentTerminalGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout terminalGroupItemAllView, @NonNull CheckBox terminalGroupItemCb,
      @NonNull LinearLayout terminalGroupItemCbLl, @NonNull TextView terminalGroupItemNameText,
      @NonNull ImageView terminalGroupItemTypeImage) {
    this.rootView = rootView;
    this.terminalGroupItemAllView = terminalGroupItemAllView;
    this.terminalGroupItemCb = terminalGroupItemCb;
    this.terminalGroupItemCbLl = terminalGroupItemCbLl;
    this.terminalGroupItemNameText = terminalGroupItemNameText;
    this.terminalGroupItemTypeImage = terminalGroupItemTypeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root, then adds the root to parent
    // itself when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_terminal_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any id is set. If the root is not a LinearLayout, it throws
      // ClassCastException and the missing-view path is never reached.
      LinearLayout terminalGroupItemAllView = (LinearLayout) rootView;

      // For example, if the check box and its LinearLayout are found but the name text is not, id
      // holds R.id.terminal_group_item_name_text at the break, and the exception names that view.
      id = R.id.terminal_group_item_cb;
      CheckBox terminalGroupItemCb = ViewBindings.findChildViewById(rootView, id);
      if (terminalGroupItemCb == null) {
        break missingId;
      }

      id = R.id.terminal_group_item_cb_ll;
      LinearLayout terminalGroupItemCbLl = ViewBindings.findChildViewById(rootView, id);
      if (terminalGroupItemCbLl == null) {
        break missingId;
      }

      id = R.id.terminal_group_item_name_text;
      TextView terminalGroupItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (terminalGroupItemNameText == null) {
        break missingId;
      }

      id = R.id.terminal_group_item_type_image;
      ImageView terminalGroupItemTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (terminalGroupItemTypeImage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field passed here is non-null.
      return new FragmentTerminalGroupItemBinding((LinearLayout) rootView,
          terminalGroupItemAllView, terminalGroupItemCb, terminalGroupItemCbLl,
          terminalGroupItemNameText, terminalGroupItemTypeImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
