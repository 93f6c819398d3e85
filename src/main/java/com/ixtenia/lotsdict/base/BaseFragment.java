/*
 * Each hook runs after its super call, so subclasses find the Fragment already in the matching
 * state and only fill in the abstract methods.
 */
package com.ixtenia.lotsdict.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the layout named by getLayoutId and maps the Fragment lifecycle onto the hooks:
 * onCreate → onFragmentCreated, onActivityCreated → initFragment (the view exists then, so
 * getView() works inside it), onStart → onFragmentStarted, onStop → onFragmentStopped.
 */
public abstract class BaseFragment extends Fragment {

	protected abstract int getLayoutId();

	protected abstract void onFragmentCreated();

	protected abstract void initFragment();

	protected abstract void onFragmentStarted();

	protected abstract void onFragmentStopped();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No view exists yet at this point, so getView() returns null inside onFragmentCreated.
		onFragmentCreated();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the FragmentManager adds the returned view to container
		// itself; attaching here would give the view two parents.
		return inflater.inflate(getLayoutId(), container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initFragment();
	}

	@Override
	public void onStart() {
		super.onStart();
		onFragmentStarted();
	}

	@Override
	public void onStop() {
		super.onStop();
		onFragmentStopped();
	}
}
