/*
 * Holds fixed string keys for node properties (background color, border color, status and
 * subgraph), each with a "node" prefix.
 */
package edu.norlera.refactorings.constant;

/**
 * {@code NodeConstants} contains the constants for the supported node properties.
 */
public class NodeConstants {
  public static final String BACKGROUND_COLOR = "nodeBackgroundColor";
  public static final String BORDER_COLOR = "nodeBorderColor";
  public static final String STATUS = "nodeStatus";
  public static final String SUBGRAPH = "nodeSubgraph";
}
