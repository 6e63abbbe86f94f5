/*
 * Sets each grid position's span: ad items span 3, the full width of the fragment's three-span
 * grid, and every other item spans 1.
 */
package com.jaltevio.promotion.fragment;

import android.support.v7.widget.GridLayoutManager;

import com.jaltevio.promotion.adapter.BaseHotAdapter;

class HotAppsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final PromotionHotAppsFragment fragment;

    HotAppsSpanSizeLookup(PromotionHotAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Reads gridAdapter at call time, so the fragment must have created it before layout runs.
        int type = fragment.gridAdapter.getItemViewType(position);
        if (type == BaseHotAdapter.TYPE_AD) {
            return 3;
        }
        return 1;
    }
}
