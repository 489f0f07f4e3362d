/*
 * Wraps the activity_create_music_task layout so callers get typed references to its views instead
 * of repeated ID lookups. Either inflate overload builds the view tree and hands it to bind, which
 * looks up each required child in a fixed order and creates the object only when every one is
 * found. Otherwise bind throws, naming the first ID it could not find. The shared top bar is held
 * as a nested CommonTopBarView01Binding, not as a raw view. Once built, the references never
 * change, and each points into the tree that getRoot returns.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind has already
 * checked every reference for null.
 */
public final class ActivityCreateMusicTaskBinding implements ViewBinding {
    /**
     * This is the outermost view of the inflated layout and is exposed only through getRoot. bind
     * casts it to LinearLayout, so the layout's root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and set once in the constructor, so a binding keeps pointing at
     * the same views for its whole life.
     */
    @NonNull
    public final ConstraintLayout clLevel;

    @NonNull
    public final ConstraintLayout clTaskName;

    @NonNull
    public final ConstraintLayout clType;

    @NonNull
    public final LinearLayout createMusicTask01Ll;

    /**
     * This field stores the included top bar as its own binding, so code reaches the bar's inner
     * views through it rather than by searching this tree.
     */
    @NonNull
    public final CommonTopBarView01Binding createMusicTaskTopBarInclude;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBack2;

    @NonNull
    public final ImageView ivBack3;

    @NonNull
    public final LinearLayout llVolume;

    @NonNull
    public final RadioButton rbTextAndBroadcastShow;

    @NonNull
    public final RadioButton rbTextShow;

    @NonNull
    public final RadioGroup rgTextShow;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvTaskName;

    @NonNull
    public final TextView tvTaskNameHint;

    @NonNull
    public final TextView tvTaskVolume;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTip2;

    @NonNull
    public final TextView tvTip3;

    @NonNull
    public final TextView tvTip4;

    @NonNull
    public final TextView tvVolume;

