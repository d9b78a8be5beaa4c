/*
 * Wraps one complaint in the shared ResponseVO reply, so a single serializable object carries
 * either the complaint or an error code.
 */
package hu.obratix.complain.vo;

import hu.obratix.core.vo.ResponseVO;

import java.io.Serializable;

public class ComplainResponseVO extends ResponseVO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private ComplainVO complain;
	
	public ComplainResponseVO() {
		super();
	}
	
	/**
	 * Error replies carry no complaint.
	 */
	public ComplainResponseVO(String errorCode) {
		super(errorCode);
		this.complain = null;
	}
	
	/**
	 * Implicitly runs ResponseVO's no-argument constructor, so no error code is passed.
	 */
	public ComplainResponseVO(ComplainVO complain) {
		this.complain = complain;
	}
	
	public ComplainVO getComplain() {
		return complain;
	}
	public void setComplain(ComplainVO complain) {
		this.complain = complain;
	}
}
