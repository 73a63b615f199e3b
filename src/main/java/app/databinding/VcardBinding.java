package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

/**
 * Holds the entry fields of R.layout.activity_vcard, the create view and the nested include_action
 * binding. All fields are set once in the constructor.
 */
public final class VcardBinding implements d4.c_2 {
    @i.d0_2
    public final ConstraintLayout root;
    @i.d0_2
    public final EditText address;
    @i.d0_2
    public final EditText birthday;
    @i.d0_2
    public final AppCompatTextView create;
    @i.d0_2
    public final EditText email;
    @i.d0_2
    public final EditText firstName;
    @i.d0_2
    public final IncludeActionBinding includeAction;
    @i.d0_2
    public final EditText lastName;
    @i.d0_2
    public final EditText nickName;
    @i.d0_2
    public final EditText note;
    @i.d0_2
    public final EditText phone;
    @i.d0_2
    public final EditText url;
    public VcardBinding(@i.d0_2 ConstraintLayout root, @i.d0_2 EditText address,
            @i.d0_2 EditText birthday, @i.d0_2 AppCompatTextView create,
            @i.d0_2 EditText email, @i.d0_2 EditText firstName, @i.d0_2 IncludeActionBinding includeAction,
            @i.d0_2 EditText lastName, @i.d0_2 EditText nickName, @i.d0_2 EditText note,
            @i.d0_2 EditText phone, @i.d0_2 EditText url) {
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
    @i.d0_2
    public ConstraintLayout b() {
        return root;
    }

    @i.d0_2
    public static VcardBinding inflate(@i.d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.d0_2
    public static VcardBinding inflate(@i.d0_2 LayoutInflater inflater,
            @i.f0_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_vcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.d0_2
    public static VcardBinding bind(@i.d0_2 View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run from address through url. The first missing one is reported, and the
            // ones after it are not checked.
            id = R.id.address;
            EditText address = d4.d_2.a(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.birthday;
            EditText birthday = d4.d_2.a(rootView, id);
            if (birthday == null) {
                break missingId;
            }

            // create is bound as an AppCompatTextView, unlike the EditText fields around it.
            id = R.id.create;
            AppCompatTextView create = d4.d_2.a(rootView, id);
            if (create == null) {
                break missingId;
            }

            id = R.id.email;
            EditText email = d4.d_2.a(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.first_name;
            EditText firstName = d4.d_2.a(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.include_action;
            View includeAction = d4.d_2.a(rootView, id);
            if (includeAction == null) {
                break missingId;
            }
            // The include is bound as soon as it is found. The remaining EditText lookups wait for
            // this call to return.
            IncludeActionBinding binding_includeAction = IncludeActionBinding.bind(includeAction);

            id = R.id.last_name;
            EditText lastName = d4.d_2.a(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.nick_name;
            EditText nickName = d4.d_2.a(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.note;
            EditText note = d4.d_2.a(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.phone;
            EditText phone = d4.d_2.a(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.url;
            EditText url = d4.d_2.a(rootView, id);
            if (url == null) {
                break missingId;
            }

            // Nine arguments are EditText, so swapping two still compiles. Their order must follow
            // the constructor parameters, with firstName before includeAction. The root must be a
            // ConstraintLayout, or the cast throws.
            return new VcardBinding((ConstraintLayout) rootView, address, birthday, create, email,
                    firstName, binding_includeAction, lastName, nickName, note, phone, url);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
