/*
 * Base for a selection screen built from one shared layout holding a title, a grid and a cancel
 * button. onViewCreated binds the views before wiring them, so setupViews can rely on both view
 * fields being set. Subclasses supply the adapter and the title string resource, and must
 * implement onItemClick, which receives every grid tap. The cancel button gets a
 * CancelClickListener that holds this fragment.
 */
package com.jaltevio.photostudio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.jaltevio.photostudio.R;
import com.jaltevio.photostudio.adapter.BaseSelectAdapter;

public abstract class BaseFragment extends Fragment implements AdapterView.OnItemClickListener {
    protected TextView titleView;
    protected GridView gridView;
    protected BaseSelectAdapter adapter;

    protected abstract BaseSelectAdapter createAdapter();

    protected abstract int getTitleResId();

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        gridView = (GridView) view.findViewById(R.id.gridview);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupViews(view);
    }

    /**
     * Only the adapter stored in the field stays attached to the grid, so subclasses reach the
     * live adapter through that field.
     */
    private void setupViews(View view) {
        gridView.setAdapter(createAdapter());
        titleView.setText(getTitleResId());
        adapter = createAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        view.findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this));
    }
}
