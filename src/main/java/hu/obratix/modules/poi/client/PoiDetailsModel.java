/*
 * Holds the state of the POI detail screen: the loaded details, institution, contact list,
 * sub-institution title and rating, plus the institution and POI ids it was opened with. Fields
 * are plain get/set pairs with no checks, and isAsync returns true for the base class to consult.
 */
package hu.obratix.modules.poi.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.poi.vo.PoiDetailsVO;
import hu.obratix.rating.vo.RatingVO;

import java.util.List;

public class PoiDetailsModel extends BaseModel {
	/**
	 * Fixed serialization version, so serialized instances stay compatible while this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = 2376625676042487848L;
	private PoiDetailsVO details;
	private String subInstitutionTitle;
	private List<InstitutionContactVO> contactList;
	private InstitutionVO institution;

	/**
	 * Input ids, kept apart from the loaded objects; both are null until set.
	 */
	private Long paramInstitutionId;
	private Long paramPoiId;

	private RatingVO rating;
	/**
	 * Starts false; only its setter changes it.
	 */
	private boolean checkigRatingInProgress = false;

	@Override
	public boolean isAsync() {
		return true;
	}

	public PoiDetailsVO getDetails() {
		return details;
	}

	public void setDetails(PoiDetailsVO details) {
		this.details = details;
	}

	public String getSubInstitutionTitle() {
		return subInstitutionTitle;
	}

	public void setSubInstitutionTitle(String subInstitutionTitle) {
		this.subInstitutionTitle = subInstitutionTitle;
	}

	public List<InstitutionContactVO> getContactList() {
		return contactList;
	}

	public void setContactList(List<InstitutionContactVO> contactList) {
		this.contactList = contactList;
	}

	public InstitutionVO getInstitution() {
		return institution;
	}

	public void setInstitution(InstitutionVO institution) {
		this.institution = institution;
	}

	public Long getParamInstitutionId() {
		return paramInstitutionId;
	}

	public void setParamInstitutionId(Long paramInstitutionId) {
		this.paramInstitutionId = paramInstitutionId;
	}

	public Long getParamPoiId() {
		return paramPoiId;
	}

	public void setParamPoiId(Long paramPoiId) {
		this.paramPoiId = paramPoiId;
	}

	public RatingVO getRating() {
		return rating;
	}

	public void setRating(RatingVO rating) {
		this.rating = rating;
	}

	public boolean isCheckigRatingInProgress() {
		return checkigRatingInProgress;
	}

	public void setCheckigRatingInProgress(boolean checkigRatingInProgress) {
		this.checkigRatingInProgress = checkigRatingInProgress;
	}

}
