/*
 * Holds typed references to the views of the my_place_pager layout, plus a bindable
 * MainListViewModel, on top of the androidx data binding base class. Instances come only from the
 * static inflate and bind methods. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to a deprecated overload, which hands the
 * layout id to ViewDataBinding and returns the concrete subclass it creates. setViewModel is
 * abstract, so that subclass decides how a new view model reaches the views.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public abstract class MyPlacePagerBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ListView listView;

    @NonNull
    public final ImageView bannerIcon;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final ImageView bannerArrow;

    @NonNull
    public final TextView bannerTitle;

    /**
     * getViewModel returns this field as it is, so it reads null until a subclass assigns it.
     */
    @Bindable
    protected MainListViewModel viewModel;

    /**
     * The subclass looks up the views before this call. _localFieldCount tells the base class how
     * many observable fields the binding tracks.
     */
    protected MyPlacePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, ViewPager viewPager, RelativeLayout headerLayout, ListView listView,
        ImageView bannerIcon, TextView bannerText, ImageView bannerArrow, TextView bannerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.bannerIcon = bannerIcon;
        this.bannerText = bannerText;
        this.bannerArrow = bannerArrow;
        this.bannerTitle = bannerTitle;
    }

    public abstract void setViewModel(@Nullable MainListViewModel viewModel);

    @Nullable
    public MainListViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static MyPlacePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPlacePagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyPlacePagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated view is also added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_place_pager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MyPlacePagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the inflated root gets no layout parameters from a container and stays
        // detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_place_pager, null, false, component);
    }

    public static MyPlacePagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyPlacePagerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must already be inflated from my_place_pager. The object returned is the
        // concrete subclass, cast to this abstract type.
        return (MyPlacePagerBinding)ViewDataBinding.bind(component, view, R.layout.my_place_pager);
    }
}
