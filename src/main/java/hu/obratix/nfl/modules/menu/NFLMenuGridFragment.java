/*
 * Menu grid fragment that declares no supported fragment events and hides any waiting dialog each
 * time it resumes.
 */
package hu.obratix.nfl.modules.menu;

import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.modules.menu.client.MenuGridFragment;

import java.util.ArrayList;
import java.util.List;

public class NFLMenuGridFragment extends MenuGridFragment {

	@Override
	public List<BaseFragment.FragmentEvent> getSupportedActionTypes() {
		// A new empty list is returned on each call.
		return new ArrayList<BaseFragment.FragmentEvent>();
	}

	@Override
	protected void onResumeImpl() {
		super.onResumeImpl();

		DialogUtil.hideWaitingForOperation();
	}
}
