/*
 * Binds the fragment_broadcast layout to typed fields: a PagerSlidingTabStrip, a ViewPager, a
 * RoundedImageView and a plain View, all under a ConstraintLayout root. Callers use inflate, which
 * builds the view tree and hands it to bind, or they call bind on a tree they already hold. bind
 * resolves every child and either returns a fully populated instance or throws. The constructor is
 * private and only bind calls it, so no field of an instance is ever null.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 广播
 */
public final class FragmentBroadcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip broadcastTabs;

  @NonNull
  public final ViewPager broadcastViewPager;

  @NonNull
  public final RoundedImageView commonTopBarAvatarImage;

  @NonNull
  public final View viewTop;

  /**
   * Private, so bind is the only path to an instance.
   */
  private FragmentBroadcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull PagerSlidingTabStrip broadcastTabs, @NonNull ViewPager broadcastViewPager,
      @NonNull RoundedImageView commonTopBarAvatarImage, @NonNull View viewTop) {
    this.rootView = rootView;
    this.broadcastTabs = broadcastTabs;
    this.broadcastViewPager = broadcastViewPager;
    this.commonTopBarAvatarImage = commonTopBarAvatarImage;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params. Attachment
    // is left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the first absent ID;
    // with broadcast_tabs and view_top both absent, the message names broadcast_tabs.
    missingId: {
      id = R.id.broadcast_tabs;
      PagerSlidingTabStrip broadcastTabs = ViewBindings.findChildViewById(rootView, id);
      if (broadcastTabs == null) {
        break missingId;
      }

      id = R.id.broadcast_viewPager;
      ViewPager broadcastViewPager = ViewBindings.findChildViewById(rootView, id);
      if (broadcastViewPager == null) {
        break missingId;
      }

      id = R.id.common_top_bar_avatar_image;
      RoundedImageView commonTopBarAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarAvatarImage == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new FragmentBroadcastBinding((ConstraintLayout) rootView, broadcastTabs,
          broadcastViewPager, commonTopBarAvatarImage, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
