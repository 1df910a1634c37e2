/*
 * Shows place cards in a horizontal ViewPager, as one shared instance. initViews inflates the
 * layout and finds the pager, then attachTo puts the content into a parent view and sets up
 * paging. The page adapter comes from the caller through setPagerAdapter. Most setters and getters
 * check for a null pager, so they can be called before initViews, but attachTo cannot.
 */
package kr.cyretro.atlantruck.obclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.struct.LOCINFO;

public class PoiCardView extends ChapterViewBase {

    private static PoiCardView instance = null;
    private ArrayList<LOCINFO> locations = new ArrayList<>();
    public ViewPager viewPager2;
    public RelativeLayout cardLayout;

    /**
     * Negative, so neighbouring pages overlap by twice the left card margin. It is read from
     * resources when the instance is built.
     */
    private int pageMargin = -(int) AtlanSmart.getDimensionRes(R.dimen.ob_cardview_margin_left) * 2;
    private PagerAdapter pagerAdapter;

    private void onCardClick() {
    }
    
    private void setupViewPager() {
        viewPager2.setPageMargin(pageMargin);
        viewPager2.setPadding(0, 0, 0, 0);
        viewPager2.setClipToPadding(false);
        // Keeps two pages on each side of the current one alive.
        viewPager2.setOffscreenPageLimit(2);
    }

    /** Index of the card the pager shows now. */
    public int getCurrentIndex() {
        return viewPager2.getCurrentItem();
    }

    /**
     * Created on the first call; later calls return the same object.
     */
    public static PoiCardView getInstance() {
        if(instance == null) {
            synchronized(PoiCardView.class) {
                if(instance == null) {
                    instance = new PoiCardView();
                }
            }
        }

        return instance;
    }

    private void invalidateViews(View ... views) {
        for (View view : views) {
            view.invalidate();
        }
    }

    @Override
    public void initViews() {
        final LayoutInflater layoutInflater = LayoutInflater.from(AtlanSmart.appContext);
        contentView = layoutInflater.inflate(R.layout.ob_cardview, null);
        viewPager2 = (ViewPager)contentView.findViewById(R.id.poi_viewpager);
        cardLayout = (RelativeLayout)contentView.findViewById(R.id.card_view_layout);
    }

    @Override
    public void attachTo(final ViewGroup target) {
        try {
            // Removing first lets a repeat attach to the same target work. If the view still
            // belongs to another parent, addView throws IllegalStateException, and the catch
            // removes it from that parent and adds it again. The -1, -1 layout params fill the
            // parent both ways.
            target.removeView(contentView);
            target.addView(contentView, new ViewGroup.LayoutParams(-1, -1));
        } catch (IllegalStateException e) {
            ViewGroup viewGroup = (ViewGroup)contentView.getParent();
            viewGroup.removeView(contentView);
            target.addView(contentView, new ViewGroup.LayoutParams(-1, -1));
        }

        setupViewPager();
        onCardClick();
    }

    @Override
    public void clearData() {
        locations.clear();
    }

    @Override
    public void onDestroyView() {

    }

    public void notifyDataChanged() {
        if(pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public void setCardVisibility(int visible) {
        if(viewPager2 != null) {
            viewPager2.setVisibility(visible);
        }
    }

    /**
     * Unlike getCurrentIndex, this returns -1 instead of throwing before initViews.
     */
    public int getCurrentPosition() {
        if(viewPager2 != null) {
            return viewPager2.getCurrentItem();
        }
        return -1;
    }

    public int getCardVisibility() {
        if(viewPager2 != null) {
            return viewPager2.getVisibility();
        }
        return -1;
    }

    /**
     * Each location is copied with Copy(), so later changes to the caller's objects do not reach
     * the stored list.
     */
    public void setLocations(ArrayList<LOCINFO> locations) {
        this.locations.clear();
        for(int i=0 ; i<locations.size() ; ++i) {
            this.locations.add(locations.get(i).Copy());
        }
    }

    public void bringToFront() {
        if(contentView != null) {
            contentView.bringToFront();
            invalidateViews(contentView);
        }
    }

    /**
     * The adapter is kept even when the pager does not exist yet.
     */
    public void setPagerAdapter(PagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        if(viewPager2 != null) {
            viewPager2.setAdapter(this.pagerAdapter);
        }
    }

    public void setOffsetY(float offsetY) {
        if(viewPager2 != null) {
            // Converts dp to pixels and negates, so a positive offset moves the pager up; 10 dp at
            // density 2.0 gives -20.5 px.
            viewPager2.setTranslationY(-(offsetY * appSettings.density + 0.5f));
        }
    }

    public void setCardHeight(float height) {
        if(viewPager2 != null) {
            // The cast requires the pager's layout params to be RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager2.getLayoutParams();
            // Adding 0.5 before the cast rounds to the nearest pixel: 100.3 dp at density 2.0
            // gives (int)201.1 = 201.
            layoutParams.height = (int)(height * appSettings.density + 0.5f);
            viewPager2.setLayoutParams(layoutParams);
        }
    }

    public void setCurrentPage(int page) {
        if(viewPager2 != null) {
            viewPager2.setCurrentItem(page);
        }
    }
}
