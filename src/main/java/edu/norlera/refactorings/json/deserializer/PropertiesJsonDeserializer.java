/*
 * Reads a flat JSON object into Properties, storing each field's value as a Double, Integer or
 * String under the field name.
 */
package edu.norlera.refactorings.json.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;

public class PropertiesJsonDeserializer extends JsonDeserializer<Properties> {

	@Override
	public Properties deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

		ObjectCodec oc = jp.getCodec();
		JsonNode jsonNode = oc.readTree(jp);
		Properties properties = new Properties();

		Iterator<String> it = jsonNode.fieldNames();

		while(it.hasNext()) {

			String key = it.next();
			JsonNode node = jsonNode.get(key);

			// Doubles are tested before ints. Any other kind of node is skipped without error,
			// such as booleans, nulls, arrays, nested objects or numbers too large for an int.
			if (node.isDouble()) {
				properties.put(key, node.asDouble());
			} else if (node.isInt()) {
				properties.put(key, node.asInt());
			} else if (node.isTextual()) {
				properties.put(key, node.asText());
			}

		}

		return properties;

	}

}
