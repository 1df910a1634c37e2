/*
 * Binds a trip-information view model to a landscape trip panel: destination, driving distance and
 * time with their unit labels and icons, a tip line, a guide-finished marker, and day or night
 * colors and backgrounds. Setting the view model or changing any of its seven registered
 * observables ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, and refreshes only the views whose bits were set. Bit 0x80
 * marks a new view model and 0x100 a full invalidate, so every mask tested during binding includes
 * both. All reads and writes of mDirtyFlags happen under the instance lock.
 */
package kr.cyretro.atlantruck.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.appcompat.content.res.AppCompatResources;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.viewmodel.TripInfoViewModel;

public class TripInfoBindingLandImpl extends TripInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.trip_root_view, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
        sViewsWithIds.put(R.id.ll_tips, 14);
        sViewsWithIds.put(R.id.tv_tsp, 15);
    }

    @NonNull
    private final ImageView ivDistance;

    @NonNull
    private final ImageView ivGuideFinish;

    @NonNull
    private final ImageView ivTime;

    @NonNull
    private final LinearLayout llBottom;

    @NonNull
    private final TextView tvDestination;
    @NonNull
    private final TextView tvDistance;
    @NonNull
    private final TextView tvDistanceUnit;
    @NonNull
    private final TextView tvDrivingTime;
    @NonNull
    private final TextView tvTimeUnit;

    @NonNull
    private final TextView tvTip;

    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
     * with 0x100. Bits 0x1 to 0x40 follow the observables in registration order, and 0x80 stands
     * for the view model itself.
     */
    private long mDirtyFlags = -1L;

    public TripInfoBindingLandImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
        // mapBindings walks the view tree and returns an array of 16 views indexed as the layout
        // assigns them. The private constructor depends on that indexing.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 16, sIncludes, sViewsWithIds));
    }

    private TripInfoBindingLandImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // Slots 0, 1 and 12 to 15 go to the superclass. Each cast must match the view type at its
        // slot, or a ClassCastException is thrown here.
        super(paramDataBindingComponent, paramView, 7, (ImageView) paramArrayOfObject[13], (LinearLayout) paramArrayOfObject[14], (RelativeLayout) paramArrayOfObject[1], (LinearLayout) paramArrayOfObject[12], (RelativeLayout) paramArrayOfObject[0], (TextView) paramArrayOfObject[15]);
        this.tvDrivingTime = (TextView) paramArrayOfObject[10];
        // Clears the tag that mapBindings used to locate this bound view. The same is done for
        // every view cached below.
        this.tvDrivingTime.setTag(null);
        this.tvTip = (TextView) paramArrayOfObject[11];
        this.tvTip.setTag(null);
        this.ivGuideFinish = (ImageView) paramArrayOfObject[2];
        this.ivGuideFinish.setTag(null);
        this.tvDestination = (TextView) paramArrayOfObject[3];
        this.tvDestination.setTag(null);
        this.llBottom = (LinearLayout) paramArrayOfObject[4];
        this.llBottom.setTag(null);
        this.ivDistance = (ImageView) paramArrayOfObject[5];
        this.ivDistance.setTag(null);
        this.tvDistanceUnit = (TextView) paramArrayOfObject[6];
        this.tvDistanceUnit.setTag(null);
        this.tvDistance = (TextView) paramArrayOfObject[7];
        this.tvDistance.setTag(null);
        this.ivTime = (ImageView) paramArrayOfObject[8];
        this.ivTime.setTag(null);
        this.tvTimeUnit = (TextView) paramArrayOfObject[9];
        this.tvTimeUnit.setTag(null);
        this.secondLayout.setTag(null);
        this.fourthLayout.setTag(null);
        setRootTag(paramView);
        // The first binding pass therefore reads every observable and applies every bound view,
        // even before a view model is set.
        invalidateAll();
    }

    /**
     * Every onChange handler follows this pattern. Only a change reported with property id 0 sets
     * its bit and returns true, which lets the base class schedule a rebind. Any other id returns
     * false and leaves the flags untouched.
     */
    private boolean onChangeDestinationFlag(ObservableField<String> paramObservableField, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDrivingDistanceFlag(ObservableField<Spannable> paramObservableField, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDrivingTimeFlag(ObservableField<Spannable> paramObservableField, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGuideFinishFlag(ObservableBoolean paramObservableBoolean, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNightFlag(ObservableBoolean paramObservableBoolean, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNightTimeFlag(ObservableBoolean paramObservableBoolean, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTipFlag(ObservableField<String> paramObservableField, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the -1 start value.
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment instead of OR drops any individual bits already set. This is enough
            // because 0x100 alone is included in every mask tested by executeBindings.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // paramInt1 is the local id passed to updateRegistration in executeBindings, 0 to 6, and
        // ids outside that range are ignored. Case 6 has no body, so it falls out of the switch to
        // the distance handler.
        switch (paramInt1) {
            default:
                return false;
            case 0:
                return onChangeTipFlag((ObservableField<String>) paramObject, paramInt2);
            case 1:
                return onChangeDrivingTimeFlag((ObservableField<Spannable>) paramObject, paramInt2);
            case 2:
                return onChangeDestinationFlag((ObservableField<String>) paramObject, paramInt2);
            case 3:
                return onChangeNightFlag((ObservableBoolean) paramObject, paramInt2);
            case 4:
                return onChangeNightTimeFlag((ObservableBoolean) paramObject, paramInt2);
            case 5:
                return onChangeGuideFinishFlag((ObservableBoolean) paramObject, paramInt2);
            case 6:
        }
        return onChangeDrivingDistanceFlag((ObservableField<Spannable>) paramObject, paramInt2);
    }

    // Reads the view model's observables and applies only the values whose dirty flags are set.
    @Override
    protected void executeBindings() {
        long l1;
        String cc = null;
        Spannable drivingTime = null;
        int nightSeconTimeTextColorValue = 0;
        Drawable nightSeconOtherBgValue = null;
        int nightOtherTextColorValue = 0;
        String dd = null;
        int nightMainTextColorValue = 0;
        int nightSeconDistanceTextColorValue = 0;
        Spannable distance = null;
        Drawable nightTimeIconValue = null;
        Drawable nightMainBgValue = null;
        int guideFDValue = 0;
        Drawable nightDistanceIconValue = null;

        // Reading the flags and zeroing them in one locked step matters. A change that arrives
        // while views are being updated sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized (this) {
            l1 = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TripInfoViewModel viewModel = tripInfoViewModel;
        // 0x1FF covers every bit from 0x1 through 0x100, so the reads below run only if something
        // is dirty.
        if ((l1 & 0x1FFL) != 0L) {
            // Example: 0x181 is 0x100 (full invalidate) plus 0x80 (new view model) plus 0x1 (tip
            // changed), and any of the three re-reads the tip. The masks below differ only in
            // their low bit.
            if ((l1 & 0x181L) != 0L) {
                ObservableField<String> ccObj = null;
                if (viewModel != null)
                    ccObj = viewModel.getStrTip();
                // Registering, even with null, moves the listener for slot 0 to the current
                // observable. Changes from a previous view model then stop marking this binding
                // dirty.
                updateRegistration(0, ccObj);
                if (ccObj != null)
                    cc = ccObj.get();
            }
            if ((l1 & 0x182L) != 0L) {
                ObservableField<Spannable> drivingTimeObj = null;
                if (viewModel != null)
                    drivingTimeObj = viewModel.getStrDrivingTime();
                updateRegistration(1, drivingTimeObj);
                if (drivingTimeObj != null)
                    drivingTime = drivingTimeObj.get();
            }
            if ((l1 & 0x184L) != 0L) {
                ObservableField<String> ddObj = null;
                if (viewModel != null)
                    ddObj = viewModel.getStrDestination();
                updateRegistration(2, ddObj);
                if (ddObj != null)
                    dd = ddObj.get();
            }
            // With no view model or a null observable, night stays false and the day resources are
            // chosen.
            if ((l1 & 0x188L) != 0L) {
                ObservableBoolean nightObj = null;
                if (viewModel != null)
                    nightObj = viewModel.isNight();
                updateRegistration(3, nightObj);

                boolean night = false;
                if (nightObj != null)
                    night = nightObj.get();
                if ((l1 & 0x188L) != 0L) {
                    if (night) {
                        l1 |= 0x400L;
                        l1 |= 0x1000L;
                        l1 |= 0x4000L;
                        l1 |= 0x40000L;
                        l1 |= 0x100000L;
                        l1 |= 0x400000L;
                        l1 |= 0x4000000L;
                    } else {
                        l1 |= 0x200L;
                        l1 |= 0x800L;
                        l1 |= 0x2000L;
                        l1 |= 0x20000L;
                        l1 |= 0x80000L;
                        l1 |= 0x200000L;
                        l1 |= 0x2000000L;
                    }
                }
                // Each color or drawable is looked up through the context of the view it will be
                // applied to.
                if (night)
                    nightSeconTimeTextColorValue = getColorFromResource(this.tvTimeUnit, R.color.color_333333);
                else
                    nightSeconTimeTextColorValue = getColorFromResource(this.tvTimeUnit, R.color.color_font4);

                if (night)
                    nightOtherTextColorValue = getColorFromResource(this.tvDrivingTime, R.color.color_1960bf);
                else
                    nightOtherTextColorValue = getColorFromResource(this.tvDrivingTime, R.color.color_main1);
                if (night)
                    nightMainTextColorValue = getColorFromResource(this.tvDistance, R.color.color_1960bf);
                else
                    nightMainTextColorValue = getColorFromResource(this.tvDistance, R.color.color_main1);

                if (night)
                    nightMainBgValue = AppCompatResources.getDrawable(this.secondLayout.getContext(), R.drawable.n_route_all_top_bg);
                else
                    nightMainBgValue = AppCompatResources.getDrawable(this.secondLayout.getContext(), R.drawable.route_all_top_bg);

                if (night)
                    nightSeconDistanceTextColorValue = getColorFromResource(this.tvDistanceUnit, R.color.color_333333);
                else
                    nightSeconDistanceTextColorValue = getColorFromResource(this.tvDistanceUnit, R.color.color_font4);

                if (night)
                    nightDistanceIconValue = AppCompatResources.getDrawable(this.ivDistance.getContext(), R.drawable.n_trip_icon_distance);
                else
                    nightDistanceIconValue = AppCompatResources.getDrawable(this.ivDistance.getContext(), R.drawable.trip_icon_distance);

                if (night)
                    nightSeconOtherBgValue = AppCompatResources.getDrawable(this.llBottom.getContext(), R.drawable.n_route_all_bottom_bg);
                else
                    nightSeconOtherBgValue = AppCompatResources.getDrawable(this.llBottom.getContext(), R.drawable.route_all_bottom_bg);
            }
            // The night observable is read again here under slot 4. This block only picks the time
            // icon, while the 0x8 block handles the text colors, the distance icon and both
            // backgrounds.
            if ((l1 & 0x190L) != 0L) {
                ObservableBoolean nightObj = null;
                if (viewModel != null)
                    nightObj = viewModel.isNight();
                updateRegistration(4, nightObj);
                boolean night = false;
                if (nightObj != null)
                    night = nightObj.get();
                if ((l1 & 0x190L) != 0L) {
                    if (night)
                        l1 |= 0x1000000L;
                    else
                        l1 |= 0x800000L;
                }
                if (night)
                    nightTimeIconValue = AppCompatResources.getDrawable(this.ivTime.getContext(), R.drawable.n_trip_icon_time);
                else
                    nightTimeIconValue = AppCompatResources.getDrawable(this.ivTime.getContext(), R.drawable.trip_icon_time);
            }
            // Re-evaluated when bit 0x20, a new view model or a full invalidate is pending.
            if ((l1 & 0x1A0L) != 0L) {
                ObservableBoolean gfObj = null;
                boolean guideFinish = false;
                if (viewModel != null)
                    gfObj = viewModel.getTruckGuideFinish();
                updateRegistration(5, gfObj);
                if (gfObj != null)
                    guideFinish = gfObj.get();
                if ((l1 & 0x1A0L) != 0L) {
                    if (guideFinish)
                        l1 |= 0x10000L;
                    else
                        l1 |= 0x8000L;
                }
                // guideFDValue keeps its initial 0, which equals View.VISIBLE, when the guide is
                // finished. In every other case, including when there is no view model, the marker
                // is GONE.
                if (!guideFinish)
                    guideFDValue = View.GONE;
            }
            if ((l1 & 0x1C0L) != 0L) {
                ObservableField<Spannable> distanceObj = null;
                if (viewModel != null)
                    distanceObj = viewModel.getStrDrivingDistance();
                updateRegistration(6, distanceObj);
                if (distanceObj != null)
                    distance = distanceObj.get();
            }
        }

        // Views are only touched for bits that were set. A tip-only change (0x181 & 0x1) updates
        // tvTip alone and leaves colors and the other texts as they were.
        if ((l1 & 0x188L) != 0L) {
            this.tvDrivingTime.setTextColor(nightOtherTextColorValue);
            ViewBindingAdapter.setBackground(this.llBottom, nightSeconOtherBgValue);
            ViewBindingAdapter.setBackground(this.ivDistance, nightDistanceIconValue);
            this.tvDistanceUnit.setTextColor(nightSeconDistanceTextColorValue);
            this.tvDistance.setTextColor(nightMainTextColorValue);
            this.tvTimeUnit.setTextColor(nightSeconTimeTextColorValue);
            ViewBindingAdapter.setBackground(this.secondLayout, nightMainBgValue);
        }

        // A null Spannable, from a missing view model or an empty field, is passed through, so the
        // view is cleared rather than skipped.
        if ((l1 & 0x182L) != 0L)
            TextViewBindingAdapter.setText(this.tvDrivingTime, drivingTime);

        if ((l1 & 0x181L) != 0L)
            TextViewBindingAdapter.setText(this.tvTip, cc);

        // Applied whenever the guide block ran, so the marker is hidden again as soon as the flag
        // turns false.
        if ((l1 & 0x1A0L) != 0L)
            this.ivGuideFinish.setVisibility(guideFDValue);

        if ((l1 & 0x184L) != 0L)
            TextViewBindingAdapter.setText(this.tvDestination, dd);

        if ((l1 & 0x1C0L) != 0L)
            TextViewBindingAdapter.setText(this.tvDistance, distance);

        // The time icon is set as a background, like the distance icon, not as the ImageView
        // source.
        if ((l1 & 0x190L) != 0L)
            ViewBindingAdapter.setBackground(this.ivTime, nightTimeIconValue);
    }

    @Override
    public void setTripInfoViewModel(@Nullable TripInfoViewModel viewModel) {
        // The field is written before the lock is taken. The requested rebind re-reads every
        // observable because 0x80 is in every mask.
        this.tripInfoViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // 9 is the same variable id that setVariable accepts, so listeners on that property learn
        // the view model was replaced.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int paramInt, @Nullable Object paramObject) {
        boolean bool = true;
        // Returns true only for id 9. Any other id is left unhandled and reported as false, so the
        // caller knows this layout has no such variable.
        if (9 == paramInt) {
            setTripInfoViewModel((TripInfoViewModel) paramObject);
            return bool;
        }
        bool = false;
        return bool;
    }

}
