package hu.obratix.poi.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A map layer: a polygon of points with its colours (#RRGGBB or #AARRGGBB). A changed-layers
 * answer marks removed layers with deleted = true.
 */
public class MapLayerVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private String category;
	private String description;
	private Long markerIcon;
	private String borderColor;
	private String fillColor;
	private List<MapLayerPointVO> points;
	private Boolean deleted;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getMarkerIcon() {
		return markerIcon;
	}

	public void setMarkerIcon(Long markerIcon) {
		this.markerIcon = markerIcon;
	}

	public String getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}

	public String getFillColor() {
		return fillColor;
	}

	public void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}

	public List<MapLayerPointVO> getPoints() {
		return points;
	}

	public void setPoints(List<MapLayerPointVO> points) {
		this.points = points;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}
}
