/*
 * Relates the parameter types of each method to those used across the class: the sum over its
 * methods of their distinct parameter types, divided by the number of methods times the number
 * of distinct parameter types of the class. A class without methods or parameters gives 0.
 */
package edu.norlera.refactorings.evaluation.designmetric;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.MethodModel;
import edu.norlera.refactorings.model.ParameterModel;
import edu.norlera.refactorings.model.ProjectModel;

import java.util.HashSet;
import java.util.Set;

/**
 * The class {@code CohesionAmongMethodOfClass} represents the design metric Cohesion Among Methods of Class (CAM).
 */
public class CohesionAmongMethodOfClass extends DesignMetric {

  /**
   * Calculate Cohesion Among Methods of Class (CAM) of the given class.
   *
   * @param projectModel the project model
   * @param classModel   the class model
   * @return the metric value
   */
  @Override
  public double calculate(ProjectModel projectModel, ClassModel classModel) {
    Set<String> classTypes = new HashSet<>();
    double sum = 0;

    for (MethodModel method : classModel.getMethods()) {
      Set<String> methodTypes = new HashSet<>();
      for (ParameterModel parameter : method.getParameters()) {
        methodTypes.add(parameter.toString());
      }
      sum += methodTypes.size();
      classTypes.addAll(methodTypes);
    }

    int denominator = classModel.getMethods().size() * classTypes.size();

    return denominator == 0 ? 0 : sum / denominator;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDesignProperty() {
    return "Cohesion";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAbbreviation() {
    return "CAM";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "Cohesion Among Methods of Class";
  }
}
