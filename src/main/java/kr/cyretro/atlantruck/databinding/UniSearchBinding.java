/*
 * Declares the typed view fields and the bindable QuickSearch variable for the unisearch layout,
 * leaving setQuickSearch to a concrete subclass. Every inflate overload goes through
 * ViewDataBinding.inflateInternal with R.layout.unisearch, and each bind overload goes through
 * ViewDataBinding's bind with the same layout id. Overloads that take no component argument fill
 * it in with DataBindingUtil.getDefaultComponent(). The view fields are fixed at construction,
 * while mQuickSearch changes only through the subclass's setter.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.QuickSearch;

/**
 * Abstract, so callers get instances only from the static inflate and bind methods, which return
 * the concrete binding for this layout.
 */
public abstract class UniSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView noResultText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final LinearLayout recentTitleLayout;

  @NonNull
  public final LinearLayout resultTitleLayout;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final ListView resultList;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Holds the bound QuickSearch. It stays null until setQuickSearch is called, and getQuickSearch
   * returns that null unchanged.
   */
  @Bindable
  protected QuickSearch mQuickSearch;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of observed
   * fields. The view arguments are stored as given, with no null check here.
   */
  protected UniSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, TextView titleText, ImageView backButton,
      TextView noResultText, EditText searchInput, FrameLayout searchContainer,
      ImageView clearButton, ImageView micButton, ImageView searchIcon,
      RelativeLayout historyLayout, LinearLayout recentTitleLayout,
      LinearLayout resultTitleLayout, RelativeLayout resultLayout, ListView resultList,
      ImageView closeIcon, ConstraintLayout footerLayout, ImageView mapIcon,
      ConstraintLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.backButton = backButton;
    this.noResultText = noResultText;
    this.searchInput = searchInput;
    this.searchContainer = searchContainer;
    this.clearButton = clearButton;
    this.micButton = micButton;
    this.searchIcon = searchIcon;
    this.historyLayout = historyLayout;
    this.recentTitleLayout = recentTitleLayout;
    this.resultTitleLayout = resultTitleLayout;
    this.resultLayout = resultLayout;
    this.resultList = resultList;
    this.closeIcon = closeIcon;
    this.footerLayout = footerLayout;
    this.mapIcon = mapIcon;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Implemented by the subclass, which stores the value in mQuickSearch and decides which views
   * refresh; null is accepted.
   */
  public abstract void setQuickSearch(@Nullable QuickSearch quickSearch);

  @Nullable
  public QuickSearch getQuickSearch() {
    return mQuickSearch;
  }

  /**
   * No parent and no attachment, so this delegates to the deprecated two-argument form using the
   * default component.
   */
  @NonNull
  public static UniSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UniSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UniSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to inflateInternal unchanged, so any attaching happens inside the
    // library rather than through an explicit addView as in plain view bindings.
    return ViewDataBinding.inflateInternal(inflater, R.layout.unisearch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UniSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.unisearch, null, false, component);
  }

  public static UniSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UniSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the unisearch layout id on the given view; the cast assumes the
    // view was inflated from that layout.
    return (UniSearchBinding)bind(component, view, R.layout.unisearch);
  }
}
