/*
 * Binds activity_report to typed fields covering ad containers, text values, two guidelines, an
 * info bar and four included sub-layouts. bind looks up eighteen children by id in a fixed order
 * and wraps each included view in its own binding class as soon as it is found. The binding is
 * constructed only after the last lookup succeeds. The first absent id stops the sequence and
 * becomes part of the message of a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valvofen.app.R;

public final class ReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final FrameLayout adMask;
    @NonNull
    public final TextView download;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guidelineSecond;
    /**
     * Holds a nested binding and not a View, so the included layout's children are reached through
     * this object.
     */
    @NonNull
    public final ActionbarCommBinding includeAction;
    @NonNull
    public final IncludeReportStartBinding includeStart;
    @NonNull
    public final ConstraintLayout infoBar;
    @NonNull
    public final TextView ipAddress;
    @NonNull
    public final TextView loading;
    /**
     * optimize and speed share the ReportItemBinding type, so they expose the same set of child
     * fields for two separate included views.
     */
    @NonNull
    public final ReportItemBinding optimize;
    @NonNull
    public final TextView server;
    @NonNull
    public final ReportItemBinding speed;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView upload;
    /**
     * Stores references only. The parameter order must match the call at the end of bind, because
     * many adjacent parameters share a type and swapped arguments would still compile.
     */
    public ReportBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adLayout,
            @NonNull FrameLayout adMask, @NonNull TextView download, @NonNull Guideline guideline,
            @NonNull Guideline guidelineSecond, @NonNull ActionbarCommBinding includeAction,
            @NonNull IncludeReportStartBinding includeStart, @NonNull ConstraintLayout infoBar,
            @NonNull TextView ipAddress, @NonNull TextView loading, @NonNull ReportItemBinding optimize,
            @NonNull TextView server, @NonNull ReportItemBinding speed, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
            @NonNull TextView upload) {
        this.root = root;
        this.adLayout = adLayout;
        this.adMask = adMask;
        this.download = download;
        this.guideline = guideline;
        this.guidelineSecond = guidelineSecond;
        this.includeAction = includeAction;
        this.includeStart = includeStart;
        this.infoBar = infoBar;
        this.ipAddress = ipAddress;
        this.loading = loading;
        this.optimize = optimize;
        this.server = server;
        this.speed = speed;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.upload = upload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout parameters. Adding to the parent happens
     * after inflation but before binding, so when attachToParent is true and a required view is
     * missing, the root is still left attached to the parent.
     */
    @NonNull
    public static ReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookup order here decides which id is reported. For example, if both ad_layout and
        // upload are absent, only ad_layout appears in the exception.
        missingId: {
            id = R.id.ad_layout;
            FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.ad_mask;
            FrameLayout adMask = ViewBindings.findChildViewById(rootView, id);
            if (adMask == null) {
                break missingId;
            }

            id = R.id.download;
            TextView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guidelineSecond = ViewBindings.findChildViewById(rootView, id);
            if (guidelineSecond == null) {
                break missingId;
            }

            id = R.id.include_action;
            View includeAction = ViewBindings.findChildViewById(rootView, id);
            if (includeAction == null) {
                break missingId;
            }
            // The nested bind runs right after the include is found and before the later lookups,
            // so any exception from ActionbarCommBinding.bind surfaces ahead of any missing id
            // further down this list.
            ActionbarCommBinding binding_includeAction = ActionbarCommBinding.bind(includeAction);

            id = R.id.include_start;
            View includeStart = ViewBindings.findChildViewById(rootView, id);
            if (includeStart == null) {
                break missingId;
            }
            // This method checks only that the include_start view itself exists; its children are
            // resolved by IncludeReportStartBinding and not here.
            IncludeReportStartBinding binding_includeStart = IncludeReportStartBinding.bind(includeStart);

            id = R.id.infoBar;
            ConstraintLayout infoBar = ViewBindings.findChildViewById(rootView, id);
            if (infoBar == null) {
                break missingId;
            }

            id = R.id.ip_address;
            TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
            if (ipAddress == null) {
                break missingId;
            }

            id = R.id.loading;
            TextView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.optimize;
            View optimize = ViewBindings.findChildViewById(rootView, id);
            if (optimize == null) {
                break missingId;
            }
            // optimize and speed are each bound separately from their own included view.
            ReportItemBinding binding_optimize = ReportItemBinding.bind(optimize);

            id = R.id.server;
            TextView server = ViewBindings.findChildViewById(rootView, id);
            if (server == null) {
                break missingId;
            }

            id = R.id.speed;
            View speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }
            ReportItemBinding binding_speed = ReportItemBinding.bind(speed);

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.upload;
            TextView upload = ViewBindings.findChildViewById(rootView, id);
            if (upload == null) {
                break missingId;
            }

            // Arguments follow the constructor order, with the nested bindings in place of their
            // raw views; the cast assumes a ConstraintLayout root.
            return new ReportBinding((ConstraintLayout) rootView, adLayout, adMask, download,
                    guideline, guidelineSecond, binding_includeAction, binding_includeStart,
                    infoBar, ipAddress, loading, binding_optimize, server, binding_speed, text1,
                    text2, text3, text4, upload);
        }
        // getResourceName turns the stored int id back into its resource name, of the form
        // package:id/entry. So when ip_address is absent, the message is "Missing required view
        // with ID: " followed by that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
