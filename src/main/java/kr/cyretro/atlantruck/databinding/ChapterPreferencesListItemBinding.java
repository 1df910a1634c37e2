/*
 * Gives callers typed references to the children of the chapter_preferences_list_item layout, so
 * they need no id lookups of their own. Both inflate overloads end in bind. bind resolves every
 * child once, then either builds an instance holding all of them or throws with the name of the
 * first id it could not find. Callers read the public final fields, and getRoot for the outer
 * LinearLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kyleduo.switchbutton.SwitchButton;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only come from bind, because the constructor is private, so every field of an
 * obtained instance is non-null and never changes afterwards.
 */
public final class ChapterPreferencesListItemBinding implements ViewBinding {
  /**
   * This is the view bind was handed, cast to LinearLayout, so a layout whose top element is
   * another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView advancedFuncImg;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final RelativeLayout cateMore;

  @NonNull
  public final TextView cateMoreDec;

  @NonNull
  public final RelativeLayout cateSeekbar;

  @NonNull
  public final RelativeLayout cateSwich;

  @NonNull
  public final RelativeLayout cateTextonly;

  @NonNull
  public final TextView cateTextonlyDec;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout llGray;

  @NonNull
  public final View outline;

  @NonNull
  public final TextView prefCheckItemsTtitle;

  @NonNull
  public final SwitchButton sw;

  @NonNull
  public final TextView tvGray;

  /**
   * The field is called seekBar, but bind resolves it from R.id.volume_seekbar, so look for that
   * id in the layout.
   */
  @NonNull
  public final SeekBar seekBar;

  private ChapterPreferencesListItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView advancedFuncImg, @NonNull TextView bottomText,
      @NonNull RelativeLayout cateMore, @NonNull TextView cateMoreDec,
      @NonNull RelativeLayout cateSeekbar, @NonNull RelativeLayout cateSwich,
      @NonNull RelativeLayout cateTextonly, @NonNull TextView cateTextonlyDec,
      @NonNull ImageView imageView2, @NonNull LinearLayout llGray, @NonNull View outline,
      @NonNull TextView prefCheckItemsTtitle, @NonNull SwitchButton sw, @NonNull TextView tvGray,
      @NonNull SeekBar seekBar) {
    this.root = root;
    this.advancedFuncImg = advancedFuncImg;
    this.bottomText = bottomText;
    this.cateMore = cateMore;
    this.cateMoreDec = cateMoreDec;
    this.cateSeekbar = cateSeekbar;
    this.cateSwich = cateSwich;
    this.cateTextonly = cateTextonly;
    this.cateTextonlyDec = cateTextonlyDec;
    this.imageView2 = imageView2;
    this.llGray = llGray;
    this.outline = outline;
    this.prefCheckItemsTtitle = prefCheckItemsTtitle;
    this.sw = sw;
    this.tvGray = tvGray;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChapterPreferencesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterPreferencesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root rather than the
    // parent, which is what bind must receive; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.chapter_preferences_list_item, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterPreferencesListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      id = R.id.advanced_func_img;
      ImageView advancedFuncImg = ViewBindings.findChildViewById(rootView, id);
      if (advancedFuncImg == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.cate_more;
      RelativeLayout cateMore = ViewBindings.findChildViewById(rootView, id);
      if (cateMore == null) {
        break missingId;
      }

      id = R.id.cate_more_dec;
      TextView cateMoreDec = ViewBindings.findChildViewById(rootView, id);
      if (cateMoreDec == null) {
        break missingId;
      }

      id = R.id.cate_seekbar;
      RelativeLayout cateSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (cateSeekbar == null) {
        break missingId;
      }

      id = R.id.cate_swich;
      RelativeLayout cateSwich = ViewBindings.findChildViewById(rootView, id);
      if (cateSwich == null) {
        break missingId;
      }

      id = R.id.cate_textonly;
      RelativeLayout cateTextonly = ViewBindings.findChildViewById(rootView, id);
      if (cateTextonly == null) {
        break missingId;
      }

      id = R.id.cate_textonly_dec;
      TextView cateTextonlyDec = ViewBindings.findChildViewById(rootView, id);
      if (cateTextonlyDec == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.llGray;
      LinearLayout llGray = ViewBindings.findChildViewById(rootView, id);
      if (llGray == null) {
        break missingId;
      }

      id = R.id.outline;
      View outline = ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      id = R.id.prefCheckItemsTtitle;
      TextView prefCheckItemsTtitle = ViewBindings.findChildViewById(rootView, id);
      if (prefCheckItemsTtitle == null) {
        break missingId;
      }

      id = R.id.sw;
      SwitchButton sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tvGray;
      TextView tvGray = ViewBindings.findChildViewById(rootView, id);
      if (tvGray == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new ChapterPreferencesListItemBinding((LinearLayout) rootView, advancedFuncImg,
          bottomText, cateMore, cateMoreDec, cateSeekbar, cateSwich, cateTextonly,
          cateTextonlyDec, imageView2, llGray, outline, prefCheckItemsTtitle, sw, tvGray,
          seekBar);
    }
    // At this point id still holds the last id tried, which is the missing one. For example, if
    // cate_more is absent, the earlier lookups succeeded, the later ones never ran, and the
    // message ends with the full resource name of R.id.cate_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
