package edu.norlera.refactorings.type;

/**
 * Contains properties supported by the refactoring object.
 */
public abstract class RefactoringProperties {

  public static String SEQUENCE_ID = "SEQUENCE_ID";
  public static String REFACTORING_TYPE = "REFACTORING_TYPE";
}
