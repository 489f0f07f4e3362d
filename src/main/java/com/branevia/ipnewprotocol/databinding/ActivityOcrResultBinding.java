/*
 * Binds the activity_ocr_result layout, a ConstraintLayout root with three required children, to
 * typed fields. The inflate overloads produce the root and call bind. bind looks up iv_copy,
 * tv_ocr_result_content and tv_ocr_result_hint in that order and throws on the first absent one,
 * so a returned binding has every field set.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivityOcrResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvOcrResultContent;

  @NonNull
  public final TextView tvOcrResultHint;

  private ActivityOcrResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCopy,
      @NonNull TextView tvOcrResultContent, @NonNull TextView tvOcrResultHint) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.tvOcrResultContent = tvOcrResultContent;
    this.tvOcrResultHint = tvOcrResultHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout's own root is returned; attaching is left to addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ocr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrResultBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it names the first absent view. For
    // example, if only tv_ocr_result_hint is missing, the other two are found and the message
    // names tv_ocr_result_hint.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_ocr_result_content;
      TextView tvOcrResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrResultContent == null) {
        break missingId;
      }

      id = R.id.tv_ocr_result_hint;
      TextView tvOcrResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrResultHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new ActivityOcrResultBinding((ConstraintLayout) rootView, ivCopy, tvOcrResultContent,
          tvOcrResultHint);
    }
    // Reached only by breaking out of the block above; the numeric id becomes its package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
