/*
 * Bundles the results of a zone query: the POIs, the discounts and the PoiOfDiscountVO entries, as
 * returned by ZoneServiceRestInterface.getDatas.
 */
package hu.miriria.vlc.zone.vo;

import hu.obratix.discount.vo.DiscountVO;
import hu.obratix.discount.vo.PoiOfDiscountVO;
import hu.obratix.poi.vo.PoiVlcVO;

import java.io.Serializable;
import java.util.List;

public class ZoneVO implements Serializable {
		
	private static final long serialVersionUID = 1L;
	/**
	 * Each list is null until its setter runs. The setters store the caller's list reference, and
	 * the getters return that same list, so changes made through either side are shared.
	 */
	private List<PoiVlcVO> pois;
		private List<DiscountVO> discounts;
		private List<PoiOfDiscountVO> poiOfDiscounts;
		
		public List<PoiVlcVO> getPois() {
			return pois;
		}
		
		public void setPois(List<PoiVlcVO> pois) {
			this.pois = pois;
		}

		public List<DiscountVO> getDiscounts() {
			return discounts;
		}

		public void setDiscounts(List<DiscountVO> discounts) {
			this.discounts = discounts;
		}

		public List<PoiOfDiscountVO> getPoiOfDiscounts() {
			return poiOfDiscounts;
		}

		public void setPoiOfDiscounts(List<PoiOfDiscountVO> poiOfDiscounts) {
			this.poiOfDiscounts = poiOfDiscounts;
		}

}
