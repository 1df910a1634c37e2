/*
 * Maps Android layout resources to the data-binding classes generated for them, so an inflated
 * root view can be wrapped in the matching binding object. Two static tables drive it:
 * layoutIdToCodeMap turns a layout resource ID into a code from 1 to 24, and LayoutTagMap turns a
 * root-view tag such as "layout-land/chapter_main_0" back into a layout resource ID. getDataBinder
 * uses the code to pick a switch case, then uses the view's tag to choose among the variants from
 * different resource directories. getLayoutId runs the reverse lookup, and convertBrIdToString
 * names binding variables by their integer IDs.
 */
package kr.cyretro.atlantruck;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.cyretro.atlantruck.databinding.LongClickPopupBinding;
import kr.cyretro.atlantruck.databinding.BottomMenuBinding;
import kr.cyretro.atlantruck.databinding.SkyViewOverlayBinding;
import kr.cyretro.atlantruck.databinding.MainSkyviewBinding;
import kr.cyretro.atlantruck.databinding.TruckAroundBindingImpl;
import kr.cyretro.atlantruck.databinding.MainListBindingImpl;
import kr.cyretro.atlantruck.databinding.TruckAroundBindingLandImpl;
import kr.cyretro.atlantruck.databinding.MainListMyPlaceBinding;
import kr.cyretro.atlantruck.databinding.QuickSearchBindingImpl;
import kr.cyretro.atlantruck.databinding.MainListItemBinding;
import kr.cyretro.atlantruck.databinding.MainListHeaderBindingLandImpl;
import kr.cyretro.atlantruck.databinding.QuickSearchFragmentBinding;
import kr.cyretro.atlantruck.databinding.SkyMapBinding;
import kr.cyretro.atlantruck.databinding.SearchFragmentBinding;
import kr.cyretro.atlantruck.databinding.RadiosBindingImpl;
import kr.cyretro.atlantruck.databinding.MainLayoutBinding;
import kr.cyretro.atlantruck.databinding.RadiosBindingLandXxxhdpiImpl;
import kr.cyretro.atlantruck.databinding.UnisearchResultBindingImpl;
import kr.cyretro.atlantruck.databinding.MainScreenBinding;
import kr.cyretro.atlantruck.databinding.DrivingScoreBindingLandXxxhdpiImpl;
import kr.cyretro.atlantruck.databinding.SearchResultBinding;
import kr.cyretro.atlantruck.databinding.DrivingScoreBindingXxxhdpiImpl;
import kr.cyretro.atlantruck.databinding.RecentDestAdapterBindingImpl;
import kr.cyretro.atlantruck.databinding.MainListBinding;
import kr.cyretro.atlantruck.databinding.ErrorReportBinding;
import kr.cyretro.atlantruck.databinding.RecentDestAdapterBindingLandXxxhdpiImpl;
import kr.cyretro.atlantruck.databinding.MyPlacePagerBindingKoLandXxxhdpiImpl;
import kr.cyretro.atlantruck.databinding.RecentItemBinding;
import kr.cyretro.atlantruck.databinding.MyPlacePagerBindingLandXxxhdpiImpl;
import kr.cyretro.atlantruck.databinding.TripInfoBindingImpl;
import kr.cyretro.atlantruck.databinding.RouteSummaryInfoBindingImpl;
import kr.cyretro.atlantruck.databinding.MainListBannerBinding;
import kr.cyretro.atlantruck.databinding.MainListRecentBinding;
import kr.cyretro.atlantruck.databinding.TripInfoBindingLandImpl;
import kr.cyretro.atlantruck.databinding.RouteSummaryInfoBinding;
import kr.cyretro.atlantruck.databinding.RecentDestPagerBindingKoLandXxxhdpiImpl;
import kr.cyretro.atlantruck.databinding.RecentDestPagerBindingLandXxxhdpiImpl;
import kr.cyretro.atlantruck.databinding.TruckLimitBinding;
import kr.cyretro.atlantruck.databinding.BrandListBinding;
import kr.cyretro.atlantruck.databinding.MyPlaceItemBinding;
import kr.cyretro.atlantruck.databinding.RecentDestPagerBindingXxxhdpiImpl;
import kr.cyretro.atlantruck.databinding.TruckLimitWarningBindingLandImpl;
import kr.cyretro.atlantruck.databinding.DialogBrandBindingLandImpl;
import kr.cyretro.atlantruck.databinding.MyPlaceListItemBinding;
import kr.cyretro.atlantruck.databinding.MyplaceAdapterBindingXxxhdpiImpl;
import kr.cyretro.atlantruck.databinding.LongClickBinding;
import kr.cyretro.atlantruck.databinding.ChapterErrorReportNewBindingImpl;
import kr.cyretro.atlantruck.databinding.LongclickViewBindingLandXxxhdpiImpl;

