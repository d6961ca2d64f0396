/*
 * Holds fixed string keys for edge properties (color, direction, label, pen width and type), each
 * with an "edge" prefix.
 */
package edu.norlera.refactorings.constant;

/**
 * {@code EdgeConstants} contains the constants for the supported edge properties.
 */
public class EdgeConstants {
  public static final String COLOR = "edgeColor";
  public static final String DIRECTION = "edgeDirection";
  public static final String LABEL = "edgeLabel";
  public static final String PEN_WIDTH = "edgePenWidth";
  public static final String TYPE = "edgeType";
}
