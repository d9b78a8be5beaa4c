package hu.obratix.event.vo;

import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.poi.vo.AlbumVO;

/**
 * An event with its details: the place (address and/or institution), the information text
 * (html), a web link and an album of images.
 */
public class EventDetailsVO extends EventListItem {
	private static final long serialVersionUID = 1L;

	private String address;
	private String information;
	private String url;
	private InstitutionListItemVO institution;
	private AlbumVO album;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getInformation() {
		return information;
	}

	public void setInformation(String information) {
		this.information = information;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public InstitutionListItemVO getInstitution() {
		return institution;
	}

	public void setInstitution(InstitutionListItemVO institution) {
		this.institution = institution;
	}

	public AlbumVO getAlbum() {
		return album;
	}

	public void setAlbum(AlbumVO album) {
		this.album = album;
	}
}
