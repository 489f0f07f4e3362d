/*
 * Binds the phrase-management layout: a title bar that is itself an included layout, a
 * RecyclerView, an add-phrase TextView and a divider view. The inflate overloads create
 * activity_manage_phrase and pass its root to bind. bind resolves the children by ID, wraps the
 * title bar in its own binding class, and throws on the first missing view.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivityManagePhraseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included title bar's binding object rather than its view, so callers reach the bar's
   * widgets through this nested binding.
   */
  @NonNull
  public final CommonTopBarView01Binding layoutTitle;

  @NonNull
  public final RecyclerView rvCenter;

  @NonNull
  public final TextView tvAddPhrase;

  @NonNull
  public final View viewLine;

  private ActivityManagePhraseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTopBarView01Binding layoutTitle, @NonNull RecyclerView rvCenter,
      @NonNull TextView tvAddPhrase, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvCenter = rvCenter;
    this.tvAddPhrase = tvAddPhrase;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagePhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagePhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manage_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagePhraseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      // Looked up as a plain View because only its existence is checked here; typing is left to
      // the nested binding created next.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before rv_center and the later IDs are checked, so whatever it does
      // with the title view happens even if a later lookup then fails.
      CommonTopBarView01Binding binding_layoutTitle = CommonTopBarView01Binding.bind(layoutTitle);

      id = R.id.rv_center;
      RecyclerView rvCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvCenter == null) {
        break missingId;
      }

      id = R.id.tv_add_phrase;
      TextView tvAddPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhrase == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a mismatched root
      // type shows up as ClassCastException at this point.
      return new ActivityManagePhraseBinding((ConstraintLayout) rootView, binding_layoutTitle,
          rvCenter, tvAddPhrase, viewLine);
    }
    // Only the ID held in id at the break is reported, which is the first of the four that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
