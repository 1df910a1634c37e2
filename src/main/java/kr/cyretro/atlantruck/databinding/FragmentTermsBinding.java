/*
 * Holds typed references to the views of the terms screen layout: a back button, a title bar with
 * its text, seven ListItem rows and a WebView. Both inflate overloads inflate
 * R.layout.fragment_terms and pass the resulting root to bind. bind looks up every child by id and
 * builds the binding only when all of them are found; otherwise it throws. getRoot returns the
 * root RelativeLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.preferences.ListItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTermsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ListItem viewCargo;

  @NonNull
  public final ListItem viewDeposit;

  @NonNull
  public final ListItem viewLocation;

  @NonNull
  public final ListItem viewNaviAgree;

  @NonNull
  public final ListItem viewPrivacy;

  @NonNull
  public final ListItem viewService;

  @NonNull
  public final ListItem viewTaxInvoice;

  @NonNull
  public final WebView wvTerms;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
   */
  private FragmentTermsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvTitle, @NonNull ListItem viewCargo,
      @NonNull ListItem viewDeposit, @NonNull ListItem viewLocation,
      @NonNull ListItem viewNaviAgree, @NonNull ListItem viewPrivacy, @NonNull ListItem viewService,
      @NonNull ListItem viewTaxInvoice, @NonNull WebView wvTerms) {
    this.rootView = rootView;
    this.back = back;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.viewCargo = viewCargo;
    this.viewDeposit = viewDeposit;
    this.viewLocation = viewLocation;
    this.viewNaviAgree = viewNaviAgree;
    this.viewPrivacy = viewPrivacy;
    this.viewService = viewService;
    this.viewTaxInvoice = viewTaxInvoice;
    this.wvTerms = wvTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so they are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is done below. Passing
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this block on null, and only a complete set reaches the return.
    // Lookups run in a fixed order, so the first absent view is reported: if view_deposit is
    // absent, id equals R.id.view_deposit at the break.
    missingId: {
      id = R.id.back;
      // Returns null when no view with this id exists under rootView, which sends control past the
      // block.
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_cargo;
      ListItem viewCargo = ViewBindings.findChildViewById(rootView, id);
      if (viewCargo == null) {
        break missingId;
      }

      id = R.id.view_deposit;
      ListItem viewDeposit = ViewBindings.findChildViewById(rootView, id);
      if (viewDeposit == null) {
        break missingId;
      }

      id = R.id.view_location;
      ListItem viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.view_navi_agree;
      ListItem viewNaviAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewNaviAgree == null) {
        break missingId;
      }

      id = R.id.view_privacy;
      ListItem viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      id = R.id.view_service;
      ListItem viewService = ViewBindings.findChildViewById(rootView, id);
      if (viewService == null) {
        break missingId;
      }

      id = R.id.view_tax_invoice;
      ListItem viewTaxInvoice = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxInvoice == null) {
        break missingId;
      }

      id = R.id.wv_terms;
      WebView wvTerms = ViewBindings.findChildViewById(rootView, id);
      if (wvTerms == null) {
        break missingId;
      }

      return new FragmentTermsBinding((RelativeLayout) rootView, back, titleLayout, tvTitle,
          viewCargo, viewDeposit, viewLocation, viewNaviAgree, viewPrivacy, viewService,
          viewTaxInvoice, wvTerms);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
