/*
 * CRest interface that maps document operations to HTTP endpoints on the configured host. The {0}
 * and {1} placeholders in paths are filled from the method arguments by position. The headers
 * declared on the type are sent with every call. getImagesByIds is the only POST: it sends the id
 * list as a JSON body and returns the raw response stream, which SerializerUtil splits into
 * per-image parts.
 */
package hu.obratix.modules.document.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.android.http.oauth.CustomObjectToJSONSerializer;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.document.service.DocumentServiceRestInterface;
import hu.obratix.document.vo.GetDocumentDirVO;

import java.io.InputStream;
import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.annotate.Serializer;
import org.codegist.crest.config.Destination;

@EndPoint("http://rest_url:9999")
@Params({
    // Identity encoding asks the server not to compress responses, which keeps the raw image
    // stream readable as sent.
    @Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"),
    @Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8") })
public interface DocumentServiceRestMethods extends RestAndroidInterface,
    DocumentServiceRestInterface {

  // The parent argument fills {0}, so a value of -1 is sent as parent=-1.
  @Override
  @HttpMethod(org.codegist.crest.HttpMethod.GET)
  @Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
  @Path("/resources/document/list?parent={0}")
  GetDocumentDirVO listDocumentDir(Long parent);

  @HttpMethod(org.codegist.crest.HttpMethod.GET)
  @Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
  @Path("/resources/document/getFile?documentId={0}")
  byte[] getFile(Long documentId);

  // imageSize fills {1} in the query string, using its string form.
  @HttpMethod(org.codegist.crest.HttpMethod.GET)
  @Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
  @Path("/resources/document/getImage?documentId={0}&imageSize={1}")
  byte[] getImage(Long documentId, ImageSize imageSize);

  // The size travels in the query, while the ids are serialized into the request body by
  // CustomObjectToJSONSerializer.
  @HttpMethod(org.codegist.crest.HttpMethod.POST)
  @Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
  @Path("/public/getImages?imageSize={0}")
  InputStream getImagesByIds(ImageSize imageSize,
                             @org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class) List<Long> documentIds);
}
