package hu.obratix.poi.vo;

import hu.obratix.institution.vo.BusinessHoursVO;

import java.util.List;

/**
 * A place with its opening hours and albums; lastModTime is epoch milliseconds.
 */
public class PoiDetailsVO extends PoiVO {

	private static final long serialVersionUID = 1L;

	private Long lastModTime;
	private List<BusinessHoursVO> businessHours;
	private List<AlbumVO> albums;

	public Long getLastModTime() {
		return lastModTime;
	}

	public void setLastModTime(Long lastModTime) {
		this.lastModTime = lastModTime;
	}

	public List<BusinessHoursVO> getBusinessHours() {
		return businessHours;
	}

	public void setBusinessHours(List<BusinessHoursVO> businessHours) {
		this.businessHours = businessHours;
	}

	public List<AlbumVO> getAlbums() {
		return albums;
	}

	public void setAlbums(List<AlbumVO> albums) {
		this.albums = albums;
	}
}
