/*
 * Binds activity_vcard: nine editable text fields, a create text view and an included action bar,
 * all under a ConstraintLayout root. bind looks them up in the order address, birthday, create,
 * email, first_name, include_action, last_name, nick_name, note, phone, url, and wraps the include
 * in ActionbarCommBinding. It throws a NullPointerException with the resource name of the first id
 * not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

public final class VcardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText address;
    @NonNull
    public final EditText birthday;
    /**
     * create is an AppCompatTextView, not an EditText like the other input fields in this binding.
     */
    @NonNull
    public final AppCompatTextView create;
    @NonNull
    public final EditText email;
    @NonNull
    public final EditText firstName;
    @NonNull
    public final ActionbarCommBinding includeAction;
    @NonNull
    public final EditText lastName;
    @NonNull
    public final EditText nickName;
    @NonNull
    public final EditText note;
    @NonNull
    public final EditText phone;
    @NonNull
    public final EditText url;
    /**
     * The constructor takes eleven views plus the root. Many of these parameters share the
     * EditText type, so a swapped pair would still compile, and the order must match the call at
     * the end of bind.
     */
    public VcardBinding(@NonNull ConstraintLayout root, @NonNull EditText address,
            @NonNull EditText birthday, @NonNull AppCompatTextView create,
            @NonNull EditText email, @NonNull EditText firstName, @NonNull ActionbarCommBinding includeAction,
            @NonNull EditText lastName, @NonNull EditText nickName, @NonNull EditText note,
            @NonNull EditText phone, @NonNull EditText url) {
        this.root = root;
        this.address = address;
        this.birthday = birthday;
        this.create = create;
        this.email = email;
        this.firstName = firstName;
        this.includeAction = includeAction;
        this.lastName = lastName;
        this.nickName = nickName;
        this.note = note;
        this.phone = phone;
        this.url = url;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false so the inflater returns the layout root itself. When
     * attachToParent is true, that root is then added to the parent, which must not be null.
     */
    @NonNull
    public static VcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VcardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The checks run in alphabetical order of id name, so a layout missing both email and
        // phone reports email.
        missingId: {
            id = R.id.address;
            EditText address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.birthday;
            EditText birthday = ViewBindings.findChildViewById(rootView, id);
            if (birthday == null) {
                break missingId;
            }

            id = R.id.create;
            AppCompatTextView create = ViewBindings.findChildViewById(rootView, id);
            if (create == null) {
                break missingId;
            }

            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.first_name;
            EditText firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.include_action;
            View includeAction = ViewBindings.findChildViewById(rootView, id);
            if (includeAction == null) {
                break missingId;
            }
            // Only the include_action view's existence is checked here; its contents are resolved
            // through ActionbarCommBinding.bind before last_name is looked up.
            ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

            id = R.id.last_name;
            EditText lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.nick_name;
            EditText nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.note;
            EditText note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.phone;
            EditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.url;
            EditText url = ViewBindings.findChildViewById(rootView, id);
            if (url == null) {
                break missingId;
            }

            // Argument order follows the constructor, with binding_includeAction in the include's
            // slot; the root cast needs a ConstraintLayout.
            return new VcardBinding((ConstraintLayout) rootView, address, birthday, create, email,
                    firstName, binding_includeAction, lastName, nickName, note, phone, url);
        }
        // If bind stops at url, for example, getResourceName yields the full resource name of
        // R.id.url and the exception message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
