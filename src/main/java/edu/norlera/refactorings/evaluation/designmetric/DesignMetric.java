/*
 * Base for design metrics computed for one class within a project. Subclasses supply calculate, a
 * design property name, an abbreviation and their own toString, while the metric type is fixed
 * here as DESIGN_METRIC. Redeclaring toString as abstract forces each concrete metric to override
 * it rather than inherit Object's version.
 */
package edu.norlera.refactorings.evaluation.designmetric;

import edu.norlera.refactorings.evaluation.Evaluation;
import edu.norlera.refactorings.evaluation.model.MetricType;
import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The abstract class {@code DesignMetric} defines a object oriented design metric.
 */
public abstract class DesignMetric extends Evaluation {

  /**
   * Calculate the given design metric.
   *
   * @param projectModel the project model
   * @param classModel   the class model
   * @return the metric value
   */
  public abstract double calculate(ProjectModel projectModel, ClassModel classModel);

  /**
   * Get the relevant design property.
   *
   * @return design property
   */
  public abstract String getDesignProperty();

  /**
   * Get the metric abbreviation.
   *
   * @return abbreviation
   */
  public abstract String getAbbreviation();

  /**
   * Get the string representation.
   *
   * @return string
   */
  @Override
  public abstract String toString();

  /**
   * Get the classes of the project that the given class names name, skipping names of classes
   * outside the project.
   *
   * @param projectModel the project model
   * @param names        the class names
   * @return the project classes
   */
  protected List<ClassModel> findProjectClasses(ProjectModel projectModel, List<String> names) {
    List<ClassModel> classes = new ArrayList<>();

    for (String name : names) {
      ClassModel cls = projectModel.findClassByName(name);
      if (cls != null) {
        classes.add(cls);
      }
    }

    return classes;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MetricType getMetricType() {
    return MetricType.DESIGN_METRIC;
  }
}
