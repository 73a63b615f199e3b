package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

/**
 * Holds the views of R.layout.fragment_dialog: the cancel and confirm texts, the content text and
 * two dividers.
 */
public final class DialogBinding implements d4.c_2 {
    @i.d0_2
    public final ConstraintLayout root;
    @i.d0_2
    public final TextView cancel;
    @i.d0_2
    public final TextView confirm;
    @i.d0_2
    public final TextView dialogContent;
    @i.d0_2
    public final View divider1;
    @i.d0_2
    public final View divider2;
    public DialogBinding(@i.d0_2 ConstraintLayout root, @i.d0_2 TextView cancel,
            @i.d0_2 TextView confirm, @i.d0_2 TextView dialogContent, @i.d0_2 View divider1,
            @i.d0_2 View divider2) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.dialogContent = dialogContent;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    @Override
    @i.d0_2
    public ConstraintLayout b() {
        return root;
    }

    @i.d0_2
    public static DialogBinding inflate(@i.d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.d0_2
    public static DialogBinding inflate(@i.d0_2 LayoutInflater inflater,
            @i.f0_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.d0_2
    public static DialogBinding bind(@i.d0_2 View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = d4.d_2.a(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = d4.d_2.a(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TextView dialogContent = d4.d_2.a(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            // divider1 and divider2 come from the ids v_1 and v_2. They are held as plain View, so
            // no narrower type is assumed.
            id = R.id.v_1;
            View divider1 = d4.d_2.a(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.v_2;
            View divider2 = d4.d_2.a(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            // cancel, confirm and dialogContent are all TextView, so swapping them still compiles.
            // The root cast throws ClassCastException unless the root is a ConstraintLayout.
            return new DialogBinding((ConstraintLayout) rootView, cancel, confirm, dialogContent,
                    divider1, divider2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
