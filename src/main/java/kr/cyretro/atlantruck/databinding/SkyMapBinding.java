/*
 * Binds a SkyViewModel to the map-settings layout with observable-driven data binding. Each of
 * these sets a bit in mDirtyFlags and requests a rebind: setting the view model, or a change in
 * any of its five observables (visibleViewMode, visibleSetting, selectViewMode, selectStyle,
 * checkedTraffic). executeBindings then takes the bits and updates only the views tied to them,
 * re-registering for the current observables as it reads them. Clicks go the other way: six
 * IndexedClickListener instances each carry an index, and onIndexClick maps that index to a
 * view-model call. Apart from its initial value, mDirtyFlags is only read or written under this
 * object's lock.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;

/**
 * Implements the indexed click callback, so that one instance handles the clicks of all six
 * listeners built in the constructor.
 */
public class SkyMapBinding extends SkyViewBinding implements kr.cyretro.atlantruck.generated.callback.IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views without binding expressions are located by resource id and put into slots
        // 13, 14 and 15 of the array mapBindings fills. sIncludes is null because no included
        // layouts are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_style, 13);
        sViewsWithIds.put(R.id.v_div, 14);
        sViewsWithIds.put(R.id.tv_traffic, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView normalMapImage;
    @NonNull
    private final android.widget.TextView normalMapLabel;
    @NonNull
    private final android.widget.ImageView skyMapImage;
    @NonNull
    private final android.widget.TextView skyMapLabel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mapStyleNormalListener;
    @Nullable
    private final android.view.View.OnClickListener viewModeNormalListener;
    @Nullable
    private final android.view.View.OnClickListener mapStyleSkyListener;
    @Nullable
    private final android.view.View.OnClickListener trafficListener;
    @Nullable
    private final android.view.View.OnClickListener trafficRootListener;
    @Nullable
    private final android.view.View.OnClickListener viewModeSkyListener;

    public SkyMapBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array (indices 0 to 15) with the layout's views; the private
        // constructor then casts each slot to its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SkyMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven slots go to the superclass constructor. Slots 0, 3, 4, 6 and 7 become this
        // class's private fields below.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[14]
            );
        // Each view this binding writes to has its tag reset to null once mapBindings has located
        // it. Slots 13 to 15, which were found by id, are not touched.
        this.skyContainer.setTag(null);
        this.skyFrame.setTag(null);
        this.skyTopLayout.setTag(null);
        this.skyBottomLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.normalMapImage = (android.widget.ImageView) bindings[3];
        this.normalMapImage.setTag(null);
        this.normalMapLabel = (android.widget.TextView) bindings[4];
        this.normalMapLabel.setTag(null);
        this.skyMapImage = (android.widget.ImageView) bindings[6];
        this.skyMapImage.setTag(null);
        this.skyMapLabel = (android.widget.TextView) bindings[7];
        this.skyMapLabel.setTag(null);
        this.skySwitch.setTag(null);
        this.skyTitleText.setTag(null);
        this.skyUnitText.setTag(null);
        this.skyStatusText.setTag(null);
        // setRootTag links this binding to the root view, so the binding can later be found from
        // that view.
        setRootTag(root);
        // listeners
        mapStyleNormalListener = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 1);
        viewModeNormalListener = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 4);
        mapStyleSkyListener = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 2);
        trafficListener = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 6);
        trafficRootListener = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 5);
        viewModeSkyListener = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 alone is enough because every mask tested in
                // executeBindings (0x7f, 0x61, 0x62, 0x64, 0x68, 0x70, 0x40) contains it, so the
                // next pass re-reads every value, reapplies every view property and reattaches the
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own dirty bits are checked; any nonzero value counts as pending,
            // including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is handled. Other ids return false, which tells the caller the
        // variable does not belong to this layout. A value of the wrong type for id 7 fails with
        // ClassCastException.
        if (7 == variableId) {
            setSkyViewModel((kr.cyretro.atlantruck.viewmodel.SkyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkyViewModel(@Nullable kr.cyretro.atlantruck.viewmodel.SkyViewModel SkyViewModel) {
        this.mSkyViewModel = SkyViewModel;
        synchronized(this) {
            // Bit 0x20 is part of all five per-observable masks (0x61, 0x62, 0x64, 0x68, 0x70), so
            // a new view model makes the next pass read and re-register all five observables. A
            // null view model is accepted and leads to the default values on that pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // visibleViewMode, 1 visibleSetting, 2 selectViewMode, 3 selectStyle, 4 checkedTraffic.
        // Returning true tells the base class that a rebind is needed; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleViewMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVisibleSetting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSelectViewMode((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeSelectStyle((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeCheckedTraffic((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleViewMode(androidx.databinding.ObservableBoolean VisibleViewMode, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleSetting(androidx.databinding.ObservableBoolean VisibleSetting, int fieldId) {
        // Bit 0x2 is only in mask 0x62, which sets skyContainer's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectViewMode(androidx.databinding.ObservableInt SelectViewMode, int fieldId) {
        // Bit 0x4 reaches mask 0x64, which restyles skyUnitText and skyStatusText.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectStyle(androidx.databinding.ObservableInt SelectStyle, int fieldId) {
        // Bit 0x8 reaches mask 0x68, which updates both map images and their labels.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedTraffic(androidx.databinding.ObservableBoolean CheckedTraffic, int fieldId) {
        // Bit 0x10 reaches mask 0x70, which only sets the switch's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being updated then sets a fresh bit and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses one object even if
        // setSkyViewModel runs meanwhile. When the view model or an observable is null, the reads
        // fall back to false or 0. Below, those become GONE and the unhighlighted colors and
        // drawables.
        kr.cyretro.atlantruck.viewmodel.SkyViewModel skyViewModel = mSkyViewModel;
        androidx.databinding.ObservableBoolean skyViewModelVisibleViewMode = null;
        androidx.databinding.ObservableBoolean skyViewModelVisibleSetting = null;
        androidx.databinding.ObservableInt skyViewModelSelectViewMode = null;
        androidx.databinding.ObservableInt skyViewModelSelectStyle = null;
        androidx.databinding.ObservableBoolean skyViewModelCheckedTraffic = null;
        boolean skyViewModelVisibleViewModeGet = false;
        boolean skyViewModelVisibleSettingGet = false;
        int skyViewModelSelectViewModeGet = 0;
        int skyViewModelSelectStyleGet = 0;
        boolean skyViewModelCheckedTrafficGet = false;
        boolean skyViewModelSelectViewModeEq1 = false;
        boolean skyViewModelSelectViewModeEq0 = false;
        boolean skyViewModelSelectStyleEq1 = false;
        boolean skyViewModelSelectStyleEq2 = false;
        int skyViewModelVisibleViewModeViewVISIBLEViewGONE = 0;
        int skyViewModelVisibleSettingViewVISIBLEViewGONE = 0;
        int skyViewModelSelectViewModeEq1ColorWhiteColorBlack = 0;
        android.graphics.drawable.Drawable skyViewModelSelectViewModeEq1BtnMBlueFilterBtnBgN = null;
        int skyViewModelSelectViewModeEq0ColorWhiteColorBlack = 0;
        android.graphics.drawable.Drawable skyViewModelSelectViewModeEq0BtnMBlueFilterBtnBgN = null;
        int skyViewModelSelectStyleEq1ColorMain1ColorBlack = 0;
        android.graphics.drawable.Drawable skyViewModelSelectStyleEq1NormalMapTNormalMapN = null;
        int skyViewModelSelectStyleEq2ColorMain1ColorBlack = 0;
        android.graphics.drawable.Drawable skyViewModelSelectStyleEq2SkyMapTSkyMapN = null;

        // Nothing is read unless some bit from 0x1 to 0x40 is set. Each inner block tests its own
        // observable's bit together with 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    if (skyViewModel != null) {
                        // read skyViewModel.visibleViewMode
                        skyViewModelVisibleViewMode = skyViewModel.isVisibleViewMode();
                    }
                    // Points slot 0 at the observable just read, so its later changes arrive in
                    // onFieldChange as localFieldId 0.
                    updateRegistration(0, skyViewModelVisibleViewMode);

                    if (skyViewModelVisibleViewMode != null) {
                        // read skyViewModel.visibleViewMode.get()
                        skyViewModelVisibleViewModeGet = skyViewModelVisibleViewMode.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(skyViewModelVisibleViewModeGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read skyViewModel.visibleViewMode.get()? View.VISIBLE : View.GONE
                    skyViewModelVisibleViewModeViewVISIBLEViewGONE = ((skyViewModelVisibleViewModeGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (skyViewModel != null) {
                        // read skyViewModel.visibleSetting
                        skyViewModelVisibleSetting = skyViewModel.getVisibleSetting();
                    }
                    updateRegistration(1, skyViewModelVisibleSetting);

                    if (skyViewModelVisibleSetting != null) {
                        // read skyViewModel.visibleSetting.get()
                        skyViewModelVisibleSettingGet = skyViewModelVisibleSetting.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(skyViewModelVisibleSettingGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read skyViewModel.visibleSetting.get()? View.VISIBLE : View.GONE
                    skyViewModelVisibleSettingViewVISIBLEViewGONE = ((skyViewModelVisibleSettingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Two comparisons are kept because the highlight can fall on either view. Value 0
            // gives skyUnitText btn_m_blue and white text, and value 1 does the same for
            // skyStatusText. Any other value, for example 2, leaves both with filter_btn_bg_n and
            // black text.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (skyViewModel != null) {
                        // read skyViewModel.selectViewMode
                        skyViewModelSelectViewMode = skyViewModel.getSelectViewMode();
                    }
                    updateRegistration(2, skyViewModelSelectViewMode);

                    if (skyViewModelSelectViewMode != null) {
                        // read skyViewModel.selectViewMode.get()
                        skyViewModelSelectViewModeGet = skyViewModelSelectViewMode.get();
                    }
                    // read skyViewModel.selectViewMode.get() == 1
                    skyViewModelSelectViewModeEq1 = (((skyViewModelSelectViewModeGet) == (1)) ? true : false);
                    // read skyViewModel.selectViewMode.get() == 0
                    skyViewModelSelectViewModeEq0 = (((skyViewModelSelectViewModeGet) == (0)) ? true : false);
                if((dirtyFlags & 0x64L) != 0) {
                    if(skyViewModelSelectViewModeEq1) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(skyViewModelSelectViewModeEq0) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read skyViewModel.selectViewMode.get() == 1 ? @color/color_white:@color/color_black
                    skyViewModelSelectViewModeEq1ColorWhiteColorBlack = ((skyViewModelSelectViewModeEq1) ? (getColorFromResource(skyStatusText, R.color.color_white)) : (getColorFromResource(skyStatusText, R.color.color_black)));
                    // read skyViewModel.selectViewMode.get() == 1 ? @drawable/btn_m_blue:@drawable/filter_btn_bg_n
                    skyViewModelSelectViewModeEq1BtnMBlueFilterBtnBgN = ((skyViewModelSelectViewModeEq1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(skyStatusText.getContext(), R.drawable.btn_m_blue)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(skyStatusText.getContext(), R.drawable.filter_btn_bg_n)));
                    // read skyViewModel.selectViewMode.get() == 0 ? @color/color_white:@color/color_black
                    skyViewModelSelectViewModeEq0ColorWhiteColorBlack = ((skyViewModelSelectViewModeEq0) ? (getColorFromResource(skyUnitText, R.color.color_white)) : (getColorFromResource(skyUnitText, R.color.color_black)));
                    // read skyViewModel.selectViewMode.get() == 0 ? @drawable/btn_m_blue:@drawable/filter_btn_bg_n
                    skyViewModelSelectViewModeEq0BtnMBlueFilterBtnBgN = ((skyViewModelSelectViewModeEq0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(skyUnitText.getContext(), R.drawable.btn_m_blue)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(skyUnitText.getContext(), R.drawable.filter_btn_bg_n)));
            }
            // Value 1 highlights the normal-map pair (normal_map_t image, color_main1 label) and
            // value 2 the sky-map pair. With 0, as when the view model is null, both images show
            // their _n drawable and both labels are black.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (skyViewModel != null) {
                        // read skyViewModel.selectStyle
                        skyViewModelSelectStyle = skyViewModel.getSelectStyle();
                    }
                    updateRegistration(3, skyViewModelSelectStyle);

                    if (skyViewModelSelectStyle != null) {
                        // read skyViewModel.selectStyle.get()
                        skyViewModelSelectStyleGet = skyViewModelSelectStyle.get();
                    }
                    // read skyViewModel.selectStyle.get() == 1
                    skyViewModelSelectStyleEq1 = (((skyViewModelSelectStyleGet) == (1)) ? true : false);
                    // read skyViewModel.selectStyle.get() == 2
                    skyViewModelSelectStyleEq2 = (((skyViewModelSelectStyleGet) == (2)) ? true : false);
                if((dirtyFlags & 0x68L) != 0) {
                    if(skyViewModelSelectStyleEq1) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(skyViewModelSelectStyleEq2) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read skyViewModel.selectStyle.get() == 1 ? @color/color_main1:@color/color_black
                    skyViewModelSelectStyleEq1ColorMain1ColorBlack = ((skyViewModelSelectStyleEq1) ? (getColorFromResource(normalMapLabel, R.color.color_main1)) : (getColorFromResource(normalMapLabel, R.color.color_black)));
                    // read skyViewModel.selectStyle.get() == 1 ? @drawable/normal_map_t:@drawable/normal_map_n
                    skyViewModelSelectStyleEq1NormalMapTNormalMapN = androidx.appcompat.content.res.AppCompatResources.getDrawable(normalMapImage.getContext(), ((skyViewModelSelectStyleEq1) ? (R.drawable.normal_map_t) : (R.drawable.normal_map_n)));
                    // read skyViewModel.selectStyle.get() == 2 ? @color/color_main1:@color/color_black
                    skyViewModelSelectStyleEq2ColorMain1ColorBlack = ((skyViewModelSelectStyleEq2) ? (getColorFromResource(skyMapLabel, R.color.color_main1)) : (getColorFromResource(skyMapLabel, R.color.color_black)));
                    // read skyViewModel.selectStyle.get() == 2 ? @drawable/sky_map_t:@drawable/sky_map_n
                    skyViewModelSelectStyleEq2SkyMapTSkyMapN = androidx.appcompat.content.res.AppCompatResources.getDrawable(skyMapImage.getContext(), ((skyViewModelSelectStyleEq2) ? (R.drawable.sky_map_t) : (R.drawable.sky_map_n)));
            }
            // checkedTraffic needs no derived value; its boolean goes straight to the switch.
            if ((dirtyFlags & 0x70L) != 0) {
                if (skyViewModel != null) {
                    // read skyViewModel.checkedTraffic
                    skyViewModelCheckedTraffic = skyViewModel.isCheckedTraffic();
                }
                updateRegistration(4, skyViewModelCheckedTraffic);

                if (skyViewModelCheckedTraffic != null) {
                    // read skyViewModel.checkedTraffic.get()
                    skyViewModelCheckedTrafficGet = skyViewModelCheckedTraffic.get();
                }
            }
        }
        // Views are written only after all reads, and each group only when its mask matched. For
        // example, a visibleSetting change sets only 0x2, so skyContainer's visibility is the only
        // thing set below and the listeners are not reattached.
        if ((dirtyFlags & 0x62L) != 0) {

            this.skyContainer.setVisibility(skyViewModelVisibleSettingViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation, because they never change after
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.skyFrame.setOnClickListener(trafficRootListener);
            this.skyTopLayout.setOnClickListener(mapStyleNormalListener);
            this.skyBottomLayout.setOnClickListener(mapStyleSkyListener);
            this.skySwitch.setOnClickListener(trafficListener);
            this.skyUnitText.setOnClickListener(viewModeNormalListener);
            this.skyStatusText.setOnClickListener(viewModeSkyListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.normalMapImage, skyViewModelSelectStyleEq1NormalMapTNormalMapN);
            this.normalMapLabel.setTextColor(skyViewModelSelectStyleEq1ColorMain1ColorBlack);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.skyMapImage, skyViewModelSelectStyleEq2SkyMapTSkyMapN);
            this.skyMapLabel.setTextColor(skyViewModelSelectStyleEq2ColorMain1ColorBlack);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Clicks on skySwitch go to trafficClick through index 6; the checked state shown
            // comes only from checkedTraffic when this group runs.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.skySwitch, skyViewModelCheckedTrafficGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // All three texts get the same visibility, so the view-mode row shows or hides as one.
            this.skyTitleText.setVisibility(skyViewModelVisibleViewModeViewVISIBLEViewGONE);
            this.skyUnitText.setVisibility(skyViewModelVisibleViewModeViewVISIBLEViewGONE);
            this.skyStatusText.setVisibility(skyViewModelVisibleViewModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // skyUnitText gets the value-0 look and skyStatusText the value-1 look, each using
            // resources resolved against its own context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.skyUnitText, skyViewModelSelectViewModeEq0BtnMBlueFilterBtnBgN);
            this.skyUnitText.setTextColor(skyViewModelSelectViewModeEq0ColorWhiteColorBlack);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.skyStatusText, skyViewModelSelectViewModeEq1BtnMBlueFilterBtnBgN);
            this.skyStatusText.setTextColor(skyViewModelSelectViewModeEq1ColorWhiteColorBlack);
        }
    }
    /**
     * Reads mSkyViewModel once, and drops every click when it is null. Index 1 (skyTopLayout) and
     * index 2 (skyBottomLayout) call mapStyleClick with 1 or 2. Index 3 (skyStatusText) and index
     * 4 (skyUnitText) call viewModeClick with 1 or 0. Index 5 (skyFrame) calls trafficRootClick
     * and index 6 (skySwitch) calls trafficClick. Any other index does nothing.
     */
    @Override
    public final void onIndexClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // skyViewModel != null
        boolean skyViewModelJavaLangObjectNull = false;
        // skyViewModel
        kr.cyretro.atlantruck.viewmodel.SkyViewModel skyViewModel = mSkyViewModel;



        switch(sourceId) {
            case 5: {
                // skyViewModel.trafficRootClick();


                skyViewModelJavaLangObjectNull = (skyViewModel) != (null);
                if (skyViewModelJavaLangObjectNull) {



                    skyViewModel.trafficRootClick();
                }
                break;
            }
            case 6: {
                // skyViewModel.trafficClick();


                skyViewModelJavaLangObjectNull = (skyViewModel) != (null);
                if (skyViewModelJavaLangObjectNull) {



                    skyViewModel.trafficClick();
                }
                break;
            }
            case 1: {
                // skyViewModel.mapStyleClick(1);


                skyViewModelJavaLangObjectNull = (skyViewModel) != (null);
                if (skyViewModelJavaLangObjectNull) {


                    // Passes 1, the same value that selectStyle is compared with for the
                    // normal-map highlight.
                    int strMapsStringStyleNormal = 0;

                    strMapsStringStyleNormal = 1;

                    skyViewModel.mapStyleClick(strMapsStringStyleNormal);
                }
                break;
            }
            case 2: {
                // skyViewModel.mapStyleClick(2);


                skyViewModelJavaLangObjectNull = (skyViewModel) != (null);
                if (skyViewModelJavaLangObjectNull) {


                    // Passes 2, the selectStyle value that highlights the sky-map image and label.
                    int strMapsStringStyleSky = 0;

                    strMapsStringStyleSky = 2;

                    skyViewModel.mapStyleClick(strMapsStringStyleSky);
                }
                break;
            }
            case 4: {
                // skyViewModel.viewModeClick(0)


                skyViewModelJavaLangObjectNull = (skyViewModel) != (null);
                if (skyViewModelJavaLangObjectNull) {


                    // 0 is the selectViewMode value that highlights skyUnitText, the view this
                    // listener is attached to.
                    skyViewModel.viewModeClick(0);
                }
                break;
            }
            case 3: {
                // skyViewModel.viewModeClick(1)


                skyViewModelJavaLangObjectNull = (skyViewModel) != (null);
                if (skyViewModelJavaLangObjectNull) {


                    // 1 is the selectViewMode value that highlights skyStatusText, the view this
                    // listener is attached to.
                    skyViewModel.viewModeClick(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
