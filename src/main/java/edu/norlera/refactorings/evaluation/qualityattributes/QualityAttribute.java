/*
 * Base for quality attributes computed from a whole project model rather than from a single class.
 * Subclasses supply calculate and toString, while getMetricType always reports QUALITY_ATTRIBUTE.
 * It does not extend Evaluation, so it declares its own getMetricType.
 */
package edu.norlera.refactorings.evaluation.qualityattributes;

import edu.norlera.refactorings.evaluation.model.MetricType;
import edu.norlera.refactorings.model.ProjectModel;

/**
 * The abstract class {@code QualityAttribute} defines a quality attribute (e.g. extendability).
 */
public abstract class QualityAttribute {

  /**
   * Calculate the value of the quality attribute.
   *
   * @param currentPM the project model
   * @return quality attribute value
   */
  public abstract double calculate(ProjectModel currentPM);

  /**
   * Get a string representation of the metric.
   *
   * @return string
   */
  @Override
  public abstract String toString();

  /**
   * Get the type of the metric.
   *
   * @return the metric type
   */
  public MetricType getMetricType() {
    return MetricType.QUALITY_ATTRIBUTE;
  }
}
