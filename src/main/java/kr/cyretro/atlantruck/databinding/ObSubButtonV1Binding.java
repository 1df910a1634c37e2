/*
 * Holds typed references to the views of a layout rooted in a RelativeLayout: 31 children found by
 * id, plus the root itself under a second name. Both inflate methods build the view tree and pass
 * its root to bind, and bind can also be called directly on a root that is already inflated. bind
 * checks the children one after another and calls the private constructor only once every one has
 * been found, so a returned binding never holds a null field. Two children use the app's own view
 * classes, TruckServiceEnterButton and RadiosServiceLayout, and one is kept as a plain View.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.radios.RadiosServiceLayout;
import kr.cyretro.atlantruck.truckservice.ui.TruckServiceEnterButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ObSubButtonV1Binding implements ViewBinding {
    /**
     * This field is private and reached only through getRoot(), which returns the same object that
     * the public rootLayout field holds.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and set once in the constructor, and bind reaches the
     * constructor only when all lookups have succeeded, so none of these is ever null on a
     * returned binding.
     */
    @androidx.annotation.NonNull
    public final TextView arriveAlertGuide;

    @androidx.annotation.NonNull
    public final RelativeLayout arriveAlertIcon;

    @androidx.annotation.NonNull
    public final TextView arriveAlertTooltip;

    @androidx.annotation.NonNull
    public final FrameLayout autoCount;

    @androidx.annotation.NonNull
    public final ImageButton btnObSubButtonVolume;

    @androidx.annotation.NonNull
    public final ImageButton btnObSubButtonZoomIn;

    @androidx.annotation.NonNull
    public final ImageButton btnObSubButtonZoomOut;

    /**
     * The field's type is the app's own TruckServiceEnterButton, so the view under this id must be
     * that class or a subclass of it.
     */
    @androidx.annotation.NonNull
    public final TruckServiceEnterButton btnTruckService;

    /**
     * This field is not a separate child. bind sets it to the root view itself, so it and
     * getRoot() always refer to the same RelativeLayout.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    @androidx.annotation.NonNull
    public final ImageView compass;

    @androidx.annotation.NonNull
    public final ImageView compass3D;

    @androidx.annotation.NonNull
    public final ImageView compassBg;

    @androidx.annotation.NonNull
    public final ImageView ivAutoCount;

    @androidx.annotation.NonNull
    public final FrameLayout layoutCompass;

    @androidx.annotation.NonNull
    public final RelativeLayout layoutObSubButtonZoom;

    @androidx.annotation.NonNull
    public final ImageView obSubVolume01Img;

    @androidx.annotation.NonNull
    public final ImageView obSubVolume02Img;

    @androidx.annotation.NonNull
    public final ImageView obSubVolume03Img;

    @androidx.annotation.NonNull
    public final ImageView obSubVolume04Img;

    @androidx.annotation.NonNull
    public final RelativeLayout obSubVolumeLayer;

    @androidx.annotation.NonNull
    public final LinearLayout restartRouteGuideLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout rlObSubButtonVolume;

    @androidx.annotation.NonNull
    public final RelativeLayout rlObSubButtonZoom;

    @androidx.annotation.NonNull
    public final RelativeLayout rlObSubButtonZoomDivide;

    @androidx.annotation.NonNull
    public final RelativeLayout rlObSubButtonZoomIn;

    @androidx.annotation.NonNull
    public final RelativeLayout rlObSubButtonZoomOut;

    /**
     * The field's type is the app's own RadiosServiceLayout, so the view under this id must be
     * that class or a subclass of it, or bind throws ClassCastException when it assigns the lookup
     * result.
     */
    @androidx.annotation.NonNull
    public final RadiosServiceLayout rlRadiosServiceLayout;

    /**
     * The field is typed as a plain View, so any view class under this id satisfies bind, and
     * callers get only View methods unless they cast.
     */
    @androidx.annotation.NonNull
    public final View tspCount;

    @androidx.annotation.NonNull
    public final TextView tspCountMain;

    @androidx.annotation.NonNull
    public final TextView tspCountSub;

    @androidx.annotation.NonNull
    public final RelativeLayout tspIcon;

    @androidx.annotation.NonNull
    public final TextView tvAutoCount;

    /**
     * The parameter order differs from the order of the field declarations: rootLayout comes after
     * layoutObSubButtonZoom here, not after btnTruckService. Many neighbouring parameters share a
     * type, such as the eight ImageViews and the long run of RelativeLayouts. A swapped argument
     * in bind would still compile and would quietly bind a field to the wrong view, so the call
     * must be kept in this order.
     */
    private ObSubButtonV1Binding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView arriveAlertGuide,
            @androidx.annotation.NonNull RelativeLayout arriveAlertIcon,
            @androidx.annotation.NonNull TextView arriveAlertTooltip,
            @androidx.annotation.NonNull FrameLayout autoCount,
            @androidx.annotation.NonNull ImageButton btnObSubButtonVolume,
            @androidx.annotation.NonNull ImageButton btnObSubButtonZoomIn,
            @androidx.annotation.NonNull ImageButton btnObSubButtonZoomOut,
            @androidx.annotation.NonNull TruckServiceEnterButton btnTruckService,
            @androidx.annotation.NonNull ImageView compass, @androidx.annotation.NonNull ImageView compass3D,
            @androidx.annotation.NonNull ImageView compassBg, @androidx.annotation.NonNull ImageView ivAutoCount,
            @androidx.annotation.NonNull FrameLayout layoutCompass,
            @androidx.annotation.NonNull RelativeLayout layoutObSubButtonZoom,
            @androidx.annotation.NonNull RelativeLayout rootLayout,
            @androidx.annotation.NonNull ImageView obSubVolume01Img,
            @androidx.annotation.NonNull ImageView obSubVolume02Img,
            @androidx.annotation.NonNull ImageView obSubVolume03Img,
            @androidx.annotation.NonNull ImageView obSubVolume04Img,
            @androidx.annotation.NonNull RelativeLayout obSubVolumeLayer,
            @androidx.annotation.NonNull LinearLayout restartRouteGuideLayout,
            @androidx.annotation.NonNull RelativeLayout rlObSubButtonVolume,
            @androidx.annotation.NonNull RelativeLayout rlObSubButtonZoom,
            @androidx.annotation.NonNull RelativeLayout rlObSubButtonZoomDivide,
            @androidx.annotation.NonNull RelativeLayout rlObSubButtonZoomIn,
            @androidx.annotation.NonNull RelativeLayout rlObSubButtonZoomOut,
            @androidx.annotation.NonNull RadiosServiceLayout rlRadiosServiceLayout,
            @androidx.annotation.NonNull View tspCount, @androidx.annotation.NonNull TextView tspCountMain,
            @androidx.annotation.NonNull TextView tspCountSub,
            @androidx.annotation.NonNull RelativeLayout tspIcon,
            @androidx.annotation.NonNull TextView tvAutoCount) {
        // These are plain assignments with no checks, because bind has already found every view
        // before it calls the constructor.
        this.rootView = rootView;
        this.arriveAlertGuide = arriveAlertGuide;
        this.arriveAlertIcon = arriveAlertIcon;
        this.arriveAlertTooltip = arriveAlertTooltip;
        this.autoCount = autoCount;
        this.btnObSubButtonVolume = btnObSubButtonVolume;
        this.btnObSubButtonZoomIn = btnObSubButtonZoomIn;
        this.btnObSubButtonZoomOut = btnObSubButtonZoomOut;
        this.btnTruckService = btnTruckService;
        this.compass = compass;
        this.compass3D = compass3D;
        this.compassBg = compassBg;
        this.ivAutoCount = ivAutoCount;
        this.layoutCompass = layoutCompass;
        this.layoutObSubButtonZoom = layoutObSubButtonZoom;
        this.rootLayout = rootLayout;
        this.obSubVolume01Img = obSubVolume01Img;
        this.obSubVolume02Img = obSubVolume02Img;
        this.obSubVolume03Img = obSubVolume03Img;
        this.obSubVolume04Img = obSubVolume04Img;
        this.obSubVolumeLayer = obSubVolumeLayer;
        this.restartRouteGuideLayout = restartRouteGuideLayout;
        this.rlObSubButtonVolume = rlObSubButtonVolume;
        this.rlObSubButtonZoom = rlObSubButtonZoom;
        this.rlObSubButtonZoomDivide = rlObSubButtonZoomDivide;
        this.rlObSubButtonZoomIn = rlObSubButtonZoomIn;
        this.rlObSubButtonZoomOut = rlObSubButtonZoomOut;
        this.rlRadiosServiceLayout = rlRadiosServiceLayout;
        this.tspCount = tspCount;
        this.tspCountMain = tspCountMain;
        this.tspCountSub = tspCountSub;
        this.tspIcon = tspIcon;
        this.tvAutoCount = tvAutoCount;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        // This overrides ViewBinding's View-typed getRoot with the narrower RelativeLayout type,
        // so callers get RelativeLayout methods without a cast.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ObSubButtonV1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The parent is null and nothing is attached, so the root gets no layout params from a
        // container, and the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ObSubButtonV1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false for attaching and uses the parent only to build
        // layout params. Attaching is done by the addView below, which throws NullPointerException
        // if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.ob_sub_button_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root is checked and wrapped by the same bind path that callers can use on
        // their own views.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ObSubButtonV1Binding bind(@androidx.annotation.NonNull View rootView) {
        // Each child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // id is set again before every lookup, so after a break it names exactly the child
            // that was absent. Because the first statement in the block assigns it, id is also
            // definitely assigned on every path to the lines after the block.
            id = R.id.arrive_alert_guide;
            TextView arriveAlertGuide = ViewBindings.findChildViewById(rootView, id);
            if (arriveAlertGuide == null) {
                break missingId;
            }

            id = R.id.arrive_alert_icon;
            RelativeLayout arriveAlertIcon = ViewBindings.findChildViewById(rootView, id);
            if (arriveAlertIcon == null) {
                break missingId;
            }

            id = R.id.arrive_alert_tooltip;
            TextView arriveAlertTooltip = ViewBindings.findChildViewById(rootView, id);
            if (arriveAlertTooltip == null) {
                break missingId;
            }

            id = R.id.auto_count;
            FrameLayout autoCount = ViewBindings.findChildViewById(rootView, id);
            if (autoCount == null) {
                break missingId;
            }

            id = R.id.btn_ob_sub_button_volume;
            ImageButton btnObSubButtonVolume = ViewBindings.findChildViewById(rootView, id);
            if (btnObSubButtonVolume == null) {
                break missingId;
            }

            id = R.id.btn_ob_sub_button_ZoomIn;
            ImageButton btnObSubButtonZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (btnObSubButtonZoomIn == null) {
                break missingId;
            }

            id = R.id.btn_ob_sub_button_ZoomOut;
            ImageButton btnObSubButtonZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (btnObSubButtonZoomOut == null) {
                break missingId;
            }

            id = R.id.btnTruckService;
            // The cast to TruckServiceEnterButton happens in this assignment. A view of the wrong
            // class throws ClassCastException here rather than taking the missing-view path, so
            // its id is not reported.
            TruckServiceEnterButton btnTruckService = ViewBindings.findChildViewById(rootView, id);
            if (btnTruckService == null) {
                break missingId;
            }

            id = R.id.compass;
            ImageView compass = ViewBindings.findChildViewById(rootView, id);
            if (compass == null) {
                break missingId;
            }

            id = R.id.compass3D;
            ImageView compass3D = ViewBindings.findChildViewById(rootView, id);
            if (compass3D == null) {
                break missingId;
            }

            id = R.id.compassBg;
            ImageView compassBg = ViewBindings.findChildViewById(rootView, id);
            if (compassBg == null) {
                break missingId;
            }

            id = R.id.ivAutoCount;
            ImageView ivAutoCount = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoCount == null) {
                break missingId;
            }

            id = R.id.layoutCompass;
            FrameLayout layoutCompass = ViewBindings.findChildViewById(rootView, id);
            if (layoutCompass == null) {
                break missingId;
            }

            id = R.id.layout_ob_sub_button_zoom;
            RelativeLayout layoutObSubButtonZoom = ViewBindings.findChildViewById(rootView, id);
            if (layoutObSubButtonZoom == null) {
                break missingId;
            }

            // The root is taken directly instead of being looked up, so it can never be missing.
            // The cast sits between lookups: a root that isn't a RelativeLayout passes the first
            // fourteen lookups and then throws ClassCastException before the remaining seventeen
            // run.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.ob_sub_volume01_img;
            ImageView obSubVolume01Img = ViewBindings.findChildViewById(rootView, id);
            if (obSubVolume01Img == null) {
                break missingId;
            }

            id = R.id.ob_sub_volume02_img;
            ImageView obSubVolume02Img = ViewBindings.findChildViewById(rootView, id);
            if (obSubVolume02Img == null) {
                break missingId;
            }

            id = R.id.ob_sub_volume03_img;
            ImageView obSubVolume03Img = ViewBindings.findChildViewById(rootView, id);
            if (obSubVolume03Img == null) {
                break missingId;
            }

            id = R.id.ob_sub_volume04_img;
            ImageView obSubVolume04Img = ViewBindings.findChildViewById(rootView, id);
            if (obSubVolume04Img == null) {
                break missingId;
            }

            id = R.id.ob_sub_volume_layer;
            RelativeLayout obSubVolumeLayer = ViewBindings.findChildViewById(rootView, id);
            if (obSubVolumeLayer == null) {
                break missingId;
            }

            id = R.id.restart_route_guide_layout;
            LinearLayout restartRouteGuideLayout = ViewBindings.findChildViewById(rootView, id);
            if (restartRouteGuideLayout == null) {
                break missingId;
            }

            id = R.id.rl_ob_sub_button_volume;
            RelativeLayout rlObSubButtonVolume = ViewBindings.findChildViewById(rootView, id);
            if (rlObSubButtonVolume == null) {
                break missingId;
            }

            id = R.id.rl_ob_sub_button_Zoom;
            RelativeLayout rlObSubButtonZoom = ViewBindings.findChildViewById(rootView, id);
            if (rlObSubButtonZoom == null) {
                break missingId;
            }

            id = R.id.rl_ob_sub_button_ZoomDivide;
            RelativeLayout rlObSubButtonZoomDivide = ViewBindings.findChildViewById(rootView, id);
            if (rlObSubButtonZoomDivide == null) {
                break missingId;
            }

            id = R.id.rl_ob_sub_button_ZoomIn;
            RelativeLayout rlObSubButtonZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (rlObSubButtonZoomIn == null) {
                break missingId;
            }

            id = R.id.rl_ob_sub_button_ZoomOut;
            RelativeLayout rlObSubButtonZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (rlObSubButtonZoomOut == null) {
                break missingId;
            }

            id = R.id.rl_radios_service_layout;
            // As with the truck-service button, a view of the wrong class under this id throws
            // ClassCastException on assignment instead of being reported as missing.
            RadiosServiceLayout rlRadiosServiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlRadiosServiceLayout == null) {
                break missingId;
            }

            id = R.id.tsp_count;
            // The target type here is View, so any view found under tsp_count is accepted, and
            // this lookup fails only when the id is absent.
            View tspCount = ViewBindings.findChildViewById(rootView, id);
            if (tspCount == null) {
                break missingId;
            }

            id = R.id.tsp_count_main;
            TextView tspCountMain = ViewBindings.findChildViewById(rootView, id);
            if (tspCountMain == null) {
                break missingId;
            }

            id = R.id.tsp_count_sub;
            TextView tspCountSub = ViewBindings.findChildViewById(rootView, id);
            if (tspCountSub == null) {
                break missingId;
            }

            id = R.id.tsp_icon;
            RelativeLayout tspIcon = ViewBindings.findChildViewById(rootView, id);
            if (tspIcon == null) {
                break missingId;
            }

            id = R.id.tvAutoCount;
            TextView tvAutoCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoCount == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, not the field order, with
            // rootLayout in sixteenth place. rootView is cast again for the first argument, so the
            // first and sixteenth arguments are the same object.
            return new ObSubButtonV1Binding((RelativeLayout) rootView, arriveAlertGuide, arriveAlertIcon, arriveAlertTooltip, autoCount, btnObSubButtonVolume, btnObSubButtonZoomIn, btnObSubButtonZoomOut, btnTruckService, compass, compass3D, compassBg, ivAutoCount, layoutCompass, layoutObSubButtonZoom, rootLayout, obSubVolume01Img, obSubVolume02Img, obSubVolume03Img, obSubVolume04Img, obSubVolumeLayer, restartRouteGuideLayout, rlObSubButtonVolume, rlObSubButtonZoom, rlObSubButtonZoomDivide, rlObSubButtonZoomIn, rlObSubButtonZoomOut, rlRadiosServiceLayout, tspCount, tspCountMain, tspCountSub, tspIcon, tvAutoCount);
        }

        // getResourceName turns the numeric id back into its package-qualified name. For example,
        // if only tsp_icon is absent, every earlier lookup passes and the message ends with
        // package:id/tsp_icon.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so a caller that wants to recover
        // from an incomplete layout has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
