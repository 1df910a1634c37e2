/*
 * Holds the data-binding view references for the component_quick_search layout: twelve child views
 * as final fields, plus a bindable QuickSearch model. Callers obtain an instance through inflate
 * or bind. These route through ViewDataBinding with the layout ID and a binding component, which
 * defaults to DataBindingUtil.getDefaultComponent() when none is given. setQuickSearch is
 * abstract, so a concrete subclass decides how a model reaches the views, while getQuickSearch
 * only reads back the protected mQuickSearch field.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.QuickSearch;

public abstract class QuickSearchBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout clickableLayer;

    @NonNull
    public final ImageView quickSchMarketIcon;

    @NonNull
    public final RelativeLayout oilLayout;

    @NonNull
    public final ImageView quickSchMeterIcon;

    @NonNull
    public final RelativeLayout postOfficeLayout;

    @NonNull
    public final ImageView quickSchOilIcon;

    @NonNull
    public final RelativeLayout restAreaLayout;

    @NonNull
    public final ImageView quickSchPostIcon;

    @NonNull
    public final RelativeLayout restRoomLayout;

    @NonNull
    public final ImageView quickSchRestIcon;

    @NonNull
    public final RelativeLayout weightStationLayout;

    @NonNull
    public final ImageView quickSchToiletIcon;

    @Bindable
    protected QuickSearch mQuickSearch;

    protected QuickSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout clickableLayer, ImageView quickSchMarketIcon, RelativeLayout oilLayout,
            ImageView quickSchMeterIcon, RelativeLayout postOfficeLayout, ImageView quickSchOilIcon,
            RelativeLayout restAreaLayout, ImageView quickSchPostIcon, RelativeLayout restRoomLayout,
            ImageView quickSchRestIcon, RelativeLayout weightStationLayout, ImageView quickSchToiletIcon) {
        // The superclass receives the binding component, the root view and the local field count
        // first; each view argument then lands in the field of the same name, so swapping two
        // arguments of the same type would compile but wire the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.clickableLayer = clickableLayer;
        this.quickSchMarketIcon = quickSchMarketIcon;
        this.oilLayout = oilLayout;
        this.quickSchMeterIcon = quickSchMeterIcon;
        this.postOfficeLayout = postOfficeLayout;
        this.quickSchOilIcon = quickSchOilIcon;
        this.restAreaLayout = restAreaLayout;
        this.quickSchPostIcon = quickSchPostIcon;
        this.restRoomLayout = restRoomLayout;
        this.quickSchRestIcon = quickSchRestIcon;
        this.weightStationLayout = weightStationLayout;
        this.quickSchToiletIcon = quickSchToiletIcon;
    }

    /**
     * Abstract here, so each concrete binding for this layout must handle both a new model and a
     * null one, since the parameter is nullable.
     */
    public abstract void setQuickSearch(@Nullable QuickSearch quickSearch);

    @Nullable
    public QuickSearch getQuickSearch() {
        // Returns only what is currently held in mQuickSearch; nothing here fetches or creates a
        // model.
        return mQuickSearch;
    }

    @NonNull
    public static QuickSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not pass one; the overload it calls is
        // marked @Deprecated for direct use.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QuickSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates component_quick_search under root, attaching only when
        // attachToRoot is true, and returns the binding for the new tree typed as
        // QuickSearchBinding.
        return ViewDataBinding.<QuickSearchBinding>inflateInternal(inflater, R.layout.component_quick_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QuickSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the new view is not attached and gets no parent-derived layout params,
        // matching the null and false passed below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QuickSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same layout ID as the other inflate path, so both overload families produce bindings for
        // the same view tree.
        return ViewDataBinding.<QuickSearchBinding>inflateInternal(inflater, R.layout.component_quick_search, null, false, bindingComponent);
    }

    public static QuickSearchBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one, again using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuickSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout ID tells ViewDataBinding.bind which binding to build for the view; its
        // ViewDataBinding result is cast down to this type.
        return (QuickSearchBinding)bind(bindingComponent, view, R.layout.component_quick_search);
    }
}
