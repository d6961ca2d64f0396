/*
 * Scores functionality as a weighted sum of five project properties, each read by name from the
 * project model.
 */
package edu.norlera.refactorings.evaluation.qualityattributes;

import edu.norlera.refactorings.model.ProjectModel;

/**
 * The class {@code Functionality} represents the quality attribute Functionality.
 */
public class Functionality extends QualityAttribute {

  /**
   * Get the quality attribute value of functionality.
   *
   * @param currentPM the project model
   * @return quality attribute value
   */
  @Override
  public double calculate(ProjectModel currentPM) {
    // Each value is unboxed to double, so every property read here must be present as a non-null
    // Double.
    double cohesionAttr = (double) currentPM.getProperties().get("Cohesion");
    double designSize = (double) currentPM.getProperties().get("Design Size");
    double polymorphism = (double) currentPM.getProperties().get("Polymorphism");
    double messagingAttr = (double) currentPM.getProperties().get("Messaging");
    double hierarchies = (double) currentPM.getProperties().get("Hierarchies");

    // The weights sum to 1.0 (0.12 plus four times 0.22). With all five properties at 1.0 the
    // result is 1.0; with only Cohesion at 2.0 and the rest at 0 it is 0.24.
    return 0.12 * cohesionAttr
        + 0.22 * polymorphism
        + 0.22 * messagingAttr
        + 0.22 * designSize
        + 0.22 * hierarchies;
  }

  /**
   * Get the string representation.
   *
   * @return string
   */
  @Override
  public String toString() {
    return "Functionality";
  }
}
