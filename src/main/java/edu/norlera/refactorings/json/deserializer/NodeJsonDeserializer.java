/*
 * Rebuilds a Node from a JSON object. The nested refactoring and metrics are re-serialized and
 * parsed through JsonUtils, and subgraph, border and background colour and status become node
 * properties.
 */
package edu.norlera.refactorings.json.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import edu.norlera.refactorings.constant.Color;
import edu.norlera.refactorings.constant.NodeConstants;
import edu.norlera.refactorings.constant.Type;
import edu.norlera.refactorings.evaluation.EvaluationResult;
import edu.norlera.refactorings.graph.Node;
import edu.norlera.refactorings.type.Refactoring;
import edu.norlera.refactorings.util.JsonUtils;

import java.io.IOException;

public class NodeJsonDeserializer extends JsonDeserializer<Node> {

	@Override
	public Node deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

		// Prepare the environment for deserializing
		ObjectCodec oc = jp.getCodec();
		// Every field read below must be present, because get returns null for a missing key and
		// the call made on it then throws.
		JsonNode jsonNode = oc.readTree(jp);

		// Get node information
		int subgraph = jsonNode.get("subgraph").asInt();
		String borderColor = jsonNode.get("borderColor").asText();
		String backgroundColor = jsonNode.get("backgroundColor").asText();
		String status = jsonNode.get("status").asText();

		Refactoring refactoring = JsonUtils.fromJsonToRefactoring(jsonNode.get("refactoring").toString());
		EvaluationResult evaluationResult = JsonUtils.fromJsonToEvaluationResult(jsonNode.get("metrics").toString());

		// Build node
		Node node = new Node(refactoring);
		node.setProperty(NodeConstants.SUBGRAPH, subgraph);
		node.setProperty(NodeConstants.BORDER_COLOR, Color.getColor(borderColor));
		node.setProperty(NodeConstants.BACKGROUND_COLOR, Color.getColor(backgroundColor));
		// The status text is upper-cased and matched to a Type constant. An empty or unknown
		// status throws IllegalArgumentException, so unlike an edge's type it is not optional.
		node.setProperty(NodeConstants.STATUS, Type.valueOf(status.toUpperCase()));
		node.setEvaluationResult(evaluationResult);

		return node;

	}

}
