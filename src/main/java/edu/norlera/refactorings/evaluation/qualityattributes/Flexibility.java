/*
 * Scores flexibility as a weighted sum of four project properties, with Coupling counting
 * against the result.
 */
package edu.norlera.refactorings.evaluation.qualityattributes;

import edu.norlera.refactorings.model.ProjectModel;

/**
 * The class {@code Flexibility} represents the quality attribute Flexibility.
 */
public class Flexibility extends QualityAttribute {

  /**
   * Get the quality attribute value of flexibility.
   *
   * @param currentPM the project model
   * @return quality attribute value
   */
  @Override
  public double calculate(ProjectModel currentPM) {
    // Values are unboxed, so each named property must hold a non-null Double.
    double encapsulationAttr = (double) currentPM.getProperties().get("Encapsulation");
    double couplingAttr = (double) currentPM.getProperties().get("Coupling");
    double compositionAttr = (double) currentPM.getProperties().get("Composition");
    double polymorphism = (double) currentPM.getProperties().get("Polymorphism");

    return 0.25 * encapsulationAttr
        - 0.25 * couplingAttr
        + 0.5 * compositionAttr
        + 0.5 * polymorphism;
  }

  /**
   * Get the string representation.
   *
   * @return string
   */
  @Override
  public String toString() {
    return "Flexibility";
  }
}
