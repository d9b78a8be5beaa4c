package hu.obratix.modules.poi.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

/**
 * One vertex of a map layer's outline; layer is the MapLayer id.
 */
@DatabaseTable(tableName = "MapLayerPoint")
public class MapLayerPoint implements IsomBean<Long>, Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;
	@DatabaseField(canBeNull = false)
	private Long layer;
	@DatabaseField
	private Double latitude;
	@DatabaseField
	private Double longitude;

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public Long getLayer() {
		return layer;
	}
	public void setLayer(Long layer) {
		this.layer = layer;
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
