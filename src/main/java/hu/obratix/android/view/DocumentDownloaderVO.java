package hu.obratix.android.view;

import java.io.Serializable;

/**
 * Ids of an image document for ImageDownloader: the server's id (the download uid) and the
 * local id (the cache file).
 */
public class DocumentDownloaderVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Long serverId;

	private final Long localId;

	public DocumentDownloaderVO(Long serverId, Long localId) {
		this.serverId = serverId;
		this.localId = localId;
	}

	public Long getServerId() {
		return serverId;
	}

	public Long getLocalId() {
		return localId;
	}

}
