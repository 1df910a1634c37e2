/*
 * Resolves the views of one inflated layout into typed, non-null fields so callers reach them
 * without repeated lookups. The inflate overloads always inflate without attaching, optionally add
 * the result to the parent themselves, and then hand the root to bind. bind looks up each required
 * id below the root in a fixed order, and the first one it can't find aborts the whole binding
 * with an exception naming that id. The root must itself be a FrameLayout, and it is exposed both
 * through getRoot and through the unisearchAreaGridview field.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are only built by bind, and only after every lookup has succeeded, so no field is ever
 * null once a caller holds a binding.
 */
public final class ChapterUnisearchresultAreaGridviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvSelarea;

  @NonNull
  public final GridView gvSelareaSigu;

  @NonNull
  public final ImageView imgSelareaTop;

  @NonNull
  public final TextView selareaBack;

  @NonNull
  public final ImageView selareaIcon;

  @NonNull
  public final LinearLayout selareaLayout;

  @NonNull
  public final RelativeLayout selareaSiguLayout;

  @NonNull
  public final RelativeLayout selareaSiguTop;

  @NonNull
  public final RelativeLayout selareaTop;

  @NonNull
  public final TextView selectedSido;

  @NonNull
  public final TextView txtSelareaTop;

  @NonNull
  public final FrameLayout unisearchAreaGridview;

  /**
   * Private, so every instance comes from bind and has already passed all of its view checks.
   */
  private ChapterUnisearchresultAreaGridviewBinding(@NonNull FrameLayout rootView,
      @NonNull GridView gvSelarea, @NonNull GridView gvSelareaSigu,
      @NonNull ImageView imgSelareaTop, @NonNull TextView selareaBack,
      @NonNull ImageView selareaIcon, @NonNull LinearLayout selareaLayout,
      @NonNull RelativeLayout selareaSiguLayout, @NonNull RelativeLayout selareaSiguTop,
      @NonNull RelativeLayout selareaTop, @NonNull TextView selectedSido,
      @NonNull TextView txtSelareaTop, @NonNull FrameLayout unisearchAreaGridview) {
    this.rootView = rootView;
    this.gvSelarea = gvSelarea;
    this.gvSelareaSigu = gvSelareaSigu;
    this.imgSelareaTop = imgSelareaTop;
    this.selareaBack = selareaBack;
    this.selareaIcon = selareaIcon;
    this.selareaLayout = selareaLayout;
    this.selareaSiguLayout = selareaSiguLayout;
    this.selareaSiguTop = selareaSiguTop;
    this.selareaTop = selareaTop;
    this.selectedSido = selectedSido;
    this.txtSelareaTop = txtSelareaTop;
    this.unisearchAreaGridview = unisearchAreaGridview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterUnisearchresultAreaGridviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not create layout params for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterUnisearchresultAreaGridviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated layout itself rather
    // than the parent. Attachment is done by hand on the next lines.
    View root = inflater.inflate(R.layout.chapter_unisearchresult_area_gridview, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterUnisearchresultAreaGridviewBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break the error below names
    // exactly the view that failed.
    int id;
    // Leaving this block normally means returning a binding, and every break jumps straight to the
    // throw. If several views are absent, only the first one in this lookup order is reported.
    missingId: {
      id = R.id.gv_selarea;
      // findChildViewById searches the views below rootView, so a view must be a descendant of the
      // root to be found here.
      GridView gvSelarea = ViewBindings.findChildViewById(rootView, id);
      if (gvSelarea == null) {
        break missingId;
      }

      id = R.id.gv_selarea_sigu;
      GridView gvSelareaSigu = ViewBindings.findChildViewById(rootView, id);
      if (gvSelareaSigu == null) {
        break missingId;
      }

      id = R.id.img_selarea_top;
      ImageView imgSelareaTop = ViewBindings.findChildViewById(rootView, id);
      if (imgSelareaTop == null) {
        break missingId;
      }

      id = R.id.selarea_back;
      TextView selareaBack = ViewBindings.findChildViewById(rootView, id);
      if (selareaBack == null) {
        break missingId;
      }

      id = R.id.selarea_icon;
      ImageView selareaIcon = ViewBindings.findChildViewById(rootView, id);
      if (selareaIcon == null) {
        break missingId;
      }

      id = R.id.selarea_layout;
      LinearLayout selareaLayout = ViewBindings.findChildViewById(rootView, id);
      if (selareaLayout == null) {
        break missingId;
      }

      id = R.id.selarea_sigu_layout;
      RelativeLayout selareaSiguLayout = ViewBindings.findChildViewById(rootView, id);
      if (selareaSiguLayout == null) {
        break missingId;
      }

      id = R.id.selarea_sigu_top;
      RelativeLayout selareaSiguTop = ViewBindings.findChildViewById(rootView, id);
      if (selareaSiguTop == null) {
        break missingId;
      }

      id = R.id.selarea_top;
      RelativeLayout selareaTop = ViewBindings.findChildViewById(rootView, id);
      if (selareaTop == null) {
        break missingId;
      }

      id = R.id.selectedSido;
      TextView selectedSido = ViewBindings.findChildViewById(rootView, id);
      if (selectedSido == null) {
        break missingId;
      }

      id = R.id.txt_selarea_top;
      TextView txtSelareaTop = ViewBindings.findChildViewById(rootView, id);
      if (txtSelareaTop == null) {
        break missingId;
      }

      // No lookup is needed for this field because the root is the view itself. If rootView is not
      // a FrameLayout, this cast throws a ClassCastException instead of the missing-view error.
      FrameLayout unisearchAreaGridview = (FrameLayout) rootView;

      return new ChapterUnisearchresultAreaGridviewBinding((FrameLayout) rootView, gvSelarea,
          gvSelareaSigu, imgSelareaTop, selareaBack, selareaIcon, selareaLayout, selareaSiguLayout,
          selareaSiguTop, selareaTop, selectedSido, txtSelareaTop, unisearchAreaGridview);
    }
    // getResourceName turns the numeric id into its readable resource name, which makes the
    // message identify the offending view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
