/*
 * The presenter for the gauge report screen; it adds no behavior, because its resume and pause
 * hooks are empty.
 */
package hu.miriria.citizencard.modules.institution.client;

import hu.obratix.android.view.BasePresenter;
import hu.obratix.android.view.IPresenter;

public class GaugeReportPresenter extends
		BasePresenter<GaugeReportModel, Void> implements
		IPresenter<GaugeReportModel> {

	@Override
	public void viewResumed() {
	}

	@Override
	public void viewPaused() {
	}
}
