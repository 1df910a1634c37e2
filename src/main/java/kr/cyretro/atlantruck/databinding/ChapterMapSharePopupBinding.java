/*
 * Maps the chapter_map_share_popup layout onto typed fields: two share rows, each a RelativeLayout
 * with its own ImageView, plus a title text and a close text. inflate creates the view tree and
 * passes it to bind, which resolves each child id in turn. bind fails with NullPointerException
 * naming the first id it cannot find. The root LinearLayout is exposed twice, through getRoot and
 * as the container field.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterMapSharePopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView kakaoImage;

    @NonNull
    public final RelativeLayout kakaoShare;

    @NonNull
    public final ImageView messageImage;

    @NonNull
    public final RelativeLayout messageShare;

    @NonNull
    public final TextView shareTitle;

    @NonNull
    public final TextView closeTxt;

    /**
     * The last parameter is stored as closeTxt; arguments are positional and several share a type,
     * so a change in order compiles silently but binds the wrong views.
     */
    private ChapterMapSharePopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                        @NonNull ImageView kakaoImage, @NonNull RelativeLayout kakaoShare,
                                        @NonNull ImageView messageImage, @NonNull RelativeLayout messageShare,
                                        @NonNull TextView shareTitle, @NonNull TextView tvShareClose) {
        this.rootView = rootView;
        this.container = container;
        this.kakaoImage = kakaoImage;
        this.kakaoShare = kakaoShare;
        this.messageImage = messageImage;
        this.messageShare = messageShare;
        this.shareTitle = shareTitle;
        this.closeTxt = tvShareClose;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChapterMapSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChapterMapSharePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater gets root only to create layout parameters, and attaching happens below, so
        // attachToRoot true with a null root throws at addView.
        View rootView = inflater.inflate(R.layout.chapter_map_share_popup, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ChapterMapSharePopupBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException rather than a missing-id error; the same object later becomes
            // both rootView and container.
            LinearLayout v = (LinearLayout) rootView;

            // id is overwritten before each lookup so that, after a break, it names the view that
            // was not found.
            id = R.id.kakao_img;
            ImageView kakao_img = ViewBindings.findChildViewById(rootView, id);
            if (kakao_img == null) {
                break missingId;
            }

            id = R.id.kakao_share;
            RelativeLayout kakao_share = ViewBindings.findChildViewById(rootView, id);
            if (kakao_share == null) {
                break missingId;
            }

            id = R.id.message_img;
            ImageView message_img = ViewBindings.findChildViewById(rootView, id);
            if (message_img == null) {
                break missingId;
            }

            id = R.id.message_share;
            RelativeLayout message_share = ViewBindings.findChildViewById(rootView, id);
            if (message_share == null) {
                break missingId;
            }

            id = R.id.share_title;
            TextView share_title = ViewBindings.findChildViewById(rootView, id);
            if (share_title == null) {
                break missingId;
            }

            id = R.id.tv_share_close;
            TextView tv_share_close = ViewBindings.findChildViewById(rootView, id);
            if (tv_share_close == null) {
                break missingId;
            }

            return new ChapterMapSharePopupBinding((LinearLayout) rootView, v, kakao_img, kakao_share, message_img, message_share, share_title, tv_share_close);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
