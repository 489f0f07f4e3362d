/*
 * Binds the activity_edit_phrase layout. An inflate overload creates the view tree, and bind finds
 * the phrase input, the two count labels and the included top bar, keeping those references for
 * the life of the binding. The root must be a ConstraintLayout, and any absent ID makes bind throw
 * with that ID's resource name.
 */
package com.branevia.ipnewprotocol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branevia.ipnewprotocol.R;

public final class ActivityEditPhraseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etPhraseInput;

    /**
     * The top bar is stored as a nested binding, so its own child views are reached through it
     * rather than by ID here.
     */
    @NonNull
    public final CommonTopBarView01Binding layoutTitle;

    @NonNull
    public final TextView tvMaxNumber;

    @NonNull
    public final TextView tvNumberCount;

    private ActivityEditPhraseBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etPhraseInput, @NonNull CommonTopBarView01Binding layoutTitle,
            @NonNull TextView tvMaxNumber, @NonNull TextView tvNumberCount) {
        this.rootView = rootView;
        this.etPhraseInput = etPhraseInput;
        this.layoutTitle = layoutTitle;
        this.tvMaxNumber = tvMaxNumber;
        this.tvNumberCount = tvNumberCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditPhraseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, layout_* attributes on the layout's root are not
        // applied until the view is placed in a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditPhraseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that bind gets this layout's root rather
        // than parent. Attaching, when requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_phrase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditPhraseBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on a missing view so its ID can be reported below.
        int id;
        // The labelled block is left at the first null lookup, with id still holding that lookup's
        // ID. The code after the block turns it into the exception message.
        missingId: {
            id = R.id.et_phrase_input;
            EditText etPhraseInput = ViewBindings.findChildViewById(rootView, id);
            if (etPhraseInput == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The nested binding is created before tv_max_number is looked up, so an exception
            // from it escapes before the remaining IDs are checked.
            CommonTopBarView01Binding binding_layoutTitle = CommonTopBarView01Binding.bind(layoutTitle);

            id = R.id.tv_max_number;
            TextView tvMaxNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxNumber == null) {
                break missingId;
            }

            id = R.id.tv_number_count;
            TextView tvNumberCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberCount == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after every lookup has passed, so a root
            // of another type fails here with ClassCastException.
            return new ActivityEditPhraseBinding((ConstraintLayout) rootView, etPhraseInput,
                    binding_layoutTitle, tvMaxNumber, tvNumberCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
