/*
 * Builds a dependency graph over an ordered list of refactorings by matching each one's
 * pre-conditions against the post-conditions of earlier ones. generate makes a node per
 * refactoring and walks the nodes in list order. A map from rule hash code to the latest node
 * asserting that rule stands in for the current state, and each match adds a forward edge from a
 * node to the node it relies on. A pre-condition whose negated hash is in the map marks the node
 * invalid; afterwards invalid nodes, and through appendColor every node reaching them by incoming
 * edges, are recoloured.
 */
package edu.norlera.refactorings.graph.generator;

import edu.norlera.refactorings.constant.Color;
import edu.norlera.refactorings.constant.Direction;
import edu.norlera.refactorings.constant.EdgeConstants;
import edu.norlera.refactorings.constant.NodeConstants;
import edu.norlera.refactorings.constant.Type;
import edu.norlera.refactorings.graph.Edge;
import edu.norlera.refactorings.graph.Graph;
import edu.norlera.refactorings.graph.Node;
import edu.norlera.refactorings.rule.Rule;
import edu.norlera.refactorings.type.Refactoring;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ByPreAndPostConditionsGenerator extends Generator {

	@Override
	public String getName() {
		return "By Pre- and Post-conditions";
	}

	@Override
	public Graph generate(List<Refactoring> refactorings) {

		List<Node> allNodes = new ArrayList<>();
		for (Refactoring refactoring : refactorings)
			allNodes.add(new Node(refactoring));

		// Map post-conditions (key) to node (value)
		Map<Integer, Node> rules = new HashMap<Integer, Node>();

		// Init graph
		Graph graph = new Graph();
		for (Node node : allNodes)
			graph.addNode(node);

		// An empty list returns the empty graph here, before allNodes.get(0) could throw.
		if (allNodes.isEmpty())
			return graph;

		// Setup 1st node
		Node first = allNodes.get(0);
		// The first node's pre-conditions are never checked; only its post-conditions seed the
		// map.
		for (Rule postRule : first.getRefactoring().getPostConditions())
			rules.put(postRule.hashCode(), first);

		// Setup rest of the nodes
		for (int i = 1; i < allNodes.size(); i++) {
			// Check pre-conditions
			Node node = allNodes.get(i);
			Refactoring current = node.getRefactoring();
			for (Rule preRule : current.getPreConditions()) {
				// prepare default properties
				Properties properties = new Properties();
				properties.put(EdgeConstants.DIRECTION, Direction.FORWARD);

				// The negated key is checked first, so a conflict wins over a match. For example,
				// an earlier post-condition with hash -7 and this pre-condition with hash 7 give a
				// red INVALID edge.
				if (rules.containsKey(-preRule.hashCode())) {
					// Rule is invalid
					properties.put(EdgeConstants.COLOR, Color.RED);
					properties.put(EdgeConstants.LABEL, preRule);
					properties.put(EdgeConstants.TYPE, Type.INVALID);

					node.setProperty(NodeConstants.STATUS, Type.INVALID);

					// connecting to node asserted the condition
					graph.addEdge(node, rules.get(-preRule.hashCode()), properties);
				} else if (rules.containsKey(preRule.hashCode())) {
					// Rule is valid
					properties.put(EdgeConstants.COLOR, Color.GREEN);
					properties.put(EdgeConstants.LABEL, preRule);
					properties.put(EdgeConstants.TYPE, Type.VALID);

					graph.addEdge(node, rules.get(preRule.hashCode()), properties);
				}
			}

			// Store post-conditions
			for (Rule postRule : current.getPostConditions()) {
				// Dropping the opposite key lets a node that negates an earlier condition replace
				// it: after A posts hash 5 and C posts hash -5, the map holds only -5 mapped to C.
				rules.remove(-postRule.hashCode());
				rules.put(postRule.hashCode(), node);
			}

		}

		// Setup color for invalid nodes and the nodes depending on them
		for (Node node : graph.nodes()) {
			Type status = (Type) node.getProperty(NodeConstants.STATUS, Type.VALID);
			if (status == Type.INVALID) {
				node.setProperty(NodeConstants.BACKGROUND_COLOR, Color.PINK);
				node.setProperty(NodeConstants.BORDER_COLOR, Color.RED);
				appendColor(graph, node);
			}
		}

		return graph;

	}

	protected void appendColor(Graph graph, Node node) {
		List<Edge> inEdges = new ArrayList<>(graph.inEdges(node));
		for (Edge edge : inEdges) {
			Node u = edge.nodeU();
			// Nodes that already have a background colour keep it, so invalid nodes stay pink, but
			// the recursion below still goes on through them.
			if (!u.hasPropertyKey(NodeConstants.BACKGROUND_COLOR)) {
				u.setProperty(NodeConstants.BACKGROUND_COLOR, Color.YELLOW);
				u.setProperty(NodeConstants.BORDER_COLOR, Color.ORANGE);
			}
			appendColor(graph, u);
		}
	}

}
