/*
 * Unchecked IllegalArgumentException subclass whose message quotes the refactoring text that was
 * rejected.
 */
package edu.norlera.refactorings.exception;

/**
 * {@code SyntaxErrorRefactoringException} is an exception to be thrown whenever the entered refactoring is not syntactically correct.
 */
public class SyntaxErrorRefactoringException extends IllegalArgumentException {

  private static final long serialVersionUID = -8019382088381841423L;

  /*
   * Instantiate SyntaxErrorRefactoringException.
   */
  public SyntaxErrorRefactoringException(String refactoring) {
    // For the input abc the message is "'abc' is not a valid refactoring", and a null input prints
    // as null.
    super(String.format("'%s' is not a valid refactoring", refactoring));
  }
}
