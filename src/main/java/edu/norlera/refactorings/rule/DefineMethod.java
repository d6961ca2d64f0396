/*
 * Checks whether a class, looked up by name in a project model, declares a method with a given
 * name. isValid returns false when the class is missing or no method name matches. hashCode and
 * toString are built from the same two names, and NotDefineMethod inherits all three.
 */
package edu.norlera.refactorings.rule;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.MethodModel;
import edu.norlera.refactorings.model.ProjectModel;

import java.util.List;

public class DefineMethod extends Rule {

    protected String method;

    public DefineMethod(String cls, String method) {
        super(cls);
        this.method = method;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Starting from 1, the result is 31*(31 + hash(cls)) + hash(method), with int overflow
        // wrapping and a null name adding 0.
        result = prime * result + ((this.cls == null) ? 0 : this.cls.hashCode());
        result = prime * result + ((this.method == null) ? 0 : this.method.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return String.format("DefineMethod(%s,%s)", cls, method);
    }

    @Override
    public boolean isValid(ProjectModel projectModel) {
        ClassModel classModel = projectModel.findClassByName(cls);
        if (classModel == null) return false;
        List<MethodModel> methods = classModel.getMethods();
        // Matches on name alone, so any one overload with that name satisfies the rule; the scan
        // stops at the first match.
        for (MethodModel method : methods) {
            if (method.getName().equals(this.method)) return true;
        }
        return false;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
