package hu.obratix.modules.poi.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

/**
 * Link row tying one document (image) id to one album id.
 */
@DatabaseTable(tableName = "AlbumDocument")
public class AlbumDocument implements IsomBean<Long>, Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;
	@DatabaseField(canBeNull = false)
	private Long album;
	@DatabaseField(canBeNull = false)
	private Long document;

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public Long getAlbum() {
		return album;
	}
	public void setAlbum(Long album) {
		this.album = album;
	}
	public Long getDocument() {
		return document;
	}
	public void setDocument(Long document) {
		this.document = document;
	}
}
