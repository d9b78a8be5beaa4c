/*
 * A model holding the institution that the gauge report screen describes; the view fills it from
 * the launching intent and reads it to set the title.
 */
package hu.miriria.citizencard.modules.institution.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.institution.vo.InstitutionVO;

public class GaugeReportModel extends BaseModel {
	private static final long serialVersionUID = 1L;

	private InstitutionVO institutionVO;

	public InstitutionVO getInstitution() {
		return institutionVO;
	}

	public void setInstitution(InstitutionVO institutionVO) {
		this.institutionVO = institutionVO;
	}
	
}
