/*
 * Listener contract that also reports which fragment event types it handles.
 */
package hu.obratix.android.view.fragment;

import java.util.List;

public interface SubjectOfActions extends
	OnFragmentEventListener {
    
    public List<BaseFragment.FragmentEvent> getSupportedActionTypes();
    
}
