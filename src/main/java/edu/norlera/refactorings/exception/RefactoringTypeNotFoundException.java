/*
 * Unchecked exception, a subclass of IllegalArgumentException, whose message names a refactoring
 * type that was not found.
 */
package edu.norlera.refactorings.exception;

/**
 * {@code RefactoringTypeNotFoundException} is an exception to be thrown when  the given refactoring type was not found.
 */
public class RefactoringTypeNotFoundException extends IllegalArgumentException {

  private static final long serialVersionUID = -8019552088381841423L;

  /*
   * Instantiate RefactoringTypeNotFoundException.
   */
  public RefactoringTypeNotFoundException(String type) {
    // For the type "Foo" the message reads "Refactoring Foo was not found".
    super(String.format("Refactoring %s was not found", type));
  }

}
