/*
 * Holds the place being rated and its rating data, shared between RatingView and RatingPresenter.
 * The view sets the place details from its intent, and the presenter stores the fetched or updated
 * RatingVO.
 */
package hu.obratix.modules.rating.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.poi.vo.PoiDetailsVO;
import hu.obratix.rating.vo.RatingVO;

/** Model for the raiting operations. */
public class RatingModel extends BaseModel {

	private static final long serialVersionUID = 3766820518442480502L;

	private RatingVO raitingVO;

	private PoiDetailsVO poiDetailsVO;

	/**
	 * Always reports true, matching the readAsyncDataStart/readAsyncDataFinish pair in
	 * RatingPresenter.
	 */
	@Override
	public boolean isAsync() {
		return true;
	}

	public RatingVO getRatingVO() {
		return raitingVO;
	}

	public void setRatingVO(RatingVO raitingVO) {
		this.raitingVO = raitingVO;
	}

	public PoiDetailsVO getPoiDetailsVO() {
		return poiDetailsVO;
	}

	public void setPoiDetailsVO(PoiDetailsVO poiDetailsVO) {
		this.poiDetailsVO = poiDetailsVO;
	}
}
