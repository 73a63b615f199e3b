/*
 * Wraps the fragment_dialog layout so callers get typed references to its root, two text actions,
 * a content text and two divider views. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and builds the binding only when all five are found. Otherwise it
 * throws a NullPointerException naming the first id that was absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

public final class DialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView dialogContent;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    /**
     * Only stores the given views and does no lookup or checking, so code that calls it directly
     * instead of bind must pass views from the same layout itself.
     */
    public DialogBinding(@NonNull ConstraintLayout root, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull TextView dialogContent, @NonNull View divider1,
            @NonNull View divider2) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.dialogContent = dialogContent;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false and added by hand afterwards, so the
     * root passed to bind is the inflated view itself and not the parent, while parent still
     * supplies layout parameters. Passing true for attachToParent requires a non-null parent.
     */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in the order cancel, confirm, dialog_content, v_1, v_2, so if both cancel
        // and v_2 are missing, the message names cancel only.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.v_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.v_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException instead of the missing-view error.
            return new DialogBinding((ConstraintLayout) rootView, cancel, confirm, dialogContent,
                    divider1, divider2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
