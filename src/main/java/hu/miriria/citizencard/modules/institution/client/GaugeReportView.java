/*
 * An activity that shows the gauge report layout for one institution, which it reads from the
 * launching intent's "ACTIVITY_DATA" extra into the model. When the view is refreshed, the screen
 * title becomes that institution's name.
 */
package hu.miriria.citizencard.modules.institution.client;

import android.os.Bundle;

import com.google.inject.Inject;

import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.institution.vo.InstitutionVO;
import hu.miriria.citizencard.R;

public class GaugeReportView extends
		BaseFragmentActivity<GaugeReportPresenter, GaugeReportModel> {

	@Inject
	private GaugeReportPresenter presenter;

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		super.afterOnCreate(R.layout.gauge_report_view, presenter, new GaugeReportModel(),
				R.string.title_gauge_report);

		// The extra is optional; without it the model's institution stays null and refreshView
		// leaves the title unchanged.
		if (getIntent() != null && getIntent().hasExtra("ACTIVITY_DATA")) {
			InstitutionVO instVO = (InstitutionVO) getIntent().getExtras()
					.getSerializable("ACTIVITY_DATA");
			model.setInstitution(instVO);
		}
	}

	@Override
	public void refreshView() {
		if (model.getInstitution() != null){
			setTitle(model.getInstitution().getName());
		}

	}
}
