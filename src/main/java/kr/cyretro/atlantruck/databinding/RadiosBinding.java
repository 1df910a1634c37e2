/*
 * Data-binding class for the radios layout, holding typed references to its buttons, indicators
 * and text views plus a bindable RadiosViewModel. It is abstract: setViewModel has no body here,
 * and the constructor takes every view reference from a subclass along with the base class
 * arguments. Creation goes through static inflate and bind overloads that use R.layout.radios. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads that accept an explicit one.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.RadiosViewModel;

public abstract class RadiosBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * The only view field marked nullable, so callers must null-check it before use, unlike every
   * other field here.
   */
  @Nullable
  public final ConstraintLayout layoutOptional;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageButton ibFullClose;

  @NonNull
  public final ImageButton mainButton;

  @NonNull
  public final ImageButton miniMainBtnBackgroundView;

  @NonNull
  public final ImageButton miniCloseBtnView;

  @NonNull
  public final ImageButton miniBackgroundView;

  @NonNull
  public final ImageButton ibSound;

  @NonNull
  public final ImageView ivWaitPerson;

  @NonNull
  public final ImageView listeningLayout;

  @NonNull
  public final TextView radiosTooltip;

  @NonNull
  public final ImageView recordingLayout;

  @NonNull
  public final TextView recordingTooltip;

  @NonNull
  public final ImageView replayLayout;

  @NonNull
  public final RelativeLayout listeningIcon;

  @NonNull
  public final RelativeLayout listeningIndicator;

  @NonNull
  public final RelativeLayout rlMainBtn;

  @NonNull
  public final RelativeLayout rlMainBtnMini;

  @NonNull
  public final RelativeLayout miniSpacerView;

  @NonNull
  public final RelativeLayout recordingDot;

  @NonNull
  public final RelativeLayout recordingRing;

  @NonNull
  public final RelativeLayout replayDot;

  @NonNull
  public final RelativeLayout replayRing;

  @NonNull
  public final RelativeLayout barImageView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView barMainTextView;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvMeMini;

  @NonNull
  public final TextView listenTypeView;

  @NonNull
  public final TextView listenTypeMiniView;

  @NonNull
  public final TextView waitingPersonView;

  @NonNull
  public final TextView listenWeightView;

  @NonNull
  public final TextView listenWeightMiniView;

  /**
   * Last model handed to the binding. It stays null until a model is set, and getViewModel returns
   * it as is.
   */
  @Bindable
  protected RadiosViewModel viewModel;

  /**
   * Passes the component, root and local field count on to ViewDataBinding and then stores each
   * view reference unchanged. The parameter order must match the field list exactly, because
   * adjacent parameters share types and a swap would still compile.
   */
  protected RadiosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, ConstraintLayout layoutOptional, ConstraintLayout layoutBottom,
      View dividerView, FrameLayout frameContainer, ImageButton ibFullClose,
      ImageButton mainButton, ImageButton miniMainBtnBackgroundView, ImageButton miniCloseBtnView,
      ImageButton miniBackgroundView, ImageButton ibSound, ImageView ivWaitPerson, ImageView listeningLayout,
      TextView radiosTooltip, ImageView recordingLayout, TextView recordingTooltip, ImageView replayLayout,
      RelativeLayout listeningIcon, RelativeLayout listeningIndicator, RelativeLayout rlMainBtn,
      RelativeLayout rlMainBtnMini, RelativeLayout miniSpacerView, RelativeLayout recordingDot,
      RelativeLayout recordingRing, RelativeLayout replayDot, RelativeLayout replayRing,
      RelativeLayout barImageView, TextView textView3, TextView textView4, TextView barMainTextView,
      TextView tvMe, TextView tvMeMini, TextView listenTypeView, TextView listenTypeMiniView,
      TextView waitingPersonView, TextView listenWeightView, TextView listenWeightMiniView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.layoutOptional = layoutOptional;
    this.layoutBottom = layoutBottom;
    this.dividerView = dividerView;
    this.frameContainer = frameContainer;
    this.ibFullClose = ibFullClose;
    this.mainButton = mainButton;
    this.miniMainBtnBackgroundView = miniMainBtnBackgroundView;
    this.miniCloseBtnView = miniCloseBtnView;
    this.miniBackgroundView = miniBackgroundView;
    this.ibSound = ibSound;
    this.ivWaitPerson = ivWaitPerson;
    this.listeningLayout = listeningLayout;
    this.radiosTooltip = radiosTooltip;
    this.recordingLayout = recordingLayout;
    this.recordingTooltip = recordingTooltip;
    this.replayLayout = replayLayout;
    this.listeningIcon = listeningIcon;
    this.listeningIndicator = listeningIndicator;
    this.rlMainBtn = rlMainBtn;
    this.rlMainBtnMini = rlMainBtnMini;
    this.miniSpacerView = miniSpacerView;
    this.recordingDot = recordingDot;
    this.recordingRing = recordingRing;
    this.replayDot = replayDot;
    this.replayRing = replayRing;
    this.barImageView = barImageView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.barMainTextView = barMainTextView;
    this.tvMe = tvMe;
    this.tvMeMini = tvMeMini;
    this.listenTypeView = listenTypeView;
    this.listenTypeMiniView = listenTypeMiniView;
    this.waitingPersonView = waitingPersonView;
    this.listenWeightView = listenWeightView;
    this.listenWeightMiniView = listenWeightMiniView;
  }

  /**
   * Has no body here, so how the model is stored and how views refresh is left to the concrete
   * binding.
   */
  public abstract void setViewModel(@Nullable RadiosViewModel viewModel);

  /**
   * May return null before any model is set or after null was passed to setViewModel.
   */
  @Nullable
  public RadiosViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Same as the four-argument overload, but uses DataBindingUtil's default binding component.
   */
  @NonNull
  public static RadiosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static RadiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view using the default component. Unlike the inflate overloads, it
   * carries no non-null annotation on its result.
   */
  public static RadiosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadiosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.radios and produces the binding for it. When attachToRoot
    // is true, root is the container that receives the view.
    return ViewDataBinding.<RadiosBinding>inflateInternal(inflater, R.layout.radios, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RadiosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller decides where the returned root is added.
    return ViewDataBinding.<RadiosBinding>inflateInternal(inflater, R.layout.radios, null, false, component);
  }

  @Deprecated
  public static RadiosBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind for R.layout.radios and narrows the result to
    // RadiosBinding with a cast.
    return (RadiosBinding)bind(component, view, R.layout.radios);
  }
}
