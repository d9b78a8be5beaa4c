/*
 * Client-side entry point for the document service. Each method builds an intent through
 * createIntent with an action name and its callback, adds extras, and starts
 * DocumentServiceAndroidImpl. The action strings and extra keys must match exactly the ones
 * handleIntent reads, or the service silently returns the bundle without a result.
 */
package hu.obratix.modules.document.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.document.vo.GetDocumentDirVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.poi.vo.AlbumVO;

import java.io.Serializable;
import java.util.List;

public class DocumentServiceOperations extends AndroidOperations {
  public DocumentServiceOperations(Context context) {
    super(context, DocumentServiceAndroidImpl.class);
  }

  public void listDocumentDir(final Long parent,
      DefaultCallback<GetDocumentDirVO> callback) {
    final Intent intent = this.createIntent(
        "listDocumentDir", callback);
    // Read by the service as "parent"; a null value is treated as missing, which becomes -1 there.
    intent.putExtra("parent", parent);
    this.startService(intent);
  }

  public void getFile(final Long documentId, DefaultCallback<byte[]> callback) {
    final Intent intent = this.createIntent(
        "getFile", callback);
    intent.putExtra("documentId", documentId);
    this.startService(intent);
  }

  public void getImage(final Long documentId, ImageSize imageSize,
      DefaultCallback<byte[]> callback) {
    final Intent intent = this.createIntent(
        "getImage", callback);
    intent.putExtra("documentId", documentId);
    intent.putExtra("imageSize", imageSize);
    this.startService(intent);
  }

  public void getImagesByIds(final String albumName,
      final List<Long> documentIds, ImageSize imageSize,
      DefaultCallback<List<String>> callback) {
    final Intent intent = this.createIntent(
        "getImagesByIds", callback);
    intent.putExtra("albumName", albumName);
    // The cast selects the Serializable overload of putExtra, so the list passed in must actually
    // be serializable.
    intent.putExtra("documentIds", (Serializable) documentIds);
    intent.putExtra("imageSize", imageSize);
    this.startService(intent);
  }

  @Deprecated
  public void downloadMissingDocuments(final Double screenDensity,
      DefaultCallback<List<InstitutionVO>> callback) {
    final Intent intent = this.createIntent(
        "downloadMissingDocuments", callback);
    intent.putExtra("screenDensity", screenDensity);
    this.startService(intent);
  }

  /**
   * No extras are needed; the service answers this from the local database only.
   */
  public void getAlbums(DefaultCallback<List<AlbumVO>> callback) {
    final Intent intent = this.createIntent("getAlbums", callback);
    this.startService(intent);
  }
}
