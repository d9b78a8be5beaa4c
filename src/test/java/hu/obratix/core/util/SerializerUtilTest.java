package hu.obratix.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SerializerUtilTest {

	/**
	 * The stream as the server writes it for /public/getImages: per image id, length, bytes.
	 */
	@Test
	public void splitsServerStreamIntoImagesById() throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buf);
		byte[][] images = { { 1, 2, 3 }, {}, new byte[70000] };
		long[] ids = { 7L, 42L, 5000000000L };
		for (int i = 0; i < ids.length; i++) {
			out.writeLong(ids[i]);
			out.writeInt(images[i].length);
			out.write(images[i]);
		}
		final List<Long> gotIds = new ArrayList<Long>();
		final List<byte[]> gotData = new ArrayList<byte[]>();
		List<String> result = new ArrayList<String>();
		SerializerUtil.CallBack callBack = new SerializerUtil.CallBack() {
			@Override
			public void handlePart(long id, byte[] data, List<String> result) {
				gotIds.add(id);
				gotData.add(data);
				result.add("file" + id);
			}
		};
		SerializerUtil.getParts(new ByteArrayInputStream(buf.toByteArray()), callBack, result);
		assertEquals(3, gotIds.size());
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], (long) gotIds.get(i));
			assertArrayEquals(images[i], gotData.get(i));
		}
		assertEquals("file42", result.get(1));
		try {
			byte[] all = buf.toByteArray();
			SerializerUtil.getParts(new ByteArrayInputStream(all, 0, all.length - 1), callBack, result);
			throw new AssertionError("a cut stream must fail");
		} catch (EOFException expected) {
		}
	}

}
