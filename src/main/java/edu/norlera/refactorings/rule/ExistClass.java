/*
 * Checks only that a class with the given name is present in the project model; NotExistClass
 * inverts it.
 */
package edu.norlera.refactorings.rule;

import edu.norlera.refactorings.model.ProjectModel;

public class ExistClass extends Rule {

    public ExistClass(String cls) {
        super(cls);
    }

    @Override
    public int hashCode() {
        final int prime = 41;
        int result = 1;
        // Gives 41 + hash(cls), or 41 when the name is null.
        result = prime * result + ((this.cls == null) ? 0 : this.cls.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return String.format("ExistClass(%s)", cls);
    }

    @Override
    public boolean isValid(ProjectModel projectModel) {
        return projectModel.findClassByName(cls) != null;
    }
}
