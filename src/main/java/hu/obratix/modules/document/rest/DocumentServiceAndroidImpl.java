/*
 * Implements the two bulk image actions. Each requests a stream of images from the server and
 * saves every part to a local file, collecting the absolute paths. SerializerUtil.getParts calls
 * handlePart once per part with its id and bytes, and passes along the shared files list.
 * downloadMissingDocuments fetches the logos of all card templates at CARD_MARKER size and always
 * rewrites their files. getImagesByIds writes only files that do not exist yet. A failed write
 * skips that one path, while a failed stream read aborts with an exception.
 */
package hu.obratix.modules.document.rest;

import android.util.Log;

import hu.obratix.android.util.CommonAndroidMethods;
import hu.obratix.android.util.CommonMethods;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.core.util.SerializerUtil;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.modules.card.db.CardTemplate;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DocumentServiceAndroidImpl extends DocumentServiceAndroid {
  @Override
  protected List<String> downloadMissingDocuments(final Double screenDensity) throws SQLException {
    final List<CardTemplate> queryForAll = this.localDb.getDaoImpl(CardTemplate.class).queryForAll();
    final ArrayList<Long> list = new ArrayList<Long>();
    for (final CardTemplate cardTemplate : queryForAll) {
        // The logo id is added as is, so the request lists one id per card template, duplicates
        // included.
        final Long localId = cardTemplate.getLogo();
        list.add(localId);
    }
    final List<String> files = new ArrayList<String>();
    final InputStream ret = this.rmDocumentService.getImagesByIds(ImageSize.CARD_MARKER, list);
    try {
      SerializerUtil.getParts(ret, new SerializerUtil.CallBack() {
        @Override
          public void handlePart(final long id, final byte[] data, final List<String> files) {
            // The file path is derived from the image size and the part id, so the same id at a
            // different size maps to a different file.
            final File file = CommonAndroidMethods.getImageDocumentFile(DocumentServiceAndroidImpl.this, ImageSize.CARD_MARKER, id);
            try {
              CommonMethods.bytesToFile(file, data);
              Log.i("Save image to file:", "Save image to file: " + file.getAbsolutePath());
              files.add(file.getAbsolutePath());
            } catch (final IOException e) {
              // A failed write drops only this path; the remaining parts are still processed.
              e.printStackTrace();
            }
          }
      }, files);
    } catch (final IOException e) {
      e.printStackTrace();
      new ResponseVO("failure");
      // The stream error is wrapped in SQLException because that is the only checked exception
      // this method declares.
      throw new SQLException("Failed to read card template logos", e);
    }
    return files;
  }

  @Override
  protected List<String> getImagesByIds(final String albumName,
                                        final List<Long> documentIds, final ImageSize clientImageSize) {
    final InputStream ret = this.rmDocumentService.getImagesByIds(clientImageSize, documentIds);
    final List<String> files = new ArrayList<String>();
    try {
      SerializerUtil.getParts(ret, new SerializerUtil.CallBack() {
        @Override
        public void handlePart(final long id, final byte[] data,
            final List<String> files) {
          // The file is located by the requested size and the id, for example part 42 at the
          // requested size.
          final File file = CommonAndroidMethods.getImageDocumentFile(
              DocumentServiceAndroidImpl.this, clientImageSize, id);
          // An existing file is not rewritten but is still listed, so the result holds one path
          // per successfully handled part, whether new or cached.
          if (!file.exists()) {
            try {
              CommonMethods.bytesToFile(file, data);
              Log.i("Save image to file:",
                  "Save image to file: " + file.getAbsolutePath());
              files.add(file.getAbsolutePath());
            } catch (final IOException e) {
              e.printStackTrace();
            }
          } else {
            files.add(file.getAbsolutePath());
          }

        }
      }, files);
    } catch (final IOException e) {
      e.printStackTrace();
      new ResponseVO("failure");
      // This method declares no checked exceptions, so a stream failure is rethrown unchecked.
      throw new RuntimeException("Failed to read images", e);
    }

    return files;
  }

}
