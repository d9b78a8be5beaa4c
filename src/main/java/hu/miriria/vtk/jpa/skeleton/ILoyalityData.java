/*
 * Holds loyalty figures for one ICard: a Double balance, a validThru date and the date the figures
 * were last refreshed. It is keyed by a Long id and carries an int version.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;
import java.util.Date;

public interface ILoyalityData extends Serializable, IsomBean<Long> {

	public void setId(Long id);

	public Long getId();
	
	public ICard getCard();

	public Double getBalance();

	public Date getValidThru();

	public Date getLastRefreshDate();

	/**
	 * The final on the parameter has no effect on callers or on implementing classes.
	 */
	public void setCard(final ICard card);

	public void setBalance(Double balance);

	public void setValidThru(Date validThru);

	public void setLastRefreshDate(Date lastRefreshDate);
	
	@SuppressWarnings("serial")
	public int getVersion();
	
	@SuppressWarnings("serial")
	public void setVersion(int version);
	
}
