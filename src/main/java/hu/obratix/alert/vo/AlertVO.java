package hu.obratix.alert.vo;

import hu.obratix.core.intf.ListItem;

/**
 * An alert near one of the user's places; alertDate is epoch milliseconds.
 */
public class AlertVO implements ListItem {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String subject;
	private Long alertDate;

	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The subject names the alert in lists.
	 */
	@Override
	public String getName() {
		return subject;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public Long getAlertDate() {
		return alertDate;
	}

	public void setAlertDate(Long alertDate) {
		this.alertDate = alertDate;
	}
}
