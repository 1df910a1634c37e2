/*
 * Declares the data-binding class for the my-place header layout: typed fields for its views plus
 * a bindable viewModel of type MainListViewModel. Instances come from the static inflate and bind
 * methods, which go through ViewDataBinding and DataBindingUtil. The concrete subclass returned to
 * callers supplies setViewModel. Unlike a plain view binding, this class is abstract and keeps a
 * view model reference that callers can set and read back.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

public abstract class MainlistMyplaceHeaderBinding extends ViewDataBinding {
  /**
   * Nullable, unlike most fields, so code that uses btnAdd must check for null first; btnDelete
   * and btnDeleteImage follow the same rule.
   */
  @Nullable
  public final LinearLayout btnAdd;

  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final TextView companyTitleText;

  @NonNull
  public final ImageView mainTitleImg;

  @NonNull
  public final TextView mainTitleInfo;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView actionArrow;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView subTitleImg;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @Nullable
  public final LinearLayout btnDelete;

  @Nullable
  public final ImageView btnDeleteImage;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView itemArrow;

  /**
   * Null until a model is set; getViewModel returns this field unchanged.
   */
  @Bindable
  protected MainListViewModel viewModel;

  /**
   * View arguments must arrive in their declared order, because several neighbours share a type,
   * for example the ImageViews actionIcon and actionArrow, and a swap would bind the wrong view
   * without a compile error.
   */
  protected MainlistMyplaceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAdd, ConstraintLayout companyContainer, TextView companyTitleText, ImageView mainTitleImg,
      TextView mainTitleInfo, ImageView actionIcon, ImageView actionArrow,
      ConstraintLayout actionLayout, TextView actionText, TextView subTitle,
      ImageView subTitleImg, ConstraintLayout footerLayout, TextView footerText,
      LinearLayout btnDelete, ImageView btnDeleteImage, ImageView itemImg, TextView itemText,
      ImageView itemArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.companyContainer = companyContainer;
    this.companyTitleText = companyTitleText;
    this.mainTitleImg = mainTitleImg;
    this.mainTitleInfo = mainTitleInfo;
    this.actionIcon = actionIcon;
    this.actionArrow = actionArrow;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.subTitle = subTitle;
    this.subTitleImg = subTitleImg;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.btnDelete = btnDelete;
    this.btnDeleteImage = btnDeleteImage;
    this.itemImg = itemImg;
    this.itemText = itemText;
    this.itemArrow = itemArrow;
  }

  @Nullable
  public MainListViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Declared abstract, so the concrete binding class decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable MainListViewModel viewModel);

  @NonNull
  public static MainlistMyplaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainlistMyplaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainlistMyplaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates mainlist_myplace_header and returns its binding; attachToRoot is
    // passed through to the inflation, not handled by a separate addView.
    return ViewDataBinding.<MainlistMyplaceHeaderBinding>inflateInternal(inflater, R.layout.mainlist_myplace_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainlistMyplaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainlistMyplaceHeaderBinding>inflateInternal(inflater, R.layout.mainlist_myplace_header, null, false, component);
  }

  public static MainlistMyplaceHeaderBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainlistMyplaceHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to create for the view, and the result is
    // cast to this type, so the view must have been inflated from mainlist_myplace_header.
    return (MainlistMyplaceHeaderBinding)bind(component, view, R.layout.mainlist_myplace_header);
  }
}
