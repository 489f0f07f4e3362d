/*
 * Holds references to the views of the activity_text_select layout: a RecyclerView, three similar
 * rows each made of a RelativeLayout, a CheckBox and a TextView, and an included top bar. Both
 * inflate methods end in bind, which looks up each child by id and throws, naming the first
 * missing one, when a lookup fails. Otherwise bind builds the object through the private
 * constructor. The three rows are separate fields, so code handling one row must use the matching
 * 01, 02 or 03 set.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

/**
 * Every field is final and assigned once in the private constructor, which only bind calls after
 * all its lookups succeed.
 */
public final class ActivityTextSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerAttribute;

  /**
   * Row fields come in threes per suffix: the Rl container, its Cb checkbox and its Text label,
   * each found by its own id.
   */
  @NonNull
  public final CheckBox textSelectCommon01Cb;

  @NonNull
  public final RelativeLayout textSelectCommon01Rl;

  @NonNull
  public final TextView textSelectCommon01Text;

  @NonNull
  public final CheckBox textSelectCommon02Cb;

  @NonNull
  public final RelativeLayout textSelectCommon02Rl;

  @NonNull
  public final TextView textSelectCommon02Text;

  @NonNull
  public final CheckBox textSelectCommon03Cb;

  @NonNull
  public final RelativeLayout textSelectCommon03Rl;

  @NonNull
  public final TextView textSelectCommon03Text;

  /**
   * Binding for the included top bar, built from the include's root view once that view is found.
   */
  @NonNull
  public final CommonTopBarView01Binding textSelectInclude;

  private ActivityTextSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerAttribute, @NonNull CheckBox textSelectCommon01Cb,
      @NonNull RelativeLayout textSelectCommon01Rl, @NonNull TextView textSelectCommon01Text,
      @NonNull CheckBox textSelectCommon02Cb, @NonNull RelativeLayout textSelectCommon02Rl,
      @NonNull TextView textSelectCommon02Text, @NonNull CheckBox textSelectCommon03Cb,
      @NonNull RelativeLayout textSelectCommon03Rl, @NonNull TextView textSelectCommon03Text,
      @NonNull CommonTopBarView01Binding textSelectInclude) {
    this.rootView = rootView;
    this.recyclerAttribute = recyclerAttribute;
    this.textSelectCommon01Cb = textSelectCommon01Cb;
    this.textSelectCommon01Rl = textSelectCommon01Rl;
    this.textSelectCommon01Text = textSelectCommon01Text;
    this.textSelectCommon02Cb = textSelectCommon02Cb;
    this.textSelectCommon02Rl = textSelectCommon02Rl;
    this.textSelectCommon02Text = textSelectCommon02Text;
    this.textSelectCommon03Cb = textSelectCommon03Cb;
    this.textSelectCommon03Rl = textSelectCommon03Rl;
    this.textSelectCommon03Text = textSelectCommon03Text;
    this.textSelectInclude = textSelectInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and has no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's
    // root, not the parent, and bind searches the right tree; the parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.activity_text_select, parent, false);
    // Requires a non-null parent when attachToParent is true, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_attribute;
      RecyclerView recyclerAttribute = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttribute == null) {
        break missingId;
      }

      id = R.id.text_select_common01_cb;
      CheckBox textSelectCommon01Cb = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCommon01Cb == null) {
        break missingId;
      }

      id = R.id.text_select_common01_rl;
      RelativeLayout textSelectCommon01Rl = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCommon01Rl == null) {
        break missingId;
      }

      id = R.id.text_select_common01_text;
      TextView textSelectCommon01Text = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCommon01Text == null) {
        break missingId;
      }

      id = R.id.text_select_common02_cb;
      CheckBox textSelectCommon02Cb = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCommon02Cb == null) {
        break missingId;
      }

      id = R.id.text_select_common02_rl;
      RelativeLayout textSelectCommon02Rl = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCommon02Rl == null) {
        break missingId;
      }

      id = R.id.text_select_common02_text;
      TextView textSelectCommon02Text = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCommon02Text == null) {
        break missingId;
      }

      id = R.id.text_select_common03_cb;
      CheckBox textSelectCommon03Cb = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCommon03Cb == null) {
        break missingId;
      }

      id = R.id.text_select_common03_rl;
      RelativeLayout textSelectCommon03Rl = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCommon03Rl == null) {
        break missingId;
      }

      id = R.id.text_select_common03_text;
      TextView textSelectCommon03Text = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCommon03Text == null) {
        break missingId;
      }

      id = R.id.text_select_include;
      View textSelectInclude = ViewBindings.findChildViewById(rootView, id);
      if (textSelectInclude == null) {
        break missingId;
      }
      // The include is checked last, so its binding is created only after every other view has
      // been found.
      CommonTopBarView01Binding binding_textSelectInclude = CommonTopBarView01Binding.bind(textSelectInclude);

      // The root cast happens only here, after all lookups. A root of the wrong type therefore
      // passes every check and then fails with ClassCastException.
      return new ActivityTextSelectBinding((RelativeLayout) rootView, recyclerAttribute,
          textSelectCommon01Cb, textSelectCommon01Rl, textSelectCommon01Text, textSelectCommon02Cb,
          textSelectCommon02Rl, textSelectCommon02Text, textSelectCommon03Cb, textSelectCommon03Rl,
          textSelectCommon03Text, binding_textSelectInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from the full resource name of the id that the block above left in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
