/*
 * Counts the methods a class defines.
 */
package edu.norlera.refactorings.evaluation.designmetric;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;

/**
 * The class {@code NumberOfMethods} represents the design metric Number of Methods (NOM).
 */
public class NumberOfMethods extends DesignMetric {

  /**
   * Calculate Number of Methods (NOM) of the given class.
   *
   * @param projectModel the project model
   * @param classModel   the class model
   * @return the metric value
   */
  @Override
  public double calculate(ProjectModel projectModel, ClassModel classModel) {
    return classModel.getMethods().size();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDesignProperty() {
    return "Complexity";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAbbreviation() {
    return "NOM";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "Number of Methods";
  }
}
