package hu.obratix.android.view.swipeview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import hu.obratix.android.view.BaseModel;
import hu.obratix.android.view.fragment.BaseFragment.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a DynamicFragmentSwipeView. The pager gives each page its own model and itself; the
 * page shows the model in refreshView(), which also runs once its view has been created.
 *
 * @param <M> Model of the pager.
 */
public abstract class AbstractPageFragment<M extends BaseModel> extends Fragment {

	protected M model;

	private DynamicFragmentSwipeView<?> pagerFragment;

	private String pageTitle;

	private boolean createDone;

	public abstract void refreshView();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		createDone = true;
		refreshView();
	}

	/**
	 * True once the page's view exists.
	 */
	public boolean isCreateDone() {
		return createDone;
	}

	public void setModel(M model) {
		this.model = model;
	}

	public DynamicFragmentSwipeView<?> getPagerFragment() {
		return pagerFragment;
	}

	public void setPagerFragment(DynamicFragmentSwipeView<?> pagerFragment) {
		this.pagerFragment = pagerFragment;
	}

	public String getPageTitle() {
		return pageTitle;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	/**
	 * Actions the page offers while it is shown; none by default.
	 */
	public List<FragmentEvent> getSupportedActionTypes() {
		return new ArrayList<FragmentEvent>();
	}

}
