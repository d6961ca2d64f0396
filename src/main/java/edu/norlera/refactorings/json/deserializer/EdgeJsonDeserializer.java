package edu.norlera.refactorings.json.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import edu.norlera.refactorings.constant.Color;
import edu.norlera.refactorings.constant.Direction;
import edu.norlera.refactorings.constant.Type;
import edu.norlera.refactorings.graph.Edge;

import java.io.IOException;

public class EdgeJsonDeserializer extends JsonDeserializer<Edge> {

	@Override
	public Edge deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

		// Prepare environment for deserializing
		ObjectCodec oc = jp.getCodec();
		JsonNode jsonNode = (JsonNode) oc.readTree(jp);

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
		edge.getProperties().put("edgeDirection", Direction.valueOf(direction.toUpperCase()));
		edge.getProperties().put("edgeColor", Color.getColor(color));
		edge.getProperties().put("edgeLabel", label);
		edge.getProperties().put("edgePenWidth", penwidth);
		if (!type.isEmpty())
			edge.getProperties().put("edgeType", Type.valueOf(type.toUpperCase()));

		return edge;

	}

}
