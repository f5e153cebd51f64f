package org.aurora.derive.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in of the outside framework's tab page: inflates getLayoutId() and hands it to initView.
 */
public abstract class BaseTabFragment extends BaseFragment {

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        initView(view, savedInstanceState);
        return view;
    }
}
