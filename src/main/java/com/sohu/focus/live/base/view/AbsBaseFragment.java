/*
 * Base fragment that inflates its layout once and keeps it, so later onCreateView calls on the
 * same instance return the cached root without binding or calling initView again.
 */
package com.sohu.focus.live.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class AbsBaseFragment extends FocusBaseFragment {
	protected View mRootView;
	protected Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mRootView == null) {
			mRootView = inflater.inflate(getContentViewId(), container, false);
			ButterKnife.bind(this, mRootView);
			context = getActivity();
			initView(savedInstanceState);
		}

		return mRootView;
	}

	protected abstract void initView(Bundle savedInstanceState);
	public abstract int getContentViewId();

	/**
	 * Searches only the cached root, so it works only after onCreateView has run.
	 */
	protected View findViewById(int id) {
		return mRootView.findViewById(id);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
