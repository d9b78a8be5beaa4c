/*
 * List entry pairing an id with either a directory or a document; each constructor sets one of the
 * two and leaves the other null. getName returns null, so ListItem itself gives no name for the
 * entry.
 */
package hu.obratix.base.vo;

import hu.obratix.core.intf.ListItem;
import hu.obratix.core.vo.DocumentVo;

import java.io.Serializable;

public class DocumentDirListItem implements Serializable, ListItem {
    private static final long serialVersionUID = 6482015293806645306L;

    private Long id;
    private DocumentDirVO dir;
    private DocumentVo doc;

    public DocumentDirListItem(final Long id, final DocumentDirVO dir) {
        this.id = id;
        this.dir = dir;
    }

    public DocumentDirListItem(final Long id, final DocumentVo doc) {
        this.id = id;
        this.doc = doc;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public DocumentDirVO getDir() {
        return dir;
    }

    public DocumentVo getDoc() {
        return doc;
    }

}
