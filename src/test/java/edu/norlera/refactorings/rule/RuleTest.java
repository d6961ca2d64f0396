/*
 * Checks each rule against a small project and checks that each rule and its negation give
 * opposite results. Class A declares one field and one method at each visibility and has subclass
 * B, while B declares no members. A parameterised table supplies each rule, its negation (null
 * where none is given) and the expected result. Further tests check that negation needs the same
 * class, element name and element kind. They also check that a refactoring is valid only when all
 * of its preconditions hold.
 */
package edu.norlera.refactorings.rule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.norlera.refactorings.TestProjects;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.rule.Rule.ElementType;
import edu.norlera.refactorings.type.simplifying.DecreaseFieldSecurity;

import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class RuleTest {

    /**
     * B names A as its superclass but lists no members, so member rules on B are expected to be
     * false even for names that A declares.
     */
    private static final ProjectModel PROJECT = TestProjects.read(
            "StartClass",
            "Class A",
            "SubClass B",
            "Field public int pub",
            "Field protected int prot",
            "Field private int priv",
            "Method public void run",
            "Method protected void stop",
            "Method private void log",
            "EndClass",
            "StartClass",
            "Class B",
            "SuperClass A",
            "EndClass");

    /**
     * Each row holds a rule, its negation or null, and the result the rule should give on PROJECT.
     * For example, IsPublic on the protected method stop should be false, so its negation should
     * be true.
     */
    static Stream<Arguments> rules() {
        return Stream.of(
                Arguments.of(new ExistClass("A"), new NotExistClass("A"), true),
                Arguments.of(new ExistClass("Z"), new NotExistClass("Z"), false),
                Arguments.of(new DefineField("A", "pub"), new NotDefineField("A", "pub"), true),
                Arguments.of(new DefineField("B", "pub"), new NotDefineField("B", "pub"), false),
                Arguments.of(new DefineMethod("A", "run"), new NotDefineMethod("A", "run"), true),
                Arguments.of(new DefineMethod("B", "run"), new NotDefineMethod("B", "run"), false),
                Arguments.of(new IsPublic("A", "pub", ElementType.FIELD), new NotIsPublic("A", "pub", ElementType.FIELD), true),
                Arguments.of(new IsPublic("A", "stop", ElementType.METHOD), new NotIsPublic("A", "stop", ElementType.METHOD), false),
                Arguments.of(new IsProtected("A", "stop", ElementType.METHOD), new NotIsProtected("A", "stop", ElementType.METHOD), true),
                Arguments.of(new IsProtected("A", "priv", ElementType.FIELD), new NotIsProtected("A", "priv", ElementType.FIELD), false),
                Arguments.of(new IsPrivate("A", "priv", ElementType.FIELD), new NotIsPrivate("A", "priv", ElementType.FIELD), true),
                Arguments.of(new IsPrivate("A", "run", ElementType.METHOD), new NotIsPrivate("A", "run", ElementType.METHOD), false),
                Arguments.of(new IsSubClassOf("B", "A"), null, true),
                Arguments.of(new IsSubClassOf("A", "B"), null, false),
                Arguments.of(new IsSuperClassOf("A", "B"), null, true),
                Arguments.of(new IsSuperClassOf("B", "A"), null, false));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("rules")
    void ruleAndItsNegationDisagree(Rule rule, Rule negation, boolean expected) {
        assertEquals(expected, rule.isValid(PROJECT));

        // Rows with no negation check only the rule itself and the self-negation case below.
        if (negation != null) {
            assertEquals(!expected, negation.isValid(PROJECT));
            assertTrue(rule.isNegation(negation));
            assertTrue(negation.isNegation(rule));
        }
        // A rule is never expected to be the negation of itself.
        assertFalse(rule.isNegation(rule));
    }

    @Test
    void negationNeedsTheSameElement() {
        // Each call changes one part: the element name (pub against prot), the element kind (field
        // against method), or the ElementType passed to the same names.
        assertFalse(new DefineField("A", "pub").isNegation(new NotDefineField("A", "prot")));
        assertFalse(new DefineField("A", "pub").isNegation(new NotDefineMethod("A", "pub")));
        assertFalse(new IsPublic("A", "pub", ElementType.FIELD)
                .isNegation(new NotIsPublic("A", "pub", ElementType.METHOD)));
    }

    @Test
    void refactoringIsValidOnlyWhenEveryPreConditionHolds() {
        // priv is private in A, so the security decrease is valid. prot is already protected, and
        // B declares no priv, so those two calls fail.
        assertTrue(new DecreaseFieldSecurity("A", "priv").isValid(PROJECT));
        assertFalse(new DecreaseFieldSecurity("A", "prot").isValid(PROJECT));
        assertFalse(new DecreaseFieldSecurity("B", "priv").isValid(PROJECT));
    }
}
