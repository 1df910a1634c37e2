/*
 * Supplies ViewPager pages, each showing one image loaded with Picasso from the route server. The
 * relative image paths come either from a SearchDetailPics object or from a plain list of URL
 * strings. The constructor that was used fixes the source through useUrls, and instantiateItem and
 * getCount read the matching collection.
 */
package kr.cyretro.atlantruck.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.NetworkPolicy;

import java.util.ArrayList;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.scenario.SearchDetailPics;
import network.AtlanApi;

/**
 * Scenario 이미지 뷰페이저 구현 Adapter
 */
public class ImagePagerAdapter extends PagerAdapter {
    LayoutInflater inflater;
    SearchDetailPics scenarioData;
    ArrayList<String> urls;
    /**
     * True when built from the URL list, false when built from SearchDetailPics.
     */
    private boolean useUrls;

    public ImagePagerAdapter(LayoutInflater inflater, SearchDetailPics picData) {
        this.inflater = inflater;
        this.scenarioData = picData;
        this.useUrls = false;
    }

    public ImagePagerAdapter(LayoutInflater inflater, ArrayList<String> urls) {
        this.inflater = inflater;
        this.urls = urls;
        this.useUrls = true;
    }

    // 뷰페이저의 포지션을 지정 및 그림을 불러오는 역할
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View root = inflater.inflate(R.layout.detail_viewpager, null);
        ImageView imageView = root.findViewById(R.id.animatable_Image);

        if(!useUrls) {
            // Each path is appended to AtlanApi.routeServerUrl. The placeholder shows while the
            // image loads, and NO_STORE keeps the response out of Picasso's disk cache.
            Picasso.get()
                    .load(AtlanApi.routeServerUrl + scenarioData.pics.get(position).URL)
                    .placeholder(R.drawable.store_none_image)
                    .networkPolicy(NetworkPolicy.NO_STORE)
                    .into(imageView);
        } else {
            Picasso.get()
                    .load(AtlanApi.routeServerUrl + urls.get(position))
                    .placeholder(R.drawable.store_none_image)
                    .networkPolicy(NetworkPolicy.NO_STORE)
                    .into(imageView);
        }
        // The inflated root is added to the container and also returned as the page key;
        // isViewFromObject matches it by identity, and destroyItem removes it.
        container.addView(root);

        return root;
    }

    @Override
    public void destroyItem(ViewGroup container,int pos,Object object){container.removeView((View)object);}

    @Override
    public boolean isViewFromObject(View view, Object object) {return view == object;}

    @Override
    public int getCount() {
        // Without SearchDetailPics, the URL list size is returned. Otherwise the picture count is
        // used only when no URL list exists. A NullPointerException from either collection is
        // swallowed and yields 0.
        int size = 0;
        try {
            if (scenarioData == null) {
                return urls.size();
            }
            if (urls == null)
                size = scenarioData.pics.size();
        } catch (NullPointerException e){}

        return size;
    }

}
