/*
 * Binds the chapter_tsp_select layout, a ConstraintLayout screen with a top bar, a back button,
 * title and subtitle texts, and four selectable rows for search, list, favorite and excel, each
 * with its own icon and content text. inflate builds the layout and then calls bind; bind finds
 * each of the twenty child views by id in a fixed order and throws on the first one that is
 * absent. A returned binding therefore always has every public field set.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only inflate and bind create instances, since the constructor is private; fields are public
 * final view references.
 */
public final class ChapterTspSelectBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name drops the cl_ prefix of its id: it is bound to R.id.cl_download_excel_format,
   * so search for that id, not the field name, in the layout.
   */
  @NonNull
  public final ConstraintLayout downloadExcelFormat;

  @NonNull
  public final TextView excelContent;

  @NonNull
  public final TextView favoriteContent;

  /**
   * Bound to R.id.ibBack, not to an id spelled like the field, and must be an ImageButton.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView iconExcel;

  @NonNull
  public final ImageView iconFavorite;

  @NonNull
  public final ImageView iconList;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView ivDownloadExcelFormat;

  @NonNull
  public final TextView listContent;

  @NonNull
  public final TextView searchContent;

  @NonNull
  public final ConstraintLayout selectExcel;

  @NonNull
  public final ConstraintLayout selectFavorite;

  @NonNull
  public final ConstraintLayout selectList;

  @NonNull
  public final ConstraintLayout selectSearch;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitleContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvDownloadExcelFormat;

  /**
   * Called only from bind once every lookup has succeeded; the parameter order must stay in step
   * with the argument list there.
   */
  private ChapterTspSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadExcelFormat, @NonNull TextView excelContent,
      @NonNull TextView favoriteContent, @NonNull ImageButton backButton,
      @NonNull ImageView iconExcel, @NonNull ImageView iconFavorite, @NonNull ImageView iconList,
      @NonNull ImageView iconSearch, @NonNull ImageView ivDownloadExcelFormat,
      @NonNull TextView listContent, @NonNull TextView searchContent,
      @NonNull ConstraintLayout selectExcel, @NonNull ConstraintLayout selectFavorite,
      @NonNull ConstraintLayout selectList, @NonNull ConstraintLayout selectSearch,
      @NonNull TextView subtitle, @NonNull TextView subtitleContent, @NonNull TextView title,
      @NonNull RelativeLayout top, @NonNull TextView tvDownloadExcelFormat) {
    this.rootView = rootView;
    this.downloadExcelFormat = downloadExcelFormat;
    this.excelContent = excelContent;
    this.favoriteContent = favoriteContent;
    this.backButton = backButton;
    this.iconExcel = iconExcel;
    this.iconFavorite = iconFavorite;
    this.iconList = iconList;
    this.iconSearch = iconSearch;
    this.ivDownloadExcelFormat = ivDownloadExcelFormat;
    this.listContent = listContent;
    this.searchContent = searchContent;
    this.selectExcel = selectExcel;
    this.selectFavorite = selectFavorite;
    this.selectList = selectList;
    this.selectSearch = selectSearch;
    this.subtitle = subtitle;
    this.subtitleContent = subtitleContent;
    this.title = title;
    this.top = top;
    this.tvDownloadExcelFormat = tvDownloadExcelFormat;
  }

  /**
   * Returns the ConstraintLayout root for use as an activity's or fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied to the root.
   */
  @NonNull
  public static ChapterTspSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterTspSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from it
    // while still returning the inflated root itself for bind.
    View root = inflater.inflate(R.layout.chapter_tsp_select, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a ConstraintLayout holding
   * every required id.
   */
  @NonNull
  public static ChapterTspSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so the break carries the first missing id; if
    // favorite_content is absent, the excel lookups pass and the error names favorite_content.
    missingId: {
      id = R.id.cl_download_excel_format;
      ConstraintLayout downloadExcelFormat = ViewBindings.findChildViewById(rootView, id);
      if (downloadExcelFormat == null) {
        break missingId;
      }

      id = R.id.excel_content;
      TextView excelContent = ViewBindings.findChildViewById(rootView, id);
      if (excelContent == null) {
        break missingId;
      }

      id = R.id.favorite_content;
      TextView favoriteContent = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContent == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.icon_excel;
      ImageView iconExcel = ViewBindings.findChildViewById(rootView, id);
      if (iconExcel == null) {
        break missingId;
      }

      id = R.id.icon_favorite;
      ImageView iconFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorite == null) {
        break missingId;
      }

      id = R.id.icon_list;
      ImageView iconList = ViewBindings.findChildViewById(rootView, id);
      if (iconList == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.iv_download_excel_format;
      ImageView ivDownloadExcelFormat = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadExcelFormat == null) {
        break missingId;
      }

      id = R.id.list_content;
      TextView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.search_content;
      TextView searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.select_excel;
      ConstraintLayout selectExcel = ViewBindings.findChildViewById(rootView, id);
      if (selectExcel == null) {
        break missingId;
      }

      id = R.id.select_favorite;
      ConstraintLayout selectFavorite = ViewBindings.findChildViewById(rootView, id);
      if (selectFavorite == null) {
        break missingId;
      }

      id = R.id.select_list;
      ConstraintLayout selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.select_search;
      ConstraintLayout selectSearch = ViewBindings.findChildViewById(rootView, id);
      if (selectSearch == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_content;
      TextView subtitleContent = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContent == null) {
        break missingId;
      }

      // The view type comes from the variable, so a non-TextView under R.id.title fails with
      // ClassCastException instead of the missing-view error.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_download_excel_format;
      TextView tvDownloadExcelFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadExcelFormat == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; all twenty child lookups have
      // succeeded by this point.
      return new ChapterTspSelectBinding((ConstraintLayout) rootView, downloadExcelFormat,
          excelContent, favoriteContent, backButton, iconExcel, iconFavorite, iconList, iconSearch,
          ivDownloadExcelFormat, listContent, searchContent, selectExcel, selectFavorite,
          selectList, selectSearch, subtitle, subtitleContent, title, top, tvDownloadExcelFormat);
    }
    // Converts the numeric id into its package:id/entry name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
