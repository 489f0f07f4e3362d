/*
 * Binds the activity_local_play_configuration layout. The inflate overloads build the tree and
 * pass it to bind, which checks nine IDs in a fixed order and throws NullPointerException naming
 * the first one that is absent. Otherwise bind returns an object whose public fields point into
 * the tree that getRoot returns. Several ID names also appear in the music-task layout, for
 * example create_music_task_top_bar_include, iv_back and tv_tip. Lookups are scoped to the
 * rootView passed in, so they resolve to this layout's own views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivityLocalPlayConfigurationBinding implements ViewBinding {
    /**
     * Callers reach this view through getRoot. bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clChoosePlay;

    @NonNull
    public final ConstraintLayout clPlayType;

    /**
     * The include is held as a nested binding, so its inner views are reached through it.
     */
    @NonNull
    public final CommonTopBarView01Binding createMusicTaskTopBarInclude;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBack2;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvSong;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTip2;

    /**
     * The constructor assigns without checks, because bind is its only caller and has already
     * rejected nulls. Adjacent parameters share a type, such as three TextViews in a row, so a
     * reordered argument would still compile.
     */
    private ActivityLocalPlayConfigurationBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clChoosePlay, @NonNull ConstraintLayout clPlayType,
            @NonNull CommonTopBarView01Binding createMusicTaskTopBarInclude,
            @NonNull ImageView ivBack, @NonNull ImageView ivBack2, @NonNull TextView tvPlay,
            @NonNull TextView tvSong, @NonNull TextView tvTip, @NonNull TextView tvTip2) {
        this.rootView = rootView;
        this.clChoosePlay = clChoosePlay;
        this.clPlayType = clPlayType;
        this.createMusicTaskTopBarInclude = createMusicTaskTopBarInclude;
        this.ivBack = ivBack;
        this.ivBack2 = ivBack2;
        this.tvPlay = tvPlay;
        this.tvSong = tvSong;
        this.tvTip = tvTip;
        this.tvTip2 = tvTip2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocalPlayConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means layout_* attributes on the root element are not applied until the
        // view is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalPlayConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets bind receive this layout's root rather than parent. If
        // attachToParent is true, parent must be non-null for the addView call that follows.
        View root = inflater.inflate(R.layout.activity_local_play_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches only the root's children and returns null when rootView is not a
     * ViewGroup, so in that case the first ID is reported as missing.
     */
    @NonNull
    public static ActivityLocalPlayConfigurationBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on a missing view so its ID can be reported below.
        int id;
        // The labelled block is left at the first null lookup, with id set to the ID that failed.
        // The order of the lookups below decides which ID is reported when several are absent.
        missingId: {
            id = R.id.cl_choose_play;
            // A view that has this ID but is of another class fails with ClassCastException at
            // this assignment, not with the missing-view message.
            ConstraintLayout clChoosePlay = ViewBindings.findChildViewById(rootView, id);
            if (clChoosePlay == null) {
                break missingId;
            }

            id = R.id.cl_play_type;
            ConstraintLayout clPlayType = ViewBindings.findChildViewById(rootView, id);
            if (clPlayType == null) {
                break missingId;
            }

            id = R.id.create_music_task_top_bar_include;
            View createMusicTaskTopBarInclude = ViewBindings.findChildViewById(rootView, id);
            if (createMusicTaskTopBarInclude == null) {
                break missingId;
            }
            // The nested binding is built before iv_back is looked up, so any exception from it
            // escapes before the remaining IDs are checked.
            CommonTopBarView01Binding binding_createMusicTaskTopBarInclude = CommonTopBarView01Binding.bind(createMusicTaskTopBarInclude);

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_back2;
            ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBack2 == null) {
                break missingId;
            }

            id = R.id.tv_play;
            TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvPlay == null) {
                break missingId;
            }

            id = R.id.tv_song;
            TextView tvSong = ViewBindings.findChildViewById(rootView, id);
            if (tvSong == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_tip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups have passed, so a non-LinearLayout root
            // that contains every ID fails here with ClassCastException.
            return new ActivityLocalPlayConfigurationBinding((LinearLayout) rootView,
                    clChoosePlay, clPlayType, binding_createMusicTaskTopBarInclude, ivBack, ivBack2,
                    tvPlay, tvSong, tvTip, tvTip2);
        }
        // id holds the first failing ID. For example, a layout that has every view up to tv_play
        // but lacks tv_song reports com.branevia.ipnewprotocol:id/tv_song.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
