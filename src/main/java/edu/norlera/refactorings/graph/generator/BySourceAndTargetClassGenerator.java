package edu.norlera.refactorings.graph.generator;

import com.google.common.base.Strings;

import edu.norlera.refactorings.constant.Color;
import edu.norlera.refactorings.constant.Direction;
import edu.norlera.refactorings.constant.EdgeConstants;
import edu.norlera.refactorings.constant.Type;
import edu.norlera.refactorings.graph.Edge;
import edu.norlera.refactorings.graph.Graph;
import edu.norlera.refactorings.graph.Node;
import edu.norlera.refactorings.type.Refactoring;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class BySourceAndTargetClassGenerator extends Generator {

	@Override
	public String getName() {
		return "By Source and Target Classes";
	}

	protected Graph generateBySourceClass(List<Node> allNodes, Map<String, List<Node>> map) {
		Graph graph = new Graph();

		// Add all nodes first
		for (Node node : allNodes)
			graph.addNode(node);

		// Add edges
		// All nodes that related to the same class will share a same edge
		// i.e., they form a K clique
		// The size of K equals to the size of the class' hash map value
		for (List<Node> refs : map.values()) {
			for (int i = 0; i < refs.size(); i++)
				for (int j = i + 1; j < refs.size(); j++)
					if (!graph.hasEdgeConnecting(refs.get(i), refs.get(j))) {
						Properties properties = new Properties();
						properties.put(EdgeConstants.COLOR, Color.GREEN);
						properties.put(EdgeConstants.DIRECTION, Direction.BOTH);
						properties.put(EdgeConstants.LABEL, "source");
						properties.put(EdgeConstants.TYPE, Type.SOURCE);

						graph.addEdge(refs.get(i), refs.get(j), properties);
					}
		}
		return graph;
	}

	protected Graph generateByTargetClass(List<Node> allNodes, Map<String, List<Node>> map) {
		Graph graph = new Graph();

		// Add all nodes first
		for (Node node : allNodes)
			graph.addNode(node);

		// Add edges
		for (List<Node> nodes : map.values()) {
			for (int i = 0; i < nodes.size(); i++)
				for (int j = i + 1; j < nodes.size(); j++)
					if (!graph.hasEdgeConnecting(nodes.get(i), nodes.get(j))) {
						Properties properties = new Properties();
						properties.put(EdgeConstants.COLOR, Color.RED);
						properties.put(EdgeConstants.DIRECTION, Direction.BOTH);
						properties.put(EdgeConstants.LABEL, "target");
						properties.put(EdgeConstants.TYPE, Type.TARGET);

						graph.addEdge(nodes.get(i), nodes.get(j), properties);
					}
		}

		return graph;
	}

	@Override
	public Graph generate(List<Refactoring> refactorings) {

		// Convert from refactorings to nodes
		List<Node> allNodes = new ArrayList<>();
		for (Refactoring refactoring : refactorings)
			allNodes.add(new Node(refactoring));

		// Map: from a class name to a set of nodes
		Map<String, List<Node>> mapToSource = new HashMap<>();
		Map<String, List<Node>> mapToTarget = new HashMap<>();

		for (Node node : allNodes) {

			Refactoring refactoring = node.getRefactoring();

			// Set key and value for mapToSource
			String sourceClass = refactoring.getSourceClass();
			mapToSource.putIfAbsent(sourceClass, new ArrayList<>());
			mapToSource.get(sourceClass).add(node);

			// Check target class
			String targetClass = refactoring.getTargetClass();
			if (Strings.isNullOrEmpty(targetClass))
				continue;

			// Set key and value for mapToTarget
			mapToTarget.putIfAbsent(targetClass, new ArrayList<>());
			mapToTarget.get(targetClass).add(node);

		}

		Graph graphBySourceClass = generateBySourceClass(allNodes, mapToSource);
		Graph graphByTargetClass = generateByTargetClass(allNodes, mapToTarget);

		Graph graph = new Graph();
		for (Node node : allNodes)
			graph.addNode(node);
		for (Edge edge : graphBySourceClass.edges())
			graph.addEdge(edge);
		for (Edge edge : graphByTargetClass.edges())
			graph.addEdge(edge);

		return graph;

	}

}
