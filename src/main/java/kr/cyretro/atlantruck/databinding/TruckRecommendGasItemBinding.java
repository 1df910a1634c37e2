/*
 * Binds the layout chapter_truckrecommend_gas_listview_adapter to typed references for its child
 * views. inflate builds the view tree and passes it to bind. bind looks up each required child by
 * id, in the same order as the constructor's parameters, and builds the binding through the
 * private constructor only when every one is present. The binding keeps nothing but these final
 * references; callers read or fill the views through them. If an id is missing, bind throws a
 * NullPointerException that names the first missing id in that order.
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

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TruckRecommendGasItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the cast root view both here and as rootFrame, so the two
     * fields hold one object.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout listViewBottomBottom;
    @NonNull
    public final ImageView listViewBottomIvSelf;
    @NonNull
    public final ImageView listViewBottomIvSplitLine;
    @NonNull
    public final LinearLayout listViewBottomLayout;
    @NonNull
    public final LinearLayout listViewBottomLlCarfix;
    @NonNull
    public final LinearLayout listViewBottomTop;
    @NonNull
    public final TextView listViewBottomTvCarfix;
    @NonNull
    public final TextView listViewBottomTvDistance;
    @NonNull
    public final TextView listViewBottomTvPreferential;
    @NonNull
    public final TextView listViewBottomTvSpendTime;
    @NonNull
    public final ImageView listViewBtnDetail;
    @NonNull
    public final ImageView listViewBtnMap;
    @NonNull
    public final RelativeLayout listViewContentsLayout;
    @NonNull
    public final LinearLayout listViewMiddleLayout;
    @NonNull
    public final TextView listViewMiddleTvTitle;
    /**
     * Not a child lookup: bind fills it with the root view itself, cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootFrame;
    @NonNull
    public final ImageView listViewTagLayout;
    @NonNull
    public final ImageView listViewTopIvLogo;
    @NonNull
    public final LinearLayout listViewTopLayout;
    @NonNull
    public final LinearLayout listViewTopPriceLayout;
    @NonNull
    public final TextView listViewTopTvGasType;
    @NonNull
    public final TextView listViewTopTvNoPrice;
    @NonNull
    public final TextView listViewTopTvPrice;
    @NonNull
    public final TextView listViewTopTvPriceUnit;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private TruckRecommendGasItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout listViewBottomBottom,
            @NonNull ImageView listViewBottomIvSelf, @NonNull ImageView listViewBottomIvSplitLine,
            @NonNull LinearLayout listViewBottomLayout, @NonNull LinearLayout listViewBottomLlCarfix,
            @NonNull LinearLayout listViewBottomTop, @NonNull TextView listViewBottomTvCarfix,
            @NonNull TextView listViewBottomTvDistance, @NonNull TextView listViewBottomTvPreferential,
            @NonNull TextView listViewBottomTvSpendTime, @NonNull ImageView listViewBtnDetail,
            @NonNull ImageView listViewBtnMap, @NonNull RelativeLayout listViewContentsLayout,
            @NonNull LinearLayout listViewMiddleLayout, @NonNull TextView listViewMiddleTvTitle,
            @NonNull RelativeLayout rootFrame, @NonNull ImageView listViewTagLayout,
            @NonNull ImageView listViewTopIvLogo, @NonNull LinearLayout listViewTopLayout,
            @NonNull LinearLayout listViewTopPriceLayout, @NonNull TextView listViewTopTvGasType,
            @NonNull TextView listViewTopTvNoPrice, @NonNull TextView listViewTopTvPrice,
            @NonNull TextView listViewTopTvPriceUnit) {
        // Stores references only; all validation happened in bind, so this body has no failure
        // path.
        this.rootView = rootView;
        this.listViewBottomBottom = listViewBottomBottom;
        this.listViewBottomIvSelf = listViewBottomIvSelf;
        this.listViewBottomIvSplitLine = listViewBottomIvSplitLine;
        this.listViewBottomLayout = listViewBottomLayout;
        this.listViewBottomLlCarfix = listViewBottomLlCarfix;
        this.listViewBottomTop = listViewBottomTop;
        this.listViewBottomTvCarfix = listViewBottomTvCarfix;
        this.listViewBottomTvDistance = listViewBottomTvDistance;
        this.listViewBottomTvPreferential = listViewBottomTvPreferential;
        this.listViewBottomTvSpendTime = listViewBottomTvSpendTime;
        this.listViewBtnDetail = listViewBtnDetail;
        this.listViewBtnMap = listViewBtnMap;
        this.listViewContentsLayout = listViewContentsLayout;
        this.listViewMiddleLayout = listViewMiddleLayout;
        this.listViewMiddleTvTitle = listViewMiddleTvTitle;
        this.rootFrame = rootFrame;
        this.listViewTagLayout = listViewTagLayout;
        this.listViewTopIvLogo = listViewTopIvLogo;
        this.listViewTopLayout = listViewTopLayout;
        this.listViewTopPriceLayout = listViewTopPriceLayout;
        this.listViewTopTvGasType = listViewTopTvGasType;
        this.listViewTopTvNoPrice = listViewTopTvNoPrice;
        this.listViewTopTvPrice = listViewTopTvPrice;
        this.listViewTopTvPriceUnit = listViewTopTvPriceUnit;
    }

    @NonNull
    public static TruckRecommendGasItemBinding bind(@NonNull View view) {
        // viewId is updated before every lookup. When a check fails, control drops out of every
        // nested if with viewId still holding the id that was not found.
        int viewId = R.id.listView_bottom_bottom;
        LinearLayout bottomLayoutOuter = ViewBindings.findChildViewById(view, viewId);
        // None of the nested ifs has an else branch, so the first null skips all remaining lookups
        // and goes straight to the throw after the nest.
        if (bottomLayoutOuter != null) {
            viewId = R.id.listView_bottom_iv_self;
            ImageView selfIcon = ViewBindings.findChildViewById(view, viewId);
            if (selfIcon != null) {
                viewId = R.id.listView_bottom_iv_split_line;
                ImageView splitLine = ViewBindings.findChildViewById(view, viewId);
                if (splitLine != null) {
                    viewId = R.id.listView_bottom_layout;
                    LinearLayout bottomLayout = ViewBindings.findChildViewById(view, viewId);
                    // The lookups do not depend on one another; the nesting only stops the search
                    // at the first failure, so a layout missing several ids reports just the
                    // earliest one.
                    if (bottomLayout != null) {
                        viewId = R.id.listView_bottom_ll_carfix;
                        LinearLayout carfixLayout = ViewBindings.findChildViewById(view, viewId);
                        if (carfixLayout != null) {
                            viewId = R.id.listView_bottom_top;
                            LinearLayout bottomTopLayout = ViewBindings.findChildViewById(view, viewId);
                            if (bottomTopLayout != null) {
                                viewId = R.id.listView_bottom_tv_carfix;
                                TextView carfixText = ViewBindings.findChildViewById(view, viewId);
                                if (carfixText != null) {
                                    viewId = R.id.listView_bottom_tv_distance;
                                    TextView distanceText = ViewBindings.findChildViewById(view, viewId);
                                    if (distanceText != null) {
                                        viewId = R.id.listView_bottom_tv_preferential;
                                        TextView preferentialText = ViewBindings.findChildViewById(view, viewId);
                                        if (preferentialText != null) {
                                            viewId = R.id.listView_bottom_tv_spendTime;
                                            TextView spendTimeText = ViewBindings.findChildViewById(view, viewId);
                                            if (spendTimeText != null) {
                                                viewId = R.id.listView_btn_detail;
                                                ImageView detailButton = ViewBindings.findChildViewById(view, viewId);
                                                // Worked case: if the layout lacks
                                                // listView_btn_detail, the lookups from
                                                // listView_bottom_bottom through
                                                // listView_bottom_tv_spendTime succeed and this
                                                // check fails. viewId is left as
                                                // R.id.listView_btn_detail, and the message is
                                                // "Missing required view with ID: " followed by that
                                                // id's full resource name.
                                                if (detailButton != null) {
                                                    viewId = R.id.listView_btn_map;
                                                    ImageView mapButton = ViewBindings.findChildViewById(view, viewId);
                                                    if (mapButton != null) {
                                                        viewId = R.id.listView_contents_layout;
                                                        // Each result is assigned to a typed local, so a
                                                        // view with the right id but a different class fails
                                                        // with a ClassCastException rather than the
                                                        // missing-id error.
                                                        RelativeLayout contentsLayout = ViewBindings.findChildViewById(view, viewId);
                                                        if (contentsLayout != null) {
                                                            viewId = R.id.listView_middle_layout;
                                                            LinearLayout middleLayout = ViewBindings.findChildViewById(view, viewId);
                                                            if (middleLayout != null) {
                                                                viewId = R.id.listView_middle_tv_title;
                                                                TextView middleTitleText = ViewBindings.findChildViewById(view, viewId);
                                                                if (middleTitleText != null) {
                                                                    // This is a cast, not a lookup, and viewId is not
                                                                    // changed for it. It runs only after the lookups
                                                                    // above succeed. A root that is not a RelativeLayout
                                                                    // therefore fails here with a ClassCastException,
                                                                    // while an earlier missing id still ends in the
                                                                    // NullPointerException below.
                                                                    RelativeLayout rootFrame = (RelativeLayout) view;
                                                                    viewId = R.id.listView_tag_layout;
                                                                    ImageView tagImage = ViewBindings.findChildViewById(view, viewId);
                                                                    if (tagImage != null) {
                                                                        viewId = R.id.listView_top_iv_logo;
                                                                        ImageView logoImage = ViewBindings.findChildViewById(view, viewId);
                                                                        if (logoImage != null) {
                                                                            viewId = R.id.listView_top_layout;
                                                                            LinearLayout topLayout = ViewBindings.findChildViewById(view, viewId);
                                                                            if (topLayout != null) {
                                                                                viewId = R.id.listView_top_price_layout;
                                                                                LinearLayout topPriceLayout = ViewBindings.findChildViewById(view, viewId);
                                                                                // From here the remaining lookups follow the same
                                                                                // pattern; any of them failing still reports its own
                                                                                // id because viewId is set just before each one.
                                                                                if (topPriceLayout != null) {
                                                                                    viewId = R.id.listView_top_tv_gas_type;
                                                                                    TextView gasTypeText = ViewBindings.findChildViewById(view, viewId);
                                                                                    if (gasTypeText != null) {
                                                                                        viewId = R.id.listView_top_tv_no_price;
                                                                                        TextView noPriceText = ViewBindings.findChildViewById(view, viewId);
                                                                                        if (noPriceText != null) {
                                                                                            viewId = R.id.listView_top_tv_price;
                                                                                            TextView priceText = ViewBindings.findChildViewById(view, viewId);
                                                                                            if (priceText != null) {
                                                                                                viewId = R.id.listView_top_tv_price_unit;
                                                                                                TextView priceUnitText = ViewBindings.findChildViewById(view, viewId);
                                                                                                if (priceUnitText != null) {
                                                                                                    // The argument order must match the constructor's
                                                                                                    // parameters exactly; rootFrame appears twice, as
                                                                                                    // the root and as the rootFrame field.
                                                                                                    return new TruckRecommendGasItemBinding(rootFrame, bottomLayoutOuter, selfIcon,
                                                                                                            splitLine, bottomLayout, carfixLayout, bottomTopLayout, carfixText,
                                                                                                            distanceText, preferentialText, spendTimeText, detailButton,
                                                                                                            mapButton, contentsLayout, middleLayout, middleTitleText, rootFrame,
                                                                                                            tagImage, logoImage, topLayout, topPriceLayout, gasTypeText,
                                                                                                            noPriceText, priceText, priceUnitText);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName renders the int id as package:type/entry. A missing
        // listView_top_tv_price, for instance, gives a name ending in id/listView_top_tv_price.
        String errorMessage = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        // Failing here means a layout that does not match this binding is caught at bind time, not
        // at a later field access that would find null.
        throw new NullPointerException(errorMessage);
    }

    @NonNull
    public static TruckRecommendGasItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, LayoutInflater has no container to build layout params for the root,
        // and the row is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TruckRecommendGasItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent so its layout params are generated for the root, but never
        // attaches inside inflate; attaching is a separate step.
        View root = inflater.inflate(R.layout.chapter_truckrecommend_gas_listview_adapter, parent, false);
        // Attaching needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so inflation also throws if the layout lacks any
        // required id.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The same RelativeLayout that bind stored as rootFrame.
        return rootView;
    }
}
