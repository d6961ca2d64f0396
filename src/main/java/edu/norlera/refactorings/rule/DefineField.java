/*
 * Checks whether a class, looked up by name in a project model, declares a field with a given
 * name. isValid returns false when the class is missing or no field name matches. hashCode and
 * toString are built from the same two names, and NotDefineField inherits all three.
 */
package edu.norlera.refactorings.rule;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.FieldModel;
import edu.norlera.refactorings.model.ProjectModel;

import java.util.List;

public class DefineField extends Rule {

    protected String field;

    public DefineField(String cls, String field) {
        super(cls);
        this.field = field;
    }

    @Override
    public int hashCode() {
        final int prime = 11;
        int result = 1;
        // Starting from 1, the result is 11*(11 + hash(cls)) + hash(field), with int overflow
        // wrapping and a null name adding 0.
        result = prime * result + ((this.cls == null) ? 0 : this.cls.hashCode());
        result = prime * result + ((this.field == null) ? 0 : this.field.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return String.format("DefineField(%s,%s)", cls, field);
    }

    @Override
    public boolean isValid(ProjectModel projectModel) {
        ClassModel classModel = projectModel.findClassByName(cls);
        if (classModel == null) return false;
        List<FieldModel> fields = classModel.getFields();
        // Scans in list order and stops at the first field whose name equals the wanted one, so
        // duplicate names are harmless.
        for (FieldModel field : fields) {
            if (field.getName().equals(this.field)) return true;
        }
        return false;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }


}
