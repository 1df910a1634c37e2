/*
 * Feeds a ViewPager one banner page per item in the given list. Each page's image path joins a
 * directory under the app files dir, the banner event version from the config and a file name
 * picked by mode and tablet flag. The view model loads the image in modes 1 and 2 when one is
 * present, and the banner event manager loads it otherwise. instantiateItem adds each inflated
 * view to the container and returns it as the page key, which isViewFromObject compares and
 * destroyItem removes.
 */
package kr.cyretro.atlantruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import gsondata.BannerEventInfo;

import java.util.ArrayList;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.manager.BannerEventManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.viewmodel.MainListViewModel;

import org.jetbrains.annotations.NotNull;

public class BannerPagerAdapter extends PagerAdapter {
    private static final int MODE_PRIMARY = 1;
    private static final int MODE_SECONDARY = 2;
    private static final int MODE_TERTIARY = 3;
    /**
     * Built once when the class initializes, so the application context must already be set by
     * then.
     */
    private static final String IMAGE_DIR = AtlanSmart.appContext.getFilesDir().getAbsolutePath() +
            "/EVENT/BANNER/Image/";
    Context context;
    LayoutInflater inflater;
    MainListViewModel viewModel;
    ArrayList<BannerEventInfo.BannerEventInfoItem> bannerItems;
    MgrConfig config = MgrConfig.getInstance();
    BannerEventManager navigator = BannerEventManager.Companion.getOrCreateInstance();
    int mode;
    AppState appState = AppState.getInstance();

    public BannerPagerAdapter(MainListViewModel viewModel, Context context, ArrayList<BannerEventInfo.BannerEventInfoItem> bannerItems, int mode) {
        this.viewModel = viewModel;
        this.context = context;
        this.bannerItems = bannerItems;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than failing.
        return bannerItems == null ? 0 : bannerItems.size();
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, Object o) {
        // The key object is the inflated page view itself; it must be a LinearLayout, or this cast
        // throws.
        return view == ((LinearLayout) o);
    }

    /**
     * Tertiary mode takes the _03 name even on tablets; other modes take _01 on tablets, then _02
     * for primary or secondary and _03 for anything else. Example: seq 5 in mode 2 on a phone
     * gives "seq5_02.9.png".
     */
    private String getSeqFileName(int seq) {
        if (mode == MODE_TERTIARY) {
            return "seq" + seq + "_03.9.png";
        }

        if (appState.isTablet) {
            return "seq" + seq + "_01.9.png";
        }

        if (mode == MODE_PRIMARY || mode == MODE_SECONDARY) {
            return "seq" + seq + "_02.9.png";
        }

        return "seq" + seq + "_03.9.png";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = inflater.inflate(R.layout.banner_event_item, container, false);
        final ImageView bannerImageView = (ImageView) view.findViewById(R.id.banner_event_img);
        final String seqFileName = getSeqFileName(bannerItems.get(position).seq);
        final String imagePath = IMAGE_DIR + config.getBannerEventVersion() + "/" + seqFileName;
        // Without a view model every mode falls back to the banner event manager.
        if (viewModel != null) {
            if (mode == MODE_PRIMARY || mode == MODE_SECONDARY) {
                viewModel.setBannerListImage(bannerImageView, imagePath);
            } else {
                navigator.showBannerImage(bannerImageView, imagePath);
            }
        } else {
            navigator.showBannerImage(bannerImageView, imagePath);
        }
        container.addView(view);

        bannerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured here is looked up in the list at tap time.
                onBannerClicked(position, view);
            }
        });
        return view;
    }

    /**
     * Landing types other than n, u and i do nothing on tap.
     */
    private void onBannerClicked(int position, View view) {
        if (bannerItems.get(position).randingType.equals("n")) { //공지사항
            BannerEventManager.Companion.showBannerNotice(bannerItems.get(position).randingPage);
        } else if (bannerItems.get(position).randingType.equals("u")) { //url
            BannerEventManager.Companion.openUrl(bannerItems.get(position).randingPage);
        } else if (bannerItems.get(position).randingType.equals("i")) {
            BannerEventManager.Companion.openPage(bannerItems.get(position).randingPage);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
        container.removeView((LinearLayout) object);
    }
}
