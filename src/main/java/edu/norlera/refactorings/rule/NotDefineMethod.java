/*
 * Inverts DefineMethod, so it also holds when the class itself is missing, and it prints its rule
 * as Not(DefineMethod(...)).
 */
package edu.norlera.refactorings.rule;

import edu.norlera.refactorings.model.ProjectModel;

public class NotDefineMethod extends DefineMethod {

    public NotDefineMethod(String cls, String method) {
        super(cls, method);
    }

    @Override
    public int hashCode() {
        // Negation keeps this hash apart from the positive rule's, except when the parent hash is
        // 0 or Integer.MIN_VALUE.
        return -1 * super.hashCode();
    }

    @Override
    public String toString() {
        return String.format("Not(%s)", super.toString());
    }

    @Override
    public boolean isValid(ProjectModel projectModel) {
        return !super.isValid(projectModel);
    }
}
