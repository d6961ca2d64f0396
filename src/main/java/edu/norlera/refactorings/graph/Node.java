/*
 * Wraps one refactoring for use as a graph vertex, along with a free-form Properties map and an
 * EvaluationResult. setProperty, hasPropertyKey and getProperty read and write the properties.
 * toString defers to the refactoring, which is how nodes appear in Graph.toString.
 */
package edu.norlera.refactorings.graph;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import edu.norlera.refactorings.evaluation.EvaluationResult;
import edu.norlera.refactorings.json.deserializer.NodeJsonDeserializer;
import edu.norlera.refactorings.json.serializer.NodeJsonSerializer;
import edu.norlera.refactorings.type.Refactoring;

import java.util.Properties;

/**
 * The class {@code Node} defines a node (describes a refactoring).
 */
@JsonSerialize(using = NodeJsonSerializer.class)
@JsonDeserialize(using = NodeJsonDeserializer.class)
public class Node {

  /**
   * Refactoring associated with the node.
   */
  protected Refactoring refactoring;

  /**
   * Properties associated with the node.
   */
  protected Properties properties;

  /**
   * Result of the evaluation of the RAL.
   */
  protected EvaluationResult evaluationResult;

  /**
   * Constructor.
   *
   * @param refactoring the refactoring
   */
  public Node(Refactoring refactoring) {
    this.refactoring = refactoring;
    // Each node gets its own empty Properties and an empty EvaluationResult, so neither getter
    // returns null until a setter replaces them.
    this.properties = new Properties();
    this.evaluationResult = new EvaluationResult();
  }

  /**
   * Set node property.
   *
   * @param key   property key
   * @param value property value
   */
  public void setProperty(Object key, Object value) {
    // Properties is a Hashtable, so a null key or value throws NullPointerException.
    properties.put(key, value);
  }

  /**
   * Check whether the given key is associated with a property.
   *
   * @param key property key
   * @return true if the key is associated with a value, false otherwise
   */
  public boolean hasPropertyKey(Object key) {
    return properties.containsKey(key);
  }

  /**
   * Get the value associated with the given key.
   *
   * @param key          property key
   * @param defaultValue default value (associated with the key)
   * @return value if found, default value otherwise
   */
  public Object getProperty(Object key, Object defaultValue) {
    // Returns defaultValue only when the key is absent; for example, getProperty("x", 0) on a
    // fresh node yields 0.
    return properties.getOrDefault(key, defaultValue);
  }

  /**
   * Get the string representation of the node.
   */
  @Override
  public String toString() {
    // Requires a non-null refactoring, which the constructor does not check.
    return refactoring.toString();
  }

  /**
   * Get the refactoring associated with the node
   *
   * @return refactoring
   */
  public Refactoring getRefactoring() {
    return refactoring;
  }

  /**
   * Get the node properties.
   *
   * @return properties
   */
  public Properties getProperties() {
    return properties;
  }

  /**
   * Get the evaluation result.
   *
   * @return the evaluation result
   */
  public EvaluationResult getEvaluationResult() {
    return evaluationResult;
  }

  /**
   * Set the refactoring associated with the node.
   *
   * @param refactoring refactoring
   */
  public void setRefactoring(Refactoring refactoring) {
    // Edges already built from this node keep the sequence id read when they were constructed, so
    // replacing the refactoring does not update them.
    this.refactoring = refactoring;
  }

  /**
   * Set node properties.
   *
   * @param properties properties
   */
  public void setProperties(Properties properties) {
    // Stores the given object directly, and passing null makes the property methods fail
    // afterwards.
    this.properties = properties;
  }

  /**
   * Set the evaluation result.
   *
   * @param evaluationResult the evaluation result
   */
  public void setEvaluationResult(EvaluationResult evaluationResult) {
    this.evaluationResult = evaluationResult;
  }
}
