/*
 * Declares the abstract binding for the chapter_truck_around layout. It holds final references to
 * grid views, a list view, check boxes, section and row layouts, labels, icons and dividers, plus
 * a @Bindable view model that a concrete subclass fills through setViewModel. The static inflate
 * and bind methods pass the layout id to ViewDataBinding, which builds the concrete binding; the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent(). Every view
 * field is assigned once in the protected constructor. Its parameter order differs from the field
 * order, so the subclass must pass views by position in exactly that order.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.TruckAroundViewModel;

public abstract class TruckAroundBinding extends ViewDataBinding {

    /**
     * The only two CheckBox parameters, passed auto-guide first, then traffic, as the second and
     * third view arguments.
     */
    @NonNull
    public final CheckBox autoGuideCheckBox;

    @NonNull
    public final CheckBox trafficCheckBox;

    /**
     * One of four direction grids; the constructor takes them east, north, south, west, the same
     * order as the fields.
     */
    @NonNull
    public final GridView eastGridView;

    @NonNull
    public final GridView northGridView;

    /**
     * Icon images run One to Eleven. In the constructor the first seven come in alphabetical name
     * order (Five, Four, One, Seven, Six, Three, Two), then Eight to Eleven in number order.
     */
    @NonNull
    public final ImageView iconImageFive;

    @NonNull
    public final ImageView iconImageFour;

    @NonNull
    public final ImageView iconImageOne;

    @NonNull
    public final ImageView iconImageSeven;

    @NonNull
    public final ImageView iconImageSix;

    @NonNull
    public final ImageView iconImageThree;

    @NonNull
    public final ImageView iconImageTwo;

    @NonNull
    public final ListView itemListView;

    /**
     * There are thirteen labels against eleven icon images, so labelTwelve and labelThirteen have
     * no matching icon field. Labels follow the same alphabetical-then-numeric parameter order as
     * the icons, ending with Twelve and Thirteen.
     */
    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    /**
     * Nineteen row layouts are passed in this order: the seven alphabetical ones, then
     * layoutContainer, then Eight to Eleven, then Nineteen ahead of Twelve through Eighteen. Two
     * swapped arguments of the same type would still compile and store the wrong view.
     */
    @NonNull
    public final LinearLayout rowLayoutFive;

    @NonNull
    public final LinearLayout rowLayoutFour;

    @NonNull
    public final LinearLayout rowLayoutOne;

    @NonNull
    public final LinearLayout rowLayoutSeven;

    @NonNull
    public final LinearLayout rowLayoutSix;

    @NonNull
    public final LinearLayout rowLayoutThree;

    @NonNull
    public final LinearLayout rowLayoutTwo;

    @NonNull
    public final GridView southGridView;

    @NonNull
    public final GridView westGridView;

    /**
     * The only nullable view field; the constructor stores whatever it is given, null included, so
     * users must check it.
     */
    @Nullable
    public final View headerDivider;

    /**
     * A non-null plain View like sectionDivider; they are the 4th and 43rd view arguments after
     * _localFieldCount.
     */
    @NonNull
    public final View listDivider;

    @NonNull
    public final View sectionDivider;

    @NonNull
    public final LinearLayout layoutContainer;

    /**
     * Six section layouts; in the constructor sectionDivider sits between sectionLayoutTwo and
     * sectionLayoutThree.
     */
    @NonNull
    public final RelativeLayout sectionLayoutOne;

    @NonNull
    public final RelativeLayout sectionLayoutTwo;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final ImageView iconImageEight;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final ImageView iconImageNine;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final ImageView iconImageTen;

    @NonNull
    public final RelativeLayout sectionLayoutThree;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final ImageView iconImageEleven;

    @NonNull
    public final LinearLayout rowLayoutEight;

    @NonNull
    public final LinearLayout rowLayoutNine;

    @NonNull
    public final LinearLayout rowLayoutTen;

    @NonNull
    public final LinearLayout rowLayoutEleven;

    @NonNull
    public final RelativeLayout sectionLayoutFour;

    @NonNull
    public final RelativeLayout sectionLayoutFive;

    @NonNull
    public final RelativeLayout sectionLayoutSix;

    @NonNull
    public final TextView labelTwelve;

    @NonNull
    public final TextView labelThirteen;

    @NonNull
    public final LinearLayout rowLayoutNineteen;

    @NonNull
    public final LinearLayout rowLayoutTwelve;

    @NonNull
    public final LinearLayout rowLayoutThirteen;

    @NonNull
    public final LinearLayout rowLayoutFourteen;

    @NonNull
    public final LinearLayout rowLayoutFifteen;

    @NonNull
    public final LinearLayout rowLayoutSixteen;

    @NonNull
    public final LinearLayout rowLayoutSeventeen;

    @NonNull
    public final LinearLayout rowLayoutEighteen;

    @Bindable
    protected TruckAroundViewModel truckAroundViewModel;

    /**
     * After the component, root and observable field count come 60 views: 20 LinearLayouts, 13
     * TextViews, 11 ImageViews, 6 RelativeLayouts, 4 GridViews, 3 Views, 2 CheckBoxes and 1
     * ListView. With so many of each type, a misordered call compiles silently.
     */
    protected TruckAroundBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View headerDivider
            , CheckBox autoGuideCheckBox
            , CheckBox trafficCheckBox
            , View listDivider
            , GridView eastGridView
            , GridView northGridView
            , GridView southGridView
            , GridView westGridView
            , ImageView iconImageFive
            , ImageView iconImageFour
            , ImageView iconImageOne
            , ImageView iconImageSeven
            , ImageView iconImageSix
            , ImageView iconImageThree
            , ImageView iconImageTwo
            , ImageView iconImageEight
            , ImageView iconImageNine
            , ImageView iconImageTen
            , ImageView iconImageEleven
            , ListView itemListView
            , LinearLayout rowLayoutFive
            , LinearLayout rowLayoutFour
            , LinearLayout rowLayoutOne
            , LinearLayout rowLayoutSeven
            , LinearLayout rowLayoutSix
            , LinearLayout rowLayoutThree
            , LinearLayout rowLayoutTwo
            , LinearLayout layoutContainer
            , LinearLayout rowLayoutEight
            , LinearLayout rowLayoutNine
            , LinearLayout rowLayoutTen
            , LinearLayout rowLayoutEleven
            , LinearLayout rowLayoutNineteen
            , LinearLayout rowLayoutTwelve
            , LinearLayout rowLayoutThirteen
            , LinearLayout rowLayoutFourteen
            , LinearLayout rowLayoutFifteen
            , LinearLayout rowLayoutSixteen
            , LinearLayout rowLayoutSeventeen
            , LinearLayout rowLayoutEighteen
            , RelativeLayout sectionLayoutOne
            , RelativeLayout sectionLayoutTwo
            , View sectionDivider
            , RelativeLayout sectionLayoutThree
            , RelativeLayout sectionLayoutFour
            , RelativeLayout sectionLayoutFive
            , RelativeLayout sectionLayoutSix
            , TextView labelFive
            , TextView labelFour
            , TextView labelOne
            , TextView labelSeven
            , TextView labelSix
            , TextView labelThree
            , TextView labelTwo
            , TextView labelEight
            , TextView labelNine
            , TextView labelTen
            , TextView labelEleven
            , TextView labelTwelve
            , TextView labelThirteen
    ) {
        // The superclass is built first, as Java requires, with the number of observable local
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoGuideCheckBox = autoGuideCheckBox;
        this.trafficCheckBox = trafficCheckBox;
        this.eastGridView = eastGridView;
        this.northGridView = northGridView;
        this.iconImageFive = iconImageFive;
        this.iconImageFour = iconImageFour;
        this.iconImageOne = iconImageOne;
        this.iconImageSeven = iconImageSeven;
        this.iconImageSix = iconImageSix;
        this.iconImageThree = iconImageThree;
        this.iconImageTwo = iconImageTwo;
        this.itemListView = itemListView;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelSeven = labelSeven;
        this.labelSix = labelSix;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.rowLayoutFive = rowLayoutFive;
        this.rowLayoutFour = rowLayoutFour;
        this.rowLayoutOne = rowLayoutOne;
        this.rowLayoutSeven = rowLayoutSeven;
        this.rowLayoutSix = rowLayoutSix;
        this.rowLayoutThree = rowLayoutThree;
        this.rowLayoutTwo = rowLayoutTwo;
        this.southGridView = southGridView;
        this.westGridView = westGridView;
        this.headerDivider = headerDivider;
        this.listDivider = listDivider;
        this.sectionDivider = sectionDivider;
        this.layoutContainer = layoutContainer;
        this.sectionLayoutOne = sectionLayoutOne;
        this.sectionLayoutTwo = sectionLayoutTwo;

        this.labelEight = labelEight;
        this.iconImageEight = iconImageEight;
        this.labelNine = labelNine;
        this.iconImageNine = iconImageNine;
        this.labelTen = labelTen;
        this.iconImageTen = iconImageTen;

        this.sectionLayoutThree = sectionLayoutThree;
        this.labelEleven = labelEleven;
        this.iconImageEleven = iconImageEleven;
        this.rowLayoutEight = rowLayoutEight;
        this.rowLayoutNine = rowLayoutNine;
        this.rowLayoutTen = rowLayoutTen;
        this.rowLayoutEleven = rowLayoutEleven;

        this.sectionLayoutFour = sectionLayoutFour;
        this.sectionLayoutFive = sectionLayoutFive;
        this.sectionLayoutSix = sectionLayoutSix;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.rowLayoutNineteen = rowLayoutNineteen;
        this.rowLayoutTwelve = rowLayoutTwelve;
        this.rowLayoutThirteen = rowLayoutThirteen;
        this.rowLayoutFourteen = rowLayoutFourteen;
        this.rowLayoutFifteen = rowLayoutFifteen;
        this.rowLayoutSixteen = rowLayoutSixteen;
        this.rowLayoutSeventeen = rowLayoutSeventeen;
        this.rowLayoutEighteen = rowLayoutEighteen;
    }
    /**
     * getViewModel returns truckAroundViewModel, so an implementation that never assigns that
     * field leaves the getter returning null.
     */
    public abstract void setViewModel(@Nullable TruckAroundViewModel viewModel);

    @Nullable
    public TruckAroundViewModel getViewModel() {
        return truckAroundViewModel;
    }

    @NonNull
    public static TruckAroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TruckAroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TruckAroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view gets no layout params from a parent and is
        // not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.chapter_truck_around, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TruckAroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed, so every overload inflates the same layout; inflateInternal
        // returns the concrete binding typed as TruckAroundBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.chapter_truck_around, root, attachToRoot, bindingComponent);
    }

    public static TruckAroundBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TruckAroundBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here selects which binding class is built for the view.
        return (TruckAroundBinding)bind(bindingComponent, view, R.layout.chapter_truck_around);
    }
}
