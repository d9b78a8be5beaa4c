package hu.obratix.document.vo;

import hu.obratix.base.vo.DocumentDirVO;
import hu.obratix.core.vo.DocumentVo;

import java.io.Serializable;
import java.util.List;

/**
 * Content of one document folder: its sub-folders and its documents.
 */
public class GetDocumentDirVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<DocumentDirVO> dirs;
	private List<DocumentVo> docs;

	public List<DocumentDirVO> getDirs() {
		return dirs;
	}

	public void setDirs(List<DocumentDirVO> dirs) {
		this.dirs = dirs;
	}

	public List<DocumentVo> getDocs() {
		return docs;
	}

	public void setDocs(List<DocumentVo> docs) {
		this.docs = docs;
	}
}
