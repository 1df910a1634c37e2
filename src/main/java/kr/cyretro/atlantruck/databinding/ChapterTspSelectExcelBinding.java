/*
 * Gives typed, immutable access to the views of the chapter_tsp_select_excel layout, whose root is
 * a ConstraintLayout. Both inflate methods create the layout and hand its root to bind. bind looks
 * up each required child by id in a fixed order and throws on the first one missing. The
 * constructor then only stores the results, and getRoot returns the root for use as a content view
 * or child.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterTspSelectExcelBinding implements ViewBinding {
  /**
   * This is private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final Button okButton;

  /**
   * rectangle1 and rectangle2 are typed as plain View, so only generic View methods are available
   * without a cast.
   */
  @NonNull
  public final View rectangle1;

  @NonNull
  public final View rectangle2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ConstraintLayout subTitleBox;

  @NonNull
  public final TextView subTitleContent;

  @NonNull
  public final TextView subTitleSelect;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topLayout;

  private ChapterTspSelectExcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guideText, @NonNull ImageButton ibBack, @NonNull Button okButton,
      @NonNull View rectangle1, @NonNull View rectangle2, @NonNull RecyclerView recyclerView,
      @NonNull TextView subTitle, @NonNull ConstraintLayout subTitleBox,
      @NonNull TextView subTitleContent, @NonNull TextView subTitleSelect,
      @NonNull TextView titleText, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.guideText = guideText;
    this.ibBack = ibBack;
    this.okButton = okButton;
    this.rectangle1 = rectangle1;
    this.rectangle2 = rectangle2;
    this.recyclerView = recyclerView;
    this.subTitle = subTitle;
    this.subTitleBox = subTitleBox;
    this.subTitleContent = subTitleContent;
    this.subTitleSelect = subTitleSelect;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterTspSelectExcelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterTspSelectExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately still lets the parent supply layout
    // params, but attaches only on request. attachToParent must be true only with a non-null
    // parent, because parent.addView is called directly.
    View root = inflater.inflate(R.layout.chapter_tsp_select_excel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterTspSelectExcelBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    // A break skips the return and falls through to the throw below. Lookups run in this order, so
    // if both ok and title were absent, the error would name ok.
    missingId: {
      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // The layout id is ok but the field is okButton. Likewise title maps to titleText and top to
      // topLayout, so a search by id will not match the field name.
      id = R.id.ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.rectangle_1;
      View rectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle1 == null) {
        break missingId;
      }

      id = R.id.rectangle_2;
      View rectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_box;
      ConstraintLayout subTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (subTitleBox == null) {
        break missingId;
      }

      id = R.id.sub_title_content;
      TextView subTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContent == null) {
        break missingId;
      }

      id = R.id.sub_title_select;
      TextView subTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (subTitleSelect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // This cast requires the root itself to be a ConstraintLayout. Any other root type fails
      // with ClassCastException, and only after every lookup has succeeded.
      return new ChapterTspSelectExcelBinding((ConstraintLayout) rootView, guideText, ibBack,
          okButton, rectangle1, rectangle2, recyclerView, subTitle, subTitleBox, subTitleContent,
          subTitleSelect, titleText, topLayout);
    }
    // getResourceName returns the full name in the form package:type/entry, for example
    // kr.cyretro.atlantruck:id/recycler_view. The message therefore names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
