/*
 * ORMLite entity for the "PoiAlbum" table, where each row links one poi id to one album id.
 */
package hu.obratix.modules.poi.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

@DatabaseTable(tableName = "PoiAlbum")
public class PoiAlbum implements IsomBean<Long>, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * With id = true, the caller must set the key before saving, because ORMLite does not generate
	 * it.
	 */
	@DatabaseField(id = true)
	private Long id;

	/**
	 * Declared non-null, so the database rejects a row whose poi or album is missing.
	 */
	@DatabaseField(canBeNull = false)
	private Long poi;

	@DatabaseField(canBeNull = false)
	private Long album;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public Long getPoi() {
		return poi;
	}

	public void setPoi(Long poi) {
		this.poi = poi;
	}

	public Long getAlbum() {
		return album;
	}

	public void setAlbum(Long album) {
		this.album = album;
	}
}
