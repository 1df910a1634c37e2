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

/**
 * Abstract data-binding class for the component_quick_search layout. A concrete subclass
 * implements setQuickSearch and passes the twelve views to the constructor, which stores each one
 * unchanged in its final field.
 */
public abstract class QuickSearchBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final RelativeLayout relativeLayout4;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final RelativeLayout relativeLayout5;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final RelativeLayout relativeLayout6;

    @NonNull
    public final ImageView imageView6;

    @Bindable
    protected QuickSearch mQuickSearch;

    /**
     * The view arguments come in layout order, so relativeLayout1 through relativeLayout6 are each
     * paired with imageView1 through imageView6.
     */
    protected QuickSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout relativeLayout1, ImageView imageView1, RelativeLayout relativeLayout2,
            ImageView imageView2, RelativeLayout relativeLayout3, ImageView imageView3,
            RelativeLayout relativeLayout4, ImageView imageView4, RelativeLayout relativeLayout5,
            ImageView imageView5, RelativeLayout relativeLayout6, ImageView imageView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout1 = relativeLayout1;
        this.imageView1 = imageView1;
        this.relativeLayout2 = relativeLayout2;
        this.imageView2 = imageView2;
        this.relativeLayout3 = relativeLayout3;
        this.imageView3 = imageView3;
        this.relativeLayout4 = relativeLayout4;
        this.imageView4 = imageView4;
        this.relativeLayout5 = relativeLayout5;
        this.imageView5 = imageView5;
        this.relativeLayout6 = relativeLayout6;
        this.imageView6 = imageView6;
    }

    public abstract void setQuickSearch(@Nullable QuickSearch quickSearch);

    @Nullable
    public QuickSearch getQuickSearch() {
        return mQuickSearch;
    }

    @NonNull
    public static QuickSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component, which DataBindingUtil may leave
        // unset.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QuickSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Even when attachToRoot is false, a non-null root still supplies layout params for the
        // inflated view.
        return ViewDataBinding.<QuickSearchBinding>inflateInternal(inflater, R.layout.component_quick_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QuickSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QuickSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the inflated view gets no layout params from a container and stays
        // detached.
        return ViewDataBinding.<QuickSearchBinding>inflateInternal(inflater, R.layout.component_quick_search, null, false, bindingComponent);
    }

    public static QuickSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuickSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the runtime which binding to build, so the view must come from
        // component_quick_search for this cast to succeed.
        return (QuickSearchBinding)bind(bindingComponent, view, R.layout.component_quick_search);
    }
}
