/*
 * Checks whether a named field or method of a named class is protected. isValid finds the class,
 * then uses elementType to choose the field or the method branch, and each branch asks that
 * member's model for its isProtected answer. A missing class, or an elementType that is neither
 * FIELD nor METHOD, yields false. NotIsProtected inherits everything and negates isValid.
 */
package edu.norlera.refactorings.rule;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;

public class IsProtected extends Rule {

    protected String elementName;
    protected ElementType elementType;

    public IsProtected(String cls, String elementName, ElementType elementType) {
        super(cls);
        this.elementName = elementName;
        this.elementType = elementType;
    }

    @Override
    public int hashCode() {
        final int prime = 677;
        int result = 1;
        // Result is 677*(677*(677 + hash(cls)) + hash(elementName)) + hash(elementType), with int
        // overflow wrapping and each null part adding 0.
        result = prime * result + ((this.cls == null) ? 0 : this.cls.hashCode());
        result = prime * result + ((this.elementName == null) ? 0 : this.elementName.hashCode());
        result = prime * result + ((this.elementType == null) ? 0 : this.elementType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return String.format("IsProtected(%s,%s)", cls, elementName, elementType);
    }

    @Override
    public boolean isValid(ProjectModel projectModel) {
        ClassModel classModel = projectModel.findClassByName(cls);
        if (classModel == null) return false;
        // Identity comparison against the constants; a null elementType matches neither branch and
        // reaches the final false.
        if (elementType == ElementType.FIELD) return isFieldProtected(classModel);
        if (elementType == ElementType.METHOD) return isMethodProtected(classModel);
        return false;
    }

    /**
     * Looks the field up by elementName on the class already found and returns that field model's
     * isProtected result.
     */
    protected boolean isFieldProtected(ClassModel classModel) {
        return classModel.getFieldByName(elementName).isProtected();
    }

    protected boolean isMethodProtected(ClassModel classModel) {
        return classModel.getMethodByName(elementName).isProtected();
    }

    public String getElementName() {
        return elementName;
    }

    public ElementType getElementType() {
        return elementType;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void setElementType(ElementType elementType) {
        this.elementType = elementType;
    }
}
