/*
 * The share of inherited methods among all the methods of a class. Inherited are the distinct
 * names of the non-private methods of its project-class ancestors that it does not define
 * itself. A class with neither gives 0.
 */
package edu.norlera.refactorings.evaluation.designmetric;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.MethodModel;
import edu.norlera.refactorings.model.ProjectModel;

import java.util.HashSet;
import java.util.Set;

/**
 * The class {@code MeasureOfFunctionalAbstraction} represents the design metric Measure of Functional Abstraction (MFA).
 */
public class MeasureOfFunctionalAbstraction extends DesignMetric {

  /**
   * Calculate Measure of Functional Abstraction (MFA) of the given class.
   *
   * @param projectModel the project model
   * @param classModel   the class model
   * @return the metric value
   */
  @Override
  public double calculate(ProjectModel projectModel, ClassModel classModel) {
    Set<String> inherited = new HashSet<>();

    for (ClassModel ancestor : findProjectClasses(projectModel, classModel.getSuperClasses())) {
      for (MethodModel method : ancestor.getMethods()) {
        if (!method.isPrivate() && classModel.getMethodByName(method.getName()) == null) {
          inherited.add(method.getName());
        }
      }
    }

    int all = inherited.size() + classModel.getMethods().size();

    return all == 0 ? 0 : (double) inherited.size() / all;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDesignProperty() {
    return "Inheritance";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAbbreviation() {
    return "MFA";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "Measure of Functional Abstraction";
  }
}
