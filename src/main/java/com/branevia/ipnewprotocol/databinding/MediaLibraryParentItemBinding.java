/*
 * Binds the media_library_parent_item layout, a RelativeLayout holding an image and a name text
 * view. The root itself also serves as mediaLibraryParentAllView, so bind takes it directly and
 * searches only for the two child views, throwing with the first missing id. inflate creates the
 * tree and does the optional attach before delegating to bind.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class MediaLibraryParentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed under a second name; getRoot() returns it too.
   */
  @NonNull
  public final RelativeLayout mediaLibraryParentAllView;

  @NonNull
  public final ImageView mediaLibraryParentItemImage;

  @NonNull
  public final TextView mediaLibraryParentItemNameText;

  private MediaLibraryParentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mediaLibraryParentAllView,
      @NonNull ImageView mediaLibraryParentItemImage,
      @NonNull TextView mediaLibraryParentItemNameText) {
    this.rootView = rootView;
    this.mediaLibraryParentAllView = mediaLibraryParentAllView;
    this.mediaLibraryParentItemImage = mediaLibraryParentItemImage;
    this.mediaLibraryParentItemNameText = mediaLibraryParentItemNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaLibraryParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaLibraryParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params type during inflation, while adding the view waits for
    // the check below.
    View root = inflater.inflate(R.layout.media_library_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaLibraryParentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken before any lookup and without a null check: the cast cannot give null, though a root
      // that is not a RelativeLayout throws ClassCastException here, before any missing-view
      // check.
      RelativeLayout mediaLibraryParentAllView = (RelativeLayout) rootView;

      // id is set only from here on, so every break below leaves it naming a real lookup; with the
      // image present and the name text absent, the error names
      // media_library_parent_item_name_text.
      id = R.id.media_library_parent_item_image;
      ImageView mediaLibraryParentItemImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaLibraryParentItemImage == null) {
        break missingId;
      }

      id = R.id.media_library_parent_item_name_text;
      TextView mediaLibraryParentItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (mediaLibraryParentItemNameText == null) {
        break missingId;
      }

      return new MediaLibraryParentItemBinding((RelativeLayout) rootView, mediaLibraryParentAllView,
          mediaLibraryParentItemImage, mediaLibraryParentItemNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
