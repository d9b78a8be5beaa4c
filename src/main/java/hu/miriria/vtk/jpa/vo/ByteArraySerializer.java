/*
 * Converts byte arrays to and from lowercase hexadecimal text, two characters per byte; main
 * checks the round trip by printing one comparison for each of the 256 byte values.
 */
package hu.miriria.vtk.jpa.vo;

/**
 * Serializer for byte array
 * 
 */
public class ByteArraySerializer {
	public static void main(String[] args) {
		byte source[] = new byte[256];
		for (int i = 0; i < 256; i++) {
			source[i] = (byte) i;
		}
		String string = encodeBytesToString(source);
		byte dest[] = fromEncodedString(string);

		for (int i = 0; i < 256; i++) {
			System.out.println(dest[i] == source[i]);
		}
	}

	public static byte[] fromEncodedString(String enc) {
		// Expects an even number of hex characters; each pair becomes one byte, e.g. "ff" parses
		// to 255 and the cast turns it into -1.
		byte bytes[] = enc.getBytes();
		byte ret[] = new byte[bytes.length / 2];

		for (int i = 0; i < bytes.length; i += 2) {
			int v = Integer.parseInt(new String(bytes, i, 2), 16);
			ret[i / 2] = (byte) v;
		}
		return ret;
	}

	public static String encodeBytesToString(byte b[]) {
		StringBuffer buff = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			// Shifts signed bytes into 0..255, e.g. -1 becomes 255 ("ff"); values below 16 give a
			// single hex digit and get a leading zero, so 10 encodes as "0a".
			int x = (b[i] + 256) % 256;
			String hexString = Integer.toHexString(x);
			if (hexString.length() == 1) {
				buff.append("0"); 
			}
			buff.append(hexString); 
		}
		return buff.toString();
	}
}
