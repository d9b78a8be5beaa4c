/*
 * Bundles four Long-to-Long maps (userIds, cardIds, ffIds, documentIds) with a syncTime and a
 * result string in one serializable object.
 */
package hu.miriria.vtk.jpa.vo;

import java.io.Serializable;
import java.util.HashMap;

public class SyncUploadResultVO implements Serializable {

	private static final long serialVersionUID = 5669605850656185004L;

	/**
	 * Every map starts empty, so on a new instance each getter returns a non-null map until a
	 * setter replaces it.
	 */
	private HashMap<Long, Long> userIds = new HashMap<Long, Long>();

	private HashMap<Long, Long> cardIds = new HashMap<Long, Long>();

	private HashMap<Long, Long> ffIds = new HashMap<Long, Long>();

	private HashMap<Long, Long> documentIds = new HashMap<Long, Long>();
	
	private Long syncTime;
	
	private String result;

	/**
	 * The getters hand out the live map, so callers can put entries in place; the setters swap the
	 * whole reference instead.
	 */
	public HashMap<Long, Long> getUserIds() {
		return userIds;
	}

	public HashMap<Long, Long> getCardIds() {
		return cardIds;
	}

	public HashMap<Long, Long> getFfIds() {
		return ffIds;
	}

	public HashMap<Long, Long> getDocumentIds() {
		return documentIds;
	}

	public void setUserIds(HashMap<Long, Long> userIds) {
		this.userIds = userIds;
	}

	public void setCardIds(HashMap<Long, Long> cardIds) {
		this.cardIds = cardIds;
	}

	public void setFfIds(HashMap<Long, Long> ffIds) {
		this.ffIds = ffIds;
	}

	public void setDocumentIds(HashMap<Long, Long> documentIds) {
		this.documentIds = documentIds;
	}

	public Long getSyncTime() {
		return syncTime;
	}

	public void setSyncTime(Long syncTime) {
		this.syncTime = syncTime;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
