/*
 * Splits a refactoring graph into connected components and compares graphs by structure.
 * getSubgraphs numbers the nodes through an "index" property, then labels each component with a
 * depth-first search that writes the SUBGRAPH property. It builds one induced subgraph per label.
 * The equals and contains overloads treat nodes as equal when their refactorings' toString match
 * ignoring case, and treat graphs as equal when node and edge counts match and each element of one
 * has a match in the other.
 */
package edu.norlera.refactorings.util;

import com.google.common.graph.Graphs;

import edu.norlera.refactorings.constant.NodeConstants;
import edu.norlera.refactorings.graph.Edge;
import edu.norlera.refactorings.graph.Graph;
import edu.norlera.refactorings.graph.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphUtils {

	/**
	 * Edges are followed in either direction by taking the endpoint that is not the current node;
	 * a self-loop leads back to this node, which is already marked. Needs the "index" properties
	 * and the visited array (-1 meaning unvisited) set up by getSubgraphs.
	 */
	public static void dfs(Graph graph, Node node, int clusterId, int[] visited) {
		int id = (Integer) node.getProperty("index", 0);

		node.setProperty(NodeConstants.SUBGRAPH, clusterId);
		visited[id] = clusterId;

		for (Edge edge : new ArrayList<Edge>(graph.incidentEdges(node))) {
			Node w = edge.nodeU();

			if (w == node) {
				w = edge.nodeV();
			}

			int wId = (Integer) w.getProperty("index", 0);

			if (visited[wId] == -1) {
				dfs(graph, w, clusterId, visited);
			}
		}
	}

	public static List<Graph> getSubgraphs(Graph graph) {

		int clusterIds = 0;
		int[] visited = new int[graph.nodes().size()];
		for (int i = 0; i < visited.length; i++) {
			visited[i] = -1;
		}

		int index = 0;
		for (Node node : graph.nodes()) {
			node.setProperty("index", index++);
		}

		for (Node node : graph.nodes()) {
			int id = (Integer) node.getProperty("index", 0);

			if (visited[id] == -1) {
				dfs(graph, node, clusterIds++, visited);
			}
		}

		Map<Integer, List<Node>> map = new HashMap<>();
		for (Node ref : graph.nodes()) {
			int clusterId = (Integer) ref.getProperty(NodeConstants.SUBGRAPH, -1);

			map.putIfAbsent(clusterId, new ArrayList<>());
			map.get(clusterId).add(ref);
		}

		List<Graph> clusters = new ArrayList<>();
		for (Map.Entry<Integer, List<Node>> entry : map.entrySet()) {
			// Each induced subgraph keeps every network edge between its group's nodes. For nodes
			// A-B and C, A and B share cluster 0 and C gets 1, giving sub_0 and sub_1; the list
			// order follows HashMap iteration.
			Graph g = new Graph(Graphs.inducedSubgraph(graph.getNetwork(), entry.getValue()));
			g.setName("sub_" + entry.getKey());

			clusters.add(g);
		}

		return clusters;
	}

	public static boolean contains(List<Graph> graphs, Graph g) {
		for (Graph graph : graphs) {
			if (equals(graph, g)) {
				return true;
			}
		}
		return false;
	}

	public static boolean equals(Graph g1, Graph g2) {
		if (sameNodes(g1, g2) && sameEdges(g1, g2)) {
			return true;
		}

		return false;
	}

	public static boolean sameNodes(Graph g1, Graph g2) {
		if (g1.nodes().size() != g2.nodes().size()) {
			return false;
		}

		for (Node n1 : g1.nodes()) {
			if (!contains(g2, n1)) {
				return false;
			}
		}

		return true;
	}

	public static boolean contains(Graph g, Node node) {
		for (Node n : g.nodes()) {
			if (equals(n, node)) {
				return true;
			}
		}

		return false;
	}

	public static boolean equals(Node n1, Node n2) {
		return n1.getRefactoring().toString().equalsIgnoreCase(n2.getRefactoring().toString());
	}

	public static boolean sameEdges(Graph g1, Graph g2) {
		if (g1.edges().size() != g2.edges().size()) {
			return false;
		}

		for (Edge e1 : g1.edges()) {
			if (!contains(g2, e1)) {
				return false;
			}
		}

		return true;
	}

	public static boolean contains(Graph g, Edge edge) {
		for (Edge n : g.edges()) {
			if (equals(n, edge)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Endpoints are matched U to U and V to V, so an edge and its reverse are not equal.
	 */
	public static boolean equals(Edge e1, Edge e2) {
		return equals(e1.nodeU(), e2.nodeU()) && equals(e1.nodeV(), e2.nodeV());
	}

}
