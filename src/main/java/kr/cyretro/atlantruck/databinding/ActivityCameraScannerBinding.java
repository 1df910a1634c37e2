/*
 * Holds typed references to the camera-scanner layout's views so callers can reach them without
 * their own lookups. Both inflate methods build the view tree and pass its root to bind, and bind
 * can also be called directly on a root that is already inflated. bind finds six children under a
 * LinearLayout root and either returns a binding holding all of them or throws, so a returned
 * binding never has a null field. The fields are final and set once, so a binding reflects the
 * view tree only as it was when bind ran.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kr.cyretro.atlantruck.R;

import scanner.libraries.PolygonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCameraScannerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final Button btnRetake;

    @androidx.annotation.NonNull
    public final Button btnUsePhoto;

    @androidx.annotation.NonNull
    public final FrameLayout frameLayout;

    @androidx.annotation.NonNull
    public final FrameLayout holderImageCrop;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    /**
     * The field's type is the scanner library's PolygonView, and bind assigns its lookup result to
     * that type, so a view of any other class under this id throws ClassCastException instead of
     * being reported as missing.
     */
    @androidx.annotation.NonNull
    public final PolygonView polygonView;

    private ActivityCameraScannerBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull Button btnRetake, @androidx.annotation.NonNull Button btnUsePhoto,
            @androidx.annotation.NonNull FrameLayout frameLayout,
            @androidx.annotation.NonNull FrameLayout holderImageCrop,
            @androidx.annotation.NonNull ImageView imageView,
            @androidx.annotation.NonNull PolygonView polygonView) {
        this.rootView = rootView;
        this.btnRetake = btnRetake;
        this.btnUsePhoto = btnUsePhoto;
        this.frameLayout = frameLayout;
        this.holderImageCrop = holderImageCrop;
        this.imageView = imageView;
        this.polygonView = polygonView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityCameraScannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The parent is null and nothing is attached, so the root gets no layout params from a
        // container, and the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityCameraScannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater only so the root's layout params are built for it,
        // and attaching is always done by the separate addView. When attachToParent is true the
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_camera_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityCameraScannerBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_retake;
            Button btnRetake = ViewBindings.findChildViewById(rootView, id);
            if (btnRetake == null) {
                break missingId;
            }

            id = R.id.btn_use_photo;
            Button btnUsePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnUsePhoto == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.holderImageCrop;
            FrameLayout holderImageCrop = ViewBindings.findChildViewById(rootView, id);
            if (holderImageCrop == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.polygonView;
            PolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
            if (polygonView == null) {
                break missingId;
            }

            // This cast expects the layout's root to be a LinearLayout. Any other root fails here
            // with ClassCastException, and only after all six lookups have already succeeded.
            return new ActivityCameraScannerBinding((LinearLayout) rootView, btnRetake,
                    btnUsePhoto, frameLayout, holderImageCrop, imageView, polygonView);
        }

        // After a break, id still holds the id of the lookup that failed. For example, if only the
        // use-photo button is absent, the btn_retake lookup passes, id becomes R.id.btn_use_photo,
        // and that name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
