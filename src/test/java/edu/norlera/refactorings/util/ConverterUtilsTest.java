/*
 * Tests text conversion and construction of refactorings. ConverterUtils parses
 * Name(source;target;[fields];[methods];[extra]) strings into typed refactorings, numbers them by
 * position and writes them back in normalised form. RefactoringUtils.build and
 * RefactoringFactory.build create a type from its name and arguments, with preconditions and
 * postconditions already filled. Both report unknown names and bad arguments with exceptions.
 * Copying should keep text and conditions equal.
 */
package edu.norlera.refactorings.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import edu.norlera.refactorings.exception.RefactoringTypeNotFoundException;
import edu.norlera.refactorings.exception.SyntaxErrorRefactoringException;
import edu.norlera.refactorings.factory.RefactoringFactory;
import edu.norlera.refactorings.type.Refactoring;
import edu.norlera.refactorings.type.generalization.PullUpField;
import edu.norlera.refactorings.type.simplifying.DecreaseMethodSecurity;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConverterUtilsTest {

    @Test
    void parsesASequenceAndWritesItBack() {
        List<Refactoring> refactorings = ConverterUtils.toRefactorings(Arrays.asList(
                "MoveField(a.A;a.B;[f];[];[])",
                "IncreaseMethodSecurity(a.A;;[];[m];[private])",
                "ExtractClass(a.A;a.C;[ f | g ];[m];[])",
                "EncapsulateField(a.B;;[f];[];[])"));

        // Writing back trims the spaces around the pipe-separated names and prints the extra value
        // in upper case, so [ f | g ] becomes [f|g] and [private] becomes [PRIVATE].
        assertEquals(Arrays.asList(
                "MoveField(a.A;a.B;[f];[];[])",
                "IncreaseMethodSecurity(a.A;;[];[m];[PRIVATE])",
                "ExtractClass(a.A;a.C;[f|g];[m];[])",
                "EncapsulateField(a.B;;[f];[];[])"), ConverterUtils.toStringList(refactorings));
        // Sequence ids count from zero in list order, so the fourth refactoring has id 3.
        assertEquals(3, refactorings.get(3).getSequenceId());
        assertEquals("IsPrivate(a.A,m)", refactorings.get(1).getPostConditions().get(0).toString());
        // With true, package prefixes are dropped, so a.A is written as A.
        assertEquals("ExtractClass(A;C;[f|g];[m];[])", ConverterUtils.toString(refactorings.get(2), true));

        // Only three of the five sections are given, which is a syntax error. A well-formed string
        // with an unknown name gives a different exception.
        assertThrows(SyntaxErrorRefactoringException.class, () -> ConverterUtils.toRefactoring("MoveField(a.A;a.B;[f])"));
        assertThrows(RefactoringTypeNotFoundException.class, () -> ConverterUtils.toRefactoring("RenameField(a.A;a.B;[f];[];[])"));
    }

    @Test
    void buildsTheNamedTypeWithItsConditions() {
        // RefactoringUtils.build accepts a lower-case type name and an extra list, while
        // RefactoringFactory.build below takes no extra list.
        Refactoring pullUp = RefactoringUtils.build("pullupfield", "Sub", "Base", List.of("f"), List.of(), List.of());
        assertInstanceOf(PullUpField.class, pullUp);
        assertEquals("[ExistClass(Sub), ExistClass(Base), DefineField(Sub,f), Not(DefineField(Base,f)), IsSuperClassOf(Base,Sub)]",
                pullUp.getPreConditions().toString());
        assertEquals("[Not(DefineField(Sub,f)), DefineField(Base,f)]", pullUp.getPostConditions().toString());

        Refactoring decrease = RefactoringFactory.build("DecreaseMethodSecurity", "A", "", List.of(), List.of("m"));
        assertInstanceOf(DecreaseMethodSecurity.class, decrease);
        assertEquals("[ExistClass(A), DefineMethod(A,m), IsPrivate(A,m), Not(IsProtected(A,m)), Not(IsPublic(A,m))]",
                decrease.getPreConditions().toString());
        assertEquals("[IsProtected(A,m)]", decrease.getPostConditions().toString());

        // IncreaseFieldSecurity with the extra value public is expected to be rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> RefactoringUtils.build("IncreaseFieldSecurity", "A", "", List.of("f"), List.of(), List.of("public")));
        assertThrows(RefactoringTypeNotFoundException.class,
                () -> RefactoringFactory.build("Rename", "A", "", List.of("f"), List.of()));
    }

    @Test
    void copyGivesAnEqualRefactoring() {
        Refactoring original = ConverterUtils.toRefactoring("ExtractSuperClass(a.A;a.Base;[f];[m];[])");
        Refactoring copy = RefactoringUtils.copy(original);

        assertEquals(original.toString(), copy.toString());
        assertEquals(original.getPreConditions().toString(), copy.getPreConditions().toString());
        assertEquals(original.getPostConditions().toString(), copy.getPostConditions().toString());
    }
}
