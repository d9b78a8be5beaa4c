package hu.obratix.modules.alert.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.alert.vo.AlertVO;
import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

/**
 * Row of the Alert table: an alert fetched from the server, with what the alert list shows of it.
 */
@DatabaseTable(tableName = "Alert")
public class Alert implements IsomBean<Long>, Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;

	@DatabaseField
	private String subject;

	@DatabaseField
	private Long alertDate;

	public Alert() {
	}

	public Alert(AlertVO vo) {
		id = vo.getId();
		subject = vo.getSubject();
		alertDate = vo.getAlertDate();
	}

	public AlertVO toVO() {
		AlertVO vo = new AlertVO();
		vo.setId(id);
		vo.setSubject(subject);
		vo.setAlertDate(alertDate);
		return vo;
	}

	public Long getAlertDate() {
		return alertDate;
	}

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
}
