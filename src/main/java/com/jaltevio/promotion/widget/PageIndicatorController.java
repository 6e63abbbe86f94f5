/*
 * Keeps a row of indicator views in step with a ViewPager. The constructor registers itself as a
 * page-change listener, inflates count indicators into the container and selects the first.
 * onPageSelected maps the page position onto an indicator with modulo count and selects only that
 * one. A pager with more pages than indicators therefore cycles through them.
 */
package com.jaltevio.promotion.widget;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltevio.promotion.LayoutRes;

public class PageIndicatorController implements ViewPager.OnPageChangeListener {

    private ViewGroup indicatorContainer;
    private int count;

    public PageIndicatorController(ViewPager viewPager, ViewGroup indicatorContainer, int count) {
        this.indicatorContainer = indicatorContainer;
        this.count = count;
        viewPager.addOnPageChangeListener(this);

        View indicator;
        for (int i = 0; i < count; i++) {
            indicator = LayoutInflater.from(viewPager.getContext()).inflate(LayoutRes.layout_viewpager_inticator, indicatorContainer, false);
            indicatorContainer.addView(indicator);

            if (i == 0) {
                indicator.setSelected(true);
            } else {
                indicator.setSelected(false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions past the last indicator wrap: with 3 indicators, page 4 selects indicator 1. A
        // count of 0 throws ArithmeticException here.
        position = position % count;

        for (int i = 0; i < count; i++) {
            if (i == position) {
                // Indexes the container's children directly, so it must hold only the indicators
                // added in the constructor, in order.
                indicatorContainer.getChildAt(i).setSelected(true);
            } else {
                indicatorContainer.getChildAt(i).setSelected(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
