/*
 * Wraps a Guava MutableNetwork of Node and Edge objects that stores a sequence of refactorings and
 * the dependencies between them. It also keeps a name, lists of edge and node types, a map of
 * improvements and an EvaluationResult. Most query methods delegate straight to the network. Edges
 * added through this class are built by addEdge(Node, Node, Properties), which derives their ids
 * from the nodes. getNetwork exposes the network and setNetwork can replace it, so all graph
 * structure lives in that one object.
 */
package edu.norlera.refactorings.graph;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.graph.MutableNetwork;
import com.google.common.graph.NetworkBuilder;

import edu.norlera.refactorings.evaluation.EvaluationResult;
import edu.norlera.refactorings.json.deserializer.GraphJsonDeserializer;
import edu.norlera.refactorings.json.serializer.GraphJsonSerializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;

/**
 * The {@code Graph} class represent a graph data structure for storing sequences of RALs.
 */
@JsonSerialize(using = GraphJsonSerializer.class)
@JsonDeserialize(using = GraphJsonDeserializer.class)
public class Graph {

  /**
   * Mutable network.
   */
  protected MutableNetwork<Node, Edge> network;

  /**
   * Edge types available in the graph.
   */
  protected List<String> edgeTypes;

  /**
   * Node types available in the graph.
   */
  protected List<String> nodeTypes;

  /**
   * Graph name.
   */
  protected String name;

  /**
   * Improvements achieved by the sequence of RALs.
   */
  protected Map<String, Double> improvements;

  /**
   * Result of the evaluation of the sequence of RALs.
   */
  protected EvaluationResult evaluationResult;

  /**
   * Default constructor.
   */
  public Graph() {
    // Builds a directed network that allows parallel edges, so the same two nodes can be linked
    // more than once. Guava's builder default disallows self-loops, so an edge from a node to
    // itself is rejected.
    this(NetworkBuilder.directed().allowsParallelEdges(true).build());
  }

  /**
   * Constructor.
   *
   * @param network the network
   */
  public Graph(MutableNetwork<Node, Edge> network) {
    this.network = network;
    this.edgeTypes = new ArrayList<>();
    this.nodeTypes = new ArrayList<>();
    // name and improvements are left null here, so getName and getImprovements return null until
    // their setters run.
    this.evaluationResult = new EvaluationResult();
  }

  /**
   * Add a new edge to the graph.
   *
   * @param source     the source node
   * @param target     the target node
   * @param properties custom properties
   */
  public void addEdge(Node source, Node target, Properties properties) {
    // Guava adds source and target as nodes if they are not present yet, so calling addNode first
    // is optional.
    network.addEdge(source, target, new Edge(source, target, properties));
  }

  /**
   * Add a new node to the graph.
   *
   * @param node the new node
   */
  public void addNode(Node node) {
    network.addNode(node);
  }

  /**
   * Check whether there is an edge from the first node to the second node.
   *
   * @param nodeU the first node
   * @param nodeV the second node
   * @return true if the two nodes are connected by an edge, false otherwise
   */
  public boolean hasEdgeConnecting(Node nodeU, Node nodeV) {
    // Direction counts: this is true only for an edge from nodeU to nodeV, and an absent node
    // gives false rather than an exception.
    return network.hasEdgeConnecting(nodeU, nodeV);
  }

  /**
   * Get all the edges in the graph.
   *
   * @return the graph edges
   */
  public Set<Edge> edges() {
    return network.edges();
  }

  /**
   * Get all the nodes in the graph.
   *
   * @return the graph nodes
   */
  public Set<Node> nodes() {
    return network.nodes();
  }

  /**
   * Add a new edge to the graph.
   *
   * @param edge the edge to be added
   */
  public void addEdge(Edge edge) {
    // The given Edge object is not stored. A new one is built from its pair and properties, so the
    // edge must have its pair set, and its int ids are recomputed from the nodes.
    this.addEdge(edge.getPair().nodeU(), edge.getPair().nodeV(), edge.getProperties());
  }

