/*
 * Binds the fragment_terminal_list_child_item layout: a LinearLayout root holding a check box, an
 * IP text, a join image, a left image, a name text and a zone type text. inflate builds the view
 * tree and passes its root to bind. bind looks up the six child ids in a fixed order and returns
 * an instance only when all are found; otherwise it throws, naming the first missing one. The root
 * is exposed both through getRoot and through terminalListChildItemAllViewLl.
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

public final class FragmentTerminalListChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, cast in bind rather than found by id, so it is always the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout terminalListChildItemAllViewLl;

  @NonNull
  public final CheckBox terminalListChildItemCb;

  @NonNull
  public final TextView terminalListChildItemIp;

  @NonNull
  public final ImageView terminalListChildItemJoinImage;

  @NonNull
  public final ImageView terminalListChildItemLeftImage;

  @NonNull
  public final TextView terminalListChildItemNameText;

  @NonNull
  public final TextView terminalListChildItemZoneTypeName;

  private FragmentTerminalListChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout terminalListChildItemAllViewLl,
      @NonNull CheckBox terminalListChildItemCb, @NonNull TextView terminalListChildItemIp,
      @NonNull ImageView terminalListChildItemJoinImage,
      @NonNull ImageView terminalListChildItemLeftImage,
      @NonNull TextView terminalListChildItemNameText,
      @NonNull TextView terminalListChildItemZoneTypeName) {
    this.rootView = rootView;
    this.terminalListChildItemAllViewLl = terminalListChildItemAllViewLl;
    this.terminalListChildItemCb = terminalListChildItemCb;
    this.terminalListChildItemIp = terminalListChildItemIp;
    this.terminalListChildItemJoinImage = terminalListChildItemJoinImage;
    this.terminalListChildItemLeftImage = terminalListChildItemLeftImage;
    this.terminalListChildItemNameText = terminalListChildItemNameText;
    this.terminalListChildItemZoneTypeName = terminalListChildItemZoneTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root, then adds the root to parent
    // itself when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_terminal_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalListChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the root is not a LinearLayout, this cast throws ClassCastException before any id
      // lookup.
      LinearLayout terminalListChildItemAllViewLl = (LinearLayout) rootView;

      // Each lookup sets id first, so after a break id names the view that failed. For example, if
      // the check box, IP text and join image are found but the left image is not, the message
      // names terminal_list_child_item_left_image, and the later ids are never checked.
      id = R.id.terminal_list_child_item_cb;
      CheckBox terminalListChildItemCb = ViewBindings.findChildViewById(rootView, id);
      if (terminalListChildItemCb == null) {
        break missingId;
      }

      id = R.id.terminal_list_child_item_ip;
      TextView terminalListChildItemIp = ViewBindings.findChildViewById(rootView, id);
      if (terminalListChildItemIp == null) {
        break missingId;
      }

      id = R.id.terminal_list_child_item_join_image;
      ImageView terminalListChildItemJoinImage = ViewBindings.findChildViewById(rootView, id);
      if (terminalListChildItemJoinImage == null) {
        break missingId;
      }

      id = R.id.terminal_list_child_item_left_image;
      ImageView terminalListChildItemLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (terminalListChildItemLeftImage == null) {
        break missingId;
      }

      id = R.id.terminal_list_child_item_name_text;
      TextView terminalListChildItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (terminalListChildItemNameText == null) {
        break missingId;
      }

      id = R.id.terminal_list_child_item_zone_type_name;
      TextView terminalListChildItemZoneTypeName = ViewBindings.findChildViewById(rootView, id);
      if (terminalListChildItemZoneTypeName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast again for rootView, so
      // rootView and terminalListChildItemAllViewLl are one object.
      return new FragmentTerminalListChildItemBinding((LinearLayout) rootView,
          terminalListChildItemAllViewLl, terminalListChildItemCb, terminalListChildItemIp,
          terminalListChildItemJoinImage, terminalListChildItemLeftImage,
          terminalListChildItemNameText, terminalListChildItemZoneTypeName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
