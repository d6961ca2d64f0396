/*
 * Builds a Refactoring from JSON by reading its sequence id, type name, source and target classes
 * and three string arrays. These are passed to RefactoringUtils.build with the type name, and the
 * sequence id is set on the result.
 */
package edu.norlera.refactorings.json.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import edu.norlera.refactorings.type.Refactoring;
import edu.norlera.refactorings.util.RefactoringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RefactoringJsonDeserializer extends JsonDeserializer<Refactoring> {

	@Override
	public Refactoring deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

		// Prepare the environment for deserializing
		ObjectCodec oc = jp.getCodec();
		JsonNode node = oc.readTree(jp);

		// Get refactoring information
		int sequenceId = node.get("sequenceId").asInt();
		// The JSON keys source and target become sourceClass and targetClass. A missing key gives
		// null from get, and the call made on it throws.
		String type = node.get("type").asText();
		String sourceClass = node.get("source").asText();
		String targetClass = node.get("target").asText();
		List<String> fields = toStringList(node.get("fields"));
		List<String> methods = toStringList(node.get("methods"));
		List<String> states = toStringList(node.get("states"));

		// Build the refactoring of the given type
		Refactoring ref = RefactoringUtils.build(type, sourceClass, targetClass, fields, methods, states);

		// Set sequence id
		ref.setSequenceId(sequenceId);

		return ref;

	}

	/**
	 * Collects the text of each array element in order. An empty array gives an empty list, and a
	 * null argument, which comes from a missing key, throws NullPointerException.
	 */
	protected List<String> toStringList(JsonNode jsonNode) {
		List<String> parsed = new ArrayList<String>();
		Iterator<JsonNode> it = jsonNode.iterator();

		while (it.hasNext()) {
			parsed.add(it.next().asText());
		}

		return parsed;
	}

}
