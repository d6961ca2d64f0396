/*
 * Converts refactorings, graphs, nodes, edges, properties and evaluation results to and from JSON
 * through one shared Jackson ObjectMapper. The mapper is built once in a static initializer with a
 * module that gives Properties its own serializer and deserializer, so every method uses the same
 * configuration. Each method turns Jackson's checked JsonProcessingException into an unchecked
 * IllegalArgumentException that carries the original exception as its cause.
 */
package edu.norlera.refactorings.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import edu.norlera.refactorings.evaluation.EvaluationResult;
import edu.norlera.refactorings.graph.Edge;
import edu.norlera.refactorings.graph.Graph;
import edu.norlera.refactorings.graph.Node;
import edu.norlera.refactorings.json.deserializer.PropertiesJsonDeserializer;
import edu.norlera.refactorings.json.serializer.PropertiesJsonSerializer;
import edu.norlera.refactorings.type.Refactoring;

import java.util.List;
import java.util.Properties;

public class JsonUtils {

	/**
	 * Public and static, so any change to its configuration affects every caller of these methods.
	 */
	public static ObjectMapper mapper;

	static {
		mapper = new ObjectMapper();
		SimpleModule module = new SimpleModule("GraphJsonSerializer", new Version(1, 0, 0, null, null, null));
		// Registered for the Properties type, so this pair applies wherever a Properties value
		// appears in a serialized object, not only in toJson(Properties).
		module.addSerializer(Properties.class, new PropertiesJsonSerializer());
		module.addDeserializer(Properties.class, new PropertiesJsonDeserializer());
		mapper.registerModule(module);
	}

	public static String toJson(Properties properties) {
		try {
			return mapper.writeValueAsString(properties);
		} catch (JsonProcessingException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public static String toJson(List<Refactoring> refactorings) {
		try {
			return mapper.writeValueAsString(refactorings);
		} catch (JsonProcessingException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public static String toJson(Refactoring refactoring) {
		try {
			return mapper.writeValueAsString(refactoring);
		} catch (JsonProcessingException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public static String toJson(Graph graph) {
		try {
			return mapper.writeValueAsString(graph);
		} catch (JsonProcessingException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public static String toJson(Node node) {
		try {
			return mapper.writeValueAsString(node);
		} catch (JsonProcessingException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public static String toJson(Edge edge) {
		try {
			return mapper.writeValueAsString(edge);
		} catch (JsonProcessingException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	/**
	 * The typed readers all delegate to fromJsonToGraph(String, Class) and cast its result to the
	 * type they return.
	 */
	public static Refactoring fromJsonToRefactoring(String jsonString) {
		return (Refactoring) fromJsonToGraph(jsonString, Refactoring.class);
	}

	public static Node fromJsonToNode(String jsonString) {
		return (Node) fromJsonToGraph(jsonString, Node.class);
	}

	public static Edge fromJsonToEdge(String jsonString) {
		return (Edge) fromJsonToGraph(jsonString, Edge.class);
	}
	
	public static Properties fromJsonToProperties(String jsonString) {
		return (Properties) fromJsonToGraph(jsonString, Properties.class);
	}
	
	public static EvaluationResult fromJsonToEvaluationResult(String jsonString) {
		return (EvaluationResult) fromJsonToGraph(jsonString, EvaluationResult.class);
	}

	public static Graph fromJsonToGraph(String jsonString) {
		return (Graph) fromJsonToGraph(jsonString, Graph.class);
	}

	/**
	 * Reads jsonString as an instance of whatever class is passed as cls, which is what makes the
	 * callers' casts hold.
	 */
	public static Object fromJsonToGraph(String jsonString, Class<?> cls) {
		try {
			return mapper.readValue(jsonString, cls);
		} catch (JsonProcessingException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

}
