/*
 * Wraps the chapter_drive layout in a typed holder. inflate builds the view tree and passes it to
 * bind. bind looks up the capture button, image view, memory text, SkyView and tooltip by id and
 * throws if any of them is absent. Callers then use those views through the public final fields,
 * and getRoot returns the top RelativeLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.skyview.SkyView;

/**
 * Instances come only from bind, so each field holds a view that was found under the root when the
 * binding was built.
 */
public final class ChapterDriveBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCapture;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView ivSkyview;

    @NonNull
    public final TextView memoryTextview;

    @NonNull
    public final SkyView skyView;

    @NonNull
    public final TextView tvSkyviewTooltip;

    private ChapterDriveBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCapture,
                                @NonNull RelativeLayout rootLayout, @NonNull ImageView ivSkyview,
                                @NonNull TextView memoryTextview, @NonNull SkyView skyView,
                                @NonNull TextView tvSkyviewTooltip) {
        this.rootView = rootView;
        this.btnCapture = btnCapture;
        this.rootLayout = rootLayout;
        this.ivSkyview = ivSkyview;
        this.memoryTextview = memoryTextview;
        this.skyView = skyView;
        this.tvSkyviewTooltip = tvSkyviewTooltip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChapterDriveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChapterDriveBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout parameters, and
        // attaching is done by the addView call below. When attachToParent is true the parent must
        // be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.chapter_drive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChapterDriveBinding bind(@NonNull View rootView) {
        // id is set before each lookup. After a break out of the labeled block it therefore names
        // the view that was not found. Lookups run in a fixed order, so only the first missing
        // view is reported.
        int id;
        missingId: {
            id = R.id.btnCapture;
            Button btnCapture = ViewBindings.findChildViewById(rootView, id);
            if (btnCapture == null) {
                break missingId;
            }

            // The root itself serves as rootLayout, so rootLayout and getRoot() return the same
            // object. The cast throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.iv_skyview;
            ImageView ivSkyview = ViewBindings.findChildViewById(rootView, id);
            if (ivSkyview == null) {
                break missingId;
            }

            id = R.id.memory_textview;
            TextView memoryTextview = ViewBindings.findChildViewById(rootView, id);
            if (memoryTextview == null) {
                break missingId;
            }

            id = R.id.skyview;
            SkyView skyView = ViewBindings.findChildViewById(rootView, id);
            if (skyView == null) {
                break missingId;
            }

            id = R.id.tv_skyview_tooltip;
            TextView tvSkyviewTooltip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkyviewTooltip == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded, which is why the constructor can take
            // every view as non-null.
            return new ChapterDriveBinding((RelativeLayout) rootView, btnCapture, rootLayout, ivSkyview,
                    memoryTextview, skyView, tvSkyviewTooltip);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
