package hu.obratix.modules.base.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "SyncVersion")
public class SyncVersion implements IsomBean<Long>, Serializable {

	private static final long serialVersionUID = -4789143258369642854L;

	@DatabaseField(id = true)
	private Long id;

	@DatabaseField(dataType = DataType.DATE_LONG)
	private Date initSyncDate;

	/**
	 * @param id
	 *            the id of the entity or the business identifier
	 */
	@Override
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the id of the entity or the business identifier
	 */
	@Override
	public Long getId() {
		return id;
	}

	public Date getInitSyncDate() {
		return initSyncDate;
	}

	public void setInitSyncDate(Date initSyncDate) {
		this.initSyncDate = initSyncDate;
	}

}
