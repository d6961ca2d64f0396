/*
 * Scores extendibility from four project properties, each weighted by 0.5, with Coupling
 * counting against the result.
 */
package edu.norlera.refactorings.evaluation.qualityattributes;

import edu.norlera.refactorings.model.ProjectModel;

/**
 * The class {@code Extendibility} represents the quality attribute Extendibility.
 */
public class Extendibility extends QualityAttribute {

  /**
   * Get the quality attribute value of extendibility.
   *
   * @param currentPM the project model
   * @return quality attribute value
   */
  @Override
  public double calculate(ProjectModel currentPM) {
    // Values are unboxed, so each named property must hold a non-null Double.
    double abstractionAttr = (double) currentPM.getProperties().get("Abstraction");
    double couplingAttr = (double) currentPM.getProperties().get("Coupling");
    double inheritanceAttr = (double) currentPM.getProperties().get("Inheritance");
    double polymorphism = (double) currentPM.getProperties().get("Polymorphism");

    return 0.5 * abstractionAttr
        - 0.5 * couplingAttr
        + 0.5 * inheritanceAttr
        + 0.5 * polymorphism;
  }

  /**
   * Get the string representation.
   *
   * @return string
   */
  @Override
  public String toString() {
    return "Extendibility";
  }
}
