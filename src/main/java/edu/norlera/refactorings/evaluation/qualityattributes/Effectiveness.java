/*
 * Scores effectiveness as the mean of five project properties, each weighted by 0.2.
 */
package edu.norlera.refactorings.evaluation.qualityattributes;

import edu.norlera.refactorings.model.ProjectModel;

/**
 * The class {@code Effectiveness} represents the quality attribute Effectiveness.
 */
public class Effectiveness extends QualityAttribute {

  /**
   * Get the quality attribute value of effectiveness.
   *
   * @param currentPM the project model
   * @return quality attribute value
   */
  @Override
  public double calculate(ProjectModel currentPM) {
    // Values are unboxed, so each named property must hold a non-null Double.
    double abstractionAttr = (double) currentPM.getProperties().get("Abstraction");
    double encapsulationAttr = (double) currentPM.getProperties().get("Encapsulation");
    double compositionAttr = (double) currentPM.getProperties().get("Composition");
    double inheritanceAttr = (double) currentPM.getProperties().get("Inheritance");
    double polymorphism = (double) currentPM.getProperties().get("Polymorphism");

    return 0.2 * abstractionAttr
        + 0.2 * encapsulationAttr
        + 0.2 * compositionAttr
        + 0.2 * inheritanceAttr
        + 0.2 * polymorphism;
  }

  /**
   * Get the string representation.
   *
   * @return string
   */
  @Override
  public String toString() {
    return "Effectiveness";
  }
}
