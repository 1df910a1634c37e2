/*
 * Holds typed references to the views of one inflated screen layout so callers can reach each view
 * without repeated lookups. Objects are created through inflate, which inflates
 * R.layout.chapter_setting_extendmap, optionally attaches it to a parent and passes the root to
 * bind; bind can also be called directly on a root that is already inflated. bind resolves every
 * required child id in a fixed order and builds the object only when all of them are found;
 * otherwise it throws an exception naming the first id that is absent. The result is immutable:
 * every field is final and set once by the private constructor, and getRoot returns the same root
 * view that bind received.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The constructor is
 * private, so instances come only from the static factories, and every field has already been
 * looked up and found non-null before construction.
 */
public final class ChapterSettingExtendMapBinding implements ViewBinding {
    /**
     * Root passed to bind, narrowed to LinearLayout. It is the same object as linearLayout2,
     * because bind uses the root for both. If the layout's top-level view is of another class,
     * bind fails with ClassCastException before this is ever set.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by R.id.TOP_ROOT, and TOPTITLE below by R.id.TOP_TITLE. The field names drop the
     * underscore, so search the layout for the underscored resource names when matching fields to
     * views.
     */
    @NonNull
    public final RelativeLayout TOPROOT;

    @NonNull
    public final TextView TOPTITLE;

    /**
     * First of six ProgressBar fields suffixed 1 to 6, each bound from
     * chapter_setting_extend_delBar with the same number. bind requires all six, so removing any
     * one of them from the layout makes binding throw.
     */
    @NonNull
    public final ProgressBar chapterSettingExtendDelBar1;

    @NonNull
    public final ProgressBar chapterSettingExtendDelBar2;

    @NonNull
    public final ProgressBar chapterSettingExtendDelBar3;

    @NonNull
    public final ProgressBar chapterSettingExtendDelBar4;

    @NonNull
    public final ProgressBar chapterSettingExtendDelBar5;

    @NonNull
    public final ProgressBar chapterSettingExtendDelBar6;

    /**
     * Six TextViews bound from the deltext ids 1 to 6. The two text groups that follow use the
     * same numbering, so their fields line up index for index.
     */
    @NonNull
    public final TextView chapterSettingExtendDeltext1;

    @NonNull
    public final TextView chapterSettingExtendDeltext2;

    @NonNull
    public final TextView chapterSettingExtendDeltext3;

    @NonNull
    public final TextView chapterSettingExtendDeltext4;

    @NonNull
    public final TextView chapterSettingExtendDeltext5;

    @NonNull
    public final TextView chapterSettingExtendDeltext6;

    @NonNull
    public final TextView chapterSettingExtendDetailtext1;

    @NonNull
    public final TextView chapterSettingExtendDetailtext2;

    @NonNull
    public final TextView chapterSettingExtendDetailtext3;

    @NonNull
    public final TextView chapterSettingExtendDetailtext4;

    @NonNull
    public final TextView chapterSettingExtendDetailtext5;

    @NonNull
    public final TextView chapterSettingExtendDetailtext6;

    /**
     * Last of the three six-member TextView groups, bound from the donetext ids. A view with one
     * of these ids but a class other than TextView fails at bind's assignment with
     * ClassCastException, not with the missing-id error.
     */
    @NonNull
    public final TextView chapterSettingExtendDonetext1;

    @NonNull
    public final TextView chapterSettingExtendDonetext2;

    @NonNull
    public final TextView chapterSettingExtendDonetext3;

    @NonNull
    public final TextView chapterSettingExtendDonetext4;

    @NonNull
    public final TextView chapterSettingExtendDonetext5;

    @NonNull
    public final TextView chapterSettingExtendDonetext6;

    /**
     * Six ToggleButtons bound from ids suffixed 01 to 06, two digits unlike the delBar group. The
     * checked state lives in each view, not in this object, so read it through the field whenever
     * it is needed.
     */
    @NonNull
    public final ToggleButton chapterSettingExtendIv01;

    @NonNull
    public final ToggleButton chapterSettingExtendIv02;

    @NonNull
    public final ToggleButton chapterSettingExtendIv03;

