package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valvofen.app.R;

/**
 * Holds the views of R.layout.activity_report found by bind. Every field is final and set once in
 * the constructor. optimize and speed are two includes that both use the ReportItemBinding type.
 */
public final class ReportBinding implements d4.c_2 {
    @i.d0_2
    public final ConstraintLayout root;
    @i.d0_2
    public final FrameLayout adLayout;
    @i.d0_2
    public final FrameLayout adMask;
    @i.d0_2
    public final TextView download;
    @i.d0_2
    public final Guideline guideline;
    @i.d0_2
    public final Guideline guidelineSecond;
    @i.d0_2
    public final IncludeActionBinding includeAction;
    @i.d0_2
    public final IncludeStartBinding includeStart;
    @i.d0_2
    public final ConstraintLayout infoBar;
    @i.d0_2
    public final TextView ipAddress;
    @i.d0_2
    public final TextView loading;
    @i.d0_2
    public final ReportItemBinding optimize;
    @i.d0_2
    public final TextView server;
    @i.d0_2
    public final ReportItemBinding speed;
    @i.d0_2
    public final TextView text1;
    @i.d0_2
    public final TextView text2;
    @i.d0_2
    public final TextView text3;
    @i.d0_2
    public final TextView text4;
    @i.d0_2
    public final TextView upload;
    public ReportBinding(@i.d0_2 ConstraintLayout root, @i.d0_2 FrameLayout adLayout,
            @i.d0_2 FrameLayout adMask, @i.d0_2 TextView download, @i.d0_2 Guideline guideline,
            @i.d0_2 Guideline guidelineSecond, @i.d0_2 IncludeActionBinding includeAction,
            @i.d0_2 IncludeStartBinding includeStart, @i.d0_2 ConstraintLayout infoBar,
            @i.d0_2 TextView ipAddress, @i.d0_2 TextView loading, @i.d0_2 ReportItemBinding optimize,
            @i.d0_2 TextView server, @i.d0_2 ReportItemBinding speed, @i.d0_2 TextView text1,
            @i.d0_2 TextView text2, @i.d0_2 TextView text3, @i.d0_2 TextView text4,
            @i.d0_2 TextView upload) {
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
    @i.d0_2
    public ConstraintLayout b() {
        return root;
    }

    @i.d0_2
    public static ReportBinding inflate(@i.d0_2 LayoutInflater inflater) {
        // With a null parent, the root's own layout params are not resolved against any container,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @i.d0_2
    public static ReportBinding inflate(@i.d0_2 LayoutInflater inflater,
            @i.f0_2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to resolve the root's layout attributes. Attaching happens
        // separately below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.d0_2
    public static ReportBinding bind(@i.d0_2 View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each null check, so a break leaves it holding the first missing view.
        // The lookup order decides which id is reported when several are missing.
        missingId: {
            id = R.id.ad_layout;
            FrameLayout adLayout = d4.d_2.a(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.ad_mask;
            FrameLayout adMask = d4.d_2.a(rootView, id);
            if (adMask == null) {
                break missingId;
            }

            id = R.id.download;
            TextView download = d4.d_2.a(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = d4.d_2.a(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The field guidelineSecond is bound from the id guideline2. Renaming either side must
            // keep this pairing.
            id = R.id.guideline2;
            Guideline guidelineSecond = d4.d_2.a(rootView, id);
            if (guidelineSecond == null) {
                break missingId;
            }

            id = R.id.include_action;
            View includeAction = d4.d_2.a(rootView, id);
            if (includeAction == null) {
                break missingId;
            }
            // The nested binding is built as soon as its include is found. Later lookups run only
            // after that call returns.
            IncludeActionBinding binding_includeAction = IncludeActionBinding.bind(includeAction);

            id = R.id.include_start;
            View includeStart = d4.d_2.a(rootView, id);
            if (includeStart == null) {
                break missingId;
            }
            IncludeStartBinding binding_includeStart = IncludeStartBinding.bind(includeStart);

            id = R.id.infoBar;
            ConstraintLayout infoBar = d4.d_2.a(rootView, id);
            if (infoBar == null) {
                break missingId;
            }

            id = R.id.ip_address;
            TextView ipAddress = d4.d_2.a(rootView, id);
            if (ipAddress == null) {
                break missingId;
            }

            id = R.id.loading;
            TextView loading = d4.d_2.a(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.optimize;
            View optimize = d4.d_2.a(rootView, id);
            if (optimize == null) {
                break missingId;
            }
            // optimize and speed each get their own ReportItemBinding, built from their own
            // include root.
            ReportItemBinding binding_optimize = ReportItemBinding.bind(optimize);

            id = R.id.server;
            TextView server = d4.d_2.a(rootView, id);
            if (server == null) {
                break missingId;
            }

            id = R.id.speed;
            View speed = d4.d_2.a(rootView, id);
            if (speed == null) {
                break missingId;
            }
            ReportItemBinding binding_speed = ReportItemBinding.bind(speed);

            id = R.id.text1;
            TextView text1 = d4.d_2.a(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = d4.d_2.a(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = d4.d_2.a(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView text4 = d4.d_2.a(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.upload;
            TextView upload = d4.d_2.a(rootView, id);
            if (upload == null) {
                break missingId;
            }

            // Many arguments share the TextView type, so swapping two still compiles. The root
            // cast runs only after every lookup succeeds, and throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ReportBinding((ConstraintLayout) rootView, adLayout, adMask, download,
                    guideline, guidelineSecond, binding_includeAction, binding_includeStart,
                    infoBar, ipAddress, loading, binding_optimize, server, binding_speed, text1,
                    text2, text3, text4, upload);
        }
        // getResourceName turns the numeric id into a readable resource name for the message. It
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
