/*
 * Gives typed access to the views of the listview_item_searchresult layout, whose top-level view
 * is a RelativeLayout. inflate and inflateAndAttach inflate that layout and pass its top-level
 * view to bind. bind can also be called directly on a view that is already inflated. It looks up
 * each required child by ID in a fixed order and passes the results to the private constructor.
 * The lookup stops at the first ID it cannot find and throws, so an instance exists only when
 * every listed child is present. All fields are final and set once, and the top-level view is held
 * both as root and as rootRelativeLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only come from bind, directly or through the two inflate methods, because the
 * constructor is private. Each instance keeps the views of the one item view it was bound to, and
 * the views are never swapped afterwards.
 */
public final class SearchResultItemBinding implements ViewBinding {

    /**
     * Apart from rootRelativeLayout, each public view field is filled from the child whose R.id is
     * its name in snake case, for example btnDetailInfo from R.id.btn_detail_info and llOilstation
     * from R.id.ll_oilstation. The NonNull marks hold because bind never builds an instance while
     * any of these children is missing.
     */
    @androidx.annotation.NonNull
    public final ImageView btnDetailInfo;
    @androidx.annotation.NonNull
    public final ImageView btnSubBuilding;
    @androidx.annotation.NonNull
    public final TextView carFix;
    @androidx.annotation.NonNull
    public final ImageView divLine;
    /**
     * gasPrice, tvDistance, tvSubTitle and tvTitle are typed TextViewEx, so the layout must use
     * that class or a subclass for those IDs. Otherwise bind fails with ClassCastException when it
     * assigns the found view, not with its missing-view message.
     */
    @androidx.annotation.NonNull
    public final TextViewEx gasPrice;
    @androidx.annotation.NonNull
    public final ImageView gasSelfSymbol;
    @androidx.annotation.NonNull
    public final TextView gasSymbol;
    @androidx.annotation.NonNull
    public final ImageView ivAlertDot;
    @androidx.annotation.NonNull
    public final ImageView ivBottomLine;
    @androidx.annotation.NonNull
    public final LinearLayout llMainlayout;
    @androidx.annotation.NonNull
    public final LinearLayout llOilstation;
    @androidx.annotation.NonNull
    public final LinearLayout llParkingInfo;
    @androidx.annotation.NonNull
    public final LinearLayout llRoadview;
    @androidx.annotation.NonNull
    public final LinearLayout llSublayout;
    @androidx.annotation.NonNull
    public final LinearLayout llTipInfo;
    @androidx.annotation.NonNull
    public final TextView preferentialTruckSymbol;
    /**
     * Returned by getRoot; bind passes the same object here and to rootRelativeLayout, so both
     * fields always refer to the item's top-level view.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout root;
    /**
     * Not looked up by ID like the other fields: it is the view handed to bind, cast to
     * RelativeLayout.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootRelativeLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout titleBox;
    @androidx.annotation.NonNull
    public final TextView tvAddress;
    @androidx.annotation.NonNull
    public final TextView tvCarWash;
    @androidx.annotation.NonNull
    public final TextViewEx tvDistance;
    @androidx.annotation.NonNull
    public final TextView tvParkingEtc;
    @androidx.annotation.NonNull
    public final TextView tvParkingHeight;
    @androidx.annotation.NonNull
    public final TextView tvRecommendInfoNone;
    @androidx.annotation.NonNull
    public final TextView tvRecommendInfoPark;
    @androidx.annotation.NonNull
    public final TextView tvRecommendInfoTip;
    @androidx.annotation.NonNull
    public final TextView tvSubTip;
    @androidx.annotation.NonNull
    public final TextViewEx tvSubTitle;
    @androidx.annotation.NonNull
    public final TextView tvTip;
    @androidx.annotation.NonNull
    public final TextViewEx tvTitle;
    @androidx.annotation.NonNull
    public final TextView tvTsp;

    /**
     * Arguments are assigned strictly by position, and many share a type: thirteen TextView, six
     * ImageView, six LinearLayout, four TextViewEx and two RelativeLayout. Swapping two arguments
     * of the same type in bind still compiles but silently puts views into the wrong fields.
     */
    private SearchResultItemBinding(@androidx.annotation.NonNull RelativeLayout relativeLayout, @androidx.annotation.NonNull ImageView imageView, @androidx.annotation.NonNull ImageView imageView2, @androidx.annotation.NonNull TextView textView, @androidx.annotation.NonNull ImageView imageView3, @androidx.annotation.NonNull TextViewEx textViewEx, @androidx.annotation.NonNull ImageView imageView4, @androidx.annotation.NonNull TextView textView2, @androidx.annotation.NonNull ImageView imageView5, @androidx.annotation.NonNull ImageView imageView6, @androidx.annotation.NonNull LinearLayout linearLayout, @androidx.annotation.NonNull LinearLayout linearLayout2, @androidx.annotation.NonNull LinearLayout linearLayout3, @androidx.annotation.NonNull LinearLayout linearLayout4, @androidx.annotation.NonNull LinearLayout linearLayout5, @androidx.annotation.NonNull LinearLayout linearLayout6, @androidx.annotation.NonNull TextView textView3, @androidx.annotation.NonNull RelativeLayout relativeLayout2, @androidx.annotation.NonNull ConstraintLayout constraintLayout, @androidx.annotation.NonNull TextView textView4, @androidx.annotation.NonNull TextView textView5, @androidx.annotation.NonNull TextViewEx textViewEx2, @androidx.annotation.NonNull TextView textView6, @androidx.annotation.NonNull TextView textView7, @androidx.annotation.NonNull TextView textView8, @androidx.annotation.NonNull TextView textView9, @androidx.annotation.NonNull TextView textView10, @androidx.annotation.NonNull TextView textView11, @androidx.annotation.NonNull TextViewEx textViewEx3, @androidx.annotation.NonNull TextView textView12, @androidx.annotation.NonNull TextViewEx textViewEx4, @androidx.annotation.NonNull TextView textView13) {
        this.root = relativeLayout;
        this.btnDetailInfo = imageView;
        this.btnSubBuilding = imageView2;
        this.carFix = textView;
        this.divLine = imageView3;
        this.gasPrice = textViewEx;
        this.gasSelfSymbol = imageView4;
        this.gasSymbol = textView2;
        this.ivAlertDot = imageView5;
        this.ivBottomLine = imageView6;
        this.llMainlayout = linearLayout;
        this.llOilstation = linearLayout2;
        this.llParkingInfo = linearLayout3;
        this.llRoadview = linearLayout4;
        this.llSublayout = linearLayout5;
        this.llTipInfo = linearLayout6;
        this.preferentialTruckSymbol = textView3;
        this.rootRelativeLayout = relativeLayout2;
        this.titleBox = constraintLayout;
        this.tvAddress = textView4;
        this.tvCarWash = textView5;
        this.tvDistance = textViewEx2;
        this.tvParkingEtc = textView6;
        this.tvParkingHeight = textView7;
        this.tvRecommendInfoNone = textView8;
        this.tvRecommendInfoPark = textView9;
        this.tvRecommendInfoTip = textView10;
        this.tvSubTip = textView11;
        this.tvSubTitle = textViewEx3;
        this.tvTip = textView12;
        this.tvTitle = textViewEx4;
        this.tvTsp = textView13;
    }

