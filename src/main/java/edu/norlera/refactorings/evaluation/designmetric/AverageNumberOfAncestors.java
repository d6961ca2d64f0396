/*
 * Counts the ancestors (all superclasses) of a class; averaged over the project it gives ANA.
 */
package edu.norlera.refactorings.evaluation.designmetric;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;

/**
 * The class {@code AverageNumberOfAncestors} represents the design metric Average Number of Ancestors (ANA).
 */
public class AverageNumberOfAncestors extends DesignMetric {

  /**
   * Calculate Average Number of Ancestors (ANA) of the given class.
   *
   * @param projectModel the project model
   * @param classModel   the class model
   * @return the metric value
   */
  @Override
  public double calculate(ProjectModel projectModel, ClassModel classModel) {
    return classModel.getSuperClasses().size();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDesignProperty() {
    return "Abstraction";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAbbreviation() {
    return "ANA";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "Average Number of Ancestors";
  }
}
