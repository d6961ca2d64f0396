/*
 * Counts 1 for a class that roots a hierarchy of the project: it has subclasses and none of its
 * superclasses is a project class. Any other class counts 0.
 */
package edu.norlera.refactorings.evaluation.designmetric;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;

/**
 * The class {@code NumberOfHierarchies} represents the design metric Number of Hierarchies (NOH).
 */
public class NumberOfHierarchies extends DesignMetric {

  /**
   * Calculate Number of Hierarchies (NOH) of the given class.
   *
   * @param projectModel the project model
   * @param classModel   the class model
   * @return the metric value
   */
  @Override
  public double calculate(ProjectModel projectModel, ClassModel classModel) {
    boolean hasSubClasses = !classModel.getSubClasses().isEmpty();
    boolean isRoot = findProjectClasses(projectModel, classModel.getSuperClasses()).isEmpty();

    return (hasSubClasses && isRoot) ? 1 : 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDesignProperty() {
    return "Hierarchies";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAbbreviation() {
    return "NOH";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "Number of Hierarchies";
  }
}
