/*
 * Fragment counterpart of BaseActivity. onCreateView inflates getLayoutId without attaching it to
 * the container, binds ButterKnife to that view, and sets context. It then runs initView and
 * initData before returning the view.
 */
package com.exam.self.xfive.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected Context context;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        context = requireContext();
        initView();
        initData();
        return view;
    }

    /**
     * Delegates to the host activity, so a fragment that calls this must be hosted by a
     * BaseActivity or the cast throws.
     */
    protected void showTip(View view, String text) {
        ((BaseActivity) requireActivity()).showTip(view, text);
    }
}
