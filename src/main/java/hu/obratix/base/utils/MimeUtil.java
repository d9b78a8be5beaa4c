/*
 * Maps MIME type strings to DocumentFormat values and back using fixed exact-match tables; unknown
 * input gives null in both directions. The two directions are not exact inverses: both PNG and
 * JPEG read as IMG, but IMG is written back as PNG.
 */
package hu.obratix.base.utils;

import hu.obratix.core.enumeration.DocumentFormat;

public class MimeUtil {

    public static DocumentFormat getDocumentFormatFromMimeType(String mimeType) {

        // Parameters after ';' are cut off, so "text/plain;charset=UTF-8" becomes "text/plain" and
        // maps to TXT; mimeType must not be null, since contains would throw.
        if (mimeType.contains(";")) {
            mimeType = mimeType.substring(0, mimeType.indexOf(";"));
        }
        DocumentFormat ret = null;
        // Matching is exact and case-sensitive, so "Application/PDF" or a type with surrounding
        // spaces gives null.
        if ("application/pdf".equals(mimeType)) {
            ret = DocumentFormat.PDF;
        } else if ("image/png".equals(mimeType)) {
            ret = DocumentFormat.IMG;
        } else if ("image/jpeg".equals(mimeType)) {
            ret = DocumentFormat.IMG;
        } else if ("html".equals(mimeType)) {
            ret = DocumentFormat.HTML;
        } else if ("text/plain".equals(mimeType)) {
            ret = DocumentFormat.TXT;
        } else if ("application/msword".equals(mimeType)) {
            ret = DocumentFormat.DOC;
        } else if ("application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mimeType)) {
            ret = DocumentFormat.DOCX;
        } else if ("application/vnd.ms-excel".equals(mimeType)) {
            ret = DocumentFormat.XLS;
        } else if ("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(mimeType)) {
            ret = DocumentFormat.XLSX;
        }
        return ret;

    }

    public static String getMimeTypeFromDocumentFormat(DocumentFormat format) {
        // A null or unlisted format leaves ret as null.
        String ret = null;
        if (DocumentFormat.PDF.equals(format)) {
            ret = "application/pdf";
        } else if (DocumentFormat.IMG.equals(format)) {
            // A JPEG read in earlier comes back here as image/png.
            ret = "image/png";
        } else if (DocumentFormat.HTML.equals(format)) {
            ret = "html";
        } else if (DocumentFormat.TXT.equals(format)) {
            ret = "text/plain";
        } else if (DocumentFormat.DOC.equals(format)) {
            ret = "application/msword";
        } else if (DocumentFormat.DOCX.equals(format)) {
            ret = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        } else if (DocumentFormat.XLS.equals(format)) {
            ret = "application/vnd.ms-excel";
        } else if (DocumentFormat.XLSX.equals(format)) {
            ret = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        }
        return ret;
    }

}
