/*
 * Feeds an endlessly scrolling banner pager from the cached list of hot ads. A huge page count,
 * with each position taken modulo the list size, makes the pages cycle through the ads. Each page
 * is an inflated item whose image loads asynchronously. A tap on the image goes to an
 * AdClickListener, which uses this adapter's context.
 */
package com.jaltevio.promotion.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltevio.promotion.DrawableRes;
import com.jaltevio.promotion.HotDataCache;
import com.jaltevio.promotion.LayoutRes;
import com.jaltevio.promotion.ViewIds;
import com.jaltevio.promotion.entity.HotAdEntity;
import com.jaltevio.promotion.http.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AdPagerAdapter extends PagerAdapter {

    /**
     * Taken from the cache at construction, and it must hold at least one ad because
     * instantiateItem divides by its size.
     */
    private List<HotAdEntity> ads;
    /**
     * Package-private so the click listener can launch activities and log events with it.
     */
    Context context;

    public AdPagerAdapter(Context context) {
        this.context=context;
        this.ads = HotDataCache.getInstance().getHotAds();
    }

    @Override
    public int getCount() {
        // The count is effectively unbounded so the user can keep swiping in either direction,
        // while the modulo in instantiateItem repeats the real ads.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is keyed by its own root view, which is what instantiateItem returns.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_hot_ad, container, false);
        ImageView imageView = (ImageView) view.findViewById(ViewIds.img_hot_ad);
        // Maps a virtual page to a real ad: with 4 ads, page 1073741821 gives 1073741821 % 4 = 1,
        // the second ad.
        final HotAdEntity entity = this.ads.get(position % this.ads.size());
        ImageLoader.getInstance().displayImage(entity.getAdIcon(), imageView, ImageLoaderHelper.buildDisplayOptions(this.context, DrawableRes.img_non_ad,true));
        // The adapter has to add the page to the container itself, because the pager does not do
        // it.
        container.addView(view);
        // 绑定事件
        imageView.setOnClickListener(new AdClickListener(this, entity));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the page view that instantiateItem returned for this position.
        container.removeView((View) object);
        try {
            if (object instanceof ImageView) {
                ((ImageView) object).setImageBitmap(null);
                System.gc();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }



}
