/*
 * Holds contact-form values in two collections: string parameters as an ordered list of
 * ContactEntryVO entries, and integer parameters in a HashMap keyed by name. Both start empty
 * rather than null, so callers can add to them at once, and the setters replace each collection
 * whole.
 */
package hu.obratix.contact.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactVO implements Serializable {
	private static final long serialVersionUID = 2770008892831095869L;
	
	private List<ContactEntryVO> insertableStringParams=new ArrayList<ContactEntryVO>();
	
	private HashMap<String, Integer> insertableIntParams=new HashMap <String, Integer> ();
	
	
	/**
	 * The getters return the stored collections themselves, so changes made through them change
	 * this object.
	 */
	public HashMap<String, Integer> getInsertableIntParams() {
		return insertableIntParams;
	}
	public void setInsertableIntParams(HashMap<String, Integer> insertableIntParams) {
		this.insertableIntParams = insertableIntParams;
	}

	public List<ContactEntryVO> getInsertableStringParams() {
		return insertableStringParams;
	}
	public void setInsertableStringParams(List<ContactEntryVO> insertableStringParams) {
		this.insertableStringParams = insertableStringParams;
	}
	
	
	
	
}
