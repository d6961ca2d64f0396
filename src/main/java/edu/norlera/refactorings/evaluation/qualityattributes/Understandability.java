/*
 * Scores understandability from seven project properties, each weighted by 0.33. Encapsulation and
 * Cohesion add to the score and the other five subtract from it.
 */
package edu.norlera.refactorings.evaluation.qualityattributes;

import edu.norlera.refactorings.model.ProjectModel;

/**
 * The class {@code Understandability} represents the quality attribute Understandability.
 */
public class Understandability extends QualityAttribute {

  /**
   * Get the quality attribute value of understandability.
   *
   * @param currentPM the project model
   * @return quality attribute value
   */
  @Override
  public double calculate(ProjectModel currentPM) {

    // Every property is unboxed from the model, so each of the seven names must hold a non-null
    // Double.
    double couplingAttr = (double) currentPM.getProperties().get("Coupling");
    double cohesionAttr = (double) currentPM.getProperties().get("Cohesion");
    double designSize = (double) currentPM.getProperties().get("Design Size");
    double abstractionAttr = (double) currentPM.getProperties().get("Abstraction");
    double encapsulationAttr = (double) currentPM.getProperties().get("Encapsulation");
    double polymorphism = (double) currentPM.getProperties().get("Polymorphism");
    double complexity = (double) currentPM.getProperties().get("Complexity");

    // With all seven properties at 1.0 the result is 2 × 0.33 − 5 × 0.33 = −0.99, so equal inputs
    // give a negative score.
    return -0.33 * abstractionAttr
        + 0.33 * encapsulationAttr
        - 0.33 * couplingAttr
        + 0.33 * cohesionAttr
        - 0.33 * polymorphism
        - 0.33 * complexity
        - 0.33 * designSize;
  }

  /**
   * Get the string representation.
   *
   * @return string
   */
  @Override
  public String toString() {
    return "Understandability";
  }
}
