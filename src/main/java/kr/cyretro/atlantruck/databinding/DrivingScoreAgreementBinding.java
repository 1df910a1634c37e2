/*
 * Binds the driving-score agreement screen, whose root is a LinearLayout, to an object that
 * exposes its views as typed fields. The inflate overloads build the tree from
 * R.layout.driving_score_agreement and pass it to bind, which looks up views in a fixed order and
 * hands them to the private constructor. Views fall into two groups. Required ones end binding
 * with a NullPointerException naming the id when absent. Optional ones are looked up without a
 * check and stored even when null. Callers may use the @NonNull fields directly but must
 * null-check each @Nullable one before touching it.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.CheckBoxEx;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrivingScoreAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the view with id agreement may be any widget type without a
   * ClassCastException on assignment.
   */
  @NonNull
  public final View agreement;

  @Nullable
  public final LinearLayout agreementBottom;

  @Nullable
  public final LinearLayout agreementTop;

  @NonNull
  public final ImageButton back;

  /**
   * CheckBoxEx is the project's own type; the view with id check must be that class, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CheckBoxEx check;

  /**
   * Bound from the id cl_legend, not an id matching the field name.
   */
  @Nullable
  public final ConstraintLayout legendTitleLayout;

  @NonNull
  public final LinearLayout drivingGuide;

  @Nullable
  public final FrameLayout flWebview;

  @Nullable
  public final FrameLayout guideDescription;

  @Nullable
  public final LinearLayout guideScore;

  @Nullable
  public final RelativeLayout guideScore2;

  /**
   * Bound from the id iv_top_image.
   */
  @Nullable
  public final ImageView topImage;

  /**
   * legend1 through legend4 are required, while legend11 through legend44 are optional, so a tree
   * may lack the doubled ones and bind still succeeds.
   */
  @NonNull
  public final LinearLayout legend1;

  @Nullable
  public final LinearLayout legend11;

  @NonNull
  public final LinearLayout legend2;

  @Nullable
  public final LinearLayout legend22;

  @NonNull
  public final LinearLayout legend3;

  @Nullable
  public final LinearLayout legend33;

  @NonNull
  public final LinearLayout legend4;

  @Nullable
  public final LinearLayout legend44;

  /**
   * Same object as rootView, taken by casting the root rather than by id lookup.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final Button next;

  @Nullable
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout titleLayout;

  @Nullable
  public final TextView guideScore2Title;

  @Nullable
  public final TextView legendTitle;

  /**
   * Bound from tv_title; guideScore2Title and legendTitle likewise come from tv_-prefixed ids.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Both WebViews are required, unlike webviewContainer, webviewContainerGuide and flWebview,
   * which may be null.
   */
  @NonNull
  public final WebView webview;

  @NonNull
  public final WebView webview2;

  @Nullable
  public final LinearLayout webviewContainer;

  @Nullable
  public final FrameLayout webviewContainerGuide;

  /**
   * Private, so instances come only from bind. The arguments are positional and many share the
   * LinearLayout or FrameLayout type. Swapping two of them in the call from bind would compile yet
   * bind fields to the wrong views.
   */
  private DrivingScoreAgreementBinding(@NonNull LinearLayout rootView, @NonNull View agreement,
      @Nullable LinearLayout agreementBottom, @Nullable LinearLayout agreementTop,
      @NonNull ImageButton back, @NonNull CheckBoxEx check,
      @Nullable ConstraintLayout legendTitleLayout, @NonNull LinearLayout drivingGuide,
      @Nullable FrameLayout flWebview,
      @Nullable FrameLayout guideDescription, @Nullable LinearLayout guideScore,
      @Nullable RelativeLayout guideScore2, @Nullable ImageView topImage,
      @NonNull LinearLayout legend1, @Nullable LinearLayout legend11,
      @NonNull LinearLayout legend2, @Nullable LinearLayout legend22, @NonNull LinearLayout legend3,
      @Nullable LinearLayout legend33, @NonNull LinearLayout legend4, @Nullable LinearLayout legend44,
      @NonNull LinearLayout linearLayout3, @NonNull Button next, @Nullable ScrollView scrollView,
      @NonNull RelativeLayout titleLayout, @Nullable TextView guideScore2Title,
      @Nullable TextView legendTitle, @NonNull TextView titleText, @NonNull WebView webview,
      @NonNull WebView webview2, @Nullable LinearLayout webviewContainer,
      @Nullable FrameLayout webviewContainerGuide) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreementBottom = agreementBottom;
    this.agreementTop = agreementTop;
    this.back = back;
    this.check = check;
    this.legendTitleLayout = legendTitleLayout;
    this.drivingGuide = drivingGuide;
    this.flWebview = flWebview;
    this.guideDescription = guideDescription;
    this.guideScore = guideScore;
    this.guideScore2 = guideScore2;
    this.topImage = topImage;
    this.legend1 = legend1;
    this.legend11 = legend11;
    this.legend2 = legend2;
    this.legend22 = legend22;
    this.legend3 = legend3;
    this.legend33 = legend33;
    this.legend4 = legend4;
    this.legend44 = legend44;
    this.linearLayout3 = linearLayout3;
    this.next = next;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.guideScore2Title = guideScore2Title;
    this.legendTitle = legendTitle;
    this.titleText = titleText;
    this.webview = webview;
    this.webview2 = webview2;
    this.webviewContainer = webviewContainer;
    this.webviewContainerGuide = webviewContainerGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivingScoreAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingScoreAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. The manual addView then
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.driving_score_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingScoreAgreementBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    missingId: {
      // Required lookups set id before searching, so a break leaves id naming the view that was
      // not found.
      id = R.id.agreement;
      View agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      // Optional lookups pass the id directly and never break. id therefore keeps the last
      // required id, and a null result is stored as is.
      LinearLayout agreementBottom = ViewBindings.findChildViewById(rootView, R.id.agreement_bottom);

      LinearLayout agreementTop = ViewBindings.findChildViewById(rootView, R.id.agreement_top);

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBoxEx check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      ConstraintLayout legendTitleLayout = ViewBindings.findChildViewById(rootView, R.id.cl_legend);

      id = R.id.driving_guide;
      LinearLayout drivingGuide = ViewBindings.findChildViewById(rootView, id);
      if (drivingGuide == null) {
        break missingId;
      }

      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, R.id.fl_webview);

      FrameLayout guideDescription = ViewBindings.findChildViewById(rootView, R.id.guide_description);

      LinearLayout guideScore = ViewBindings.findChildViewById(rootView, R.id.guide_score);

      RelativeLayout guideScore2 = ViewBindings.findChildViewById(rootView, R.id.guide_score2);

      ImageView topImage = ViewBindings.findChildViewById(rootView, R.id.iv_top_image);

      id = R.id.legend_1;
      LinearLayout legend1 = ViewBindings.findChildViewById(rootView, id);
      if (legend1 == null) {
        break missingId;
      }

      LinearLayout legend11 = ViewBindings.findChildViewById(rootView, R.id.legend_11);

      id = R.id.legend_2;
      LinearLayout legend2 = ViewBindings.findChildViewById(rootView, id);
      if (legend2 == null) {
        break missingId;
      }

      LinearLayout legend22 = ViewBindings.findChildViewById(rootView, R.id.legend_22);

      id = R.id.legend_3;
      LinearLayout legend3 = ViewBindings.findChildViewById(rootView, id);
      if (legend3 == null) {
        break missingId;
      }

      LinearLayout legend33 = ViewBindings.findChildViewById(rootView, R.id.legend_33);

      id = R.id.legend_4;
      LinearLayout legend4 = ViewBindings.findChildViewById(rootView, id);
      if (legend4 == null) {
        break missingId;
      }

      LinearLayout legend44 = ViewBindings.findChildViewById(rootView, R.id.legend_44);

      // Throws ClassCastException if the root is not a LinearLayout, and only after the earlier
      // required lookups have passed.
      LinearLayout linearLayout3 = (LinearLayout) rootView;

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      TextView guideScore2Title = ViewBindings.findChildViewById(rootView, R.id.tv_guide_score2_title);

      TextView legendTitle = ViewBindings.findChildViewById(rootView, R.id.tv_legend_title);

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview2;
      WebView webview2 = ViewBindings.findChildViewById(rootView, id);
      if (webview2 == null) {
        break missingId;
      }

      LinearLayout webviewContainer = ViewBindings.findChildViewById(rootView, R.id.webview_container);

      FrameLayout webviewContainerGuide =
          ViewBindings.findChildViewById(rootView, R.id.webview_container_guide);

      // This cast repeats the one for linearLayout3, so rootView and linearLayout3 refer to the
      // same view.
      return new DrivingScoreAgreementBinding((LinearLayout) rootView, agreement, agreementBottom,
          agreementTop, back, check, legendTitleLayout, drivingGuide, flWebview, guideDescription,
          guideScore, guideScore2, topImage, legend1, legend11, legend2, legend22, legend3, legend33,
          legend4, legend44, linearLayout3, next, scrollView, titleLayout, guideScore2Title,
          legendTitle, titleText, webview, webview2, webviewContainer, webviewContainerGuide);
    }
    // Reached only through a break, so id is a required view's id; getResourceName gives its full
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
