/*
 * Inverts IsPublic, so it also holds when the class is missing or elementType is neither FIELD nor
 * METHOD.
 */
package edu.norlera.refactorings.rule;

import edu.norlera.refactorings.model.ProjectModel;

public class NotIsPublic extends IsPublic {

    public NotIsPublic(String cls, String elementName, ElementType elementType) {
        super(cls, elementName, elementType);
    }

    @Override
    public int hashCode() {
        // Negation keeps this hash apart from IsPublic's, except when the parent hash is 0 or
        // Integer.MIN_VALUE.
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