  /**
   * Get the nodes that are connected by an edge.
   *
   * @param node the node for which we want to get the adjacent nodes
   * @return set of nodes
   */
  public Set<Node> adjacentNodes(Node node) {
    // In a directed network this includes both predecessors and successors of the node. Guava
    // throws IllegalArgumentException if the node is not in the graph.
    return network.adjacentNodes(node);
  }

  /**
   * Get the edge connection the two nodes.
   *
   * @param nodeU the first node
   * @param nodeV the second node
   * @return edge
   */
  public Optional<Edge> edgeConnecting(Node nodeU, Node nodeV) {
    // Because parallel edges are allowed, Guava throws IllegalArgumentException when more than one
    // edge runs from nodeU to nodeV. An empty Optional means there is no such edge.
    return network.edgeConnecting(nodeU, nodeV);
  }

  /**
   * Get the edges connected to the given node.
   *
   * @param node the node
   * @return set of edges
   */
  public Set<Edge> incidentEdges(Node node) {
    // Returns both incoming and outgoing edges; inEdges and outEdges cover one direction each.
    return network.incidentEdges(node);
  }

  /**
   * Get the edges entering the given node.
   *
   * @param node the node
   * @return set of edges
   */
  public Set<Edge> inEdges(Node node) {
    return network.inEdges(node);
  }

  /**
   * Get the edges leaving the given node.
   *
   * @param node the node
   * @return set of edges
   */
  public Set<Edge> outEdges(Node node) {
    return network.outEdges(node);
  }

  /**
   * Get the string representation of the graph.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output is the node set, an @ sign, then the edge set, for example [A, B]@[1 -> 2], using
    // each Node's and Edge's toString.
    sb.append(network.nodes().toString());
    sb.append("@");
    sb.append(network.edges().toString());

    return sb.toString();
  }

  /**
   * Get the graph network.
   *
   * @return the network
   */
  public MutableNetwork<Node, Edge> getNetwork() {
    return network;
  }

  /**
   * Get the edge types available in the graph.
   *
   * @return edge types
   */
  public List<String> getEdgeTypes() {
    return edgeTypes;
  }

  /**
   * Get the node types available in the graph.
   *
   * @return node types
   */
  public List<String> getNodeTypes() {
    return nodeTypes;
  }

  /**
   * Get the name of the graph.
   *
   * @return graph name
   */
  public String getName() {
    return name;
  }

  /**
   * Get the improvements achieved by the sequence of RALs.
   *
   * @return improvements
   */
  public Map<String, Double> getImprovements() { return improvements; }

  /**
   * Get the evaluation result.
   *
   * @return the evaluation result
   */
  public EvaluationResult getEvaluationResult() {
    return evaluationResult;
  }

  /**
   * Set the graph network.
   *
   * @param network the network
   */
  public void setNetwork(MutableNetwork<Node, Edge> network) {
    this.network = network;
  }

  /**
   * Set the edge types available in the graph.
   *
   * @param edgeTypes edge types
   */
  public void setEdgeTypes(List<String> edgeTypes) {
    this.edgeTypes = edgeTypes;
  }

  /**
   * Set the node types available in the graph.
   *
   * @param nodeTypes node types
   */
  public void setNodeTypes(List<String> nodeTypes) {
    this.nodeTypes = nodeTypes;
  }

  /**
   * Set the graph name.
   *
   * @param name graph name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Set the improvements achieved by the sequence of RALs.
   *
   * @param improvements improvements
   */
  public void setImprovements(Map<String, Double> improvements) { this.improvements = improvements; }

  /**
   * Set the evaluation result.
   *
   * @param evaluationResult the evaluation result
   */
  public void setEvaluationResult(EvaluationResult evaluationResult) {
    this.evaluationResult = evaluationResult;
  }
}
