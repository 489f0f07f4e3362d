/*
 * Wraps the item_tts_engine_select layout, exposing its check image and engine-name text view
 * alongside the LinearLayout root. inflate produces the tree and calls bind, which finds both
 * children in order and builds the binding, or throws with the resource name of the first one
 * missing.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ItemTtsEngineSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image view found under iv_checked; like every field here it is set once in the constructor and
   * is non-null once bind returns.
   */
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvTtsEngineName;

  private ItemTtsEngineSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull TextView tvTtsEngineName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvTtsEngineName = tvTtsEngineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTtsEngineSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtsEngineSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so this method always gets the item root back; a caller
    // that adds the view to a container itself should pass false for attachToParent.
    View root = inflater.inflate(R.layout.item_tts_engine_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTtsEngineSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_tts_engine_name;
      TextView tvTtsEngineName = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsEngineName == null) {
        break missingId;
      }

      return new ItemTtsEngineSelectBinding((LinearLayout) rootView, ivChecked, tvTtsEngineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, so a layout without iv_checked fails
    // here with a message naming that id rather than through a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
