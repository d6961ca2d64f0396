/*
 * Rebuilds a Graph from JSON holding a name, metrics, a nodes array and an edges array. Each
 * element is re-serialized to text and parsed through JsonUtils, and nodes are indexed by
 * refactoring sequence id. Each edge's numeric endpoints are looked up in that index to give it an
 * ordered endpoint pair before it is added.
 */
package edu.norlera.refactorings.json.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.graph.EndpointPair;

import edu.norlera.refactorings.evaluation.EvaluationResult;
import edu.norlera.refactorings.graph.Edge;
import edu.norlera.refactorings.graph.Graph;
import edu.norlera.refactorings.graph.Node;
import edu.norlera.refactorings.util.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GraphJsonDeserializer extends JsonDeserializer<Graph> {

	@Override
	public Graph deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

		ObjectCodec oc = jp.getCodec();
		JsonNode jsonNode = oc.readTree(jp);

		// Graph name
		String name = jsonNode.get("name").asText();
		// Graph metrics
		EvaluationResult evaluationResult = JsonUtils.fromJsonToEvaluationResult(jsonNode.get("metrics").toString());
		// Map a sequence id to a node
		Map<Integer, Node> nodes = toNodeList(jsonNode.get("nodes"));
		// Edges
		List<Edge> edges = toEdgeList(jsonNode.get("edges"));

		Graph graph = new Graph();
		graph.setName(name);
		graph.setEvaluationResult(evaluationResult);

		// Add nodes first
		for (Map.Entry<Integer, Node> entry : nodes.entrySet())
			graph.addNode(entry.getValue());
		// Add edges
		for (Edge edge : edges) {
			// An id missing from the map gives null here, and EndpointPair.ordered rejects a null
			// endpoint with a NullPointerException.
			Node source = nodes.get(edge.getSource());
			Node target = nodes.get(edge.getTarget());
			edge.setPair(EndpointPair.ordered(source, target));
			graph.addEdge(edge);
		}

		return graph;

	}

	protected Map<Integer, Node> toNodeList(JsonNode jsonNode) {
		Map<Integer, Node> parsed = new HashMap<Integer, Node>();
		Iterator<JsonNode> it = jsonNode.iterator();
		while (it.hasNext()) {
			String json = it.next().toString();
			Node node = JsonUtils.fromJsonToNode(json);
			// Two nodes with the same sequence id collide on this key, and the later one replaces
			// the earlier.
			parsed.put(node.getRefactoring().getSequenceId(), node);
		}
		return parsed;
	}

	protected List<Edge> toEdgeList(JsonNode jsonNode) {
		List<Edge> parsed = new ArrayList<>();
		Iterator<JsonNode> it = jsonNode.iterator();
		while (it.hasNext()) {
			String json = it.next().toString();
			parsed.add(JsonUtils.fromJsonToEdge(json));
		}
		return parsed;
	}

}
