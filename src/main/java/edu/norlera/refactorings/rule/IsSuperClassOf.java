/*
 * Checks whether one class lists another among its subclasses. The first constructor argument
 * becomes the inherited cls that is looked up in the project model. The second, sourceClass, is
 * searched for in that class's getSubClasses list. A class that is not found yields false.
 */
package edu.norlera.refactorings.rule;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;

import java.util.List;

public class IsSuperClassOf extends Rule {

    protected String sourceClass;

    public IsSuperClassOf(String targetClass, String sourceClass) {
        super(targetClass);
        this.sourceClass = sourceClass;
    }

    @Override
    public int hashCode() {
        final int prime = 13;
        int result = 1;
        // Starting from 1, the result is 13*(13 + hash(cls)) + hash(sourceClass), with each null
        // part adding 0.
        result = prime * result + ((this.cls == null) ? 0 : this.cls.hashCode());
        result = prime * result + ((this.sourceClass == null) ? 0 : this.sourceClass.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return String.format("IsSuperClassOf(%s,%s)", cls, sourceClass);
    }

    @Override
    public boolean isValid(ProjectModel projectModel) {
        ClassModel classModel = projectModel.findClassByName(cls);
        if (classModel == null) return false;
        List<String> subClasses = classModel.getSubClasses();
        // Only membership counts, by List.contains on the names, so the position of sourceClass in
        // the list is irrelevant.
        return subClasses.contains(sourceClass);
    }

    public String getSourceClass() {
        return sourceClass;
    }

    public void setSourceClass(String sourceClass) {
        this.sourceClass = sourceClass;
    }
}
