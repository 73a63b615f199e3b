package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvofen.app.R;

/**
 * Holds the single WebView of R.layout.activity_test beside the root.
 */
public final class TestBinding implements d4.c_2 {
    @i.d0_2
    public final ConstraintLayout root;
    @i.d0_2
    public final WebView webView;
    public TestBinding(@i.d0_2 ConstraintLayout root, @i.d0_2 WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    @i.d0_2
    public ConstraintLayout b() {
        return root;
    }

    @i.d0_2
    public static TestBinding inflate(@i.d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.d0_2
    public static TestBinding inflate(@i.d0_2 LayoutInflater inflater,
            @i.f0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.d0_2
    public static TestBinding bind(@i.d0_2 View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // web_view is the only required view, so it is the only id the error message can name.
            id = R.id.web_view;
            WebView webView = d4.d_2.a(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new TestBinding((ConstraintLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
