/*
 * Binds the main screen's DrawerLayout-rooted layout to typed fields: a content frame, a tab strip
 * holding a music image and four text tabs, and a plain placeholder view. The inflate overloads
 * create activity_main and delegate to bind. bind looks up each child by ID and either builds the
 * instance or throws for the first missing one. The drawer field and getRoot both expose the same
 * root object.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView; bind casts the root into it instead of searching for a child.
   */
  @NonNull
  public final DrawerLayout baseAllDrawer;

  @NonNull
  public final FrameLayout homeContent;

  @NonNull
  public final RoundedImageView mainTabIvMusic;

  @NonNull
  public final TextView mainTabTerminal;

  @NonNull
  public final TextView mainTabTvBroadcast;

  @NonNull
  public final TextView mainTabTvMusicRoom;

  @NonNull
  public final TextView mainTabTvTimeTask;

  /**
   * Typed as a plain View, so bind accepts a view of any class under the placeholder ID.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final LinearLayout tabLayout;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout baseAllDrawer,
      @NonNull FrameLayout homeContent, @NonNull RoundedImageView mainTabIvMusic,
      @NonNull TextView mainTabTerminal, @NonNull TextView mainTabTvBroadcast,
      @NonNull TextView mainTabTvMusicRoom, @NonNull TextView mainTabTvTimeTask,
      @NonNull View placeholder, @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.baseAllDrawer = baseAllDrawer;
    this.homeContent = homeContent;
    this.mainTabIvMusic = mainTabIvMusic;
    this.mainTabTerminal = mainTabTerminal;
    this.mainTabTvBroadcast = mainTabTvBroadcast;
    this.mainTabTvMusicRoom = mainTabTvMusicRoom;
    this.mainTabTvTimeTask = mainTabTvTimeTask;
    this.placeholder = placeholder;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so that attachment happens only through addView below, while a non-null
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before id is ever assigned, so a root that is not a DrawerLayout fails with
      // ClassCastException, never with the missing-view message.
      DrawerLayout baseAllDrawer = (DrawerLayout) rootView;

      id = R.id.home_content;
      FrameLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.main_tab_iv_music;
      RoundedImageView mainTabIvMusic = ViewBindings.findChildViewById(rootView, id);
      if (mainTabIvMusic == null) {
        break missingId;
      }

      id = R.id.main_tab_terminal;
      TextView mainTabTerminal = ViewBindings.findChildViewById(rootView, id);
      if (mainTabTerminal == null) {
        break missingId;
      }

      id = R.id.main_tab_tv_broadcast;
      TextView mainTabTvBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (mainTabTvBroadcast == null) {
        break missingId;
      }

      id = R.id.main_tab_tv_musicRoom;
      TextView mainTabTvMusicRoom = ViewBindings.findChildViewById(rootView, id);
      if (mainTabTvMusicRoom == null) {
        break missingId;
      }

      id = R.id.main_tab_tv_timeTask;
      TextView mainTabTvTimeTask = ViewBindings.findChildViewById(rootView, id);
      if (mainTabTvTimeTask == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // No cast is applied to this result, so any view class found under the ID passes as long as
      // it exists.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all seven child lookups succeed.
      return new ActivityMainBinding((DrawerLayout) rootView, baseAllDrawer, homeContent,
          mainTabIvMusic, mainTabTerminal, mainTabTvBroadcast, mainTabTvMusicRoom, mainTabTvTimeTask,
          placeholder, tabLayout);
    }
    // The resource name of the last ID tried, for example one ending in id/tab_layout when only
    // the tab strip is absent, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
