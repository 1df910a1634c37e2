/*
 * Binds the views of the unisearchresult layout to public final fields and holds one bindable
 * LongClickViewModel. The static bind and inflate methods all end in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.unisearchresult. When the caller gives no
 * component, they pass DataBindingUtil's default component. A concrete subclass passes every view
 * to the protected constructor and implements setViewModel. Callers read the view model back
 * through getViewModel.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;

/**
 * Declared abstract because setViewModel has no body here, so a subclass must supply it before the
 * layout can be bound.
 */
public abstract class UniSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Nullable
  public final ImageView leftIcon;

  @Nullable
  public final ImageView rightIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RelativeLayout resultContainer;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final FrameLayout bodyFrame;

  @Nullable
  public final GridView gridFirst;

  @Nullable
  public final GridView gridSecond;

  @Nullable
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final FrameLayout sideFrame;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  /**
   * Holds a nested binding object rather than a plain view, so the header's own views are reached
   * through this field's members.
   */
  @NonNull
  public final LongclickViewBinding headerBinding;

  @NonNull
  public final RelativeLayout emptyPanel;

  /**
   * A second nested binding, of type MergeScenariotopBinding, reached the same way as
   * headerBinding.
   */
  @NonNull
  public final MergeScenariotopBinding footerBinding;

  @Nullable
  public final TextView subtitleText;

  @Nullable
  public final ImageView coverImage;

  @Nullable
  public final LinearLayout filterRow;

  @Nullable
  public final RelativeLayout sortPanel;

  @Nullable
  public final RelativeLayout pricePanel;

  @Nullable
  public final RelativeLayout distancePanel;

  @Nullable
  public final TextView priceText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView mapIcon;

  @Nullable
  public final TextView ratingText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ListView resultList;

  @Bindable
  protected LongClickViewModel viewModel;

  /**
   * Stores each view argument in the field of the same name. Arguments are matched by position, so
   * a caller must pass them in exactly this order. Swapping two of the same type, such as two
   * ImageViews, would compile but bind the wrong views.
   */
  protected UniSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView leftIcon, ImageView rightIcon, ImageView closeIcon,
      ImageView searchIcon, RelativeLayout searchContainer, ImageView clearIcon,
      RelativeLayout resultContainer, FrameLayout headerFrame, FrameLayout bodyFrame,
      GridView gridFirst, GridView gridSecond, ImageView thumbnail, ImageView badgeIcon,
      ImageView starIcon, ImageView arrowIcon, ImageView menuIcon, LinearLayout topRow,
      LinearLayout middleRow, LinearLayout bottomRow, FrameLayout overlayFrame,
      FrameLayout sideFrame, FrameLayout footerFrame, LinearLayout actionRow,
      RelativeLayout leftPanel, RelativeLayout rightPanel, LongclickViewBinding headerBinding,
      RelativeLayout emptyPanel, MergeScenariotopBinding footerBinding, TextView subtitleText,
      ImageView coverImage, LinearLayout filterRow, RelativeLayout sortPanel,
      RelativeLayout pricePanel, RelativeLayout distancePanel, TextView priceText,
      TextView distanceText, ImageView mapIcon, TextView ratingText, TextView addressText,
      TextView phoneText, TextView nameText, TextView countText, ListView resultList) {
    // _localFieldCount goes straight to ViewDataBinding. The superclass constructor must run
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.closeIcon = closeIcon;
    this.searchIcon = searchIcon;
    this.searchContainer = searchContainer;
    this.clearIcon = clearIcon;
    this.resultContainer = resultContainer;
    this.headerFrame = headerFrame;
    this.bodyFrame = bodyFrame;
    this.gridFirst = gridFirst;
    this.gridSecond = gridSecond;
    this.thumbnail = thumbnail;
    this.badgeIcon = badgeIcon;
    this.starIcon = starIcon;
    this.arrowIcon = arrowIcon;
    this.menuIcon = menuIcon;
    this.topRow = topRow;
    this.middleRow = middleRow;
    this.bottomRow = bottomRow;
    this.overlayFrame = overlayFrame;
    this.sideFrame = sideFrame;
    this.footerFrame = footerFrame;
    this.actionRow = actionRow;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.headerBinding = headerBinding;
    this.emptyPanel = emptyPanel;
    this.footerBinding = footerBinding;
    this.subtitleText = subtitleText;
    this.coverImage = coverImage;
    this.filterRow = filterRow;
    this.sortPanel = sortPanel;
    this.pricePanel = pricePanel;
    this.distancePanel = distancePanel;
    this.priceText = priceText;
    this.distanceText = distanceText;
    this.mapIcon = mapIcon;
    this.ratingText = ratingText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.nameText = nameText;
    this.countText = countText;
    this.resultList = resultList;
  }

  /**
   * Binds a view that has already been inflated, using the default component.
   */
  public static UniSearchResultBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UniSearchResultBinding bindWithComponent(@NonNull View view,
                                                         @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view comes from. The result is cast to
    // this type for the caller.
    return (UniSearchResultBinding)ViewDataBinding.bind(component, view, R.layout.unisearchresult);
  }

  /**
   * Inflates with no parent by going through the two-argument inflateWithComponent, which passes a
   * null root and attachToRoot false.
   */
  @NonNull
  public static UniSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply a parent. LayoutInflater uses root to resolve the layout params of the
   * top element and, when attachToRoot is true, adds the inflated view to it.
   */
  @NonNull
  public static UniSearchResultBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UniSearchResultBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot,
                                                            @Nullable Object component) {
    // inflateInternal is generic, so it returns this binding type without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.unisearchresult, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UniSearchResultBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
    // With a null root and attachToRoot false, the top element's layout_ attributes are not
    // applied against any parent until the caller adds the view somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.unisearchresult, null, false, component);
  }

  /**
   * Returns null until setViewModel has been called with a non-null model.
   */
  @Nullable
  public LongClickViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Has no body here, so each concrete binding decides how the new model is stored and applied to
   * the views.
   */
  public abstract void setViewModel(@Nullable LongClickViewModel viewModel);
}
