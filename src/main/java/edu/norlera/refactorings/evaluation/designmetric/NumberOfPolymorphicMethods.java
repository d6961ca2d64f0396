/*
 * Counts the methods of a class whose name is also a method of one of its project-class
 * ancestors or descendants: the methods it overrides or that are overridden.
 */
package edu.norlera.refactorings.evaluation.designmetric;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The class {@code NumberOfPolymorphicMethods} represents the design metric Number of Polymorphic Methods (NOP).
 */
public class NumberOfPolymorphicMethods extends DesignMetric {

  /**
   * Calculate Number of Polymorphic Methods (NOP) of the given class.
   *
   * @param projectModel the project model
   * @param classModel   the class model
   * @return the metric value
   */
  @Override
  public double calculate(ProjectModel projectModel, ClassModel classModel) {
    List<String> relatives = new ArrayList<>(classModel.getSuperClasses());
    relatives.addAll(classModel.getSubClasses());
    List<ClassModel> related = findProjectClasses(projectModel, relatives);

    return classModel.getMethods().stream()
        .filter(m -> related.stream().anyMatch(c -> c.getMethodByName(m.getName()) != null))
        .count();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDesignProperty() {
    return "Polymorphism";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAbbreviation() {
    return "NOP";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "Number of Polymorphic Methods";
  }
}
