/*
 * Contract for fetching a document directory listing by a numeric id.
 */
package hu.obratix.document.service;

import hu.obratix.document.vo.GetDocumentDirVO;

public interface DocumentServiceRestInterface {
	GetDocumentDirVO listDocumentDir(Long id);
}
