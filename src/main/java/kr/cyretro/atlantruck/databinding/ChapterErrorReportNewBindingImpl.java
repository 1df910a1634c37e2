/*
 * Binds a report-info view model to a layout of text views, images, an edit field and four
 * clickable views. Values flow one way, from the model to the views, and clicks flow back to the
 * model. Changes arrive either through setViewModel or through eleven observables registered under
 * local ids 0–10, and each change marks one bit in dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads and re-registers only
 * the observables whose bits are set (or the model-swap bit 0x800, or the full-invalidate bit
 * 0x1000), and writes only the matching views. Clicks go through four IndexedClickListener
 * instances into onIndexClick, which forwards each one to the current model if one is set.
 */
package kr.cyretro.atlantruck.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.cyretro.atlantruck.BR;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.errorreport.ReportInfoViewModel;
import kr.cyretro.atlantruck.generated.callback.IndexedClickListener;

public class ChapterErrorReportNewBindingImpl extends ChapterErrorReportNewBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * No included sub-layouts are declared, so mapBindings creates no child bindings and
     * hasPendingBindings only needs to check this binding's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Gives the four views that are located by plain resource ID slots 13–16 of the 17-slot
        // bindings array; mapBindings fills slots 0–12 without an entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.back, 13);
        viewsWithIds.put(R.id.tv_category, 14);
        viewsWithIds.put(R.id.tv_position, 15);
        viewsWithIds.put(R.id.tv_desc, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView categoryText;
    @NonNull
    private final TextView positionText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView backText;
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final ImageView arrowImage;
    /**
     * These listeners are created once in the constructor and attached only during a full
     * invalidate. Each carries the index that onIndexClick switches on: 1 for backText, 2 for
     * backImage, 3 for textFourth and 4 for textFifth.
     */
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener fourthClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;

    /**
     * mapBindings walks the inflated root and returns an array of 17 views indexed by slot, which
     * the private constructor then casts and distributes.
     */
    public ChapterErrorReportNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private ChapterErrorReportNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 7, 10 and 12–16 go to superclass fields, and this class keeps slots 0, 1, 3–6,
        // 8, 9 and 11. The 11 tells the base class how many local observable ids (0–10) this
        // binding registers, matching the cases in onFieldChange and the updateRegistration calls
        // in executeBindings.
        super(bindingComponent, root, 11
                , (ImageView) bindings[13]
                , (android.widget.RelativeLayout) bindings[2]
                , (EditText) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                );
        this.layout.setTag(null);
        this.editText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.categoryText = (TextView) bindings[11];
        this.categoryText.setTag(null);
        this.positionText = (TextView) bindings[3];
        this.positionText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.backText = (TextView) bindings[5];
        this.backText.setTag(null);
        this.backImage = (ImageView) bindings[6];
        this.backImage.setTag(null);
        this.iconImage = (ImageView) bindings[8];
        this.iconImage.setTag(null);
        this.arrowImage = (ImageView) bindings[9];
        this.arrowImage.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        // Attaches this binding to the root view so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        firstClickListener = new IndexedClickListener(this, 1);
        fourthClickListener = new IndexedClickListener(this, 4);
        secondClickListener = new IndexedClickListener(this, 2);
        thirdClickListener = new IndexedClickListener(this, 3);
        // Queues the first bind. invalidateAll replaces the all-ones initial dirtyFlags with
        // 0x1000, which every block in executeBindings matches, so the first pass sets every view
        // and attaches all four listeners.
        invalidateAll();
    }

    /**
     * dirtyFlags bit layout: 0x1–0x400 mark local observable ids 0–10 (bit = 1 << id), 0x800 marks
     * a new model and 0x1000 marks a full rebind. Assigning 0x1000 instead of OR-ing it in is
     * enough, because that bit alone selects every read and write block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the model-swap and invalidate bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is handled here, and its value must be a ReportInfoViewModel or null,
        // or the cast throws ClassCastException. Any other id returns false, so the caller knows
        // the variable was not taken.
        if (9 == variableId) {
            setViewModel((ReportInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x800, which is part of every read mask (0x18xx). The next executeBindings
     * therefore re-reads all eleven observables from the new model and moves each registration
     * onto them. With a null model every value reads as null, so views get empty text, GONE or no
     * drawable.
     */
    public void setViewModel(@Nullable ReportInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding under the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onChangeCategory((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeCategoryVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePositionVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeDescriptionVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeBackVisible((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeArrow((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 6 (thirdLine) sets bit 0x40, which drives descriptionText's text.
     */
    private boolean onChangeDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit, and other property ids return false.
        // Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 (secondLine) sets bit 0x2, which drives positionText's text.
     */
    private boolean onChangeTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 (fourthLine) sets bit 0x400, which drives editText's hint.
     */
    private boolean onChangeHint(ObservableField<String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0 (fifthFlag) sets bit 0x1, which drives arrowImage's visibility.
     */
    private boolean onChangeItemVisible(ObservableBoolean ViewModelItemVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 (fourthFlag) sets bit 0x10, which drives descriptionText's visibility.
     */
    private boolean onChangeCategoryVisible(ObservableBoolean ViewModelCategoryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 (firstFlag) sets bit 0x20, which drives the layout container's visibility.
     */
    private boolean onChangePositionVisible(ObservableBoolean ViewModelPositionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 (thirdFlag) sets bit 0x80, which drives textFourth's visibility.
     */
    private boolean onChangeDescriptionVisible(ObservableBoolean ViewModelDescriptionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 (secondFlag) sets bit 0x100, which drives iconImage's visibility.
     */
    private boolean onChangeBackVisible(ObservableBoolean ViewModelBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 (iconDrawable) sets bit 0x4, which drives iconImage's drawable.
     */
    private boolean onChangeIcon(ObservableField<Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 (progressText) sets bit 0x200, which drives categoryText's text.
     */
    private boolean onChangeArrow(ObservableField<String> ViewModelArrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 (firstLine) sets bit 0x8, which drives titleText's text.
     */
    private boolean onChangeCategory(ObservableField<String> ViewModelCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexClick(int index, View view) {
        switch(index) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ReportInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRegisterClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                ReportInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackToMain();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ReportInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRegisterClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                ReportInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReportItemClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that lands during the pass
        // then sets a fresh bit in this.dirtyFlags and triggers another pass, instead of being
        // wiped at the end of this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so every block in this pass sees the same instance.
        ReportInfoViewModel viewModel = this.viewModel;
        // Text and drawable locals default to null. Each visibility int is reassigned by its block
        // before the matching write uses it.
        int viewModelFifthFlagViewVISIBLEViewGONE = 0;
        String viewModelSecondLineGet = null;
        Drawable viewModelIconGet = null;
        String viewModelFirstLineGet = null;
        int viewModelFourthFlagViewVISIBLEViewGONE = 0;
        int viewModelFirstFlagViewVISIBLEViewGONE = 0;
        String viewModelThirdLineGet = null;
        int viewModelThirdFlagViewVISIBLEViewGONE = 0;
        int viewModelSecondFlagViewVISIBLEViewGONE = 0;
        String viewModelProgressTextGet = null;
        String viewModelFourthLineGet = null;

        // 0x1fff covers bits 0x1 through 0x1000, which are all the bits set outside this method;
        // if none is set, no value is read.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each read block's mask is its own observable bit plus 0x800 and 0x1000. Example:
            // only fifthFlag changed, so dirtyFlags is 0x1; 0x1 & 0x1801 is nonzero and this block
            // runs, while 0x1 & 0x1802 is zero and secondLine is not re-read.
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableBoolean viewModelFifthFlag = null;
                boolean viewModelFifthFlagGet = false;

                if (viewModel != null) {
                    // read viewModel.fifthFlag
                    viewModelFifthFlag = viewModel.getFifthFlag();
                }
                // Registers the current observable under local id 0, replacing any one registered
                // earlier, for example from a previous model. Passing null drops the listener for
                // id 0.
                updateRegistration(0, viewModelFifthFlag);

                // A null model or observable leaves the value false, which maps to View.GONE
                // below, so the arrow image takes no layout space.
                if (viewModelFifthFlag != null) {
                    // read viewModel.fifthFlag.get()
                    viewModelFifthFlagGet = viewModelFifthFlag.get();
                }
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelFifthFlagGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read viewModel.fifthFlag.get() ? View.VISIBLE : View.GONE
                viewModelFifthFlagViewVISIBLEViewGONE = ((viewModelFifthFlagGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<String> viewModelSecondLine = null;

                if (viewModel != null) {
                    // read viewModel.secondLine
                    viewModelSecondLine = viewModel.getSecondLine();
                }
                updateRegistration(1, viewModelSecondLine);

                if (viewModelSecondLine != null) {
                    // read viewModel.secondLine.get()
                    viewModelSecondLineGet = viewModelSecondLine.get();
                }
            }

            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<Drawable> viewModelIcon = null;

                if (viewModel != null) {
                    // read viewModel.iconDrawable
                    viewModelIcon = viewModel.getIconDrawable();
                }
                updateRegistration(2, viewModelIcon);

                if (viewModelIcon != null) {
                    // read viewModel.iconDrawable.get()
                    viewModelIconGet = viewModelIcon.get();
                }
            }

            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<String> viewModelFirstLine = null;

                if (viewModel != null) {
                    // read viewModel.firstLine
                    viewModelFirstLine = viewModel.getFirstLine();
                }
                updateRegistration(3, viewModelFirstLine);

                if (viewModelFirstLine != null) {
                    // read viewModel.firstLine.get()
                    viewModelFirstLineGet = viewModelFirstLine.get();
                }
            }

            // fourthFlag controls descriptionText's visibility, while thirdLine controls its text;
            // the two are read and written independently.
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableBoolean viewModelFourthFlag = null;
                boolean viewModelFourthFlagGet = false;

                if (viewModel != null) {
                    // read viewModel.fourthFlag
                    viewModelFourthFlag = viewModel.getFourthFlag();
                }
                updateRegistration(4, viewModelFourthFlag);

                if (viewModelFourthFlag != null) {
                    // read viewModel.fourthFlag.get()
                    viewModelFourthFlagGet = viewModelFourthFlag.get();
                }
                if((dirtyFlags & 0x1810L) != 0) {
                    if(viewModelFourthFlagGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read viewModel.fourthFlag.get() ? View.VISIBLE : View.GONE
                viewModelFourthFlagViewVISIBLEViewGONE = ((viewModelFourthFlagGet) ? (View.VISIBLE) : (View.GONE));
            }

            // firstFlag drives the visibility of the layout container held by the superclass.
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableBoolean viewModelFirstFlag = null;
                boolean viewModelFirstFlagGet = false;

                if (viewModel != null) {
                    // read viewModel.firstFlag
                    viewModelFirstFlag = viewModel.getFirstFlag();
                }
                updateRegistration(5, viewModelFirstFlag);

                if (viewModelFirstFlag != null) {
                    // read viewModel.firstFlag.get()
                    viewModelFirstFlagGet = viewModelFirstFlag.get();
                }
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelFirstFlagGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read viewModel.firstFlag.get() ? View.VISIBLE : View.GONE
                viewModelFirstFlagViewVISIBLEViewGONE = ((viewModelFirstFlagGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<String> viewModelThirdLine = null;

                if (viewModel != null) {
                    // read viewModel.thirdLine
                    viewModelThirdLine = viewModel.getThirdLine();
                }
                updateRegistration(6, viewModelThirdLine);

                if (viewModelThirdLine != null) {
                    // read viewModel.thirdLine.get()
                    viewModelThirdLineGet = viewModelThirdLine.get();
                }
            }

            // thirdFlag hides or shows textFourth, the view that also carries click index 3.
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableBoolean viewModelThirdFlag = null;
                boolean viewModelThirdFlagGet = false;

                if (viewModel != null) {
                    // read viewModel.thirdFlag
                    viewModelThirdFlag = viewModel.getThirdFlag();
                }
                updateRegistration(7, viewModelThirdFlag);

                if (viewModelThirdFlag != null) {
                    // read viewModel.thirdFlag.get()
                    viewModelThirdFlagGet = viewModelThirdFlag.get();
                }
                if((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelThirdFlagGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read viewModel.thirdFlag.get() ? View.VISIBLE : View.GONE
                viewModelThirdFlagViewVISIBLEViewGONE = ((viewModelThirdFlagGet) ? (View.VISIBLE) : (View.GONE));
            }

            // secondFlag drives iconImage's visibility, while iconDrawable supplies its image.
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableBoolean viewModelSecondFlag = null;
                boolean viewModelSecondFlagGet = false;

                if (viewModel != null) {
                    // read viewModel.secondFlag
                    viewModelSecondFlag = viewModel.getSecondFlag();
                }
                updateRegistration(8, viewModelSecondFlag);

                if (viewModelSecondFlag != null) {
                    // read viewModel.secondFlag.get()
                    viewModelSecondFlagGet = viewModelSecondFlag.get();
                }
                if((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelSecondFlagGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.secondFlag.get() ? View.VISIBLE : View.GONE
                viewModelSecondFlagViewVISIBLEViewGONE = ((viewModelSecondFlagGet) ? (View.VISIBLE) : (View.GONE));
            }

            // progressText feeds categoryText (slot 11), not the tv_category view in slot 14.
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField<String> viewModelProgressText = null;

                if (viewModel != null) {
                    // read viewModel.progressText
                    viewModelProgressText = viewModel.getProgressText();
                }
                updateRegistration(9, viewModelProgressText);

                if (viewModelProgressText != null) {
                    // read viewModel.progressText.get()
                    viewModelProgressTextGet = viewModelProgressText.get();
                }
            }

            // fourthLine becomes editText's hint, not its text, so text the user has typed is not
            // overwritten.
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<String> viewModelFourthLine = null;

                if (viewModel != null) {
                    // read viewModel.fourthLine
                    viewModelFourthLine = viewModel.getFourthLine();
                }
                updateRegistration(10, viewModelFourthLine);

                if (viewModelFourthLine != null) {
                    // read viewModel.fourthLine.get()
                    viewModelFourthLineGet = viewModelFourthLine.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1820L) != 0) {

            // Each write uses the same mask as the read block that filled its local, so a view is
            // touched only when its value was just computed. Without this guard, a visibility
            // local still holding 0 (View.VISIBLE) would re-show a view that had been hidden.
            this.layout.setVisibility(viewModelFirstFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // A null fourthLine value clears the hint.
            this.editText.setHint(viewModelFourthLineGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelFirstLineGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            TextViewBindingAdapter.setText(this.categoryText, viewModelProgressTextGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.positionText, viewModelSecondLineGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelThirdLineGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.descriptionText.setVisibility(viewModelFourthFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Listeners are attached only on a full invalidate (0x1000), not on a model swap,
            // because they resolve the model on each click.
            this.backText.setOnClickListener(firstClickListener);
            this.backImage.setOnClickListener(secondClickListener);
            this.textFourth.setOnClickListener(thirdClickListener);
            this.textFifth.setOnClickListener(fourthClickListener);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // A null drawable leaves the icon empty.
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelIconGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.iconImage.setVisibility(viewModelSecondFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.arrowImage.setVisibility(viewModelFifthFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // textFourth is both clickable (index 3) and shown or hidden by thirdFlag.
            this.textFourth.setVisibility(viewModelThirdFlagViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
