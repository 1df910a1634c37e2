/*
 * Holds typed references to the views of the chapter_main layout and to the three view models that
 * its binding expressions read. Instances come from the static inflate and bind methods, which
 * pass the layout id to ViewDataBinding. Because the class is abstract, the object they return is
 * always of a concrete subclass that implements the three setters. Views are fixed at construction
 * in final fields. The models can be swapped at any time through the setters and read back through
 * the getters.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.skyview.SkyView;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;
import kr.cyretro.atlantruck.viewmodel.QuickSearch;

public abstract class ChapterMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mainRelativeLayout;

  @NonNull
  public final ImageView mainImageView;

  /**
   * Nullable, like contentGuideline and webView below: the view may be absent from the inflated
   * layout, so check for null before using it.
   */
  @Nullable
  public final LinearLayout leftLinearLayout;

  @Nullable
  public final LinearLayout rightLinearLayout;

  @Nullable
  public final LinearLayout centerLinearLayout;

  @Nullable
  public final LinearLayout actionLinearLayout;

  @NonNull
  public final RelativeLayout topRelativeLayout;

  @Nullable
  public final Guideline contentGuideline;

  @NonNull
  public final FrameLayout listFrameLayout;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final View topDividerView;

  /**
   * Nested binding of type LongclickViewBinding; its own views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final LongclickViewBinding includedBinding;

  @NonNull
  public final RelativeLayout bottomRelativeLayout;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final SkyView skyView;

  @NonNull
  public final ImageView zoomInImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final ImageView zoomOutImageView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tabTitleTextView;

  @NonNull
  public final ImageView compassImageView;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final View sideDividerView;

  @NonNull
  public final ImageView voiceImageView;

  @NonNull
  public final View footerDividerView;

  @Nullable
  public final WebView webView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final ViewPager chapterViewPager;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final RelativeLayout searchRelativeLayout;

  @NonNull
  public final FrameLayout mapFrameLayout;

  @Bindable
  protected MainListViewModel mainListViewModel;

  @Bindable
  protected QuickSearch quickSearch;

  @Bindable
  protected LongClickViewModel longClickViewModel;

  /**
   * Arguments are matched by position, and the parameter order differs from the field order:
   * searchRelativeLayout and mapFrameLayout come fourth and fifth among the views, the four
   * LinearLayouts come near the end, and webView is last. A new view must therefore be added to
   * the parameter list and to the assignments together.
   */
  protected ChapterMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainRelativeLayout, ImageView mainImageView, RelativeLayout topRelativeLayout,
      RelativeLayout searchRelativeLayout, FrameLayout mapFrameLayout,
      Guideline contentGuideline, FrameLayout listFrameLayout, ImageView menuImageView,
      FrameLayout bottomFrameLayout, View topDividerView, LongclickViewBinding includedBinding,
      RelativeLayout bottomRelativeLayout, View bottomDividerView, TextView titleTextView,
      SkyView skyView, ImageView zoomInImageView, TextView subtitleTextView,
      ImageView zoomOutImageView, TextView distanceTextView, TabLayout tabLayout,
      TextView tabTitleTextView, ImageView compassImageView, ImageView locationImageView,
      View sideDividerView, ImageView voiceImageView, View footerDividerView,
      LinearLayout leftLinearLayout, LinearLayout rightLinearLayout,
      LinearLayout centerLinearLayout, LinearLayout actionLinearLayout,
      TextView timeTextView, ViewPager chapterViewPager, ImageView shareImageView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainRelativeLayout = mainRelativeLayout;
    this.mainImageView = mainImageView;
    this.leftLinearLayout = leftLinearLayout;
    this.rightLinearLayout = rightLinearLayout;
    this.centerLinearLayout = centerLinearLayout;
    this.actionLinearLayout = actionLinearLayout;
    this.topRelativeLayout = topRelativeLayout;
    this.contentGuideline = contentGuideline;
    this.listFrameLayout = listFrameLayout;
    this.menuImageView = menuImageView;
    this.bottomFrameLayout = bottomFrameLayout;
    this.topDividerView = topDividerView;
    this.includedBinding = includedBinding;
    this.bottomRelativeLayout = bottomRelativeLayout;
    this.bottomDividerView = bottomDividerView;
    this.titleTextView = titleTextView;
    this.skyView = skyView;
    this.zoomInImageView = zoomInImageView;
    this.subtitleTextView = subtitleTextView;
    this.zoomOutImageView = zoomOutImageView;
    this.distanceTextView = distanceTextView;
    this.tabLayout = tabLayout;
    this.tabTitleTextView = tabTitleTextView;
    this.compassImageView = compassImageView;
    this.locationImageView = locationImageView;
    this.sideDividerView = sideDividerView;
    this.voiceImageView = voiceImageView;
    this.footerDividerView = footerDividerView;
    this.webView = webView;
    this.timeTextView = timeTextView;
    this.chapterViewPager = chapterViewPager;
    this.shareImageView = shareImageView;
    this.searchRelativeLayout = searchRelativeLayout;
    this.mapFrameLayout = mapFrameLayout;
  }

  /**
   * Abstract, so storing the model and any rebinding happen in the concrete subclass; the
   * annotation accepts null as an argument.
   */
  public abstract void setMainListViewModel(@Nullable MainListViewModel mainListViewModel);

  /**
   * Returns the field reference as it is; the result is null until a model has been assigned.
   */
  @Nullable
  public MainListViewModel getMainListViewModel() {
    return mainListViewModel;
  }

  public abstract void setQuickSearch(@Nullable QuickSearch quickSearch);

  @Nullable
  public QuickSearch getQuickSearch() {
    return quickSearch;
  }

  public abstract void setLongClickViewModel(@Nullable LongClickViewModel longClickViewModel);

  @Nullable
  public LongClickViewModel getLongClickViewModel() {
    return longClickViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true and root is non-null, the new view is
   * added to root. DataBindingUtil's default component is passed on as component.
   */
  @NonNull
  public static ChapterMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChapterMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.chapter_main and returns its binding cast to this type;
    // component may be null and is handed to any binding adapters that take one.
    return ViewDataBinding.<ChapterMainBinding>inflateInternal(inflater, R.layout.chapter_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root view gets no layout parameters from a
   * parent until it is added to one.
   */
  @NonNull
  public static ChapterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChapterMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChapterMainBinding>inflateInternal(inflater, R.layout.chapter_main, null, false, component);
  }

  /**
   * Binds a chapter_main view hierarchy that has already been inflated, instead of inflating a new
   * one, and uses the default component.
   */
  public static ChapterMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChapterMainBinding)bind(component, view, R.layout.chapter_main);
  }
}
