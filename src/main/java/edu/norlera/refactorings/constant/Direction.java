/*
 * Declares three direction values: BOTH, FORWARD and BACK.
 */
package edu.norlera.refactorings.constant;

/**
 * The {@code Direction} class defines the directions.
 */
public enum Direction {
  BOTH, FORWARD, BACK
}
