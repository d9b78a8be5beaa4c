// Stand-in for CRest's org.codegist.crest.serializer.ObjectToJSONSerializer (not in any served CRest version): the
// JSON of a request body, made with the Jackson 1.x mapper that CRest reads its JSON answers with (bean properties,
// dates as epoch milliseconds, as the REST contract has them).
package org.codegist.crest.serializer;

import org.codehaus.jackson.map.ObjectMapper;

import java.io.Serializable;

public class ObjectToJSONSerializer implements Serializer<Serializable> {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	@Override
	public String serialize(Serializable object) {
		try {
			return MAPPER.writeValueAsString(object);
		} catch (java.io.IOException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
