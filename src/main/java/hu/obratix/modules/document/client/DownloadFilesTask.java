/*
 * Background task that downloads one document through FileDownloader, choosing the file extension
 * from the document's format.
 */
package hu.obratix.modules.document.client;

import android.os.AsyncTask;

import hu.obratix.android.http.FileDownloader;
import hu.obratix.android.util.DocumentUtil;
import hu.obratix.core.enumeration.DocumentFormat;
import hu.obratix.core.vo.DocumentVo;

public class DownloadFilesTask extends AsyncTask<String, Integer, Boolean> {

    private DocumentVo doc;
    private FileDownloader fileDownloader;

    public DownloadFilesTask(final FileDownloader fileDownloader,
                             final DocumentVo doc) {
        this.doc = doc;
        this.fileDownloader = fileDownloader;
    }

    @Override
    protected Boolean doInBackground(final String... urls) {

        // The extension is "png" when no format is set; otherwise DocumentUtil derives it from the
        // format and name.
        final DocumentFormat format = doc.getFormat();

        // A document with its own URL is fetched from that URL; otherwise it is requested by id.
        // The urls argument is never read.
        if (doc.getUrl() != null) {
            fileDownloader.downloadWithUrl(doc, doc.getUrl(),
                    format == null ? "png" : DocumentUtil.getDocumentExtention(format, doc.getName()));
        } else {
            fileDownloader.download(doc, 1L, doc.getId(),
                    format == null ? "png" : DocumentUtil.getDocumentExtention(format, doc.getName()));
        }

        // Always reports true, whatever the download did.
        return true;
    }
}
