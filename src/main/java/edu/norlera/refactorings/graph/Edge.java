/*
 * Represents a directed dependency between two refactorings. It holds a pair of integer sequence
 * ids and, when built from nodes, an ordered Guava EndpointPair of Node objects. The ids drive
 * toString and the int getters, while nodeU, nodeV and Graph.addEdge(Edge) rely on the pair. The
 * setters change the two forms independently, so updating one does not update the other.
 */
package edu.norlera.refactorings.graph;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.graph.EndpointPair;

import edu.norlera.refactorings.json.deserializer.EdgeJsonDeserializer;
import edu.norlera.refactorings.json.serializer.EdgeJsonSerializer;

import java.util.Properties;

/**
 * The class {@code Edge} defines an edge (carries information about the dependent refactorings).
 */
@JsonSerialize(using = EdgeJsonSerializer.class)
@JsonDeserialize(using = EdgeJsonDeserializer.class)
public class Edge {

  /**
   * Source node.
   */
  protected int source;

  /**
   * Target node.
   */
  protected int target;

  /**
   * Endpoint pair.
   */
  protected EndpointPair<Node> pair;

  /**
   * Properties associated to the edge.
   */
  protected Properties properties;

  /**
   * Constructor.
   *
   * @param source     the source refactoring id
   * @param target     the target refactoring id
   * @param properties custom properties
   */
  public Edge(int source, int target, Properties properties) {
    // The id-based constructors leave pair unset, so nodeU and nodeV can only be used after
    // setPair.
    this.source = source;
    this.target = target;
    // The given Properties object is stored by reference, not copied.
    this.properties = properties;
  }

  /**
   * Constructor.
   *
   * @param source the source refactoring id
   * @param target the target refactoring id
   */
  public Edge(int source, int target) {
    // Each edge gets its own empty Properties, so later puts do not leak between edges.
    this(source, target, new Properties());
  }

  /**
   * Constructor.
   *
   * @param source     the source node
   * @param target     the target node
   * @param properties custom properties
   */
  public Edge(Node source, Node target, Properties properties) {
    // The pair must be built before the next two lines because nodeU and nodeV read from it.
    // EndpointPair.ordered keeps the first argument as the source.
    this.pair = EndpointPair.ordered(source, target);
    this.properties = properties;
    // The ids come from each node's refactoring sequence id, so both nodes need a non-null
    // refactoring.
    this.source = nodeU().getRefactoring().getSequenceId();
    this.target = nodeV().getRefactoring().getSequenceId();
  }

  /**
   * Constructor.
   *
   * @param source the source node
   * @param target the target node
   */
  public Edge(Node source, Node target) {
    this(source, target, new Properties());
  }

  /**
   * Get the source node of the edge.
   *
   * @return the source node
   */
  public Node nodeU() {
    return pair.nodeU();
  }

  /**
   * Get the target node of the edge.
   *
   * @return the target node
   */
  public Node nodeV() {
    return pair.nodeV();
  }

  /**
   * Get the string representation of th edge.
   *
   * @return string
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    // Prints only the stored ids; for example, source 3 and target 5 give "3 -> 5". The nodes in
    // pair are not consulted.
    sb.append(source).append(" -> ").append(target);

    return sb.toString();
  }

  /**
   * Get the source node.
   *
   * @return ral refactoring id
   */
  public int getSource() {
    return source;
  }

  /**
   * Get the target node.
   *
   * @return ral refactoring id
   */
  public int getTarget() {
    return target;
  }

  /**
   * Get the endpoint pair
   *
   * @return the endpoint pair
   */
  public EndpointPair<Node> getPair() {
    return pair;
  }

  /**
   * Get the properties associated with the edge.
   *
   * @return properties
   */
  public Properties getProperties() {
    return properties;
  }

  /**
   * Set the source node.
   *
   * @param source the source node
   */
  public void setSource(int source) {
    // Does not touch pair, so after this call getSource and nodeU may disagree.
    this.source = source;
  }

  /**
   * Set the target node.
   *
   * @param target the target node
   */
  public void setTarget(int target) {
    this.target = target;
  }

  /**
   * Set the endpoint pair.
   *
   * @param pair the endpoint pair
   */
  public void setPair(EndpointPair<Node> pair) {
    this.pair = pair;
  }

  /**
   * Set the properties.
   *
   * @param properties the properties
   */
  public void setProperties(Properties properties) {
    this.properties = properties;
  }
}
