package edu.norlera.refactorings.evaluation;

import edu.norlera.refactorings.evaluation.model.MetricType;

/**
 * The abstract class {@code Evaluation} defines an evaluation metric (quality attribute / design metric).
 */
public abstract class Evaluation {

  /**
   * Get the type of the metric.
   *
   * @return the metric type
   */
  public abstract MetricType getMetricType();

}
