/*
 * Binds a trip summary panel to a TripInfoViewModel. Seven observable registrations on the model
 * feed text, colors, backgrounds and one icon's visibility: tip, driving time, destination,
 * driving distance, two reads of isNight, and truckGuideFinish. Changes reach the panel through
 * one bit mask, mDirtyFlags: observable callbacks, setTripInfoViewModel and invalidateAll each OR
 * in a bit. Later the data binding framework calls executeBindings, which snapshots and clears the
 * mask, re-reads only the groups whose bits are set and writes the results to the views. The view
 * model setter and invalidateAll set bits that every group's mask contains, so either forces a
 * full refresh, while a single observable change refreshes only its own views.
 */
package kr.cyretro.atlantruck.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.TripInfoViewModel;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Each value group in executeBindings is guarded by a mask built from its own observable bit plus
 * 0x80 (view model replaced) and 0x100 (full invalidate); for example the tip group uses 0x181 =
 * 0x100 | 0x80 | 0x1.
 */
public class TripInfoBindingImpl extends TripInfoBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the four views that have ids but no binding expressions to slots 12 through 15 of the
     * bindings array; slots 0 to 11 are filled from the binding tags in the layout.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.trip_root_view, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
        sViewsWithIds.put(R.id.ll_tips, 14);
        sViewsWithIds.put(R.id.tv_tsp, 15);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the start; the
     * constructor's call to invalidateAll then replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * These views come from the tagged slots of the bindings array and are written only by
     * executeBindings.
     */
    @androidx.annotation.NonNull
    private final TextView drivingTimeView;

    @androidx.annotation.NonNull
    private final TextView tipView;

    @androidx.annotation.NonNull
    private final ImageView truckGuideFinishIcon;

    @androidx.annotation.NonNull
    private final TextView destinationView;

    @androidx.annotation.NonNull
    private final LinearLayout bottomLayout;

    @androidx.annotation.NonNull
    private final ImageView distanceIcon;

    @androidx.annotation.NonNull
    private final TextView distanceLabel;

    @androidx.annotation.NonNull
    private final TextView drivingDistanceView;

    @androidx.annotation.NonNull
    private final ImageView timeIcon;

    @androidx.annotation.NonNull
    private final TextView titleView;

    public TripInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 16 covers slots 0 to 15: twelve tagged views plus the four id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private TripInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable registration slots, matching ids 0 through 6 used by
        // updateRegistration and onFieldChange; the cast views are kept by the base class, which
        // also provides secondLayout and fourthLayout used below.
        super(bindingComponent, root, 7
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[14]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[15]
        );
        this.drivingTimeView = (TextView) bindings[10];
        // Removes the binding tag the layout placed on the view once its slot has been mapped;
        // each tagged view gets the same treatment.
        this.drivingTimeView.setTag(null);
        this.tipView = (TextView) bindings[11];
        this.tipView.setTag(null);
        this.truckGuideFinishIcon = (ImageView) bindings[2];
        this.truckGuideFinishIcon.setTag(null);
        this.destinationView = (TextView) bindings[3];
        this.destinationView.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[4];
        this.bottomLayout.setTag(null);
        this.distanceIcon = (ImageView) bindings[5];
        this.distanceIcon.setTag(null);
        this.distanceLabel = (TextView) bindings[6];
        this.distanceLabel.setTag(null);
        this.drivingDistanceView = (TextView) bindings[7];
        this.drivingDistanceView.setTag(null);
        this.timeIcon = (ImageView) bindings[8];
        this.timeIcon.setTag(null);
        this.titleView = (TextView) bindings[9];
        this.titleView.setTag(null);
        this.secondLayout.setTag(null);
        this.fourthLayout.setTag(null);
        // Stores this binding on the root view so the framework can find it from the view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still set, meaning until executeBindings has consumed the mask;
        // there are no included bindings to check as well.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 alone is enough because every group's mask contains
            // it.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so the
        // numbers here and there must stay in step; an unknown slot returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onTipChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onDrivingTimeChanged((ObservableField<Spannable>) object, fieldId);
            case 2:
                return onDestinationChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onNightColorChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onNightTimeIconChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onTruckGuideFinishChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onDrivingDistanceChanged((ObservableField<Spannable>) object, fieldId);
        }
        return false;
    }

    private boolean onTipChanged(ObservableField<String> object, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField and ObservableBoolean send
        // from set(); any other id is ignored, and returning true tells the framework to schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDrivingTimeChanged(ObservableField<Spannable> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDestinationChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is one of two registrations on the same isNight observable; its bit 0x8 drives the
     * colors and backgrounds group.
     */
    private boolean onNightColorChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 watches the same isNight observable as slot 3; its bit 0x10 refreshes only the time
     * icon.
     */
    private boolean onNightTimeIconChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives only the finish icon's visibility.
     */
    private boolean onTruckGuideFinishChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onDrivingDistanceChanged(ObservableField<Spannable> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTripInfoViewModel(@androidx.annotation.Nullable TripInfoViewModel TripInfoViewModel) {
        // Only the reference is stored here; listeners on the new model's observables are
        // registered when executeBindings reads them, and updateRegistration replaces whatever
        // each slot held from the old model.
        this.tripInfoViewModel = TripInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Id 9 is the same variable id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a change that arrives while the views are being
        // written sets a fresh bit in mDirtyFlags and is handled by the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strTipGet = null;
        android.graphics.drawable.Drawable drawable2Drawable = null;
        androidx.databinding.ObservableBoolean truckGuideFinishObservableBoolean = null;
        boolean isNightGetTruckGuideFinish = false;
        boolean isNightGetIsNight = false;
        boolean truckGuideFinishGetTruckGuideFinish = false;
        int implVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> strTipObservableField = null;
        androidx.databinding.ObservableBoolean isNightObservableBoolean1 = null;
        // Read once for the whole pass; a null model leaves every value at its default below: null
        // text, day resources and a hidden finish icon.
        TripInfoViewModel tripInfoViewModel = this.tripInfoViewModel;
        androidx.databinding.ObservableBoolean isNightObservableBoolean = null;
        android.graphics.drawable.Drawable drawableB = null;
        android.graphics.drawable.Drawable drawableB1 = null;
        androidx.databinding.ObservableField<java.lang.String> strDestinationObservableField = null;
        androidx.databinding.ObservableField<android.text.Spannable> strDrivingDistanceObservableField = null;
        android.graphics.drawable.Drawable drawableB2 = null;
        android.text.Spannable strDrivingDistanceGet = null;
        int color_font4 = 0;
        int color_1960bf = 0;
        androidx.databinding.ObservableField<android.text.Spannable> strDrivingTimeObservableField = null;
        android.text.Spannable strDrivingTimeGet = null;
        int color_main15 = 0;
        int color_333335 = 0;
        java.lang.String strDestinationGet = null;

        // 0x1ff covers all nine bits that can be set in mDirtyFlags (0x1 through 0x100); if none
        // is set, nothing is read, and the apply blocks below also skip because they use subsets
        // of this mask.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                if (tripInfoViewModel != null) {
                    // read tripInfoViewModel.strTip
                    strTipObservableField = tripInfoViewModel.getStrTip();
                }
                // Puts the current observable in slot 0, or drops the slot's listener when it is
                // null, so later set() calls on the tip reach onTipChanged.
                updateRegistration(0, strTipObservableField);


                if (strTipObservableField != null) {
                    // read tripInfoViewModel.strTip.get()
                    strTipGet = strTipObservableField.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (tripInfoViewModel != null) {
                    // read tripInfoViewModel.strDrivingTime
                    strDrivingTimeObservableField = tripInfoViewModel.getStrDrivingTime();
                }
                updateRegistration(1, strDrivingTimeObservableField);


                if (strDrivingTimeObservableField != null) {
                    // read tripInfoViewModel.strDrivingTime.get()
                    strDrivingTimeGet = strDrivingTimeObservableField.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (tripInfoViewModel != null) {
                    // read tripInfoViewModel.strDestination
                    strDestinationObservableField = tripInfoViewModel.getStrDestination();
                }
                updateRegistration(2, strDestinationObservableField);


                if (strDestinationObservableField != null) {
                    // read tripInfoViewModel.strDestination.get()
                    strDestinationGet = strDestinationObservableField.get();
                }
            }
            // Example: isNight.set(true) sets only 0x8; 0x8 & 0x188 is nonzero, so this group
            // reloads night colors and backgrounds, while 0x8 & 0x190 is zero and the time icon is
            // left as it was.
            if ((dirtyFlags & 0x188L) != 0) {

                if (tripInfoViewModel != null) {
                    // read tripInfoViewModel.isNight
                    isNightObservableBoolean = tripInfoViewModel.isNight();
                }
                updateRegistration(3, isNightObservableBoolean);


                if (isNightObservableBoolean != null) {
                    // read tripInfoViewModel.isNight.get()
                    isNightGetTruckGuideFinish = isNightObservableBoolean.get();
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (isNightGetTruckGuideFinish) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // true picks the first resource of each pair and false picks the second; a null
                // model or null observable leaves the flag false and so selects the second
                // resources.
                color_main15 = isNightGetTruckGuideFinish ? ViewDataBinding.getColorFromResource(this.drivingTimeView, R.color.color_1960bf) : ViewDataBinding.getColorFromResource(this.drivingTimeView, R.color.color_main1);
                color_333335 = isNightGetTruckGuideFinish ? ViewDataBinding.getColorFromResource(this.titleView, R.color.color_333333) : ViewDataBinding.getColorFromResource(this.titleView, R.color.color_font4);
                color_1960bf = isNightGetTruckGuideFinish ? ViewDataBinding.getColorFromResource(this.drivingDistanceView, R.color.color_1960bf) : ViewDataBinding.getColorFromResource(this.drivingDistanceView, R.color.color_main1);
                drawable2Drawable = isNightGetTruckGuideFinish ? AppCompatResources.getDrawable(this.secondLayout.getContext(), R.drawable.n_route_all_top_bg) : AppCompatResources.getDrawable(this.secondLayout.getContext(), R.drawable.route_all_top_bg);
                color_font4 = isNightGetTruckGuideFinish ? ViewDataBinding.getColorFromResource(this.distanceLabel, R.color.color_333333) : ViewDataBinding.getColorFromResource(this.distanceLabel, R.color.color_font4);
                android.content.Context context1 = this.distanceIcon.getContext();
                int distanceIconRes = isNightGetTruckGuideFinish ? R.drawable.n_trip_icon_distance : R.drawable.trip_icon_distance;
                drawableB = AppCompatResources.getDrawable(context1, distanceIconRes);

                android.content.Context context = this.bottomLayout.getContext();
                int bottomLayoutRes = isNightGetTruckGuideFinish ? R.drawable.n_route_all_bottom_bg : R.drawable.route_all_bottom_bg;
                drawableB1 = AppCompatResources.getDrawable(context, bottomLayoutRes);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                // Second read of isNight in its own slot, so the time icon has a dirty bit (0x10)
                // separate from the other night-mode views.
                if (tripInfoViewModel != null) {
                    // read tripInfoViewModel.isNight
                    isNightObservableBoolean1 = tripInfoViewModel.isNight();
                }
                updateRegistration(4, isNightObservableBoolean1);


                if (isNightObservableBoolean1 != null) {
                    // read tripInfoViewModel.isNight.get()
                    isNightGetIsNight = isNightObservableBoolean1.get();
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (isNightGetIsNight) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                android.content.Context context2 = this.timeIcon.getContext();
                int timeIconRes = isNightGetIsNight ? R.drawable.n_trip_icon_time : R.drawable.trip_icon_time;
                drawableB2 = AppCompatResources.getDrawable(context2, timeIconRes);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (tripInfoViewModel != null) {
                    // read tripInfoViewModel.truckGuideFinish
                    truckGuideFinishObservableBoolean = tripInfoViewModel.getTruckGuideFinish();
                }
                updateRegistration(5, truckGuideFinishObservableBoolean);


                if (truckGuideFinishObservableBoolean != null) {
                    // read tripInfoViewModel.truckGuideFinish.get()
                    truckGuideFinishGetTruckGuideFinish = truckGuideFinishObservableBoolean.get();
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (truckGuideFinishGetTruckGuideFinish) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // 8 and 0 are View.GONE and View.VISIBLE: the finish icon shows only when
                // truckGuideFinish is true, and stays gone when the model or observable is null.
                if (!truckGuideFinishGetTruckGuideFinish) {
                    implVisibility = 8;
                } else {
                    implVisibility = 0;
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (tripInfoViewModel != null) {
                    // read tripInfoViewModel.strDrivingDistance
                    strDrivingDistanceObservableField = tripInfoViewModel.getStrDrivingDistance();
                }
                updateRegistration(6, strDrivingDistanceObservableField);


                if (strDrivingDistanceObservableField != null) {
                    // read tripInfoViewModel.strDrivingDistance.get()
                    strDrivingDistanceGet = strDrivingDistanceObservableField.get();
                }
            }
        }

        // Apply phase: each block reuses the mask of its read group above, so a view is written
        // only when the value it shows was recomputed in this pass.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomLayout, drawableB1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.distanceIcon, drawableB);

            this.distanceLabel.setTextColor(color_font4);
            this.drivingDistanceView.setTextColor(color_1960bf);
            this.drivingTimeView.setTextColor(color_main15);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondLayout, drawable2Drawable);
            this.titleView.setTextColor(color_333335);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timeIcon, drawableB2);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.truckGuideFinishIcon.setVisibility(implVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so a full refresh does not reset an unchanged label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drivingTimeView, strDrivingTimeGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drivingDistanceView, strDrivingDistanceGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationView, strDestinationGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, strTipGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 (the trip view model) is handled; any other id leaves the binding
        // unchanged and returns false, and an object of the wrong type for id 9 fails with
        // ClassCastException.
        if (9 == variableId) {
            setTripInfoViewModel((TripInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
