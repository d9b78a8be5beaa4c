/*
 * Response to a preference update: it carries ResponseVO's response code plus the list of changed
 * InstitutionUserPrefVO entries.
 */
package hu.obratix.institution.vo;

import hu.obratix.core.vo.ResponseVO;

import java.io.Serializable;
import java.util.List;

public class UpdateInstitutionUserPrefVO extends ResponseVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<InstitutionUserPrefVO> changeList;

	public UpdateInstitutionUserPrefVO() {
	}

	/**
	 * Response-code-only form: it passes the code to ResponseVO and leaves changeList null, so
	 * readers must check for null before iterating.
	 */
	public UpdateInstitutionUserPrefVO(String responseCode) {
		super(responseCode);
		this.changeList = null;
	}

	/**
	 * Implicitly uses ResponseVO's no-argument constructor, so no response code is set here.
	 */
	public UpdateInstitutionUserPrefVO(List<InstitutionUserPrefVO> changeList) {
		this.changeList = changeList;
	}

	public List<InstitutionUserPrefVO> getChangeList() {
		return changeList;
	}

	public void setChangeList(List<InstitutionUserPrefVO> changeList) {
		this.changeList = changeList;
	}
}