    @NonNull
    public final ToggleButton chapterSettingExtendIv04;

    @NonNull
    public final ToggleButton chapterSettingExtendIv05;

    @NonNull
    public final ToggleButton chapterSettingExtendIv06;

    /**
     * Typed only as View, so any view class with these ids satisfies bind. Callers get only the
     * View API without casting.
     */
    @NonNull
    public final View chapterSettingExtendLine01;

    @NonNull
    public final View chapterSettingExtendLine02;

    @NonNull
    public final View chapterSettingExtendLine03;

    @NonNull
    public final View chapterSettingExtendLine04;

    @NonNull
    public final View chapterSettingExtendLine05;

    @NonNull
    public final View chapterSettingExtendLine06;

    /**
     * Six LinearLayouts bound from the ly01 to ly06 ids, with the same two-digit numbering as the
     * toggle and line groups.
     */
    @NonNull
    public final LinearLayout chapterSettingExtendLy01;

    @NonNull
    public final LinearLayout chapterSettingExtendLy02;

    @NonNull
    public final LinearLayout chapterSettingExtendLy03;

    @NonNull
    public final LinearLayout chapterSettingExtendLy04;

    @NonNull
    public final LinearLayout chapterSettingExtendLy05;

    @NonNull
    public final LinearLayout chapterSettingExtendLy06;

    /**
     * A second set of six ProgressBars, separate from the delBar set and bound from the
     * chapter_setting_extend_ProgressBar ids. Resource names are case-sensitive, so the capital P
     * must match the layout exactly.
     */
    @NonNull
    public final ProgressBar chapterSettingExtendProgressBar1;

    @NonNull
    public final ProgressBar chapterSettingExtendProgressBar2;

    @NonNull
    public final ProgressBar chapterSettingExtendProgressBar3;

    @NonNull
    public final ProgressBar chapterSettingExtendProgressBar4;

    @NonNull
    public final ProgressBar chapterSettingExtendProgressBar5;

    @NonNull
    public final ProgressBar chapterSettingExtendProgressBar6;

    /**
     * ScrollView bound from chapter_setting_extend_st. bind searches the whole tree under the
     * root, so views nested inside it are still found by their own ids.
     */
    @NonNull
    public final ScrollView chapterSettingExtendSt;

    /**
     * Button bound from chapter_setting_extendmap_bt, whose name has no underscore between extend
     * and map, unlike the other chapter_setting_extend ids.
     */
    @NonNull
    public final Button chapterSettingExtendmapBt;

    @NonNull
    public final TextView extendmapText1;

    /**
     * The only field not found by id: bind assigns the root view itself, cast to LinearLayout, so
     * this always refers to the same object as getRoot().
     */
    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * ImageButton bound from mapdownload_ivBack2, the one id here without the
     * chapter_setting_extend prefix apart from the generic header and text ids.
     */
    @NonNull
    public final ImageButton mapdownloadIvBack2;

    /**
     * Plain TextViews bound from ids textView1 to textView6. Their names carry no prefix, so they
     * are resolved like every other id in the layout that bind searches.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * LinearLayout bound from R.id.topHeader. It is a separate lookup from the root, even though
     * the root is a LinearLayout as well.
     */
    @NonNull
    public final LinearLayout topHeader;

