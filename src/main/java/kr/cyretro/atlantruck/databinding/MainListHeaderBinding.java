/*
 * Declares the data-binding holder for the main list's recent-header layout: typed view fields, a
 * bindable MainListViewModel slot, and static factories that inflate or bind that layout. The
 * class is abstract: a subclass supplies setViewModel, while every factory here returns the result
 * typed as MainListHeaderBinding. Overloads without a component fill in DataBindingUtil's default
 * component. All paths then reach ViewDataBinding's inflateInternal or bind with
 * R.layout.mainlist_recent_header.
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

public abstract class MainListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvRecFirstDetail;

  @NonNull
  public final ImageView imvRecFirstComHome;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final TextView tvRecFirstName;

  /**
   * Unlike the NonNull fields, the Nullable ghightdividAcvnewIcon fields may hold null, so code
   * that touches them must check first.
   */
  @Nullable
  public final ImageView ghightdividAcvnewIcon01;

  @Nullable
  public final ImageView ghightdividAcvnewIcon02;

  @NonNull
  public final LinearLayout layoutMainListHeaderDiv1;

  @NonNull
  public final ImageView recentThirdImage;

  @NonNull
  public final ImageView recentFourthImage;

  @NonNull
  public final ConstraintLayout secondBadge;

  @NonNull
  public final TextView tvRecSecondName;

  @Nullable
  public final ImageView ghightdividAcvnewIcon03;

  @Nullable
  public final ImageView ghightdividAcvnewIcon04;

  @NonNull
  public final ImageView recentSeventhImage;

  @NonNull
  public final ImageView recentEighthImage;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final TextView tvRecThirdName;

  @Nullable
  public final ImageView ghightdividAcvnewIcon07;

  @Nullable
  public final ImageView ghightdividAcvnewIcon08;

  /**
   * Bindable marks the field for change notification. It is protected so the subclass's
   * setViewModel can assign it. getViewModel simply reads it back, and it is null until set.
   */
  @Bindable
  protected MainListViewModel viewModel;

  /**
   * Each view argument is stored as given, with no null check. The first three arguments go
   * straight to ViewDataBinding's constructor.
   */
  protected MainListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvRecFirstDetail, ImageView imvRecFirstComHome, ConstraintLayout firstLayout, TextView tvRecFirstName,
      ImageView ghightdividAcvnewIcon01, ImageView ghightdividAcvnewIcon02,
      LinearLayout layoutMainListHeaderDiv1, ImageView recentThirdImage,
      ImageView recentFourthImage, ConstraintLayout secondBadge, TextView tvRecSecondName,
      ImageView ghightdividAcvnewIcon03, ImageView ghightdividAcvnewIcon04,
      ImageView recentSeventhImage, ImageView recentEighthImage, ConstraintLayout thirdLayout,
      TextView tvRecThirdName, ImageView ghightdividAcvnewIcon07, ImageView ghightdividAcvnewIcon08) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvRecFirstDetail = imvRecFirstDetail;
    this.imvRecFirstComHome = imvRecFirstComHome;
    this.firstLayout = firstLayout;
    this.tvRecFirstName = tvRecFirstName;
    this.ghightdividAcvnewIcon01 = ghightdividAcvnewIcon01;
    this.ghightdividAcvnewIcon02 = ghightdividAcvnewIcon02;
    this.layoutMainListHeaderDiv1 = layoutMainListHeaderDiv1;
    this.recentThirdImage = recentThirdImage;
    this.recentFourthImage = recentFourthImage;
    this.secondBadge = secondBadge;
    this.tvRecSecondName = tvRecSecondName;
    this.ghightdividAcvnewIcon03 = ghightdividAcvnewIcon03;
    this.ghightdividAcvnewIcon04 = ghightdividAcvnewIcon04;
    this.recentSeventhImage = recentSeventhImage;
    this.recentEighthImage = recentEighthImage;
    this.thirdLayout = thirdLayout;
    this.tvRecThirdName = tvRecThirdName;
    this.ghightdividAcvnewIcon07 = ghightdividAcvnewIcon07;
    this.ghightdividAcvnewIcon08 = ghightdividAcvnewIcon08;
  }

  /**
   * Abstract so the subclass controls how a new model is stored and pushed to the views; null is
   * an accepted argument.
   */
  public abstract void setViewModel(@Nullable MainListViewModel viewModel);

  @Nullable
  public MainListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MainListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with DataBindingUtil's default component, with no parent
    // and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the shared ViewDataBinding path, which inflates mainlist_recent_header and returns its
    // binding cast to this type.
    return ViewDataBinding.<MainListHeaderBinding>inflateInternal(inflater, R.layout.mainlist_recent_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainListHeaderBinding>inflateInternal(inflater, R.layout.mainlist_recent_header, null, false, component);
  }

  public static MainListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy instead of inflating. The view should come from
    // mainlist_recent_header, since that layout id selects which binding is created and the result
    // is cast to this class.
    return (MainListHeaderBinding)bind(component, view, R.layout.mainlist_recent_header);
  }
}
