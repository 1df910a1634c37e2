/*
 * Binds a list item with three recent-destination rows to a MainListViewModel. The row names come
 * from the recent-visit list, the drawables from two image lists, and the visibility from several
 * observable flags. A change to an observed value reaches onFieldChange, which sets that field's
 * own bit in mDirtyFlags; setViewModel sets the view-model bit, and invalidateAll sets a bit that
 * means rebind everything. executeBindings takes and clears those bits under the lock, re-reads
 * only the affected values, re-registers their observers and pushes the results into the views.
 * Nine click listeners share one callback, onIndexClick, whose source id picks both the row and
 * the view-model action.
 */
package kr.cyretro.atlantruck.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

/**
 * Passes the views it maps up to the header binding's constructor and then reads them back through
 * inherited fields such as firstLayout. It implements the indexed click callback so that each
 * clickable row view can route taps into onIndexClick.
 */
public class MainListItemBinding
        extends kr.cyretro.atlantruck.databinding.MainListHeaderBinding
        implements kr.cyretro.atlantruck.generated.callback.IndexedClickListener.IndexedClickCallback {

    /**
     * Passed to mapBindings as null, meaning this layout declares no included layouts to map.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Passed to mapBindings as null, so every mapped view is found through its binding tag rather
     * than through an id table.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root layout of the item, taken from bindings[0]; it only has its tag cleared and is never
     * bound to data.
     */
    @androidx.annotation.NonNull
    private final LinearLayout contentLayout;
    /**
     * Banner view from bindings[17]. Its visibility depends on both the recent-visit flag and the
     * banner-event flag, and is computed near the end of executeBindings.
     */
    @androidx.annotation.NonNull
    private final ImageView bannerImage;

    /**
     * The nine listeners are built once in the constructor, each with its own source id, and
     * attached in executeBindings only on a full rebind. Because they are final, they never need
     * re-attaching when the view model changes.
     */
    @androidx.annotation.Nullable
    private final View.OnClickListener recentDestDetailListener1;
    @androidx.annotation.Nullable
    private final View.OnClickListener startRouteListener0;
    @androidx.annotation.Nullable
    private final View.OnClickListener startRouteListener2;
    @androidx.annotation.Nullable
    private final View.OnClickListener startRouteListener1;
    @androidx.annotation.Nullable
    private final View.OnClickListener weatherListener2;
    @androidx.annotation.Nullable
    private final View.OnClickListener recentDestDetailListener0;
    @androidx.annotation.Nullable
    private final View.OnClickListener recentDestDetailListener2;
    @androidx.annotation.Nullable
    private final View.OnClickListener weatherListener1;
    @androidx.annotation.Nullable
    private final View.OnClickListener weatherListener0;

    /**
     * Recomputes only the views whose inputs are marked dirty. Each source value has its own bit:
     * 0x1 to 0x80 for the eight observed fields, 0x100 for the view model and 0x200 for a full
     * rebind. Bits from 0x400 upward are set here while running, to record which way a visibility
     * test went.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so every block below sees the same view model even if
        // setViewModel runs at the same time.
        MainListViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean recThirdeatherVisibility = null;
        androidx.databinding.ObservableBoolean recsecondWeatherVisibility = null;
        androidx.databinding.ObservableBoolean recentVisitVisibility = null;
        androidx.databinding.ObservableBoolean recfirstWeatherVisibility = null;
        androidx.databinding.ObservableField<Boolean> bannerVisibilityBannerEventVisibility = null;
        androidx.databinding.ObservableList<Drawable> weatherImagesWeatherImage = null;
        androidx.databinding.ObservableList<Drawable> comHomeImagesComHomeImage = null;
        androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> recentVisitInfoObservable = null;
        // These defaults are what the views get when the view model or one of its observables is
        // null: booleans false, so the badges, the middle layout and the banner become GONE,
        // drawables clear and the names become null.
        boolean recThirdeatherVisible = false;
        boolean recSecondWeatherVisible = false;
        boolean recentVisitVisible = false;
        boolean recFirstWeatherVisible = false;
        boolean bannerEventVisible = false;
        int seventhBadgeVisibility = 0;
        int thirdBadgeVisibility = 0;
        int midLayoutVisibility = 0;
        int firstBadgeVisibility = 0;
        int bannerVisibilityBannerEventVisibilityVisibilityGone = 0;
        int bannerVisibility = 0;
        Drawable firstBadgeWeatherImagesAtZero = null;
        Drawable thirdBadgeWeatherImagesAtOne = null;
        Drawable seventhBadgeWeatherImages = null;
        Drawable secondImageComHomeImageView = null;
        Drawable fourthImageComHomeImageView = null;
        Drawable sixthImageComHomeImageView = null;
        kr.cyretro.atlantruck.scenario.SearchPoi recentIteamFromItemZero = null;
        kr.cyretro.atlantruck.scenario.SearchPoi recentIteamFromItemOne = null;
        kr.cyretro.atlantruck.scenario.SearchPoi recentIteamFromItemTwo = null;
        String recentIteamRecentFirstName = null;
        String recentIteamRecentSecondName = null;
        String recentIteamRecentThirdName = null;

        // 0x3ff covers bits 0 to 9, so any change to an observed field, a new view model or a full
        // rebind enters this block; the higher bits are all still zero at this point.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // Each block's mask is its own field bit plus 0x100 and 0x200. For example, 0x301
                // is 0x1 | 0x100 | 0x200, so this block runs when recThirdeatherVisibility fires,
                // when the view model is replaced, or on invalidateAll.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.recThirdeatherVisibility
                            recThirdeatherVisibility = viewModel.getRecThirdeatherVisibility();
                        }
                        // Moves local field 0's observer onto the observable just read, or drops
                        // it if that observable is null, so later changes come back through
                        // onFieldChange with id 0.
                        updateRegistration(0, recThirdeatherVisibility);

                        if (recThirdeatherVisibility != null) {
                            // read viewModel.recThirdeatherVisibility.get()
                            recThirdeatherVisible = recThirdeatherVisibility.get();
                        }
                    // Records the outcome in bit 0x800 or 0x400. The visibility itself is derived
                    // directly from the boolean on the next lines.
                    if((dirtyFlags & 0x301L) != 0) {
                        if(recThirdeatherVisible) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                            // read !viewModel.recThirdeatherVisibility.get() ? View.GONE : View.VISIBLE
                            seventhBadgeVisibility = ((!recThirdeatherVisible) ? (View.GONE) : (View.VISIBLE));
                }
                // Weather drawables for the three badge icons: index 0 goes to icon01, index 1 to
                // icon03 and index 2 to icon07.
                if ((dirtyFlags & 0x304L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.weatherImageView
                            weatherImagesWeatherImage = viewModel.getWeatherImageView();
                        }
                        updateRegistration(2, weatherImagesWeatherImage);

                        // getFromList returns null for an index outside the list, so a list of two
                        // drawables leaves the third badge cleared instead of throwing.
                        if (weatherImagesWeatherImage != null) {
                            // read viewModel.weatherImageView.get(1)
                            thirdBadgeWeatherImagesAtOne = ViewDataBinding.getFromList(weatherImagesWeatherImage, 1);
                            // read viewModel.weatherImageView.get(0)
                            firstBadgeWeatherImagesAtZero = ViewDataBinding.getFromList(weatherImagesWeatherImage, 0);
                            // read viewModel.weatherImageView.get(2)
                            seventhBadgeWeatherImages = ViewDataBinding.getFromList(weatherImagesWeatherImage, 2);
                        }
                }
                // Home drawables for the three rows: index 0 goes to imvRecFirstComHome, index 1
                // to recentFourthImage and index 2 to recentEighthImage.
                if ((dirtyFlags & 0x308L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comHomeImageView
                            comHomeImagesComHomeImage = viewModel.getComHomeImageView();
                        }
                        updateRegistration(3, comHomeImagesComHomeImage);

                        if (comHomeImagesComHomeImage != null) {
                            // read viewModel.comHomeImageView.get(2)
                            sixthImageComHomeImageView = ViewDataBinding.getFromList(comHomeImagesComHomeImage, 2);
                            // read viewModel.comHomeImageView.get(1)
                            fourthImageComHomeImageView = ViewDataBinding.getFromList(comHomeImagesComHomeImage, 1);
                            // read viewModel.comHomeImageView.get(0)
                            secondImageComHomeImageView = ViewDataBinding.getFromList(comHomeImagesComHomeImage, 0);
                        }
                }
                // Second-row badge flag. When it is false, icon03 is set to GONE; when it is true,
                // icon03 is set to VISIBLE.
                if ((dirtyFlags & 0x310L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.recSecondWeatherVisibility
                            recsecondWeatherVisibility = viewModel.getRecSecondWeatherVisibility();
                        }
                        updateRegistration(4, recsecondWeatherVisibility);

                        if (recsecondWeatherVisibility != null) {
                            // read viewModel.recSecondWeatherVisibility.get()
                            recSecondWeatherVisible = recsecondWeatherVisibility.get();
                        }
                    if((dirtyFlags & 0x310L) != 0) {
                        if(recSecondWeatherVisible) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                            // read !viewModel.recSecondWeatherVisibility.get() ? View.GONE : View.VISIBLE
                            thirdBadgeVisibility = ((!recSecondWeatherVisible) ? (View.GONE) : (View.VISIBLE));
                }
                // The mask 0x322 also contains the banner bit 0x2. A banner change therefore
                // re-reads the recent-visit flag too, because bannerVisibility below needs both
                // values.
                if ((dirtyFlags & 0x322L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.recentVisitVisibility
                            recentVisitVisibility = viewModel.getRecentVisitVisibility();
                        }
                        updateRegistration(5, recentVisitVisibility);

                        if (recentVisitVisibility != null) {
                            // read viewModel.recentVisitVisibility.get()
                            recentVisitVisible = recentVisitVisibility.get();
                        }
                    if((dirtyFlags & 0x320L) != 0) {
                        if(recentVisitVisible) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // Bit 0x8000 marks the recent-visit flag as true, and it is the only one of
                    // these branch bits that gates later work: reading the banner field.
                    if((dirtyFlags & 0x322L) != 0) {
                        if(recentVisitVisible) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // Narrower than the block's own mask, so a banner-only change (0x2) leaves the
                    // middle layout's visibility untouched.
                    if((dirtyFlags & 0x320L) != 0) {
                            // read !viewModel.recentVisitVisibility.get() ? View.GONE : View.VISIBLE
                            midLayoutVisibility = ((!recentVisitVisible) ? (View.GONE) : (View.VISIBLE));
                    }
                }
                // Recent destinations list: item 0 fills the first row's name, item 1 the second's
                // and item 2 the third's.
                if ((dirtyFlags & 0x340L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.recentVisitInfoObservable
                            recentVisitInfoObservable = viewModel.getRecentVisitInfoObservable();
                        }
                        updateRegistration(6, recentVisitInfoObservable);
                        if (recentVisitInfoObservable != null) {
                            // read viewModel.recentVisitInfoObservable.get(1)
                            recentIteamFromItemOne = ViewDataBinding.getFromList(recentVisitInfoObservable, 1);
                            // read viewModel.recentVisitInfoObservable.get(2)
                            recentIteamFromItemTwo = ViewDataBinding.getFromList(recentVisitInfoObservable, 2);
                            // read viewModel.recentVisitInfoObservable.get(0)
                            recentIteamFromItemZero = ViewDataBinding.getFromList(recentVisitInfoObservable, 0);
                        }
                        // Each name stays null when the list is shorter than its index or the
                        // entry is null. With two entries, for example, the third name view gets
                        // null text.
                        if (recentIteamFromItemOne != null) {
                            // read recentVisitInfoObservable.get(1).poiName
                            recentIteamRecentSecondName = recentIteamFromItemOne.poiName;
                        }
                        if (recentIteamFromItemTwo != null) {
                            // read recentVisitInfoObservable.get(2).poiName
                            recentIteamRecentThirdName = recentIteamFromItemTwo.poiName;
                        }
                        if (recentIteamFromItemZero != null) {
                            // read recentVisitInfoObservable.get(0).poiName
                            recentIteamRecentFirstName = recentIteamFromItemZero.poiName;
                        }
                }
                // First-row badge flag. It is tested the other way round from the other flags, but
                // gives the same mapping: true means VISIBLE and false means GONE.
                if ((dirtyFlags & 0x380L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.recFirstWeatherVisibility
                            recfirstWeatherVisibility = viewModel.getRecFirstWeatherVisibility();
                        }
                        updateRegistration(7, recfirstWeatherVisibility);

                        if (recfirstWeatherVisibility != null) {
                            // read viewModel.recFirstWeatherVisibility.get()
                            recFirstWeatherVisible = recfirstWeatherVisibility.get();
                        }
                    if((dirtyFlags & 0x380L) != 0) {
                        if(recFirstWeatherVisible) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                            // read viewModel.recFirstWeatherVisibility.get() ? View.VISIBLE : View.GONE
                            firstBadgeVisibility = ((recFirstWeatherVisible) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Runs only when the recent-visit flag was just read as true. When it is false, the banner
        // field is neither read nor re-registered, because the banner is hidden either way.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bannerEventVisibility
                    bannerVisibilityBannerEventVisibility = viewModel.getBannerEventVisibility();
                }
                // safeUnbox turns a null field value, or a null field, into false, so a missing
                // banner flag leaves the banner VISIBLE here.
                updateRegistration(1, bannerVisibilityBannerEventVisibility);

                // read ViewDataBinding.safeUnbox(viewModel.bannerEventVisibility.get())
                bannerEventVisible = ViewDataBinding.safeUnbox(bannerVisibilityBannerEventVisibility != null ? bannerVisibilityBannerEventVisibility.get() : null);
            // The banner flag is inverted: a true banner-event value hides the banner and a false
            // one shows it.
            if((dirtyFlags & 0x8000L) != 0) {
                if(bannerEventVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read ViewDataBinding.safeUnbox(viewModel.bannerEventVisibility.get()) ? View.GONE : View.VISIBLE
                bannerVisibilityBannerEventVisibilityVisibilityGone = ((bannerEventVisible) ? (View.GONE) : (View.VISIBLE));
        }
        // Combines both flags. If recent visits are hidden, the banner is GONE. If they are shown,
        // the banner follows the inverted banner flag: event true means GONE, event false means
        // VISIBLE.
        if ((dirtyFlags & 0x322L) != 0) {
                // read viewModel.recentVisitVisibility.get() ? (bannerEventVisibility ? View.GONE : View.VISIBLE) : View.GONE
                bannerVisibility = ((recentVisitVisible) ? (bannerVisibilityBannerEventVisibilityVisibilityGone) : (View.GONE));
        }
        // Only a full rebind (0x200) attaches the fixed listeners. Each row has a detail view, a
        // route view and a weather icon, wired to source ids 3/1/2, 6/4/5 and 9/7/8.
        if ((dirtyFlags & 0x200L) != 0) {
                this.imvRecFirstDetail.setOnClickListener(this.recentDestDetailListener0);
                this.firstLayout.setOnClickListener(this.startRouteListener0);
                this.ghightdividAcvnewIcon01.setOnClickListener(this.weatherListener0);
                this.recentThirdImage.setOnClickListener(this.recentDestDetailListener1);
                this.secondBadge.setOnClickListener(this.startRouteListener1);
                this.ghightdividAcvnewIcon03.setOnClickListener(this.weatherListener1);
                this.recentSeventhImage.setOnClickListener(this.recentDestDetailListener2);
                this.thirdLayout.setOnClickListener(this.startRouteListener2);
                this.ghightdividAcvnewIcon07.setOnClickListener(this.weatherListener2);
        }
        // Null drawables clear the images, so a missing or short home-image list blanks the
        // matching rows.
        if ((dirtyFlags & 0x308L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imvRecFirstComHome, secondImageComHomeImageView);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.recentFourthImage, fourthImageComHomeImageView);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.recentEighthImage, sixthImageComHomeImageView);
        }
        // All three names are written together whenever the list or the view model changes,
        // including null names for missing entries.
        if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecFirstName, recentIteamRecentFirstName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecSecondName, recentIteamRecentSecondName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecThirdName, recentIteamRecentThirdName);
        }
        // The weather icons receive both a drawable here and a visibility below, each under its
        // own dirty mask.
        if ((dirtyFlags & 0x304L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ghightdividAcvnewIcon01, firstBadgeWeatherImagesAtZero);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ghightdividAcvnewIcon03, thirdBadgeWeatherImagesAtOne);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ghightdividAcvnewIcon07, seventhBadgeWeatherImages);
        }
        // Each of the following writes uses the same mask that computed its value, so a value left
        // at its default is never pushed to a view.
        if ((dirtyFlags & 0x380L) != 0) {
                this.ghightdividAcvnewIcon01.setVisibility(firstBadgeVisibility);
        }
        // This mask matches the bannerVisibility computation, which runs for a banner change, a
        // recent-visit change, a new view model or a full rebind.
        if ((dirtyFlags & 0x322L) != 0) {
                this.bannerImage.setVisibility(bannerVisibility);
        }
        // The middle header section shows only when the recent-visit flag is true.
        if ((dirtyFlags & 0x320L) != 0) {
                this.layoutMainListHeaderDiv1.setVisibility(midLayoutVisibility);
        }
        // The second-row badge visibility comes from recSecondWeatherVisibility.
        if ((dirtyFlags & 0x310L) != 0) {
                this.ghightdividAcvnewIcon03.setVisibility(thirdBadgeVisibility);
        }
        // The third-row badge visibility comes from recThirdeatherVisibility.
        if ((dirtyFlags & 0x301L) != 0) {
                this.ghightdividAcvnewIcon07.setVisibility(seventhBadgeVisibility);
        }
    }

    /**
     * Dispatches a tap by the source id given to its listener. The ids follow id = 3 × row +
     * action, where action 1 starts a route, 2 opens weather and 3 opens the destination detail.
     * For example, id 5 = 3 × 1 + 2 gives row 1 and weather.
     */
    @Override
    public final void onIndexClick(int sourceId , View callbackArg_0) {
        // Each case reads the current list at tap time, not at bind time. A tap therefore acts on
        // whichever entry is now at that index, and a list too short for the index passes null to
        // the view model.
        switch(sourceId) {
            // Row 1, recentThirdImage: opens the destination detail for list item 1.
            case 6: {
                // localize variables for thread safety
                // viewModel
                MainListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.recentVisitInfoObservable
                androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> viewModelRecentVisitInfoObservable = null;
                // viewModel.recentVisitInfoObservable != null
                boolean viewModelRecentVisitInfoObservableJavaLangObjectNull = false;
                // viewModel.recentVisitInfoObservable.get(1)
                kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoObservableGetOne = null;

                // With no view model, or no recent-visit list, the tap does nothing at all.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRecentVisitInfoObservable = viewModel.getRecentVisitInfoObservable();

                    viewModelRecentVisitInfoObservableJavaLangObjectNull = (viewModelRecentVisitInfoObservable) != (null);
                    if (viewModelRecentVisitInfoObservableJavaLangObjectNull) {

                        viewModelRecentVisitInfoObservableGetOne = ViewDataBinding.getFromList(viewModelRecentVisitInfoObservable, 1);

                        viewModel.recentDestToChapterDetail(viewModelRecentVisitInfoObservableGetOne);
                    }
                }
                break;
            }
            // Row 0, firstLayout: starts a route to list item 0.
            case 1: {

                MainListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> viewModelRecentVisitInfoObservable = null;
                boolean viewModelRecentVisitInfoObservableJavaLangObjectNull = false;
                kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoObservableGetZero = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRecentVisitInfoObservable = viewModel.getRecentVisitInfoObservable();

                    viewModelRecentVisitInfoObservableJavaLangObjectNull = (viewModelRecentVisitInfoObservable) != (null);
                    if (viewModelRecentVisitInfoObservableJavaLangObjectNull) {

                        viewModelRecentVisitInfoObservableGetZero = ViewDataBinding.getFromList(viewModelRecentVisitInfoObservable, 0);

                        viewModel.startRouteRecentDest(viewModelRecentVisitInfoObservableGetZero);
                    }
                }
                break;
            }
            // Row 2, thirdLayout: starts a route to list item 2.
            case 7: {

                MainListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> viewModelRecentVisitInfoObservable = null;
                boolean viewModelRecentVisitInfoObservableJavaLangObjectNull = false;
                kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoObservableGetTwo = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRecentVisitInfoObservable = viewModel.getRecentVisitInfoObservable();

                    viewModelRecentVisitInfoObservableJavaLangObjectNull = (viewModelRecentVisitInfoObservable) != (null);
                    if (viewModelRecentVisitInfoObservableJavaLangObjectNull) {

                        viewModelRecentVisitInfoObservableGetTwo = ViewDataBinding.getFromList(viewModelRecentVisitInfoObservable, 2);

                        viewModel.startRouteRecentDest(viewModelRecentVisitInfoObservableGetTwo);
                    }
                }
                break;
            }
            // Row 1, secondBadge: starts a route to list item 1.
            case 4: {

                MainListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> viewModelRecentVisitInfoObservable = null;
                boolean viewModelRecentVisitInfoObservableJavaLangObjectNull = false;
                kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoObservableGetOne = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRecentVisitInfoObservable = viewModel.getRecentVisitInfoObservable();

                    viewModelRecentVisitInfoObservableJavaLangObjectNull = (viewModelRecentVisitInfoObservable) != (null);
                    if (viewModelRecentVisitInfoObservableJavaLangObjectNull) {

                        viewModelRecentVisitInfoObservableGetOne = ViewDataBinding.getFromList(viewModelRecentVisitInfoObservable, 1);

                        viewModel.startRouteRecentDest(viewModelRecentVisitInfoObservableGetOne);
                    }
                }
                break;
            }
            // Row 0, icon01: opens the weather detail for list item 0.
            case 2: {

                MainListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> viewModelRecentVisitInfoObservable = null;
                boolean viewModelRecentVisitInfoObservableJavaLangObjectNull = false;
                kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoObservableGetZero = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRecentVisitInfoObservable = viewModel.getRecentVisitInfoObservable();

                    viewModelRecentVisitInfoObservableJavaLangObjectNull = (viewModelRecentVisitInfoObservable) != (null);
                    if (viewModelRecentVisitInfoObservableJavaLangObjectNull) {

                        viewModelRecentVisitInfoObservableGetZero = ViewDataBinding.getFromList(viewModelRecentVisitInfoObservable, 0);

                        viewModel.locationToDetailWeather(viewModelRecentVisitInfoObservableGetZero);
                    }
                }
                break;
            }
            // Row 2, icon07: opens the weather detail for list item 2.
            case 8: {

                MainListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> viewModelRecentVisitInfoObservable = null;
                boolean viewModelRecentVisitInfoObservableJavaLangObjectNull = false;
                kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoObservableGetTwo = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRecentVisitInfoObservable = viewModel.getRecentVisitInfoObservable();

                    viewModelRecentVisitInfoObservableJavaLangObjectNull = (viewModelRecentVisitInfoObservable) != (null);
                    if (viewModelRecentVisitInfoObservableJavaLangObjectNull) {

                        viewModelRecentVisitInfoObservableGetTwo = ViewDataBinding.getFromList(viewModelRecentVisitInfoObservable, 2);

                        viewModel.locationToDetailWeather(viewModelRecentVisitInfoObservableGetTwo);
                    }
                }
                break;
            }
            // Row 1, icon03: opens the weather detail for list item 1.
            case 5: {

                MainListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> viewModelRecentVisitInfoObservable = null;
                boolean viewModelRecentVisitInfoObservableJavaLangObjectNull = false;
                kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoObservableGetOne = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRecentVisitInfoObservable = viewModel.getRecentVisitInfoObservable();

                    viewModelRecentVisitInfoObservableJavaLangObjectNull = (viewModelRecentVisitInfoObservable) != (null);
                    if (viewModelRecentVisitInfoObservableJavaLangObjectNull) {

                        viewModelRecentVisitInfoObservableGetOne = ViewDataBinding.getFromList(viewModelRecentVisitInfoObservable, 1);

                        viewModel.locationToDetailWeather(viewModelRecentVisitInfoObservableGetOne);
                    }
                }
                break;
            }
            // Row 0, imvRecFirstDetail: opens the destination detail for list item 0.
            case 3: {

                MainListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> viewModelRecentVisitInfoObservable = null;
                boolean viewModelRecentVisitInfoObservableJavaLangObjectNull = false;
                kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoObservableGetZero = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRecentVisitInfoObservable = viewModel.getRecentVisitInfoObservable();

                    viewModelRecentVisitInfoObservableJavaLangObjectNull = (viewModelRecentVisitInfoObservable) != (null);
                    if (viewModelRecentVisitInfoObservableJavaLangObjectNull) {

                        viewModelRecentVisitInfoObservableGetZero = ViewDataBinding.getFromList(viewModelRecentVisitInfoObservable, 0);

                        viewModel.recentDestToChapterDetail(viewModelRecentVisitInfoObservableGetZero);
                    }
                }
                break;
            }
            // Row 2, recentSeventhImage: opens the destination detail for list item 2.
            case 9: {

                MainListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> viewModelRecentVisitInfoObservable = null;
                boolean viewModelRecentVisitInfoObservableJavaLangObjectNull = false;
                kr.cyretro.atlantruck.scenario.SearchPoi viewModelRecentVisitInfoObservableGetTwo = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRecentVisitInfoObservable = viewModel.getRecentVisitInfoObservable();

                    viewModelRecentVisitInfoObservableJavaLangObjectNull = (viewModelRecentVisitInfoObservable) != (null);
                    if (viewModelRecentVisitInfoObservableJavaLangObjectNull) {

                        viewModelRecentVisitInfoObservableGetTwo = ViewDataBinding.getFromList(viewModelRecentVisitInfoObservable, 2);

                        viewModel.recentDestToChapterDetail(viewModelRecentVisitInfoObservableGetTwo);
                    }
                }
                break;
            }
        }
    }
    /**
     * Public entry point: it maps the root's views into an array and delegates to the private
     * constructor.
     */
    public MainListItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // Maps 18 views into an array, filling indices 0 to 17; each index used below must fall
        // inside that range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the mapped view array, hands the row views to the header binding and keeps the two
     * views the header binding does not take.
     */
    private MainListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 8 matches the local field ids 0 to 7 used by updateRegistration and
        // onFieldChange. The views are grouped per row, with indices 1–6, 7–11 and 12–16.
        super(bindingComponent, root, 8
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , null
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , null
            , (ImageView) bindings[16]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[14]
            , (ImageView) bindings[15]
            , null
            );
        // Clears each mapped view's tag once it is in the bindings array.
        this.imvRecFirstDetail.setTag(null);
        this.imvRecFirstComHome.setTag(null);
        this.firstLayout.setTag(null);
        this.tvRecFirstName.setTag(null);
        this.ghightdividAcvnewIcon01.setTag(null);
        // The root layout and the banner are the only views stored in this class's own fields.
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.bannerImage = (ImageView) bindings[17];
        this.bannerImage.setTag(null);
        this.layoutMainListHeaderDiv1.setTag(null);
        this.recentThirdImage.setTag(null);
        this.recentFourthImage.setTag(null);
        this.secondBadge.setTag(null);
        this.tvRecSecondName.setTag(null);
        this.ghightdividAcvnewIcon03.setTag(null);
        this.recentSeventhImage.setTag(null);
        this.recentEighthImage.setTag(null);
        this.thirdLayout.setTag(null);
        this.tvRecThirdName.setTag(null);
        this.ghightdividAcvnewIcon07.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        recentDestDetailListener1 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 6);
        // Each source id must match a case in onIndexClick; giving two listeners the same id would
        // make both views trigger the same action.
        startRouteListener0 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 1);
        startRouteListener2 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 7);
        startRouteListener1 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 4);
        weatherListener2 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 8);
        recentDestDetailListener0 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 3);
        recentDestDetailListener2 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 9);
        weatherListener1 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 5);
        weatherListener0 = new kr.cyretro.atlantruck.generated.callback.IndexedClickListener(this, 2);
        // Marks everything dirty and schedules the first bind, which also attaches the click
        // listeners.
        invalidateAll();
    }
    /**
     * Replaces the initial all-ones flag value with the single full-rebind bit. Every block mask
     * in executeBindings includes that bit, so all views are recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any field bits already pending are absorbed into
                // the full rebind.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted. Any other id returns false and leaves the binding unchanged,
     * so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((MainListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model marks bit 0x100. That bit sits in every field block's mask, so the
     * next pass reads, and re-registers, every observable from the new model.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable MainListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id, 9, that setVariable accepts, so observers of this binding see the
        // view-model change.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Maps each local field id to its own dirty bit, 1 << id, for ids 0 to 7. An unknown id
     * returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecThirdeatherVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBannerEventVisibility((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeWeatherImageView((androidx.databinding.ObservableList<Drawable>) object, fieldId);
            case 3 :
                return onChangeComHomeImageView((androidx.databinding.ObservableList<Drawable>) object, fieldId);
            case 4 :
                return onChangeRecSecondeatherVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeRecentVisitVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeRecentVisitInfoObservable((androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi>) object, fieldId);
            case 7 :
                return onChangeRecFirstestGoneAtOne((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; it sets bit 0x1 and returns true so a rebind follows. Any
     * other fieldId marks nothing.
     */
    private boolean onChangeRecThirdeatherVisibility(androidx.databinding.ObservableBoolean RecThirdeatherVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Banner changes set bit 0x2. That bit is in the 0x322 mask, so the recent-visit flag and the
     * combined banner visibility are recomputed.
     */
    private boolean onChangeBannerEventVisibility(androidx.databinding.ObservableField<Boolean> BannerEventVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which refreshes the three weather icon drawables.
     */
    private boolean onChangeWeatherImageView(androidx.databinding.ObservableList<Drawable> WeatherImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which refreshes the three home-image drawables.
     */
    private boolean onChangeComHomeImageView(androidx.databinding.ObservableList<Drawable> ComHomeImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which refreshes icon03's visibility.
     */
    private boolean onChangeRecSecondeatherVisibility(androidx.databinding.ObservableBoolean RecSecondeatherVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which refreshes the middle layout and the banner visibility.
     */
    private boolean onChangeRecentVisitVisibility(androidx.databinding.ObservableBoolean RecentVisitVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which refreshes the three row names. Click handlers do not depend on this
     * bit, because they read the list at tap time.
     */
    private boolean onChangeRecentVisitInfoObservable(androidx.databinding.ObservableList<kr.cyretro.atlantruck.scenario.SearchPoi> RecentVisitInfoObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered under local field 7 for recFirstWeatherVisibility. It sets bit 0x80, which
     * refreshes icon01's visibility.
     */
    private boolean onChangeRecFirstestGoneAtOne(androidx.databinding.ObservableBoolean RecFirstestGoneAtOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recThirdeatherVisibility
        flag 1 (0x2L): bannerEventVisibility
        flag 2 (0x4L): weatherImageView
        flag 3 (0x8L): comHomeImageView
        flag 4 (0x10L): recSecondWeatherVisibility
        flag 5 (0x20L): recentVisitVisibility
        flag 6 (0x40L): recentVisitInfoObservable
        flag 7 (0x80L): recFirstWeatherVisibility
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/

    }
