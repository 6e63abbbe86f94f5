/*
 * Builds the ad banner row once, in the constructor. It swaps the pager's scroller for one with an
 * ease-out curve, attaches an endless AdPagerAdapter, jumps to a page near the middle that shows
 * the first ad, and creates the page indicator for the ad count. Nothing is rebound later, because
 * the adapters only bind app holders.
 */
package com.jaltevio.promotion.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.jaltevio.promotion.HotDataCache;
import com.jaltevio.promotion.ViewIds;
import com.jaltevio.promotion.http.EaseOutQuartInterpolator;
import com.jaltevio.promotion.http.FixedDurationScroller;
import com.jaltevio.promotion.widget.PageIndicatorController;

import java.lang.reflect.Field;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    private ViewPager viewPager;
    final BaseHotAdapter adapter;

    public BannerViewHolder(final BaseHotAdapter adapter,View view) {
        super(view);
        this.adapter = adapter;
        this.viewPager= (ViewPager) view.findViewById(ViewIds.viewpager_hot_ad);
        // Uses reflection on the pager's private scroller field; if this fails, the exception is
        // printed and the default scroller stays.
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Interpolator interpolator = new EaseOutQuartInterpolator();
            FixedDurationScroller scroller = new FixedDurationScroller(viewPager.getContext(), interpolator);
            scrollerField.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pager adapter reads its ads from the same cache as adsCount below, so the page cycle
        // and the indicator count match.
        viewPager.setAdapter(new AdPagerAdapter(adapter.activity));
        // Must be non-zero, because both the modulo below and the pager adapter divide by it.
        int adsCount = HotDataCache.getInstance().getHotAds().size();
        // Start near the middle of the endless pager, aligned to the first ad
        int position = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % adsCount;
        // With 4 ads, 1073741823 - 1073741823 % 4 = 1073741820, a multiple of 4, so ad index 0
        // shows, with about a billion pages available in each direction.
        viewPager.setCurrentItem(position);
        // Page Indicator Container
        ViewGroup container = (ViewGroup) view.findViewById(ViewIds.ll_indicator_container);
        // Build Indicator
        new PageIndicatorController(viewPager, container, adsCount);
    }
}
