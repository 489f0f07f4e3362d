/*
 * Binds the item_tts_fast_phrase layout to its root LinearLayout and one phrase text view. Since
 * the constructor is private, instances come only from inflate or bind, and bind either returns a
 * complete binding or throws.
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

public final class ItemTtsFastPhraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhraseContent;

  private ItemTtsFastPhraseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPhraseContent) {
    this.rootView = rootView;
    this.tvPhraseContent = tvPhraseContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTtsFastPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtsFastPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tts_fast_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTtsFastPhraseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // item_phrase uses the same id name; findChildViewById searches only the views under
      // rootView, so each binding picks up the view in its own tree.
      id = R.id.tv_phrase_content;
      TextView tvPhraseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseContent == null) {
        break missingId;
      }

      // Reached only when the phrase view was found; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemTtsFastPhraseBinding((LinearLayout) rootView, tvPhraseContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
