/*
 * Counts the classes of the project; every class of the project gets the same value.
 */
package edu.norlera.refactorings.evaluation.designmetric;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;

/**
 * The class {@code DesignSizeInClasses} represents the design metric Design Size in Classes (DSC).
 */
public class DesignSizeInClasses extends DesignMetric {

  /**
   * Calculate Design Size in Classes (DSC) of the given class.
   *
   * @param projectModel the project model
   * @param classModel   the class model
   * @return the metric value
   */
  @Override
  public double calculate(ProjectModel projectModel, ClassModel classModel) {
    return projectModel.getClasses().size();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDesignProperty() {
    return "Design Size";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAbbreviation() {
    return "DSC";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "Design Size in Classes";
  }
}
