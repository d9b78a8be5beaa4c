/*
 * Describes one change-log record: the entity class and id that changed, the ChangeType (insert,
 * update or delete), the date, the user, and a properties string. Here the user id is a String,
 * while ISyncableUser.getId returns a Long.
 */
package hu.obratix.core.intf;

import hu.obratix.core.enumeration.ChangeType;

import java.util.Date;

public interface ISynchronizationLog {

	public Long getId();

	public void setId(Long id);

	public String getUserId();

	public void setUserId(String userId);
	
	public Date getDate();

	public void setDate(Date date);

	public ChangeType getModType();

	public void setModType(ChangeType modType);

	public String getEntityClass();

	public void setEntityClass(String entityClass);

	public Long getEntityId();

	public void setEntityId(Long entityId);

	public String getProperties();

	public void setProperties(String properties);

}
