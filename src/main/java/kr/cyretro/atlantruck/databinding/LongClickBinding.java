/*
 * Binds a LongClickViewModel to a long-click panel with mirrored left and right halves, each with
 * start, goal, bookmark and share controls plus an address text. Four observables of the model are
 * watched: bookmark image, long-click mode, left-popup flag and address. Each change sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, rereads only the values whose bits are set, and writes visibility, drawables, text and
 * click listeners to the views. Click listeners are cached objects that forward to the current
 * model, so a new model reuses them.
 */
package kr.cyretro.atlantruck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.LongClickViewModel;

public class LongClickBinding extends LongclickViewBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts the longclick_pin view at index 15 of the array that mapBindings fills, which the
   * constructor then hands to the parent as an ImageView.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.longclick_pin, 15);
  }

  // views
  @androidx.annotation.NonNull
  private final android.widget.TextView startPosTextLeft;

  /**
   * Views ending in Left form the left half and mirror the right-half views below; both halves get
   * the same listeners, drawable and text.
   */
  @androidx.annotation.NonNull
  private final android.widget.TextView goalPosTextLeft;

  @androidx.annotation.NonNull
  private final android.widget.FrameLayout bookMarkLeftLayout;

  @androidx.annotation.NonNull
  private final android.widget.ImageView bookMarkLeftIcon;

  @androidx.annotation.NonNull
  private final android.widget.FrameLayout shareLeftLayout;

  @androidx.annotation.NonNull
  private final android.widget.TextView addressLeftText;

  @androidx.annotation.NonNull
  private final android.widget.TextView startPosText;

  @androidx.annotation.NonNull
  private final android.widget.TextView goalPosText;

  @androidx.annotation.NonNull
  private final android.widget.FrameLayout bookMarkRightLayout;

  @androidx.annotation.NonNull
  private final android.widget.ImageView bookMarkRightIcon;

  @androidx.annotation.NonNull
  private final android.widget.FrameLayout shareRightLayout;

  @androidx.annotation.NonNull
  private final android.widget.TextView addressText;

  // cached click listeners, reused between bindings
  private SharePopupClickListener sharePopupClickListener;
  /**
   * Each listener stays null until the first binding pass with a non-null model creates it.
   */
  private BookMarkClickListener bookMarkClickListener;
  private StartPosClickListener startPosClickListener;
  private GoalPosClickListener goalPosClickListener;

  /**
   * Collects the layout's views into a 16-element array, indexes 0 to 15, and passes it to the
   * private constructor.
   */
  public LongClickBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private LongClickBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
    // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange and the
    // updateRegistration calls in executeBindings.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[15], null
        , (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[0]
        );
    this.layoutMiddle.setTag(null);
    this.layoutBottom.setTag(null);
    this.frameContainer.setTag(null);
    this.startPosTextLeft = (android.widget.TextView) bindings[10];
    this.startPosTextLeft.setTag(null);
    this.goalPosTextLeft = (android.widget.TextView) bindings[11];
    this.goalPosTextLeft.setTag(null);
    this.bookMarkLeftLayout = (android.widget.FrameLayout) bindings[12];
    this.bookMarkLeftLayout.setTag(null);
    this.bookMarkLeftIcon = (android.widget.ImageView) bindings[13];
    this.bookMarkLeftIcon.setTag(null);
    this.shareLeftLayout = (android.widget.FrameLayout) bindings[14];
    this.shareLeftLayout.setTag(null);
    this.addressLeftText = (android.widget.TextView) bindings[2];
    this.addressLeftText.setTag(null);
    this.startPosText = (android.widget.TextView) bindings[3];
    this.startPosText.setTag(null);
    this.goalPosText = (android.widget.TextView) bindings[4];
    this.goalPosText.setTag(null);
    this.bookMarkRightLayout = (android.widget.FrameLayout) bindings[5];
    this.bookMarkRightLayout.setTag(null);
    this.bookMarkRightIcon = (android.widget.ImageView) bindings[6];
    this.bookMarkRightIcon.setTag(null);
    this.shareRightLayout = (android.widget.FrameLayout) bindings[7];
    this.shareRightLayout.setTag(null);
    this.addressText = (android.widget.TextView) bindings[9];
    this.addressText.setTag(null);
    // setRootTag lets the binding be found from its root view, and invalidateAll sets flag 0x20 so
    // the first executeBindings fills every view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable LongClickViewModel viewModel) {
    // The model is stored before the flag is set, so the pass this requests reads the new model.
    this.viewModel = viewModel;
    // Flag 0x10 marks every model-derived value stale, because every mask in executeBindings
    // includes it (0x30, 0x31, 0x32, 0x34, 0x38).
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    // 4 is the binding variable id of viewModel
    notifyPropertyChanged(4);
    // This asks for a pass of executeBindings instead of writing the views here.
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((LongClickViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBookMarkImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) observable, fieldId);
      case 1 :
        return onChangeLongClickMode((androidx.databinding.ObservableBoolean) observable, fieldId);
      case 2 :
        return onChangeLeftPopup((androidx.databinding.ObservableBoolean) observable, fieldId);
      case 3 :
        return onChangeStrAddress((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
    }
    return false;
  }
  private boolean onChangeBookMarkImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> BookMarkImage, int fieldId) {
    // Only field id 0, the whole-value change, marks the slot dirty; any other id returns false
    // and causes no rebind. The three handlers below follow the same rule with their own bit.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLongClickMode(androidx.databinding.ObservableBoolean LongClickMode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLeftPopup(androidx.databinding.ObservableBoolean LeftPopup, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStrAddress(androidx.databinding.ObservableField<java.lang.String> StrAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step means a change that arrives while views
    // are being written sets fresh bits for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // These defaults stand when the model or an observable is null: text and drawable become null,
    // booleans false, listeners null.
    int layoutMiddleVISIBILITYLeftPopupViewVISIBLEViewGONE = 0;
    int layoutBottomVISIBILITYLeftPopupViewGONEViewVISIBLE = 0;
    java.lang.String strAddressGet = null;
    int frameContainerVISIBILITYLongClickModeViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> bookMarkImage = null;
    androidx.databinding.ObservableBoolean longClickMode = null;
    kr.cyretro.atlantruck.viewmodel.LongClickViewModel viewModel = this.viewModel;
    android.graphics.drawable.Drawable bookMarkImageGet = null;
    androidx.databinding.ObservableBoolean leftPopup = null;
    androidx.databinding.ObservableField<java.lang.String> strAddress = null;
    boolean longClickModeGet = false;
    boolean leftPopupGet = false;
    GoalPosClickListener viewModelGoGoal = null;
    StartPosClickListener viewModelStart = null;
    BookMarkClickListener viewModelBookmark = null;
    SharePopupClickListener viewModelAction = null;

    // 0x3f covers the six input bits 0x1 to 0x20; if none is set, nothing is read here.
    if ((dirtyFlags & 0x3fL) != 0) {


        // Listeners are refreshed only on a model change (0x10) or a full invalidation (0x20).
        // With a null model all four stay null, and writing them below removes the views' click
        // handlers.
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel::openSharePopup
                    viewModelAction = (((sharePopupClickListener == null) ? (sharePopupClickListener = new SharePopupClickListener()) : (sharePopupClickListener)).setModel(viewModel));
                    // read viewModel::addBookMark
                    viewModelBookmark = (((bookMarkClickListener == null) ? (bookMarkClickListener = new BookMarkClickListener()) : (bookMarkClickListener)).setModel(viewModel));
                    // read viewModel::setStartPos
                    viewModelStart = (((startPosClickListener == null) ? (startPosClickListener = new StartPosClickListener()) : (startPosClickListener)).setModel(viewModel));
                    // read viewModel::setGoalPos
                    viewModelGoGoal = (((goalPosClickListener == null) ? (goalPosClickListener = new GoalPosClickListener()) : (goalPosClickListener)).setModel(viewModel));
                }
        }

        // Example: a bookmark image change sets 0x1, and 0x1 & 0x31 is nonzero, so the image is
        // read again while the address block (mask 0x38) is skipped.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBookMarkImage()
                    bookMarkImage = viewModel.getBookMarkImage();
                }
                // Registers slot 0 on whatever observable the model now returns, replacing any
                // earlier one; passing null leaves the slot unregistered.
                updateRegistration(0, bookMarkImage);


                if (bookMarkImage != null) {
                    // read viewModel.getBookMarkImage().get()
                    bookMarkImageGet = bookMarkImage.get();
                }
        }
        // Long-click mode drives frameContainer: true shows it, and false, which includes a null
        // model or observable, sets it to GONE.
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLongClickMode()
                    longClickMode = viewModel.getLongClickMode();
                }
                updateRegistration(1, longClickMode);


                if (longClickMode != null) {
                    // read viewModel.getLongClickMode().get()
                    longClickModeGet = longClickMode.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(longClickModeGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.getLongClickMode().get() ? View.VISIBLE : View.GONE
                frameContainerVISIBILITYLongClickModeViewVISIBLEViewGONE = ((longClickModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A true left-popup flag shows layoutMiddle and hides layoutBottom; false, or a null model
        // or observable, does the reverse, so exactly one of the two is visible.
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLeftPopup()
                    leftPopup = viewModel.getLeftPopup();
                }
                updateRegistration(2, leftPopup);


                if (leftPopup != null) {
                    // read viewModel.getLeftPopup().get()
                    leftPopupGet = leftPopup.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(leftPopupGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.getLeftPopup().get() ? View.VISIBLE : View.GONE
                layoutMiddleVISIBILITYLeftPopupViewVISIBLEViewGONE = ((leftPopupGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.getLeftPopup().get() ? View.GONE : View.VISIBLE
                layoutBottomVISIBILITYLeftPopupViewGONEViewVISIBLE = ((leftPopupGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The address is read only for an address change or a model change; a null model or
        // observable leaves strAddressGet null.
        if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStrAddress()
                    strAddress = viewModel.getStrAddress();
                }
                updateRegistration(3, strAddress);


                if (strAddress != null) {
                    // read viewModel.getStrAddress().get()
                    strAddressGet = strAddress.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x34L) != 0) {

        // Views are written only after all values are read, each under the same mask that produced
        // its value, so a skipped block never writes its default over a view.
        this.layoutMiddle.setVisibility(layoutMiddleVISIBILITYLeftPopupViewVISIBLEViewGONE);
        this.layoutBottom.setVisibility(layoutBottomVISIBILITYLeftPopupViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        this.frameContainer.setVisibility(frameContainerVISIBILITYLongClickModeViewVISIBLEViewGONE);
    }
    // Both halves share one instance of each listener, so tapping either start control calls
    // setStartPos on the same model.
    if ((dirtyFlags & 0x30L) != 0) {

        this.startPosTextLeft.setOnClickListener(viewModelStart);
        this.goalPosTextLeft.setOnClickListener(viewModelGoGoal);
        this.bookMarkLeftLayout.setOnClickListener(viewModelBookmark);
        this.shareLeftLayout.setOnClickListener(viewModelAction);
        this.startPosText.setOnClickListener(viewModelStart);
        this.goalPosText.setOnClickListener(viewModelGoGoal);
        this.bookMarkRightLayout.setOnClickListener(viewModelBookmark);
        this.shareRightLayout.setOnClickListener(viewModelAction);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        // Both bookmark icons get the same drawable; a null drawable clears them.
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bookMarkLeftIcon, bookMarkImageGet);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bookMarkRightIcon, bookMarkImageGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // The same address goes to both halves, including null when the model or observable is
        // null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLeftText, strAddressGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, strAddressGet);
    }
  }
  // Listener Stub Implementations
  public static class GoalPosClickListener implements android.view.View.OnClickListener{
    private kr.cyretro.atlantruck.viewmodel.LongClickViewModel value;
    /**
     * Returns null for a null model so the view gets no listener; onClick assumes the last
     * setModel call received a non-null model.
     */
    public GoalPosClickListener setModel(kr.cyretro.atlantruck.viewmodel.LongClickViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Passes the tapped view on to the model's setGoalPos.
        this.value.setGoalPos(arg0);
    }
  }
  /**
   * Forwards a tap to setStartPos on the stored model; setModel follows the same null rule as
   * GoalPosClickListener.
   */
  public static class StartPosClickListener implements android.view.View.OnClickListener{
    private kr.cyretro.atlantruck.viewmodel.LongClickViewModel value;
    public StartPosClickListener setModel(kr.cyretro.atlantruck.viewmodel.LongClickViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.setStartPos(arg0);
    }
  }
  /**
   * Forwards a tap to addBookMark on the stored model; setModel returns null for a null model.
   */
  public static class BookMarkClickListener implements android.view.View.OnClickListener{
    private kr.cyretro.atlantruck.viewmodel.LongClickViewModel value;
    public BookMarkClickListener setModel(kr.cyretro.atlantruck.viewmodel.LongClickViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.addBookMark(arg0);
    }
  }
  /**
   * Forwards a tap to openSharePopup on the stored model; setModel returns null for a null model.
   */
  public static class SharePopupClickListener implements android.view.View.OnClickListener{
    private kr.cyretro.atlantruck.viewmodel.LongClickViewModel value;
    public SharePopupClickListener setModel(kr.cyretro.atlantruck.viewmodel.LongClickViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.openSharePopup(arg0);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bookMarkImage
      flag 1 (0x2L): longClickMode
      flag 2 (0x4L): leftPopup
      flag 3 (0x8L): strAddress
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
      flag 6 (0x40L): !viewModel.getLeftPopup().get()
      flag 7 (0x80L): viewModel.getLeftPopup().get()
      flag 8 (0x100L): !viewModel.getLeftPopup().get()
      flag 9 (0x200L): viewModel.getLeftPopup().get()
      flag 10 (0x400L): !viewModel.getLongClickMode().get()
      flag 11 (0x800L): viewModel.getLongClickMode().get()
    flag mapping end*/
}
