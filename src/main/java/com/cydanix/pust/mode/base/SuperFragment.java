/*
 * Tracks whether the fragment currently has a view: mViewCreated turns true once the immersion-bar
 * base class has built the view and false after it is destroyed. BaseFragment reads this flag to
 * ignore visibility hints that arrive before the view exists.
 */
package com.cydanix.pust.mode.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.components.SimpleImmersionFragment;

public class SuperFragment extends SimpleImmersionFragment {

    protected boolean mViewCreated = false; //标示view创建完成

    /**
     * Empty override, so no immersion bar setup runs for these fragments.
     */
    @Override
    public void initImmersionBar() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        mViewCreated = true;
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
    }

    /**
     * The view made by onCreateView; throws before it exists or after onDestroyView.
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

}
