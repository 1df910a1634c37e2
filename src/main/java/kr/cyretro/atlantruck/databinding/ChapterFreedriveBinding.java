package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel;
import kr.cyretro.atlantruck.radios.RadiosServiceLayout;
import kr.cyretro.atlantruck.skyview.SkyView;
import kr.cyretro.atlantruck.truckservice.ui.TruckServiceEnterButton;

/**
 * Data binding for R.layout.chapter_freedrive. The view fields are fixed at construction. The two
 * ReportActionViewModel variables change only through the abstract setters, which a subclass
 * implements.
 */
public abstract class ChapterFreedriveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TruckServiceEnterButton btnEnterService;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView naviIconFourth;

  @NonNull
  public final ImageView naviIconFifth;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadiosServiceLayout radiosServiceLayout;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final ImageView speedAccuracy;

  @NonNull
  public final RelativeLayout timeContainer;

  @NonNull
  public final SkyView viewSky;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  /**
   * Null until setErrorReportSub is called, and getErrorReportSub returns it as stored.
   */
  @Bindable
  protected ReportActionViewModel mErrorReportSub;

  /**
   * Null until setErrorReportMain is called, and getErrorReportMain returns it as stored.
   */
  @Bindable
  protected ReportActionViewModel mErrorReportMain;

  protected ChapterFreedriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, RelativeLayout relativeContainer, TruckServiceEnterButton btnEnterService,
      ImageView ivFirst, ImageView ivSecond, ImageView ivThird, View line, ImageView naviIconFourth,
      ImageView naviIconFifth, FrameLayout secondFrame, TextView tvContent, LinearLayout contentLayout,
      RadiosServiceLayout radiosServiceLayout, RelativeLayout rlLeft, ConstraintLayout root,
      RelativeLayout rlRight, ImageView speedAccuracy, RelativeLayout timeContainer, SkyView viewSky,
      TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth) {
    // The superclass gets the root and the local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.relativeContainer = relativeContainer;
    this.btnEnterService = btnEnterService;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.line = line;
    this.naviIconFourth = naviIconFourth;
    this.naviIconFifth = naviIconFifth;
    this.secondFrame = secondFrame;
    this.tvContent = tvContent;
    this.contentLayout = contentLayout;
    this.radiosServiceLayout = radiosServiceLayout;
    this.rlLeft = rlLeft;
    this.root = root;
    this.rlRight = rlRight;
    this.speedAccuracy = speedAccuracy;
    this.timeContainer = timeContainer;
    this.viewSky = viewSky;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
  }

  @androidx.annotation.Nullable
  public ReportActionViewModel getErrorReportSub() {
    return mErrorReportSub;
  }

  public abstract void setErrorReportSub(@androidx.annotation.Nullable ReportActionViewModel ErrorReportSub);

  @androidx.annotation.Nullable
  public ReportActionViewModel getErrorReportMain() {
    return mErrorReportMain;
  }

  public abstract void setErrorReportMain(@androidx.annotation.Nullable ReportActionViewModel ErrorReportMain);

  @NonNull
  public static ChapterFreedriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. The result has no parent and no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChapterFreedriveBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChapterFreedriveBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot goes straight to inflateInternal instead of a
    // separate addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chapter_freedrive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChapterFreedriveBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.chapter_freedrive, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ChapterFreedriveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterFreedriveBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build. The cast holds only if view was
    // inflated from chapter_freedrive.
    return (ChapterFreedriveBinding) ViewDataBinding.bind(component, view, R.layout.chapter_freedrive);
  }
}
