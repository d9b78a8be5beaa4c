/*
 * Background service that dispatches each intent by its action string, either to a REST call or to
 * a local database query. The result goes into the intent's own extras under "CB_DATA", and that
 * bundle is returned. onCreate obtains the REST proxy, so handleIntent depends on onCreate having
 * run first. getImagesByIds and downloadMissingDocuments throw here and are supplied by the
 * subclass that DocumentServiceOperations starts. getAlbums uses only the local database.
 */
package hu.obratix.modules.document.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.document.vo.GetDocumentDirVO;
import hu.obratix.modules.poi.db.Album;
import hu.obratix.modules.poi.db.AlbumDocument;
import hu.obratix.poi.vo.AlbumVO;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.codegist.crest.HttpException;

public class DocumentServiceAndroid extends RestService implements IAndroidService {
    
    /**
     * REST proxy; it stays null until onCreate runs.
     */
    protected DocumentServiceRestMethods rmDocumentService;

    public DocumentServiceAndroid() {
        super("DocumentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        rmDocumentService = serverAccessManager.getRestMethods(DocumentServiceRestMethods.class);
    }

    @Override
    public Bundle handleIntent(final Intent intent) throws HttpException, SQLException {
        String action = intent.getAction();
        // Each action reads its parameters from these extras and writes its result back into the
        // same bundle, so the caller receives its request parameters along with CB_DATA.
        Bundle resultData = intent.getExtras();
        // The checks are independent ifs, but an intent carries one action string, so at most one
        // branch runs.
        if ("listDocumentDir".equals(action)) {
            // A missing parent id is sent as -1.
            Long parent = resultData.getLong("parent", -1l);

            GetDocumentDirVO result = rmDocumentService.listDocumentDir(parent);
            resultData.putSerializable("CB_DATA", result);
        }
        if ("getFile".equals(action)) {
            Long documentId = resultData.getLong("documentId", -1l);

            resultData.putSerializable("CB_DATA", rmDocumentService.getFile(documentId));
        }
        if ("getImage".equals(action)) {
            Long documentId = resultData.getLong("documentId", -1l);
            // If the extra is absent this is null, and null is passed on to the server call.
            ImageSize imageSize = (ImageSize) resultData.getSerializable("imageSize");

            resultData.putSerializable("CB_DATA", rmDocumentService.getImage(documentId, imageSize));
        }
        if ("getImagesByIds".equals(action)) {
            String albumName = resultData.getString("albumName");
            @SuppressWarnings("unchecked")
            final List<Long> documentIds = (List<Long>) resultData.getSerializable("documentIds");
            ImageSize imageSize = (ImageSize) resultData.getSerializable("imageSize");

            // The cast is needed because List is not Serializable; the shown subclass returns an
            // ArrayList, which is.
            resultData.putSerializable("CB_DATA", (Serializable) getImagesByIds(albumName, documentIds, imageSize));

        }
        if ("downloadMissingDocuments".equals(action)) {
            Double screenDensity = (Double) resultData.getSerializable("screenDensity");

            resultData.putSerializable("CB_DATA", (Serializable) downloadMissingDocuments(screenDensity));
        }
        if ("getAlbums".equals(action)) {
            // Each album row becomes an AlbumVO, with its documents collected from the
            // AlbumDocument rows whose "album" column equals the album id. This runs one extra
            // query per album.
            final List<Album> albums = localDb.getDaoImpl(Album.class).queryForAll();
            final List<AlbumVO> result = new ArrayList<AlbumVO>();

            for (final Album album : albums) {
                // Null rows are skipped rather than turned into empty albums.
                if (album != null) {
                    final AlbumVO vo = new AlbumVO();
                    vo.setId(album.getId());
                    vo.setName(album.getName());
                    vo.setDocuments(new ArrayList<>());
                    final List<AlbumDocument> adList = localDb.getDaoImpl(AlbumDocument.class).queryForEq("album",album.getId());
                    for (final AlbumDocument albumDocument : adList) {
                    	vo.getDocuments().add(albumDocument.getDocument());
                    }
                    result.add(vo);
                }
            }
            resultData.putSerializable("CB_DATA", (Serializable) result);
            return resultData;
        }

        return resultData;
    }

  /**
   * 
   * @param screenDensity
   *          Screen density.
   * @return Local document files list.
   * @throws SQLException
   */
  protected List<String> downloadMissingDocuments(final Double screenDensity)
      throws SQLException {
    // The base class has no implementation; DocumentServiceAndroidImpl overrides this method.
    throw new UnsupportedOperationException();
  }

  /**
   * 
   * @param albumName
   *          Album name.
   * @param documentIds
   *          Queried document ids list.
   * @param clientImageSize
   *          Requested image size.
   * @return Local document files list.
   * @throws SQLException
   */
  protected List<String> getImagesByIds(final String albumName, final List<Long> documentIds, final ImageSize clientImageSize)
      throws SQLException {
    // This throws unless overridden, as it is in DocumentServiceAndroidImpl.
    throw new UnsupportedOperationException();
  }

}
