package hu.obratix.modules.poi.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

/**
 * A map layer (e.g. a parking zone) of a category code; its outline is the MapLayerPoint rows whose
 * layer is this id. Colours are "#RRGGBB" or "#AARRGGBB" strings.
 */
@DatabaseTable(tableName = "MapLayer")
public class MapLayer implements IsomBean<Long>, Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String category;
	@DatabaseField
	private String description;
	@DatabaseField
	private Long markerIcon;
	@DatabaseField
	private String borderColor;
	@DatabaseField
	private String fillColor;

	@Override
	public Long getId() {
		return id;
	}
	@Override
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
}
