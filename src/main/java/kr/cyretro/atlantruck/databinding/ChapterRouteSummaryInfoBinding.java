package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;

/**
 * Data-binding holder for the chapter_route_summaryinfo layout. It keeps one final field per view
 * with an ID, plus the bindable view model. It is abstract because the implementing subclass
 * supplies setViewModel, so callers get instances through inflate or bind and never construct one.
 */
public abstract class ChapterRouteSummaryInfoBinding extends ViewDataBinding {
  /**
   * Every argument is positional and many share a type (thirty RelativeLayouts, fourteen
   * TextViews, nineteen ImageViews). A subclass that passes two same-typed views in swapped order
   * still compiles but wires each field to the wrong view, so the order here must match the call
   * in the implementing class.
   */
  protected ChapterRouteSummaryInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, TextView textView1, ImageView imageView9, ImageView imageView10,
      NestedScrollView scrollView, RelativeLayout relativeLayout1,
      ConstraintLayout constraintLayout, RelativeLayout relativeLayout2,
      RelativeLayout relativeLayout3, ImageView imageView11, RelativeLayout relativeLayout4,
      ImageView imageView12, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LongClickViewBinding2 includedBinding1,
      RelativeLayout relativeLayout5, RelativeLayout relativeLayout6,
      RelativeLayout relativeLayout7, RelativeLayout relativeLayout8,
      RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, TextView textView2,
      ImageView imageView13, RelativeLayout relativeLayout11, TextView textView3,
      RelativeLayout relativeLayout12, RelativeLayout relativeLayout13, ImageView imageView14,
      RelativeLayout relativeLayout14, ImageView imageView15, RelativeLayout relativeLayout15,
      ImageView imageView16, RelativeLayout relativeLayout16, ImageView imageView17,
      ChapterRouteListRecommendBinding includedBinding2,
      ChapterRouteItemBinding includedBinding3, ChapterRouteItemBinding includedBinding4,
      ChapterRouteItemBinding includedBinding5, ListView listView,
      RelativeLayout relativeLayout17, ImageView imageView18, RelativeLayout relativeLayout18,
      RelativeLayout relativeLayout19, TextView textView4, RelativeLayout relativeLayout20,
      RelativeLayout relativeLayout21, TextView textView5, LinearLayout linearLayout4,
      RelativeLayout relativeLayout22, RelativeLayout relativeLayout23, RecyclerView recyclerView,
      RelativeLayout relativeLayout24, TextView textView6, RelativeLayout relativeLayout25,
      RelativeLayout relativeLayout26, RelativeLayout relativeLayout27, ImageView imageView19,
      RelativeLayout relativeLayout28, RelativeLayout relativeLayout29,
      RelativeLayout relativeLayout30, TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, TextView textView11, TextView textView12, TextView textView13,
      TextView textView14) {
    // _localFieldCount sizes the base class's table of observed fields. It has to agree with the
    // number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.textView1 = textView1;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.scrollView = scrollView;
    this.relativeLayout1 = relativeLayout1;
    this.constraintLayout = constraintLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.imageView11 = imageView11;
    this.relativeLayout4 = relativeLayout4;
    this.imageView12 = imageView12;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    // Nested binding for an included layout. Its views are reached through this object, not as
    // fields of this class.
    this.includedBinding1 = includedBinding1;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.relativeLayout10 = relativeLayout10;
    this.textView2 = textView2;
    this.imageView13 = imageView13;
    this.relativeLayout11 = relativeLayout11;
    this.textView3 = textView3;
    this.relativeLayout12 = relativeLayout12;
    this.relativeLayout13 = relativeLayout13;
    this.imageView14 = imageView14;
    this.relativeLayout14 = relativeLayout14;
    this.imageView15 = imageView15;
    this.relativeLayout15 = relativeLayout15;
    this.imageView16 = imageView16;
    this.relativeLayout16 = relativeLayout16;
    this.imageView17 = imageView17;
    this.includedBinding2 = includedBinding2;
    // Three separate instances of the same item binding, one per include. Each holds its own
    // views, so changing one leaves the other two untouched.
    this.includedBinding3 = includedBinding3;
    this.includedBinding4 = includedBinding4;
    this.includedBinding5 = includedBinding5;
    this.listView = listView;
    this.relativeLayout17 = relativeLayout17;
    this.imageView18 = imageView18;
    this.relativeLayout18 = relativeLayout18;
    this.relativeLayout19 = relativeLayout19;
    this.textView4 = textView4;
    this.relativeLayout20 = relativeLayout20;
    this.relativeLayout21 = relativeLayout21;
    this.textView5 = textView5;
    this.linearLayout4 = linearLayout4;
    this.relativeLayout22 = relativeLayout22;
    this.relativeLayout23 = relativeLayout23;
    this.recyclerView = recyclerView;
    this.relativeLayout24 = relativeLayout24;
    this.textView6 = textView6;
    this.relativeLayout25 = relativeLayout25;
    this.relativeLayout26 = relativeLayout26;
    this.relativeLayout27 = relativeLayout27;
    this.imageView19 = imageView19;
    this.relativeLayout28 = relativeLayout28;
    this.relativeLayout29 = relativeLayout29;
    this.relativeLayout30 = relativeLayout30;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
  }

  /**
   * Returns null until setViewModel is called, and null again after it is called with null.
   */
  @Nullable
  public LongClickViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implemented by the concrete subclass. The contract allows null.
   */
  public abstract void setViewModel(@Nullable LongClickViewModel viewModel);

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LongClickViewBinding2 includedBinding1;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final RelativeLayout relativeLayout12;

  @NonNull
  public final RelativeLayout relativeLayout13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final RelativeLayout relativeLayout14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final RelativeLayout relativeLayout15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final RelativeLayout relativeLayout16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ChapterRouteListRecommendBinding includedBinding2;

  @NonNull
  public final ChapterRouteItemBinding includedBinding3;

  @NonNull
  public final ChapterRouteItemBinding includedBinding4;

  @NonNull
  public final ChapterRouteItemBinding includedBinding5;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout relativeLayout17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final RelativeLayout relativeLayout18;

  @NonNull
  public final RelativeLayout relativeLayout19;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RelativeLayout relativeLayout20;

  @NonNull
  public final RelativeLayout relativeLayout21;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RelativeLayout relativeLayout22;

  @NonNull
  public final RelativeLayout relativeLayout23;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout24;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final RelativeLayout relativeLayout25;

  @NonNull
  public final RelativeLayout relativeLayout26;

  @NonNull
  public final RelativeLayout relativeLayout27;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final RelativeLayout relativeLayout28;

  @NonNull
  public final RelativeLayout relativeLayout29;

  @NonNull
  public final RelativeLayout relativeLayout30;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  /**
   * Backing field for getViewModel. It is protected so the implementing subclass can assign it.
   */
  @Bindable
  protected LongClickViewModel viewModel;

  /**
   * Inflates with no parent and the default binding component. With no parent, the root's layout_*
   * attributes have nothing to resolve against, so the caller must give layout params when adding
   * the root to a container.
   */
  @NonNull
  public static ChapterRouteSummaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A given parent is used to build the root's layout params. When attachToParent is true the root
   * is also added to parent, so parent must then be non-null.
   */
  @NonNull
  public static ChapterRouteSummaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @Deprecated
  @NonNull
  public static ChapterRouteSummaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ChapterRouteSummaryInfoBinding>inflateInternal(inflater, kr.cyretro.atlantruck.R.layout.chapter_route_summaryinfo, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ChapterRouteSummaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChapterRouteSummaryInfoBinding>inflateInternal(inflater, kr.cyretro.atlantruck.R.layout.chapter_route_summaryinfo, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view must be the root of chapter_route_summaryinfo.
   */
  public static ChapterRouteSummaryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterRouteSummaryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout ID passed here, so binding a view from another layout does not
    // yield this type.
    return (ChapterRouteSummaryInfoBinding)bind(component, view, kr.cyretro.atlantruck.R.layout.chapter_route_summaryinfo);
  }
}
