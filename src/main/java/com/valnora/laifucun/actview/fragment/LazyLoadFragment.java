package com.valnora.laifucun.actview.fragment;

import android.os.Bundle;

/**
 * A BaseFragment that loads its data late: fetchData runs once, after the view is set up
 * (initView, initData) and only while the fragment is visible to the user. A fragment made
 * visible later (setUserVisibleHint(true), as in a pager) fetches then.
 */
public abstract class LazyLoadFragment extends BaseFragment {

    private boolean isViewInitiated;
    private boolean isDataInitiated;

    /**
     * Loads the fragment's data; called at most once per fragment.
     */
    public abstract void fetchData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    private void prepareFetchData() {
        if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
            fetchData();
            isDataInitiated = true;
        }
    }
}
