/*
 * Base of conditions on one named class that a project model meets or fails.
 */
package edu.norlera.refactorings.rule;

import edu.norlera.refactorings.model.ProjectModel;

public abstract class Rule {

    public enum ElementType {
        FIELD, METHOD
    }

    protected String cls;

    public Rule(String cls) {
        this.cls = cls;
    }

    public abstract boolean isValid(ProjectModel projectModel);

    /**
     * True when the hash codes are opposite numbers, such as 42 and -42; two rules both hashing to
     * 0 count as each other's negation.
     */
    public boolean isNegation(Rule other) {
        return other.hashCode() == -1 * this.hashCode();
    }
}
