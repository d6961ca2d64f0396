/*
 * Declares four type values: SOURCE, TARGET, VALID and INVALID.
 */
package edu.norlera.refactorings.constant;

/**
 * The {@code Type} class defines the available types.
 */
public enum Type {
  SOURCE, TARGET, VALID, INVALID
}
