/*
 * Binds the activity_change_language layout: inflate produces the root view, and bind resolves six
 * TextView children, from tv_chinese through tv_russian, into final fields. The lookups run in the
 * order written and stop at the first missing id, which becomes an exception naming that resource.
 * Only when all six exist is the instance built around the LinearLayout root.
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

public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvChineseHk;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvFrench;

  @NonNull
  public final TextView tvKorean;

  @NonNull
  public final TextView tvRussian;

  private ActivityChangeLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChinese,
      @NonNull TextView tvChineseHk, @NonNull TextView tvEnglish, @NonNull TextView tvFrench,
      @NonNull TextView tvKorean, @NonNull TextView tvRussian) {
    this.rootView = rootView;
    this.tvChinese = tvChinese;
    this.tvChineseHk = tvChineseHk;
    this.tvEnglish = tvEnglish;
    this.tvFrench = tvFrench;
    this.tvKorean = tvKorean;
    this.tvRussian = tvRussian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent, when present, only contributes layout params
    // during inflation; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and lands on the throw below, with
    // id still set to the id whose lookup returned null; if tv_french were absent, for instance,
    // tv_korean and tv_russian would not be searched and the error would name tv_french.
    missingId: {
      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_chinese_hk;
      TextView tvChineseHk = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseHk == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_french;
      TextView tvFrench = ViewBindings.findChildViewById(rootView, id);
      if (tvFrench == null) {
        break missingId;
      }

      id = R.id.tv_korean;
      TextView tvKorean = ViewBindings.findChildViewById(rootView, id);
      if (tvKorean == null) {
        break missingId;
      }

      id = R.id.tv_russian;
      TextView tvRussian = ViewBindings.findChildViewById(rootView, id);
      if (tvRussian == null) {
        break missingId;
      }

      return new ActivityChangeLanguageBinding((LinearLayout) rootView, tvChinese, tvChineseHk,
          tvEnglish, tvFrench, tvKorean, tvRussian);
    }
    // getResourceName turns the int id back into its name for the message, and the failure is
    // raised as an unchecked NullPointerException, so callers need no catch clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
