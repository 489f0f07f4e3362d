/*
 * Binds the activity_text_broadcast layout, a ConstraintLayout root with a text input, phrase
 * list, recycler views and bottom controls, to final fields. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child in declaration order and either
 * returns a complete instance or throws NullPointerException naming the first id not found. The
 * root is held twice, as the private rootView and as clRootView. viewLandLine and viewPortLine are
 * typed as plain View, so any view class satisfies them.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

/**
 * A private constructor and final fields mean a binding is created only by bind and always points
 * at the same views.
 */
public final class ActivityTextBroadcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhrase;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final EditText etTextInput;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RecyclerView rlCenter;

  @NonNull
  public final RecyclerView rvPhraseLists;

  @NonNull
  public final TextView tvDelBtn;

  @NonNull
  public final TextView tvPhraseAdd;

  @NonNull
  public final TextView tvPhraseManage;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewLandLine;

  @NonNull
  public final View viewPortLine;

  private ActivityTextBroadcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhrase, @NonNull ConstraintLayout clRootView,
      @NonNull EditText etTextInput, @NonNull ImageView ivAdd, @NonNull ImageView ivKeyboard,
      @NonNull RelativeLayout rlBottomLayout, @NonNull RecyclerView rlCenter,
      @NonNull RecyclerView rvPhraseLists, @NonNull TextView tvDelBtn,
      @NonNull TextView tvPhraseAdd, @NonNull TextView tvPhraseManage, @NonNull View viewLandLine,
      @NonNull View viewPortLine) {
    this.rootView = rootView;
    this.clPhrase = clPhrase;
    this.clRootView = clRootView;
    this.etTextInput = etTextInput;
    this.ivAdd = ivAdd;
    this.ivKeyboard = ivKeyboard;
    this.rlBottomLayout = rlBottomLayout;
    this.rlCenter = rlCenter;
    this.rvPhraseLists = rvPhraseLists;
    this.tvDelBtn = tvDelBtn;
    this.tvPhraseAdd = tvPhraseAdd;
    this.tvPhraseManage = tvPhraseManage;
    this.viewLandLine = viewLandLine;
    this.viewPortLine = viewPortLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the root, not the parent, is
    // what bind receives. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_text_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextBroadcastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every success returns from inside this block. Falling out of it means a lookup failed, and
    // id then holds the failing id because each id is assigned before its lookup.
    missingId: {
      id = R.id.cl_phrase;
      ConstraintLayout clPhrase = ViewBindings.findChildViewById(rootView, id);
      if (clPhrase == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so no id is assigned. A root of another
      // class throws ClassCastException, not the missing-view exception.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.et_text_input;
      EditText etTextInput = ViewBindings.findChildViewById(rootView, id);
      if (etTextInput == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.rl_bottom_layout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_center;
      // The view under rl_center must be a RecyclerView or a subclass, or the assignment throws
      // ClassCastException.
      RecyclerView rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rv_phrase_lists;
      RecyclerView rvPhraseLists = ViewBindings.findChildViewById(rootView, id);
      if (rvPhraseLists == null) {
        break missingId;
      }

      id = R.id.tv_del_btn;
      TextView tvDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDelBtn == null) {
        break missingId;
      }

      id = R.id.tv_phrase_add;
      TextView tvPhraseAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseAdd == null) {
        break missingId;
      }

      id = R.id.tv_phrase_manage;
      TextView tvPhraseManage = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseManage == null) {
        break missingId;
      }

      id = R.id.view_land_line;
      View viewLandLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLandLine == null) {
        break missingId;
      }

      id = R.id.view_port_line;
      // After this last lookup passes, no argument to the constructor can be null.
      View viewPortLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPortLine == null) {
        break missingId;
      }

      // The root is cast again and passed as the private root, separately from clRootView, though
      // both are the same object.
      return new ActivityTextBroadcastBinding((ConstraintLayout) rootView, clPhrase, clRootView,
          etTextInput, ivAdd, ivKeyboard, rlBottomLayout, rlCenter, rvPhraseLists, tvDelBtn,
          tvPhraseAdd, tvPhraseManage, viewLandLine, viewPortLine);
    }
    // The message carries the full resource name, e.g. "com.branevia.ipnewprotocol:id/et_text_input" if
    // the input field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; views after it in the lookup order are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
