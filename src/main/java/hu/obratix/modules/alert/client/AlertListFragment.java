/*
 * Shows stored alerts as a list of date and subject lines. On creation it asks the alert service
 * for alerts newer than the newest stored one. When the callback fires, it tells the injected
 * presenter to reload from the local database. Row selection, actions and custom backgrounds are
 * left empty.
 */
package hu.obratix.modules.alert.client;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.alert.vo.AlertVO;
import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.modules.alert.db.Alert;
import hu.obratix.modules.alert.rest.AlertServiceOperations;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AlertListFragment extends ListAndFilterFragment<AlertVO, AlertDbFilter> {

	@Override
    protected IListAndFilterPresenter<AlertVO, AlertDbFilter> getListPresenter() {
        return presenter;
    }

    @Inject
    protected IListAndFilterPresenter<AlertVO, AlertDbFilter> presenter;

    @Override
    public void initComponentFromIntent(final Intent intent) {
    	// The title is fixed and the intent is not read; the model must already be a
    	// ListAndFilterModel, or the cast fails.
    	final String title = "Riasztások";

        AlertDbFilter alertFilter = new AlertDbFilter(title);
        ((ListAndFilterModel) model).setFilter(alertFilter);
    }

    @Override
    public void onCreateImpl(Bundle pm_savedInstanceState) {
        setDisplayRowImage(false);
        super.onCreateImpl(pm_savedInstanceState);

        afterOnCreate(R.layout.alert_list_and_filter_fragment, presenter, new ListAndFilterModel<AlertVO, AlertDbFilter>());

        // Fetches the alerts issued after the newest stored one (-1: all); the service stores them
        // as Alert rows and reads the saved places itself, then the list reads the rows again.
        try {
            // Descending alertDate order puts the newest row first; queryForFirst yields null on
            // an empty table.
            Alert newest = presenter.getLocalDb().getDaoImpl(Alert.class).queryBuilder().orderBy("alertDate", false).queryForFirst();
            new AlertServiceOperations(getActivity()).getAlerts(newest == null ? -1L : newest.getAlertDate(), null, new DefaultCallback<List<AlertVO>>() {
                @Override
                public void receiveResult(Bundle resultData, List<AlertVO> resp) {
                    // The delivered list is ignored; the presenter rereads the stored rows
                    // instead.
                    presenter.onRemoteFilterChange();
                }
            });
        } catch (SQLException e) {
            // On a database error the stack trace is printed and no fetch is started.
            e.printStackTrace();
        }
    }

    @Override
    public void itemSelected() {
    }

    @Override
    protected void setItemName(final TextView poiName, final AlertVO alert) {
        // Row text is the formatted alert date, a space, then the subject.
        poiName.setText(DateTimeUtil.formatDateTime(alert.getAlertDate()) + " "
                + alert.getSubject());
    }

    @Override
	protected boolean needRemoteReadOnQuickSearch() {
		return false;
	}

	@Override
	public List<BaseFragment.FragmentEvent> getSupportedActionTypes() {
		return new ArrayList<BaseFragment.FragmentEvent>();
	}

	@Override
	protected void setItemBackground(LinearLayout menuItemLayout,
			AlertVO menu) {
	}

}