/**
 * Instances hold no state of their own: every method reads only the static tables, so any two
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes 1 to 24 name the handled layouts in alphabetical order of layout name. The static
     * block below stores the same numbers as literals and the switch in getDataBinder matches
     * them, so a layout needs a matching code in all three places.
     */
    private static final int layoutIdChapterErrorReportNew = 1;
    private static final int layoutIdChapterFreedrive = 2;
    private static final int layoutIdChapterMain = 3;
    private static final int layoutIdChapterRecommendOnRoute = 4;
    private static final int layoutIdChapterRouteSummaryinfo = 5;
    private static final int layoutIdChapterTruckAround = 6;
    private static final int layoutIdComponentErrorReport = 7;
    private static final int layoutIdComponentQuickSearch = 8;
    private static final int layoutIdComponentSkyView = 9;
    private static final int layoutIdDialogBrand = 10;
    private static final int layoutIdDrivingScore = 11;
    private static final int layoutIdLongclickView = 12;
    private static final int layoutIdMainlistMyplaceHeader = 13;
    private static final int layoutIdMainlistRecentHeader = 14;
    private static final int layoutIdMyPlacePager = 15;
    private static final int layoutIdMyplaceAdapter = 16;
    private static final int layoutIdPagerNewReport = 17;
    private static final int layoutIdRadios = 18;
    private static final int layoutIdRecentDestAdapter = 19;
    private static final int layoutIdRecentDestPager = 20;
    private static final int layoutIdTripinfoNew = 21;
    private static final int layoutIdTruckLimitWarning = 22;
    private static final int layoutIdUnisearch = 23;
    private static final int layoutIdUnisearchresult = 24;
    /**
     * Keyed by layout resource ID. SparseIntArray.get returns 0 for an absent key, so 0 means this
     * mapper does not handle the layout. The capacity of 24 equals the number of entries the
     * static block puts.
     */
    private static final SparseIntArray layoutIdToCodeMap = new SparseIntArray(24);

    /**
     * Holder class: its static block runs only when the class is first used, so the tag table is
     * built on the first getLayoutId call and not when DataBinderMapperImpl loads.
     */
    private static class LayoutTagMap {
        /**
         * Keys take the form "<resource directory>/<layout name>_0". A layout found in several
         * directories, such as layout and layout-land, has one key per directory, and each of
         * those keys maps to the same resource ID. The static block adds exactly 50 entries.
         */
        static final HashMap<String, Integer> layoutTags = new HashMap<>(50);

        static {
            layoutTags.put("layout/chapter_error_report_new_0", Integer.valueOf(R.layout.chapter_error_report_new));
            // All directory keys of one layout share a single Integer that is boxed once;
            // getLayoutId only unboxes it, so sharing just saves allocations.
            Integer chapterFreedriveLayout = Integer.valueOf(R.layout.chapter_freedrive);
            layoutTags.put("layout/chapter_freedrive_0", chapterFreedriveLayout);
            layoutTags.put("layout-land/chapter_freedrive_0", chapterFreedriveLayout);
            Integer chapterMainLayout = Integer.valueOf(R.layout.chapter_main);
            layoutTags.put("layout/chapter_main_0", chapterMainLayout);
            layoutTags.put("layout-land/chapter_main_0", chapterMainLayout);
            Integer chapterRecommendOnRouteLayout = Integer.valueOf(R.layout.chapter_recommend_on_route);
            layoutTags.put("layout/chapter_recommend_on_route_0", chapterRecommendOnRouteLayout);
            layoutTags.put("layout-land/chapter_recommend_on_route_0", chapterRecommendOnRouteLayout);
            Integer chapterRouteSummaryinfoLayout = Integer.valueOf(R.layout.chapter_route_summaryinfo);
            layoutTags.put("layout/chapter_route_summaryinfo_0", chapterRouteSummaryinfoLayout);
            layoutTags.put("layout-land/chapter_route_summaryinfo_0", chapterRouteSummaryinfoLayout);
            Integer chapterTruckAroundLayout = Integer.valueOf(R.layout.chapter_truck_around);
            layoutTags.put("layout-land/chapter_truck_around_0", chapterTruckAroundLayout);
            layoutTags.put("layout/chapter_truck_around_0", chapterTruckAroundLayout);
            layoutTags.put("layout/component_error_report_0", Integer.valueOf(R.layout.component_error_report));
            layoutTags.put("layout/component_quick_search_0", Integer.valueOf(R.layout.component_quick_search));
            layoutTags.put("layout/component_sky_view_0", Integer.valueOf(R.layout.component_sky_view));
            Integer dialogBrandLayout = Integer.valueOf(R.layout.dialog_brand);
            layoutTags.put("layout/dialog_brand_0", dialogBrandLayout);
            layoutTags.put("layout-land/dialog_brand_0", dialogBrandLayout);
            Integer drivingScoreLayout = Integer.valueOf(R.layout.driving_score);
            // driving_score has only xxxhdpi keys, so getLayoutId returns 0 for a plain layout or
            // layout-land tag of it.
            layoutTags.put("layout-xxxhdpi/driving_score_0", drivingScoreLayout);
            layoutTags.put("layout-land-xxxhdpi/driving_score_0", drivingScoreLayout);
            Integer longclickViewLayout = Integer.valueOf(R.layout.longclick_view);
            // longclick_view has three variants and no plain layout key; these same three tags are
            // the only ones that case 12 of getDataBinder accepts.
            layoutTags.put("layout-ko-land-xxxhdpi/longclick_view_0", longclickViewLayout);
            layoutTags.put("layout-land-xxxhdpi/longclick_view_0", longclickViewLayout);
            layoutTags.put("layout-xxxhdpi/longclick_view_0", longclickViewLayout);
            Integer mainlistMyplaceHeaderLayout = Integer.valueOf(R.layout.mainlist_myplace_header);
            layoutTags.put("layout/mainlist_myplace_header_0", mainlistMyplaceHeaderLayout);
            layoutTags.put("layout-land/mainlist_myplace_header_0", mainlistMyplaceHeaderLayout);
            Integer mainlistRecentHeaderLayout = Integer.valueOf(R.layout.mainlist_recent_header);
            layoutTags.put("layout/mainlist_recent_header_0", mainlistRecentHeaderLayout);
            layoutTags.put("layout-land/mainlist_recent_header_0", mainlistRecentHeaderLayout);
            Integer myPlacePagerLayout = Integer.valueOf(R.layout.my_place_pager);
            layoutTags.put("layout-ko-land-xxxhdpi/my_place_pager_0", myPlacePagerLayout);
            layoutTags.put("layout-land-xxxhdpi/my_place_pager_0", myPlacePagerLayout);
            layoutTags.put("layout-xxxhdpi/my_place_pager_0", myPlacePagerLayout);
            layoutTags.put("layout/my_place_pager_0", myPlacePagerLayout);
            Integer myplaceAdapterLayout = Integer.valueOf(R.layout.myplace_adapter);
            layoutTags.put("layout-xxxhdpi/myplace_adapter_0", myplaceAdapterLayout);
            layoutTags.put("layout-land-xxxhdpi/myplace_adapter_0", myplaceAdapterLayout);
            layoutTags.put("layout-ko-land-xxxhdpi/myplace_adapter_0", myplaceAdapterLayout);
            layoutTags.put("layout/pager_new_report_0", Integer.valueOf(R.layout.pager_new_report));
            Integer radiosLayout = Integer.valueOf(R.layout.radios);
            layoutTags.put("layout/radios_0", radiosLayout);
            layoutTags.put("layout-land-xxxhdpi/radios_0", radiosLayout);
            Integer recentDestAdapterLayout = Integer.valueOf(R.layout.recent_dest_adapter);
            layoutTags.put("layout-land-xxxhdpi/recent_dest_adapter_0", recentDestAdapterLayout);
            layoutTags.put("layout/recent_dest_adapter_0", recentDestAdapterLayout);
            layoutTags.put("layout-xxxhdpi/recent_dest_adapter_0", recentDestAdapterLayout);
            Integer recentDestPagerLayout = Integer.valueOf(R.layout.recent_dest_pager);
            layoutTags.put("layout/recent_dest_pager_0", recentDestPagerLayout);
            layoutTags.put("layout-land-xxxhdpi/recent_dest_pager_0", recentDestPagerLayout);
            layoutTags.put("layout-xxxhdpi/recent_dest_pager_0", recentDestPagerLayout);
            layoutTags.put("layout-ko-land-xxxhdpi/recent_dest_pager_0", recentDestPagerLayout);
            layoutTags.put("layout/tripinfo_new_0", Integer.valueOf(R.layout.tripinfo_new));
            // Boxing once per key, as here, stores values equal to the shared form above, and
            // callers see the same int either way.
            layoutTags.put("layout-land/tripinfo_new_0", Integer.valueOf(R.layout.tripinfo_new));
            layoutTags.put("layout-land/truck_limit_warning_0", Integer.valueOf(R.layout.truck_limit_warning));
            layoutTags.put("layout/truck_limit_warning_0", Integer.valueOf(R.layout.truck_limit_warning));
            layoutTags.put("layout-land/unisearch_0", Integer.valueOf(R.layout.unisearch));
            layoutTags.put("layout/unisearch_0", Integer.valueOf(R.layout.unisearch));
            layoutTags.put("layout/unisearchresult_0", Integer.valueOf(R.layout.unisearchresult));
            layoutTags.put("layout-land/unisearchresult_0", Integer.valueOf(R.layout.unisearchresult));
        }
    }

    static {
        // Each layout resource ID gets its code here. getDataBinder reads this map before anything
        // else, so a layout left out of it makes getDataBinder return null without ever looking at
        // the view.
        layoutIdToCodeMap.put(R.layout.chapter_error_report_new, 1);
        layoutIdToCodeMap.put(R.layout.chapter_freedrive, 2);
        layoutIdToCodeMap.put(R.layout.chapter_main, 3);
        layoutIdToCodeMap.put(R.layout.chapter_recommend_on_route, 4);
        layoutIdToCodeMap.put(R.layout.chapter_route_summaryinfo, 5);
        layoutIdToCodeMap.put(R.layout.chapter_truck_around, 6);
        layoutIdToCodeMap.put(R.layout.component_error_report, 7);
        layoutIdToCodeMap.put(R.layout.component_quick_search, 8);
        layoutIdToCodeMap.put(R.layout.component_sky_view, 9);
        layoutIdToCodeMap.put(R.layout.dialog_brand, 10);
        layoutIdToCodeMap.put(R.layout.driving_score, 11);
        layoutIdToCodeMap.put(R.layout.longclick_view, 12);
        layoutIdToCodeMap.put(R.layout.mainlist_myplace_header, 13);
        layoutIdToCodeMap.put(R.layout.mainlist_recent_header, 14);
        layoutIdToCodeMap.put(R.layout.my_place_pager, 15);
        layoutIdToCodeMap.put(R.layout.myplace_adapter, 16);
        layoutIdToCodeMap.put(R.layout.pager_new_report, 17);
        layoutIdToCodeMap.put(R.layout.radios, 18);
        layoutIdToCodeMap.put(R.layout.recent_dest_adapter, 19);
        layoutIdToCodeMap.put(R.layout.recent_dest_pager, 20);
        layoutIdToCodeMap.put(R.layout.tripinfo_new, 21);
        layoutIdToCodeMap.put(R.layout.truck_limit_warning, 22);
        layoutIdToCodeMap.put(R.layout.unisearch, 23);
        layoutIdToCodeMap.put(R.layout.unisearchresult, 24);
    }

    /**
     * Returns a new one-element list on each call, holding the mapper from the baseAdapters
     * package, so a caller that walks the dependency list also reaches that library mapper.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for a single root view in three steps: look up the layout's code, require
     * a non-null tag on the view, then match the tag against that code's variants. For example,
     * layoutId R.layout.chapter_main with tag "layout-land/chapter_main_0" gives code 3 and
     * returns a MainScreenBinding, while the tag "layout/chapter_main_0" returns a
     * MainLayoutBinding. An unknown layout returns null; a known layout with a missing or
     * unmatched tag throws.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdToCodeMap.get(layoutId);
        // Zero means the layout is not in layoutIdToCodeMap. Returning null before the tag is read
        // lets views of other layouts pass through without an exception, even when they have no
        // tag.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // The tag check comes only after the code check, so the "view must have a tag" exception
        // is thrown only for layouts this mapper handles.
        if (tag != null) {
            // Each case compares the tag with string literals through equals. That comparison is
            // false for a tag object that is not a String and for any directory variant the layout
            // lacks; both end in an IllegalArgumentException that names the layout and shows the
            // tag it received.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/chapter_error_report_new_0".equals(tag)) {
                        return new ChapterErrorReportNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chapter_error_report_new is invalid. Received: " + tag);
                case 2:
                    if ("layout/chapter_freedrive_0".equals(tag)) {
                        return new SkyViewOverlayBinding(bindingComponent, view);
                    }
                    if ("layout-land/chapter_freedrive_0".equals(tag)) {
                        return new MainSkyviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chapter_freedrive is invalid. Received: " + tag);
                case 3:
                    if ("layout/chapter_main_0".equals(tag)) {
                        return new MainLayoutBinding(bindingComponent, view);
                    }
                    if ("layout-land/chapter_main_0".equals(tag)) {
                        return new MainScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chapter_main is invalid. Received: " + tag);
                case 4:
                    if ("layout/chapter_recommend_on_route_0".equals(tag)) {
                        return new kr.cyretro.atlantruck.databinding.TruckRecommendOnRouteBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/chapter_recommend_on_route_0".equals(tag)) {
                        return new kr.cyretro.atlantruck.databinding.TruckRecommendOnRouteBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chapter_recommend_on_route is invalid. Received: " + tag);
                case 5:
                    if ("layout/chapter_route_summaryinfo_0".equals(tag)) {
                        return new RouteSummaryInfoBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/chapter_route_summaryinfo_0".equals(tag)) {
                        return new RouteSummaryInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chapter_route_summaryinfo is invalid. Received: " + tag);
                case 6:
                    // Checks within one case can come in any order, because the tag strings are
                    // all distinct and at most one of them can match; here the land variant just
                    // happens to be tested first.
                    if ("layout-land/chapter_truck_around_0".equals(tag)) {
                        return new TruckAroundBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/chapter_truck_around_0".equals(tag)) {
                        return new TruckAroundBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chapter_truck_around is invalid. Received: " + tag);
                case 7:
                    if ("layout/component_error_report_0".equals(tag)) {
                        return new BottomMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_error_report is invalid. Received: " + tag);
                case 8:
                    if ("layout/component_quick_search_0".equals(tag)) {
                        return new QuickSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_quick_search is invalid. Received: " + tag);
                case 9:
                    if ("layout/component_sky_view_0".equals(tag)) {
                        return new SkyMapBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_sky_view is invalid. Received: " + tag);
                case 10:
                    if ("layout/dialog_brand_0".equals(tag)) {
                        return new BrandListBinding(bindingComponent, view);
                    }
                    if ("layout-land/dialog_brand_0".equals(tag)) {
                        return new DialogBrandBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_brand is invalid. Received: " + tag);
                case 11:
                    // Only the xxxhdpi directories have variants for driving_score, so a view
                    // tagged "layout/driving_score_0" reaches the exception below.
                    if ("layout-xxxhdpi/driving_score_0".equals(tag)) {
                        return new DrivingScoreBindingXxxhdpiImpl(bindingComponent, view);
                    }
                    if ("layout-land-xxxhdpi/driving_score_0".equals(tag)) {
                        return new DrivingScoreBindingLandXxxhdpiImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for driving_score is invalid. Received: " + tag);
                case 12:
                    // All three tags are xxxhdpi. The ko-land variant is tested before
                    // land-xxxhdpi, but because the strings differ, that order does not change the
                    // result.
                    if ("layout-ko-land-xxxhdpi/longclick_view_0".equals(tag)) {
                        return new LongClickBinding(bindingComponent, view);
                    }
                    if ("layout-land-xxxhdpi/longclick_view_0".equals(tag)) {
                        return new LongclickViewBindingLandXxxhdpiImpl(bindingComponent, view);
                    }
                    if ("layout-xxxhdpi/longclick_view_0".equals(tag)) {
                        return new LongClickPopupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for longclick_view is invalid. Received: " + tag);
                case 13:
                    if ("layout/mainlist_myplace_header_0".equals(tag)) {
                        return new MainListBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/mainlist_myplace_header_0".equals(tag)) {
                        return new MainListMyPlaceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mainlist_myplace_header is invalid. Received: " + tag);
                case 14:
                    if ("layout/mainlist_recent_header_0".equals(tag)) {
                        return new MainListItemBinding(bindingComponent, view);
                    }
                    if ("layout-land/mainlist_recent_header_0".equals(tag)) {
                        return new MainListHeaderBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mainlist_recent_header is invalid. Received: " + tag);
                case 15:
                    // Four variants, each tied to its own binding class. A tag from a directory
                    // not listed here, such as "layout-land/my_place_pager_0", matches none of
                    // them and throws.
                    if ("layout-ko-land-xxxhdpi/my_place_pager_0".equals(tag)) {
                        return new MyPlacePagerBindingKoLandXxxhdpiImpl(bindingComponent, view);
                    }
                    if ("layout-land-xxxhdpi/my_place_pager_0".equals(tag)) {
                        return new MyPlacePagerBindingLandXxxhdpiImpl(bindingComponent, view);
                    }
                    if ("layout-xxxhdpi/my_place_pager_0".equals(tag)) {
                        return new MainListBannerBinding(bindingComponent, view);
                    }
                    if ("layout/my_place_pager_0".equals(tag)) {
                        return new MainListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for my_place_pager is invalid. Received: " + tag);
                case 16:
                    if ("layout-xxxhdpi/myplace_adapter_0".equals(tag)) {
                        return new MyplaceAdapterBindingXxxhdpiImpl(bindingComponent, view);
                    }
                    if ("layout-land-xxxhdpi/myplace_adapter_0".equals(tag)) {
                        return new MyPlaceListItemBinding(bindingComponent, view);
                    }
                    if ("layout-ko-land-xxxhdpi/myplace_adapter_0".equals(tag)) {
                        return new MyPlaceItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for myplace_adapter is invalid. Received: " + tag);
                case 17:
                    if ("layout/pager_new_report_0".equals(tag)) {
                        return new ErrorReportBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pager_new_report is invalid. Received: " + tag);
                case 18:
                    if ("layout/radios_0".equals(tag)) {
                        return new RadiosBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land-xxxhdpi/radios_0".equals(tag)) {
                        return new RadiosBindingLandXxxhdpiImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for radios is invalid. Received: " + tag);
                case 19:
                    if ("layout-land-xxxhdpi/recent_dest_adapter_0".equals(tag)) {
                        return new RecentDestAdapterBindingLandXxxhdpiImpl(bindingComponent, view);
                    }
                    if ("layout/recent_dest_adapter_0".equals(tag)) {
                        return new RecentDestAdapterBindingImpl(bindingComponent, view);
                    }
                    if ("layout-xxxhdpi/recent_dest_adapter_0".equals(tag)) {
                        return new RecentItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recent_dest_adapter is invalid. Received: " + tag);
                case 20:
                    if ("layout/recent_dest_pager_0".equals(tag)) {
                        return new MainListRecentBinding(bindingComponent, view);
                    }
                    if ("layout-land-xxxhdpi/recent_dest_pager_0".equals(tag)) {
                        return new RecentDestPagerBindingLandXxxhdpiImpl(bindingComponent, view);
                    }
                    if ("layout-xxxhdpi/recent_dest_pager_0".equals(tag)) {
                        return new RecentDestPagerBindingXxxhdpiImpl(bindingComponent, view);
                    }
                    if ("layout-ko-land-xxxhdpi/recent_dest_pager_0".equals(tag)) {
                        return new RecentDestPagerBindingKoLandXxxhdpiImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recent_dest_pager is invalid. Received: " + tag);
                case 21:
                    if ("layout/tripinfo_new_0".equals(tag)) {
                        return new TripInfoBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/tripinfo_new_0".equals(tag)) {
                        return new TripInfoBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tripinfo_new is invalid. Received: " + tag);
                case 22:
                    if ("layout-land/truck_limit_warning_0".equals(tag)) {
                        return new TruckLimitWarningBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/truck_limit_warning_0".equals(tag)) {
                        return new TruckLimitBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for truck_limit_warning is invalid. Received: " + tag);
                case 23:
                    if ("layout-land/unisearch_0".equals(tag)) {
                        return new SearchFragmentBinding(bindingComponent, view);
                    }
                    if ("layout/unisearch_0".equals(tag)) {
                        return new QuickSearchFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for unisearch is invalid. Received: " + tag);
                case 24:
                    if ("layout/unisearchresult_0".equals(tag)) {
                        return new UnisearchResultBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/unisearchresult_0".equals(tag)) {
                        return new SearchResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for unisearchresult is invalid. Received: " + tag);
            }
        } else {
            // A null tag on a view whose layout is known ends up here, and this unchecked
            // RuntimeException propagates to whoever asked for the binding.
            throw new RuntimeException("view must have a tag");
        }
        // Reached only when the code falls outside 1 to 24. The static block stores no such code,
        // so each known layout either returns a binding or throws above.
        return null;
    }

    /**
     * Multi-root form, which never builds a binding. It returns null for a null or empty array, an
     * unknown layout, or a first view that has a tag, and it throws only when the layout is known
     * and views[0] has no tag. For example, a known layout with an untagged views[0] throws, and
     * the same call with views[0] tagged returns null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The conditions short-circuit from left to right, so views[0] is read only after the
        // array is known to be non-null and non-empty. Only the first view's tag is ever checked.
        if (views == null || views.length == 0 || layoutIdToCodeMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse of the tag check: turns a root-view tag into a layout resource ID through
     * LayoutTagMap, and returns 0 for a null or unknown tag. For example,
     * "layout-land/dialog_brand_0" gives R.layout.dialog_brand, while "layout/driving_score_0"
     * gives 0.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The assignment inside the condition runs only when tag is non-null, so the map is never
        // queried with null. Touching LayoutTagMap here is what first builds the tag table.
        if (tag == null || (tmpVal = LayoutTagMap.layoutTags.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * SparseArray.get returns null for a missing key, so IDs outside 0 to 9 give null. For
     * example, localId 3 gives "lcViewmodel" and localId 10 gives null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return VariableNameMap.viewVariableNames.get(localId);
    }

    /**
     * Holder class like LayoutTagMap, so its table is built on the first convertBrIdToString call.
     */
    private static class VariableNameMap {
        static final SparseArray<String> viewVariableNames = new SparseArray<>(10);

        static {
            // ID 0 is "_all" and IDs 1 to 9 are variable names. Names that differ only in letter
            // case, such as "viewModel" and "viewmodel", are separate entries with separate IDs.
            viewVariableNames.put(0, "_all");
            viewVariableNames.put(1, "errReport");
            viewVariableNames.put(2, "errorreport");
            viewVariableNames.put(3, "lcViewmodel");
            viewVariableNames.put(4, "longclick");
            viewVariableNames.put(5, "qcViewmodel");
            viewVariableNames.put(6, "quicksearch");
            viewVariableNames.put(7, "skyview");
            viewVariableNames.put(8, "viewModel");
            viewVariableNames.put(9, "viewmodel");
        }
    }
}
