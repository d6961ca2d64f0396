/*
 * Turns a JSON object into an Edge that holds only two endpoint numbers and its drawing
 * properties. GraphJsonDeserializer later resolves those numbers, which are refactoring sequence
 * ids, to nodes.
 */
package edu.norlera.refactorings.json.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import edu.norlera.refactorings.constant.Color;
import edu.norlera.refactorings.constant.Direction;
import edu.norlera.refactorings.constant.EdgeConstants;
import edu.norlera.refactorings.constant.Type;
import edu.norlera.refactorings.graph.Edge;

import java.io.IOException;

public class EdgeJsonDeserializer extends JsonDeserializer<Edge> {

	@Override
	public Edge deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

		// Prepare environment for deserializing
		ObjectCodec oc = jp.getCodec();
		JsonNode jsonNode = oc.readTree(jp);

		// Get edge information
		int source = jsonNode.get("source").asInt();
		int target = jsonNode.get("target").asInt();
		String direction = jsonNode.get("direction").asText();
		String color = jsonNode.get("color").asText();
		String label = jsonNode.get("label").asText();
		int penwidth = jsonNode.get("penwidth").asInt();
		String type = jsonNode.get("type").asText();

		// Build edge
		Edge edge = new Edge(source, target);
		// Direction and type names are upper-cased for Enum.valueOf, so they match in any case,
		// and an unknown name throws IllegalArgumentException.
		edge.getProperties().put(EdgeConstants.DIRECTION, Direction.valueOf(direction.toUpperCase()));
		edge.getProperties().put(EdgeConstants.COLOR, Color.getColor(color));
		edge.getProperties().put(EdgeConstants.LABEL, label);
		edge.getProperties().put(EdgeConstants.PEN_WIDTH, penwidth);
		// An empty type string leaves the TYPE property unset instead of failing in valueOf.
		if (!type.isEmpty())
			edge.getProperties().put(EdgeConstants.TYPE, Type.valueOf(type.toUpperCase()));

		return edge;

	}

}
