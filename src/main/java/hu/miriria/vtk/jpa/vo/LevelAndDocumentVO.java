/*
 * Flattens an ITemplateLevel into its id, its name and the ids of its front and back image
 * documents, so the level can be passed on without the document objects.
 */
package hu.miriria.vtk.jpa.vo;

import hu.miriria.vtk.jpa.skeleton.ITemplateLevel;

import java.io.Serializable;

public class LevelAndDocumentVO implements Serializable {

	private static final long serialVersionUID = 5799125937756412871L;
	private Long id;
	private String name;
	private Long frontImage;
	private Long backImage;

	public LevelAndDocumentVO() {
	}

	public LevelAndDocumentVO(ITemplateLevel ent) {
		Long id = ent.getId();
		String name = ent.getName();
		// A missing image maps to a null id rather than an exception, e.g. a level with only a
		// front image of id 7 gives frontImage 7 and backImage null.
		Long front = ent.getFrontImage() == null ? null : ent.getFrontImage().getId();
		Long back = ent.getBackImage() != null ? ent.getBackImage().getId() : null;
		this.id = id;
		this.name = name;
		this.frontImage = front;
		this.backImage = back;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getFrontImage() {
		return frontImage;
	}

	public void setFrontImage(Long frontImage) {
		this.frontImage = frontImage;
	}

	public Long getBackImage() {
		return backImage;
	}

	public void setBackImage(Long backImage) {
		this.backImage = backImage;
	}

}
