package hu.obratix.poi.vo;

import hu.obratix.core.vo.ExtendedListItemVO;

import java.util.List;

/**
 * A photo album of a place. As a list row its tag is the album's document ids, so the album
 * list and the gallery pass the same object.
 */
public class AlbumVO extends ExtendedListItemVO<List<Long>, Object> {

	private static final long serialVersionUID = 1L;

	public List<Long> getDocuments() {
		return getTag();
	}

	public void setDocuments(List<Long> documents) {
		setTag(documents);
	}
}
