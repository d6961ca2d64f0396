/*
 * Counts the distinct other project classes that a class uses as the type of a field or of a
 * method parameter.
 */
package edu.norlera.refactorings.evaluation.designmetric;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.FieldModel;
import edu.norlera.refactorings.model.MethodModel;
import edu.norlera.refactorings.model.ParameterModel;
import edu.norlera.refactorings.model.ProjectModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The class {@code DirectClassCoupling} represents the design metric Direct Class Coupling (DCC).
 */
public class DirectClassCoupling extends DesignMetric {

  /**
   * Calculate Direct Class Coupling (DCC) of the given class.
   *
   * @param projectModel the project model
   * @param classModel   the class model
   * @return the metric value
   */
  @Override
  public double calculate(ProjectModel projectModel, ClassModel classModel) {
    List<String> types = new ArrayList<>();

    for (FieldModel field : classModel.getFields()) {
      types.add(field.getType());
    }

    for (MethodModel method : classModel.getMethods()) {
      for (ParameterModel parameter : method.getParameters()) {
        types.add(parameter.getType());
      }
    }

    Set<ClassModel> coupled = new HashSet<>(findProjectClasses(projectModel, types));
    coupled.remove(classModel);

    return coupled.size();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDesignProperty() {
    return "Coupling";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAbbreviation() {
    return "DCC";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "Direct Class Coupling";
  }
}
