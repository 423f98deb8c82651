package com.garralix.gogosuandroid.ui.base;

import android.support.v4.app.Fragment;

/**
 * Base of the fragments that load their data lazily. loadData runs each time the fragment becomes
 * visible; subclasses override it, set isPrepared once their views exist and clear isFirst after
 * a first successful load, and their loadData decides from these flags whether to fetch.
 */
public abstract class BaseAbsFragment extends Fragment {
    /**
     * True until a ViewPager says otherwise: a fragment added straight to a container is visible.
     */
    protected boolean isVisiable = true;
    protected boolean isPrepared;
    protected boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiable = isVisibleToUser;
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisiable = !hidden;
        if (!hidden) {
            loadData();
        }
    }

    protected void loadData() {
    }
}
