package hu.obratix.modules.alert.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

/**
 * Row of the Alert table; the alert list reads the rows as they are.
 */
@DatabaseTable(tableName = "Alert")
public class Alert implements IsomBean<Long>, Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
}
