/*
 * Holds typed references to the two children of the pager_temp_report layout: a LinearLayout for
 * the server-error view and a WebView. inflate builds the view from the layout and passes its root
 * to bind. bind looks up both children by id and throws if either is absent, so neither field is
 * ever null on a returned binding.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;

public final class PagerTempReportBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout llServerError;

    @NonNull
    public final WebView wvTemp;

    private PagerTempReportBinding(@NonNull LinearLayout root, @NonNull LinearLayout llServerError,
            @NonNull WebView wvTemp) {
        this.root = root;
        this.llServerError = llServerError;
        this.wvTemp = wvTemp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PagerTempReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerTempReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout root itself; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.pager_temp_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerTempReportBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that view, so the message names the
        // first missing one, checked in the order llServerError, then wvTemp.
        missingId: {
            LinearLayout llServerError;
            id = R.id.ll_server_error;
            llServerError = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llServerError == null) {
                break missingId;
            }

            WebView wvTemp;
            id = R.id.wv_temp;
            wvTemp = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (wvTemp == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type fails here with ClassCastException.
            return new PagerTempReportBinding((LinearLayout) rootView, llServerError, wvTemp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
