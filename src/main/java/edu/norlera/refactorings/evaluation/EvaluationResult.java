/*
 * Holds two property sets, one for the state before a refactoring and one for the state after it.
 * The default constructor starts both empty. The two-argument constructor stores the results of
 * EvaluateUtil.copy, while the setters store the given objects directly.
 */
package edu.norlera.refactorings.evaluation;

import edu.norlera.refactorings.util.EvaluateUtil;

import java.util.Properties;

/**
 * The {@code EvaluationResult} class contains the evaluation results.
 */
public class EvaluationResult {

  /**
   * Properties before refactoring.
   */
  protected Properties previous;

  /**
   * Properties after refactoring.
   */
  protected Properties current;

  /**
   * Default constructor.
   */
  public EvaluationResult() {
    // Starting with empty sets means the getters never return null unless a setter is later given
    // null.
    previous = new Properties();
    current = new Properties();
  }

  /**
   * Constructor.
   *
   * @param previous the properties before refactoring
   * @param current  the properties after refactoring
   */
  public EvaluationResult(Properties previous, Properties current) {
    // Copy the given properties
    this.previous = EvaluateUtil.copy(previous);
    this.current = EvaluateUtil.copy(current);
  }

  /**
   * Get the string representation.
   *
   * @return string
   */
  @Override
  public String toString() {
    return "EvaluationResult(previous=" + this.getPrevious() + ", current=" + this.getCurrent() + ")";
  }

  /**
   * Get properties before refactoring.
   *
   * @return the properties before refactoring
   */
  public Properties getPrevious() {
    return previous;
  }

  /**
   * Get properties after refactoring.
   *
   * @return the properties after refactoring
   */
  public Properties getCurrent() {
    return current;
  }

  /**
   * Set properties before refactoring.
   */
  public void setPrevious(Properties previous) {
    // Stores the reference as given, unlike the two-argument constructor, so later changes made by
    // the caller show through here.
    this.previous = previous;
  }

  /**
   * Set properties after refactoring.
   */
  public void setCurrent(Properties current) {
    this.current = current;
  }
}
