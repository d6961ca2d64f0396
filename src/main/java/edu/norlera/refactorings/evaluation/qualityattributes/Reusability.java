/*
 * Scores reusability as a weighted sum of four project properties, with Coupling counting against
 * the result.
 */
package edu.norlera.refactorings.evaluation.qualityattributes;

import edu.norlera.refactorings.model.ProjectModel;

/**
 * The class {@code Reusability} represents the quality attribute Reusability.
 */
public class Reusability extends QualityAttribute {

  /**
   * Get the quality attribute value of reusability.
   *
   * @param currentPM the project model
   * @return quality attribute value
   */
  @Override
  public double calculate(ProjectModel currentPM) {
    // Values are unboxed, so each named property must hold a non-null Double.
    double couplingAttr = (double) currentPM.getProperties().get("Coupling");
    double cohesionAttr = (double) currentPM.getProperties().get("Cohesion");
    double messagingAttr = (double) currentPM.getProperties().get("Messaging");
    double designSize = (double) currentPM.getProperties().get("Design Size");

    // The weights sum to 1.0. For example, Coupling 2.0, Cohesion 0, Messaging 1.0 and Design Size
    // 1.0 give -0.5 + 0 + 0.5 + 0.5 = 0.5.
    return -0.25 * couplingAttr + 0.25 * cohesionAttr + 0.5 * messagingAttr + 0.5 * designSize;
  }

  /**
   * Get the string representation.
   *
   * @return string
   */
  @Override
  public String toString() {
    return "Reusability";
  }
}
