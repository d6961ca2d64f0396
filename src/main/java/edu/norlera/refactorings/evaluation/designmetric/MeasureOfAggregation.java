/*
 * Counts the fields of a class whose type is a class of the project.
 */
package edu.norlera.refactorings.evaluation.designmetric;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;

/**
 * The class {@code MeasureOfAggregation} represents the design metric Measure of Aggregation (MOA).
 */
public class MeasureOfAggregation extends DesignMetric {

  /**
   * Calculate Measure of Aggregation (MOA) of the given class.
   *
   * @param projectModel the project model
   * @param classModel   the class model
   * @return the metric value
   */
  @Override
  public double calculate(ProjectModel projectModel, ClassModel classModel) {
    return classModel.getFields().stream()
        .filter(f -> projectModel.findClassByName(f.getType()) != null)
        .count();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDesignProperty() {
    return "Composition";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAbbreviation() {
    return "MOA";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "Measure of Aggregation";
  }
}
