/*
 * Lists the two metric kinds: DesignMetric reports DESIGN_METRIC and QualityAttribute reports
 * QUALITY_ATTRIBUTE.
 */
package edu.norlera.refactorings.evaluation.model;

/**
 * The {@code MetricType} enum defines the evaluation metric types.
 */
public enum MetricType {
  DESIGN_METRIC,
  QUALITY_ATTRIBUTE
}
