/*
 * Binds the popup_select_talk_upload layout, whose root is a LinearLayout holding six text views:
 * a title, album, camera, text and video choices, and a close control. inflate creates the tree
 * and delegates to bind, which finds each text view by id and throws if one is absent. Callers
 * attach click handling through the public fields.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Instances exist only after all six lookups in bind succeed, so no field is null.
 */
public final class PopupSelectTalkUploadBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView selectPictureAlbum;

    @NonNull
    public final TextView selectPictureCamera;

    @NonNull
    public final TextView selectPictureTitle;

    @NonNull
    public final TextView selectText;

    @NonNull
    public final TextView selectYoutube;

    @NonNull
    public final TextView tvClose;

    private PopupSelectTalkUploadBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView selectPictureAlbum, @NonNull TextView selectPictureCamera,
                                         @NonNull TextView selectPictureTitle, @NonNull TextView selectText,
                                         @NonNull TextView selectYoutube, @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.selectPictureAlbum = selectPictureAlbum;
        this.selectPictureCamera = selectPictureCamera;
        this.selectPictureTitle = selectPictureTitle;
        this.selectText = selectText;
        this.selectYoutube = selectYoutube;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSelectTalkUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the layout file are not resolved
        // against any container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSelectTalkUploadBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the binding is built from the detached root. If
        // attachToParent is true the root is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.popup_select_talk_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSelectTalkUploadBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id still holds
        // the id that was being searched, so the first absent view in this order is reported.
        missingId: {
            id = R.id.select_picture_album;
            TextView selectPictureAlbum = ViewBindings.findChildViewById(rootView, id);
            if (selectPictureAlbum == null) {
                break missingId;
            }

            id = R.id.select_picture_camera;
            TextView selectPictureCamera = ViewBindings.findChildViewById(rootView, id);
            if (selectPictureCamera == null) {
                break missingId;
            }

            id = R.id.select_picture_title;
            TextView selectPictureTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectPictureTitle == null) {
                break missingId;
            }

            id = R.id.select_text;
            TextView selectText = ViewBindings.findChildViewById(rootView, id);
            if (selectText == null) {
                break missingId;
            }

            id = R.id.select_youtube;
            TextView selectYoutube = ViewBindings.findChildViewById(rootView, id);
            if (selectYoutube == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            // Casting the root to LinearLayout fails with ClassCastException if the inflated
            // layout has another root type.
            return new PopupSelectTalkUploadBinding((LinearLayout) rootView, selectPictureAlbum,
                    selectPictureCamera, selectPictureTitle, selectText, selectYoutube, tvClose);
        }
        // The resource name, not the raw integer, goes into the message, so the missing view can
        // be matched to the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
