/*
 * Gives typed data-binding access to the views of the chapter_freedrive layout, and carries two
 * nullable ReportActionViewModel properties. Every static inflate and bind path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.chapter_freedrive. The
 * overloads that are not deprecated pass DataBindingUtil.getDefaultComponent() as the component.
 * The constructor only stores the views it is handed, and both view-model setters are abstract, so
 * any binding object must be a concrete subclass that implements them.
 */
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
 * Abstract, so whatever inflateInternal returns, and whatever the cast in bind accepts, must be an
 * instance of a concrete subclass.
 */
public abstract class ChapterFreedriveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TruckServiceEnterButton enterButton;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadiosServiceLayout radiosServiceLayout;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final SkyView skyView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView fourthText;

  @Bindable
  protected ReportActionViewModel errorReportSub;

  /**
   * Same contract as errorReportSub: null until something stores a model, and returned unchanged
   * by getErrorReportMain.
   */
  @Bindable
  protected ReportActionViewModel errorReportMain;

  /**
   * Protected, so instances come only from subclasses; the view arguments are taken in the same
   * order as the fields.
   */
  protected ChapterFreedriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, RelativeLayout relativeContainer, TruckServiceEnterButton enterButton,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, View line, ImageView fourthIcon,
      ImageView fifthIcon, FrameLayout secondFrame, TextView titleText, LinearLayout contentLayout,
      RadiosServiceLayout radiosServiceLayout, RelativeLayout leftLayout, ConstraintLayout root,
      RelativeLayout rightLayout, ImageView statusIcon, RelativeLayout mainLayout, SkyView skyView,
      TextView firstText, TextView secondText, TextView addressText, TextView fourthText) {
    // The base class receives the binding component, the root view and the count of local fields
    // it tracks; Java requires this call to come before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.relativeContainer = relativeContainer;
    this.enterButton = enterButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.line = line;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.secondFrame = secondFrame;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.radiosServiceLayout = radiosServiceLayout;
    this.leftLayout = leftLayout;
    this.root = root;
    this.rightLayout = rightLayout;
    this.statusIcon = statusIcon;
    this.mainLayout = mainLayout;
    this.skyView = skyView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.addressText = addressText;
    this.fourthText = fourthText;
  }

  /**
   * Nullable because nothing here guarantees that a model was ever set.
   */
  @androidx.annotation.Nullable
  public ReportActionViewModel getErrorReportSub() {
    return errorReportSub;
  }

  /**
   * Abstract: how the model is stored and used is left to the implementing subclass.
   */
  public abstract void setErrorReportSub(@androidx.annotation.Nullable ReportActionViewModel ErrorReportSub);

  @androidx.annotation.Nullable
  public ReportActionViewModel getErrorReportMain() {
    return errorReportMain;
  }

  public abstract void setErrorReportMain(@androidx.annotation.Nullable ReportActionViewModel ErrorReportMain);

  @NonNull
  public static ChapterFreedriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to inflate(inflater, component), which passes null and false, so the layout is
    // created with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChapterFreedriveBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChapterFreedriveBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates R.layout.chapter_freedrive under the given root and returns its
    // binding, typed here as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chapter_freedrive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChapterFreedriveBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Detached inflation: the parent is null and attachToRoot is false, so the caller must add the
    // root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chapter_freedrive, null, false, component);
  }

  public static ChapterFreedriveBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterFreedriveBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes view came from chapter_freedrive; that layout id is what
    // ViewDataBinding.bind is told to bind against.
    return (ChapterFreedriveBinding) ViewDataBinding.bind(component, view, R.layout.chapter_freedrive);
  }
}
