/*
 * Shows the hot-apps list in one RecyclerView that can switch between a vertical list and a
 * three-column grid. onViewCreated finds the RecyclerView, then builds both adapter and
 * layout-manager pairs once and starts in list mode. switchLayout only swaps which pair is
 * attached. The grid's span lookup reads gridAdapter from this fragment to learn each position's
 * view type.
 */
package com.jaltevio.promotion.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltevio.promotion.DrawableRes;
import com.jaltevio.promotion.LayoutRes;
import com.jaltevio.promotion.ViewIds;
import com.jaltevio.promotion.adapter.AppAdapter;
import com.jaltevio.promotion.adapter.GridAppAdapter;
import com.jaltevio.promotion.widget.DividerItemDecoration;

public class PromotionHotAppsFragment extends Fragment {

    private RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;

    private AppAdapter linearAdapter;

    private GridLayoutManager gridLayoutManager;

    /**
     * Package-visible so HotAppsSpanSizeLookup can query its item view types.
     */
    GridAppAdapter gridAdapter;

    /**
     * Needs findViews to have run first, because it adds the divider to recyclerView and ends by
     * attaching the list pair.
     */
    private void setupRecyclerView() {
        linearAdapter = new AppAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        gridAdapter = new GridAppAdapter(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        // With three spans, ad items take a whole row and all other items take one cell each.
        gridLayoutManager.setSpanSizeLookup(new HotAppsSpanSizeLookup(this));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL);
        Drawable drawable = getResources().getDrawable(DrawableRes.shape_recyclerview_divider_drawable);
        itemDecoration.setDivider(drawable);
        // The decoration stays attached in both modes; built as vertical, it reserves and paints a
        // gap below each item.
        recyclerView.addItemDecoration(itemDecoration);

        switchLayout(true);
    }

    private void findViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(ViewIds.rcv_promotion_hot_apps);
    }

    /**
     * Call only after onViewCreated, since it attaches the objects that setupRecyclerView creates.
     */
    public void switchLayout(boolean linear) {
        if (linear) {
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(linearAdapter);
        } else {
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(gridAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_promotion_hot_apps, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The RecyclerView must be found before setup adds the decoration and attaches an adapter.
        findViews(view);
        setupRecyclerView();
    }
}
