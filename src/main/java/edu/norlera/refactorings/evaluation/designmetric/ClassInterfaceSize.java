/*
 * Counts the public methods of a class.
 */
package edu.norlera.refactorings.evaluation.designmetric;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;

/**
 * The class {@code ClassInterfaceSize} represents the design metric Class Interface Size (CIS).
 */
public class ClassInterfaceSize extends DesignMetric {

  /**
   * Calculate Class Interface Size (CIS) of the given class.
   *
   * @param projectModel the project model
   * @param classModel   the class model
   * @return the metric value
   */
  @Override
  public double calculate(ProjectModel projectModel, ClassModel classModel) {
    return classModel.getMethods().stream().filter(m -> m.isPublic()).count();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDesignProperty() {
    return "Messaging";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAbbreviation() {
    return "CIS";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "Class Interface Size";
  }
}
