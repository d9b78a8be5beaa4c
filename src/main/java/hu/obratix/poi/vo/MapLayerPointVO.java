package hu.obratix.poi.vo;

import java.io.Serializable;

public class MapLayerPointVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Double latitude;
	private Double longitude;

	public MapLayerPointVO() {
	}

	public MapLayerPointVO(Double latitude, Double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
}