    /**
     * Bound from R.id.view_line and typed as View, so any view class is accepted.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so the only path to an instance is bind, which rejects null for every view first.
     * Parameters are positional and many share a type, so the order at the call site is the only
     * thing tying each view to its field.
     */
    private ChapterSettingExtendMapBinding(@NonNull LinearLayout rootView,
        @NonNull RelativeLayout TOPROOT, @NonNull TextView TOPTITLE,
        @NonNull ProgressBar chapterSettingExtendDelBar1,
        @NonNull ProgressBar chapterSettingExtendDelBar2,
        @NonNull ProgressBar chapterSettingExtendDelBar3,
        @NonNull ProgressBar chapterSettingExtendDelBar4,
        @NonNull ProgressBar chapterSettingExtendDelBar5,
        @NonNull ProgressBar chapterSettingExtendDelBar6,
        @NonNull TextView chapterSettingExtendDeltext1,
        @NonNull TextView chapterSettingExtendDeltext2,
        @NonNull TextView chapterSettingExtendDeltext3,
        @NonNull TextView chapterSettingExtendDeltext4,
        @NonNull TextView chapterSettingExtendDeltext5,
        @NonNull TextView chapterSettingExtendDeltext6,
        @NonNull TextView chapterSettingExtendDetailtext1,
        @NonNull TextView chapterSettingExtendDetailtext2,
        @NonNull TextView chapterSettingExtendDetailtext3,
        @NonNull TextView chapterSettingExtendDetailtext4,
        @NonNull TextView chapterSettingExtendDetailtext5,
        @NonNull TextView chapterSettingExtendDetailtext6,
        @NonNull TextView chapterSettingExtendDonetext1,
        @NonNull TextView chapterSettingExtendDonetext2,
        @NonNull TextView chapterSettingExtendDonetext3,
        @NonNull TextView chapterSettingExtendDonetext4,
        @NonNull TextView chapterSettingExtendDonetext5,
        @NonNull TextView chapterSettingExtendDonetext6,
        @NonNull ToggleButton chapterSettingExtendIv01,
        @NonNull ToggleButton chapterSettingExtendIv02,
        @NonNull ToggleButton chapterSettingExtendIv03,
        @NonNull ToggleButton chapterSettingExtendIv04,
        @NonNull ToggleButton chapterSettingExtendIv05,
        @NonNull ToggleButton chapterSettingExtendIv06, @NonNull View chapterSettingExtendLine01,
        @NonNull View chapterSettingExtendLine02, @NonNull View chapterSettingExtendLine03,
        @NonNull View chapterSettingExtendLine04, @NonNull View chapterSettingExtendLine05,
        @NonNull View chapterSettingExtendLine06, @NonNull LinearLayout chapterSettingExtendLy01,
        @NonNull LinearLayout chapterSettingExtendLy02,
        @NonNull LinearLayout chapterSettingExtendLy03,
        @NonNull LinearLayout chapterSettingExtendLy04,
        @NonNull LinearLayout chapterSettingExtendLy05,
        @NonNull LinearLayout chapterSettingExtendLy06,
        @NonNull ProgressBar chapterSettingExtendProgressBar1,
        @NonNull ProgressBar chapterSettingExtendProgressBar2,
        @NonNull ProgressBar chapterSettingExtendProgressBar3,
        @NonNull ProgressBar chapterSettingExtendProgressBar4,
        @NonNull ProgressBar chapterSettingExtendProgressBar5,
        @NonNull ProgressBar chapterSettingExtendProgressBar6,
        @NonNull ScrollView chapterSettingExtendSt, @NonNull Button chapterSettingExtendmapBt,
        @NonNull TextView extendmapText1, @NonNull LinearLayout linearLayout2,
        @NonNull ImageButton mapdownloadIvBack2, @NonNull TextView textView1,
        @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
        @NonNull TextView textView5, @NonNull TextView textView6, @NonNull LinearLayout topHeader,
        @NonNull View viewLine) {
      // Plain assignments with no checks, since bind has already rejected every null. Their order
      // has no effect because nothing reads the fields during construction.
      this.rootView = rootView;
      this.TOPROOT = TOPROOT;
      this.TOPTITLE = TOPTITLE;
      this.chapterSettingExtendDelBar1 = chapterSettingExtendDelBar1;
      this.chapterSettingExtendDelBar2 = chapterSettingExtendDelBar2;
      this.chapterSettingExtendDelBar3 = chapterSettingExtendDelBar3;
      this.chapterSettingExtendDelBar4 = chapterSettingExtendDelBar4;
      this.chapterSettingExtendDelBar5 = chapterSettingExtendDelBar5;
      this.chapterSettingExtendDelBar6 = chapterSettingExtendDelBar6;
      this.chapterSettingExtendDeltext1 = chapterSettingExtendDeltext1;
      this.chapterSettingExtendDeltext2 = chapterSettingExtendDeltext2;
      this.chapterSettingExtendDeltext3 = chapterSettingExtendDeltext3;
      this.chapterSettingExtendDeltext4 = chapterSettingExtendDeltext4;
      this.chapterSettingExtendDeltext5 = chapterSettingExtendDeltext5;
      this.chapterSettingExtendDeltext6 = chapterSettingExtendDeltext6;
      this.chapterSettingExtendDetailtext1 = chapterSettingExtendDetailtext1;
      this.chapterSettingExtendDetailtext2 = chapterSettingExtendDetailtext2;
      this.chapterSettingExtendDetailtext3 = chapterSettingExtendDetailtext3;
      this.chapterSettingExtendDetailtext4 = chapterSettingExtendDetailtext4;
      this.chapterSettingExtendDetailtext5 = chapterSettingExtendDetailtext5;
      this.chapterSettingExtendDetailtext6 = chapterSettingExtendDetailtext6;
      this.chapterSettingExtendDonetext1 = chapterSettingExtendDonetext1;
      this.chapterSettingExtendDonetext2 = chapterSettingExtendDonetext2;
      this.chapterSettingExtendDonetext3 = chapterSettingExtendDonetext3;
      this.chapterSettingExtendDonetext4 = chapterSettingExtendDonetext4;
      this.chapterSettingExtendDonetext5 = chapterSettingExtendDonetext5;
      this.chapterSettingExtendDonetext6 = chapterSettingExtendDonetext6;
      this.chapterSettingExtendIv01 = chapterSettingExtendIv01;
      this.chapterSettingExtendIv02 = chapterSettingExtendIv02;
      this.chapterSettingExtendIv03 = chapterSettingExtendIv03;
      this.chapterSettingExtendIv04 = chapterSettingExtendIv04;
      this.chapterSettingExtendIv05 = chapterSettingExtendIv05;
      this.chapterSettingExtendIv06 = chapterSettingExtendIv06;
      this.chapterSettingExtendLine01 = chapterSettingExtendLine01;
      this.chapterSettingExtendLine02 = chapterSettingExtendLine02;
      this.chapterSettingExtendLine03 = chapterSettingExtendLine03;
      this.chapterSettingExtendLine04 = chapterSettingExtendLine04;
      this.chapterSettingExtendLine05 = chapterSettingExtendLine05;
      this.chapterSettingExtendLine06 = chapterSettingExtendLine06;
      this.chapterSettingExtendLy01 = chapterSettingExtendLy01;
      this.chapterSettingExtendLy02 = chapterSettingExtendLy02;
      this.chapterSettingExtendLy03 = chapterSettingExtendLy03;
      this.chapterSettingExtendLy04 = chapterSettingExtendLy04;
      this.chapterSettingExtendLy05 = chapterSettingExtendLy05;
      this.chapterSettingExtendLy06 = chapterSettingExtendLy06;
      this.chapterSettingExtendProgressBar1 = chapterSettingExtendProgressBar1;
      this.chapterSettingExtendProgressBar2 = chapterSettingExtendProgressBar2;
      this.chapterSettingExtendProgressBar3 = chapterSettingExtendProgressBar3;
      this.chapterSettingExtendProgressBar4 = chapterSettingExtendProgressBar4;
      this.chapterSettingExtendProgressBar5 = chapterSettingExtendProgressBar5;
      this.chapterSettingExtendProgressBar6 = chapterSettingExtendProgressBar6;
      this.chapterSettingExtendSt = chapterSettingExtendSt;
      this.chapterSettingExtendmapBt = chapterSettingExtendmapBt;
      this.extendmapText1 = extendmapText1;
      this.linearLayout2 = linearLayout2;
      this.mapdownloadIvBack2 = mapdownloadIvBack2;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
      this.textView6 = textView6;
      this.topHeader = topHeader;
      this.viewLine = viewLine;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout so callers need no cast. Every call
     * returns the same root object that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates without a parent and without attaching. The root therefore gets no layout params
     * from a parent, and the caller must put getRoot() into a hierarchy or set it as content.
     */
    @NonNull
    public static ChapterSettingExtendMapBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, attaches it to parent when asked, and binds it. The binding is returned
     * either way, so the caller keeps typed access to the views after attaching.
     */
    @NonNull
    public static ChapterSettingExtendMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is passed to the inflater as false, and the view is added separately. This
      // makes the inflater return the layout's own root rather than the parent, which is what bind
      // expects. When parent is non-null, the inflater still uses it to build layout params for
      // the root.
      View root = inflater.inflate(R.layout.chapter_setting_extendmap, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException before bind runs. The root is added before its children are checked,
      // so it stays in parent even if bind then throws.
      if (attachToParent) {
        parent.addView(root);
      }
      // Exceptions from bind, whether a missing id or a wrong view class, are not caught here and
      // reach the caller of inflate.
      return bind(root);
    }

    /**
     * Accepts any root whose tree contains every required id and whose own class is LinearLayout.
     * It performs 62 separate id lookups in the order written, and the first failure decides which
     * id the exception reports.
     */
    @NonNull
    public static ChapterSettingExtendMapBinding bind(@NonNull View rootView) {
      // Declared outside the labeled block so that, after any break, it still holds the resource
      // id whose lookup failed, which the throw at the end turns into a readable name.
      int id;
      // Each null lookup breaks out of this labeled block, skipping the constructor call. The
      // return inside is reached only when every lookup succeeds, and the throw after the block is
      // reached only through a break.
      missingId: {
        id = R.id.TOP_ROOT;
        // findChildViewById returns null when no view under rootView has the id, which triggers
        // the break below. Its generic result is cast to the declared type on assignment, so a
        // view with the right id but a different class throws ClassCastException here instead.
        RelativeLayout TOPROOT = ViewBindings.findChildViewById(rootView, id);
        if (TOPROOT == null) {
          break missingId;
        }

        id = R.id.TOP_TITLE;
        TextView TOPTITLE = ViewBindings.findChildViewById(rootView, id);
        if (TOPTITLE == null) {
          break missingId;
        }

        // The delBar ids are checked in index order 1 to 6. If, say, delBar2 and delBar5 are both
        // absent, the loop stops at delBar2, and the exception names only that id.
        id = R.id.chapter_setting_extend_delBar1;
        ProgressBar chapterSettingExtendDelBar1 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDelBar1 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_delBar2;
        ProgressBar chapterSettingExtendDelBar2 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDelBar2 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_delBar3;
        ProgressBar chapterSettingExtendDelBar3 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDelBar3 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_delBar4;
        ProgressBar chapterSettingExtendDelBar4 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDelBar4 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_delBar5;
        ProgressBar chapterSettingExtendDelBar5 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDelBar5 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_delBar6;
        ProgressBar chapterSettingExtendDelBar6 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDelBar6 == null) {
          break missingId;
        }

        // The deltext, detailtext and donetext groups follow the same pattern, each numbered 1 to
        // 6. A missing view in an earlier group is reported ahead of any missing view in a later
        // group.
        id = R.id.chapter_setting_extend_deltext1;
        TextView chapterSettingExtendDeltext1 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDeltext1 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_deltext2;
        TextView chapterSettingExtendDeltext2 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDeltext2 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_deltext3;
        TextView chapterSettingExtendDeltext3 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDeltext3 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_deltext4;
        TextView chapterSettingExtendDeltext4 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDeltext4 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_deltext5;
        TextView chapterSettingExtendDeltext5 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDeltext5 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_deltext6;
        TextView chapterSettingExtendDeltext6 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDeltext6 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_detailtext1;
        TextView chapterSettingExtendDetailtext1 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDetailtext1 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_detailtext2;
        TextView chapterSettingExtendDetailtext2 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDetailtext2 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_detailtext3;
        TextView chapterSettingExtendDetailtext3 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDetailtext3 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_detailtext4;
        TextView chapterSettingExtendDetailtext4 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDetailtext4 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_detailtext5;
        TextView chapterSettingExtendDetailtext5 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDetailtext5 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_detailtext6;
        TextView chapterSettingExtendDetailtext6 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDetailtext6 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_donetext1;
        TextView chapterSettingExtendDonetext1 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDonetext1 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_donetext2;
        TextView chapterSettingExtendDonetext2 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDonetext2 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_donetext3;
        TextView chapterSettingExtendDonetext3 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDonetext3 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_donetext4;
        TextView chapterSettingExtendDonetext4 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDonetext4 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_donetext5;
        TextView chapterSettingExtendDonetext5 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDonetext5 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_donetext6;
        TextView chapterSettingExtendDonetext6 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendDonetext6 == null) {
          break missingId;
        }

        // These ids use two-digit suffixes from 01 to 06, and the resource names must match
        // exactly, because R.id.chapter_setting_extend_iv1 would be a different id.
        id = R.id.chapter_setting_extend_iv01;
        ToggleButton chapterSettingExtendIv01 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendIv01 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_iv02;
        ToggleButton chapterSettingExtendIv02 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendIv02 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_iv03;
        ToggleButton chapterSettingExtendIv03 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendIv03 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_iv04;
        ToggleButton chapterSettingExtendIv04 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendIv04 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_iv05;
        ToggleButton chapterSettingExtendIv05 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendIv05 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_iv06;
        ToggleButton chapterSettingExtendIv06 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendIv06 == null) {
          break missingId;
        }

