/*
 * Declares three lookups that all take the same list of ZoneFilter inputs, returning either
 * combined zone data in a ZoneVO or just its discounts or POIs.
 */
package hu.miriria.vlc.zone.service;

import hu.obratix.discount.vo.DiscountVO;
import hu.obratix.poi.vo.PoiVlcVO;
import hu.miriria.vlc.zone.vo.ZoneFilter;
import hu.miriria.vlc.zone.vo.ZoneVO;

import java.util.List;

public interface ZoneServiceRestInterface {

    ZoneVO getDatas(List<ZoneFilter> zones);
    List<DiscountVO> listDiscounts(List<ZoneFilter> zones);
    List<PoiVlcVO> listPois(List<ZoneFilter> zones);

}
