/*
 * The share of the fields of a class that are private or protected. A class without fields
 * gives 0.
 */
package edu.norlera.refactorings.evaluation.designmetric;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;

/**
 * The class {@code DataAccessMetric} represents the design metric Data Access Metric (DAM).
 */
public class DataAccessMetric extends DesignMetric {

  /**
   * Calculate Data Access Metric (DAM) of the given class.
   *
   * @param projectModel the project model
   * @param classModel   the class model
   * @return the metric value
   */
  @Override
  public double calculate(ProjectModel projectModel, ClassModel classModel) {
    double hidden = classModel.getFields().stream().filter(f -> !f.isPublic()).count();
    int all = classModel.getFields().size();

    return all == 0 ? 0 : hidden / all;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDesignProperty() {
    return "Encapsulation";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAbbreviation() {
    return "DAM";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return "Data Access Metric";
  }
}