        // The line views are assigned to plain View variables, so any view class with these ids
        // passes. Only presence is checked, not type.
        id = R.id.chapter_setting_extend_line01;
        View chapterSettingExtendLine01 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendLine01 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_line02;
        View chapterSettingExtendLine02 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendLine02 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_line03;
        View chapterSettingExtendLine03 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendLine03 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_line04;
        View chapterSettingExtendLine04 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendLine04 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_line05;
        View chapterSettingExtendLine05 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendLine05 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_line06;
        View chapterSettingExtendLine06 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendLine06 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_ly01;
        LinearLayout chapterSettingExtendLy01 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendLy01 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_ly02;
        LinearLayout chapterSettingExtendLy02 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendLy02 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_ly03;
        LinearLayout chapterSettingExtendLy03 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendLy03 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_ly04;
        LinearLayout chapterSettingExtendLy04 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendLy04 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_ly05;
        LinearLayout chapterSettingExtendLy05 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendLy05 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_ly06;
        LinearLayout chapterSettingExtendLy06 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendLy06 == null) {
          break missingId;
        }

        // Capital-P ProgressBar ids form a second set of six bars, distinct from the delBar
        // lookups above, and each is checked independently.
        id = R.id.chapter_setting_extend_ProgressBar1;
        ProgressBar chapterSettingExtendProgressBar1 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendProgressBar1 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_ProgressBar2;
        ProgressBar chapterSettingExtendProgressBar2 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendProgressBar2 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_ProgressBar3;
        ProgressBar chapterSettingExtendProgressBar3 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendProgressBar3 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_ProgressBar4;
        ProgressBar chapterSettingExtendProgressBar4 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendProgressBar4 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_ProgressBar5;
        ProgressBar chapterSettingExtendProgressBar5 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendProgressBar5 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_ProgressBar6;
        ProgressBar chapterSettingExtendProgressBar6 = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendProgressBar6 == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extend_st;
        ScrollView chapterSettingExtendSt = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendSt == null) {
          break missingId;
        }

        id = R.id.chapter_setting_extendmap_bt;
        Button chapterSettingExtendmapBt = ViewBindings.findChildViewById(rootView, id);
        if (chapterSettingExtendmapBt == null) {
          break missingId;
        }

        // The last chapter-prefixed lookups end here. The single ImageButton and the generic ids
        // come next, after the root is captured for linearLayout2.
        id = R.id.extendmapText1;
        TextView extendmapText1 = ViewBindings.findChildViewById(rootView, id);
        if (extendmapText1 == null) {
          break missingId;
        }

        // This step does no lookup, so it cannot break. A root that is not a LinearLayout fails
        // here with ClassCastException, before any of the later lookups run.
        LinearLayout linearLayout2 = (LinearLayout) rootView;

        // The search resumes after the root cast. If the root is a LinearLayout, every lookup from
        // here on behaves exactly like the ones before it.
        id = R.id.mapdownload_ivBack2;
        ImageButton mapdownloadIvBack2 = ViewBindings.findChildViewById(rootView, id);
        if (mapdownloadIvBack2 == null) {
          break missingId;
        }

        id = R.id.textView1;
        TextView textView1 = ViewBindings.findChildViewById(rootView, id);
        if (textView1 == null) {
          break missingId;
        }

        id = R.id.textView2;
        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
        if (textView2 == null) {
          break missingId;
        }

        id = R.id.textView3;
        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
        if (textView3 == null) {
          break missingId;
        }

        id = R.id.textView4;
        TextView textView4 = ViewBindings.findChildViewById(rootView, id);
        if (textView4 == null) {
          break missingId;
        }

        id = R.id.textView5;
        TextView textView5 = ViewBindings.findChildViewById(rootView, id);
        if (textView5 == null) {
          break missingId;
        }

        id = R.id.textView6;
        TextView textView6 = ViewBindings.findChildViewById(rootView, id);
        if (textView6 == null) {
          break missingId;
        }

        // topHeader is looked up beneath the root like the other views, so it is a descendant and
        // not the root itself, even though both are LinearLayouts.
        id = R.id.topHeader;
        LinearLayout topHeader = ViewBindings.findChildViewById(rootView, id);
        if (topHeader == null) {
          break missingId;
        }

        // This is the final lookup. Passing it means all 62 lookups succeeded, and control falls
        // through to the constructor call with every local non-null.
        id = R.id.view_line;
        View viewLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLine == null) {
          break missingId;
        }

        // The arguments must follow the constructor's parameter order exactly. Many share a type,
        // so swapping two would still compile and silently bind the wrong view to a field. The
        // root cast here repeats the earlier one and cannot fail once that one succeeded.
        return new ChapterSettingExtendMapBinding((LinearLayout) rootView, TOPROOT, TOPTITLE,
            chapterSettingExtendDelBar1, chapterSettingExtendDelBar2, chapterSettingExtendDelBar3,
            chapterSettingExtendDelBar4, chapterSettingExtendDelBar5, chapterSettingExtendDelBar6,
            chapterSettingExtendDeltext1, chapterSettingExtendDeltext2, chapterSettingExtendDeltext3,
            chapterSettingExtendDeltext4, chapterSettingExtendDeltext5, chapterSettingExtendDeltext6,
            chapterSettingExtendDetailtext1, chapterSettingExtendDetailtext2,
            chapterSettingExtendDetailtext3, chapterSettingExtendDetailtext4,
            chapterSettingExtendDetailtext5, chapterSettingExtendDetailtext6,
            chapterSettingExtendDonetext1, chapterSettingExtendDonetext2,
            chapterSettingExtendDonetext3, chapterSettingExtendDonetext4,
            chapterSettingExtendDonetext5, chapterSettingExtendDonetext6, chapterSettingExtendIv01,
            chapterSettingExtendIv02, chapterSettingExtendIv03, chapterSettingExtendIv04,
            chapterSettingExtendIv05, chapterSettingExtendIv06, chapterSettingExtendLine01,
            chapterSettingExtendLine02, chapterSettingExtendLine03, chapterSettingExtendLine04,
            chapterSettingExtendLine05, chapterSettingExtendLine06, chapterSettingExtendLy01,
            chapterSettingExtendLy02, chapterSettingExtendLy03, chapterSettingExtendLy04,
            chapterSettingExtendLy05, chapterSettingExtendLy06, chapterSettingExtendProgressBar1,
            chapterSettingExtendProgressBar2, chapterSettingExtendProgressBar3,
            chapterSettingExtendProgressBar4, chapterSettingExtendProgressBar5,
            chapterSettingExtendProgressBar6, chapterSettingExtendSt, chapterSettingExtendmapBt,
            extendmapText1, linearLayout2, mapdownloadIvBack2, textView1, textView2, textView3,
            textView4, textView5, textView6, topHeader, viewLine);
      }
      // Reached only through a break, with id holding the resource id of the failed lookup. For
      // example, if chapter_setting_extend_deltext3 is absent, the message ends with the full
      // resource name in the form kr.cyretro.atlantruck:id/chapter_setting_extend_deltext3.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