    /**
     * The constructor stores its arguments as given, with no checks of its own. Many neighbouring
     * parameters share a type, for example nine TextViews in a row, so swapping two arguments in
     * the call from bind would still compile but would wire the wrong views.
     */
    private ActivityCreateMusicTaskBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clLevel, @NonNull ConstraintLayout clTaskName,
            @NonNull ConstraintLayout clType, @NonNull LinearLayout createMusicTask01Ll,
            @NonNull CommonTopBarView01Binding createMusicTaskTopBarInclude,
            @NonNull ImageView ivBack, @NonNull ImageView ivBack2, @NonNull ImageView ivBack3,
            @NonNull LinearLayout llVolume, @NonNull RadioButton rbTextAndBroadcastShow,
            @NonNull RadioButton rbTextShow, @NonNull RadioGroup rgTextShow,
            @NonNull SeekBar seekBar, @NonNull TextView tvLevel, @NonNull TextView tvPlay,
            @NonNull TextView tvTaskName, @NonNull TextView tvTaskNameHint,
            @NonNull TextView tvTaskVolume, @NonNull TextView tvTip, @NonNull TextView tvTip2,
            @NonNull TextView tvTip3, @NonNull TextView tvTip4, @NonNull TextView tvVolume) {
        this.rootView = rootView;
        this.clLevel = clLevel;
        this.clTaskName = clTaskName;
        this.clType = clType;
        this.createMusicTask01Ll = createMusicTask01Ll;
        this.createMusicTaskTopBarInclude = createMusicTaskTopBarInclude;
        this.ivBack = ivBack;
        this.ivBack2 = ivBack2;
        this.ivBack3 = ivBack3;
        this.llVolume = llVolume;
        this.rbTextAndBroadcastShow = rbTextAndBroadcastShow;
        this.rbTextShow = rbTextShow;
        this.rgTextShow = rgTextShow;
        this.seekBar = seekBar;
        this.tvLevel = tvLevel;
        this.tvPlay = tvPlay;
        this.tvTaskName = tvTaskName;
        this.tvTaskNameHint = tvTaskNameHint;
        this.tvTaskVolume = tvTaskVolume;
        this.tvTip = tvTip;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
        this.tvTip4 = tvTip4;
        this.tvVolume = tvVolume;
    }

    /**
     * This returns the same view that was passed to bind, which is the one to attach to a window
     * or parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has nothing to build LayoutParams from, so layout_*
     * attributes on the layout's root element are not applied until the view is added somewhere.
     */
    @NonNull
    public static ActivityCreateMusicTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used to create the root's LayoutParams even when attachToParent is false. When
     * attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ActivityCreateMusicTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, because LayoutInflater returns the parent rather than the
        // layout's own root when it attaches. Attaching afterwards means bind always receives this
        // layout's root.
        View root = inflater.inflate(R.layout.activity_create_music_task, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the inflated view is already
            // inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any View is accepted, but ViewBindings.findChildViewById returns null for a view that is not
     * a ViewGroup and searches only the root's children. An ID placed on the root view itself
     * therefore counts as missing.
     */
    @NonNull
    public static ActivityCreateMusicTaskBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on a missing view so its ID can be reported below.
        int id;
        missingId: {
            // Reordering these lookups changes which ID a broken layout reports when more than one
            // view is absent.
            id = R.id.cl_level;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view with this ID but of another class fails here with
            // ClassCastException, not with the missing-view message.
            ConstraintLayout clLevel = ViewBindings.findChildViewById(rootView, id);
            if (clLevel == null) {
                break missingId;
            }

            id = R.id.cl_task_name;
            ConstraintLayout clTaskName = ViewBindings.findChildViewById(rootView, id);
            if (clTaskName == null) {
                break missingId;
            }

            id = R.id.cl_type;
            ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
            if (clType == null) {
                break missingId;
            }

            id = R.id.create_music_task_01_ll;
            LinearLayout createMusicTask01Ll = ViewBindings.findChildViewById(rootView, id);
            if (createMusicTask01Ll == null) {
                break missingId;
            }

            id = R.id.create_music_task_top_bar_include;
            // This is kept as a plain View because checking the included root's concrete type is
            // left to CommonTopBarView01Binding.bind.
            View createMusicTaskTopBarInclude = ViewBindings.findChildViewById(rootView, id);
            if (createMusicTaskTopBarInclude == null) {
                break missingId;
            }
            // The nested bind runs right after the null check and before any later lookup, so an
            // exception from it escapes before the remaining IDs are checked.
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

            id = R.id.iv_back3;
            ImageView ivBack3 = ViewBindings.findChildViewById(rootView, id);
            if (ivBack3 == null) {
                break missingId;
            }

            id = R.id.ll_volume;
            LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
            if (llVolume == null) {
                break missingId;
            }

            // Both radio buttons and their group are required, but bind never reads which button
            // is checked, so the starting selection is whatever the layout sets.
            id = R.id.rb_text_and_broadcast_show;
            RadioButton rbTextAndBroadcastShow = ViewBindings.findChildViewById(rootView, id);
            if (rbTextAndBroadcastShow == null) {
                break missingId;
            }

            id = R.id.rb_text_show;
            RadioButton rbTextShow = ViewBindings.findChildViewById(rootView, id);
            if (rbTextShow == null) {
                break missingId;
            }

            id = R.id.rg_text_show;
            RadioGroup rgTextShow = ViewBindings.findChildViewById(rootView, id);
            if (rgTextShow == null) {
                break missingId;
            }

            // Unlike the other IDs, this one is written in camelCase in the layout, so the field
            // name and the ID name are the same.
            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_play;
            TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvPlay == null) {
                break missingId;
            }

            id = R.id.tv_task_name;
            TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            id = R.id.tv_task_name_hint;
            TextView tvTaskNameHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskNameHint == null) {
                break missingId;
            }

            id = R.id.tv_task_volume;
            TextView tvTaskVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskVolume == null) {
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

            id = R.id.tv_tip3;
            TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip3 == null) {
                break missingId;
            }

            id = R.id.tv_tip4;
            TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip4 == null) {
                break missingId;
            }

            // This is the last lookup. Only after it succeeds does control reach the constructor
            // call.
            id = R.id.tv_volume;
            TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            // This point is reached only after all twenty-three lookups have succeeded. The
            // LinearLayout cast comes after them, so a root of another type that does contain
            // every ID fails here with ClassCastException.
            return new ActivityCreateMusicTaskBinding((LinearLayout) rootView, clLevel, clTaskName,
                    clType, createMusicTask01Ll, binding_createMusicTaskTopBarInclude, ivBack,
                    ivBack2, ivBack3, llVolume, rbTextAndBroadcastShow, rbTextShow, rgTextShow,
                    seekBar, tvLevel, tvPlay, tvTaskName, tvTaskNameHint, tvTaskVolume, tvTip,
                    tvTip2, tvTip3, tvTip4, tvVolume);
        }
        // id still holds the ID whose lookup failed. For example, if tv_tip is the first absent
        // view, the message is "Missing required view with ID: com.branevia.ipnewprotocol:id/tv_tip",
        // even when tv_tip2 is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so its @NonNull result holds for every caller,
        // and a layout mismatch surfaces as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