    /**
     * Checks the IDs in a fixed order, each lookup nested inside the previous one's null check, so
     * the first missing view ends the search and later IDs are never looked up.
     * ViewBindings.findChildViewById searches below the given view, not the view itself. The view
     * needs the right children and must itself be a RelativeLayout. A child found under a listed
     * ID but of another class fails with ClassCastException at its assignment rather than reaching
     * the null check.
     */
    @androidx.annotation.NonNull
    public static SearchResultItemBinding bind(@androidx.annotation.NonNull View view) {
        // i is updated before each lookup, so when a lookup fails it still holds that ID, and the
        // exception at the end can name the missing view.
        int i = R.id.btn_detail_info;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.btn_detail_info);
        // No branch has an else: every failed check falls out of the nesting to the single throw
        // after it, whatever depth it failed at.
        if (imageView != null) {
            i = R.id.btn_sub_building;
            ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.btn_sub_building);
            if (imageView2 != null) {
                i = R.id.car_fix;
                TextView textView = ViewBindings.findChildViewById(view, R.id.car_fix);
                if (textView != null) {
                    i = R.id.div_line;
                    ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.div_line);
                    if (imageView3 != null) {
                        i = R.id.gas_price;
                        TextViewEx textViewEx = ViewBindings.findChildViewById(view, R.id.gas_price);
                        if (textViewEx != null) {
                            i = R.id.gas_self_symbol;
                            ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.gas_self_symbol);
                            if (imageView4 != null) {
                                i = R.id.gas_symbol;
                                TextView textView2 = ViewBindings.findChildViewById(view, R.id.gas_symbol);
                                if (textView2 != null) {
                                    i = R.id.iv_alert_dot;
                                    ImageView imageView5 = ViewBindings.findChildViewById(view, R.id.iv_alert_dot);
                                    if (imageView5 != null) {
                                        i = R.id.iv_bottom_line;
                                        ImageView imageView6 = ViewBindings.findChildViewById(view, R.id.iv_bottom_line);
                                        if (imageView6 != null) {
                                            i = R.id.ll_mainlayout;
                                            LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.ll_mainlayout);
                                            if (linearLayout != null) {
                                                i = R.id.ll_oilstation;
                                                LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.ll_oilstation);
                                                if (linearLayout2 != null) {
                                                    i = R.id.ll_parking_info;
                                                    LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, R.id.ll_parking_info);
                                                    if (linearLayout3 != null) {
                                                        i = R.id.ll_roadview;
                                                        LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, R.id.ll_roadview);
                                                        if (linearLayout4 != null) {
                                                            i = R.id.ll_sublayout;
                                                            LinearLayout linearLayout5 = ViewBindings.findChildViewById(view, R.id.ll_sublayout);
                                                            if (linearLayout5 != null) {
                                                                i = R.id.ll_tip_info;
                                                                LinearLayout linearLayout6 = ViewBindings.findChildViewById(view, R.id.ll_tip_info);
                                                                if (linearLayout6 != null) {
                                                                    i = R.id.preferential_truck_symbol;
                                                                    TextView textView3 = ViewBindings.findChildViewById(view, R.id.preferential_truck_symbol);
                                                                    if (textView3 != null) {
                                                                        // The cast happens only after the first sixteen
                                                                        // lookups, up to preferential_truck_symbol, have
                                                                        // succeeded, and it does not update i. A top-level
                                                                        // view that is not a RelativeLayout therefore throws
                                                                        // ClassCastException here instead of the
                                                                        // missing-view error.
                                                                        RelativeLayout relativeLayout = (RelativeLayout) view;
                                                                        i = R.id.title_box;
                                                                        // title_box is the first lookup after the cast; the
                                                                        // remaining fourteen IDs run through tv_tsp, each
                                                                        // still reporting its own ID on failure.
                                                                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.title_box);
                                                                        if (constraintLayout != null) {
                                                                            i = R.id.tv_address;
                                                                            TextView textView4 = ViewBindings.findChildViewById(view, R.id.tv_address);
                                                                            if (textView4 != null) {
                                                                                i = R.id.tv_car_wash;
                                                                                TextView textView5 = ViewBindings.findChildViewById(view, R.id.tv_car_wash);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.tv_distance;
                                                                                    TextViewEx textViewEx2 = ViewBindings.findChildViewById(view, R.id.tv_distance);
                                                                                    if (textViewEx2 != null) {
                                                                                        i = R.id.tv_parking_etc;
                                                                                        TextView textView6 = ViewBindings.findChildViewById(view, R.id.tv_parking_etc);
                                                                                        if (textView6 != null) {
                                                                                            i = R.id.tv_parking_height;
                                                                                            TextView textView7 = ViewBindings.findChildViewById(view, R.id.tv_parking_height);
                                                                                            if (textView7 != null) {
                                                                                                i = R.id.tv_recommend_info_none;
                                                                                                TextView textView8 = ViewBindings.findChildViewById(view, R.id.tv_recommend_info_none);
                                                                                                if (textView8 != null) {
                                                                                                    i = R.id.tv_recommend_info_park;
                                                                                                    TextView textView9 = ViewBindings.findChildViewById(view, R.id.tv_recommend_info_park);
                                                                                                    if (textView9 != null) {
                                                                                                        i = R.id.tv_recommend_info_tip;
                                                                                                        TextView textView10 = ViewBindings.findChildViewById(view, R.id.tv_recommend_info_tip);
                                                                                                        if (textView10 != null) {
                                                                                                            i = R.id.tv_sub_tip;
                                                                                                            TextView textView11 = ViewBindings.findChildViewById(view, R.id.tv_sub_tip);
                                                                                                            if (textView11 != null) {
                                                                                                                i = R.id.tv_sub_title;
                                                                                                                TextViewEx textViewEx3 = ViewBindings.findChildViewById(view, R.id.tv_sub_title);
                                                                                                                if (textViewEx3 != null) {
                                                                                                                    i = R.id.tv_tip;
                                                                                                                    TextView textView12 = ViewBindings.findChildViewById(view, R.id.tv_tip);
                                                                                                                    if (textView12 != null) {
                                                                                                                        i = R.id.tv_title;
                                                                                                                        TextViewEx textViewEx4 = ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                                                        if (textViewEx4 != null) {
                                                                                                                            i = R.id.tv_tsp;
                                                                                                                            TextView textView13 = ViewBindings.findChildViewById(view, R.id.tv_tsp);
                                                                                                                            if (textView13 != null) {
                                                                                                                                // relativeLayout is passed twice, first for root and
                                                                                                                                // again for rootRelativeLayout. The other views
                                                                                                                                // follow the constructor's parameter order, which
                                                                                                                                // differs from the order of the fields only in where
                                                                                                                                // the root appears.
                                                                                                                                return new SearchResultItemBinding(relativeLayout, imageView, imageView2, textView, imageView3, textViewEx, imageView4, textView2, imageView5, imageView6, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, textView3, relativeLayout, constraintLayout, textView4, textView5, textViewEx2, textView6, textView7, textView8, textView9, textView10, textView11, textViewEx3, textView12, textViewEx4, textView13);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and i then holds that view's ID.
        // getResourceName gives a package:type/entry name, so if tv_address is missing, the
        // message ends in id/tv_address.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Same as inflateAndAttach with no parent and no attach. The item is built without layout
     * parameters from a parent and is not added anywhere; the caller must add getRoot() to a
     * parent itself.
     */
    @androidx.annotation.NonNull
    public static SearchResultItemBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    /**
     * viewGroup only supplies layout parameters during inflation; attaching is controlled
     * separately by z. When z is true, viewGroup must be non-null, because addView is then called
     * on it directly.
     */
    @androidx.annotation.NonNull
    public static SearchResultItemBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so inflate returns the item's own top-level view rather
        // than viewGroup. That view is what bind expects to cast to RelativeLayout.
        View inflate = layoutInflater.inflate(R.layout.listview_item_searchresult, viewGroup, false);
        // The view is added before bind runs, so if bind throws, the unbound item stays inside
        // viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The narrower RelativeLayout return type still satisfies ViewBinding.getRoot, which returns
     * View.
     */
    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
