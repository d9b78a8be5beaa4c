package hu.obratix.core.util;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Splits the image stream of POST /public/getImages into one part per document.
 * <p>
 * Framing (what the server writes, as java.io.DataOutputStream does, big-endian): for each image
 * <code>long id</code> (8 bytes), <code>int length</code> (4 bytes), then <code>length</code>
 * bytes of the image file; parts follow each other with nothing between them, and the stream
 * ends after the last part (end of stream where the next id would start). Ids without an image
 * are left out. For example one 3-byte image of id 7 is
 * <code>00 00 00 00 00 00 00 07 | 00 00 00 03 | b1 b2 b3</code>.
 */
public class SerializerUtil {

	/**
	 * Gets each part of the stream.
	 */
	public interface CallBack {
		void handlePart(long id, byte[] data, List<String> result);
	}

	/**
	 * Reads the stream to its end, calling the callback with each part in stream order, then
	 * closes it. A stream that ends inside a part's length or data throws EOFException.
	 */
	public static void getParts(InputStream stream, CallBack callBack, List<String> result) throws IOException {
		DataInputStream in = new DataInputStream(stream);
		try {
			while (true) {
				long id;
				try {
					id = in.readLong();
				} catch (EOFException end) {
					break;
				}
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				callBack.handlePart(id, data, result);
			}
		} finally {
			in.close();
		}
	}

}
