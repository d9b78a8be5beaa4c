/*
 * Groups one user with lists of cards, form field data and documents into a single serializable
 * upload payload.
 */
package hu.miriria.vtk.jpa.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SyncUploadVO implements Serializable {

	private static final long serialVersionUID = -7464785459850076210L;

	private SyncUserVO user;

	private List<SyncCardVO> cards;

	private List<SyncFormFieldDataVO> formFields;

	private List<SyncDocumentVO> documents;

	/**
	 * An instance method that builds and returns a separate object and leaves the receiver
	 * unchanged. The no-argument constructor leaves all four fields null, while this gives the
	 * three lists empty ArrayLists so callers can add to them directly; user stays null.
	 */
	public SyncUploadVO create() {
		SyncUploadVO p = new SyncUploadVO();
		p.user = null;
		p.cards = new ArrayList<SyncCardVO>();
		p.formFields = new ArrayList<SyncFormFieldDataVO>();
		p.documents = new ArrayList<SyncDocumentVO>();
		return p;
	}

	public SyncUserVO getUser() {
		return user;
	}

	public void setUser(SyncUserVO user) {
		this.user = user;
	}

	public List<SyncCardVO> getCards() {
		return cards;
	}

	public void setCards(List<SyncCardVO> cards) {
		this.cards = cards;
	}

	public List<SyncFormFieldDataVO> getFormFields() {
		return formFields;
	}

	public void setFormFields(List<SyncFormFieldDataVO> formFields) {
		this.formFields = formFields;
	}

	public List<SyncDocumentVO> getDocuments() {
		return documents;
	}

	public void setDocuments(List<SyncDocumentVO> documents) {
		this.documents = documents;
	}
}
