package edu.norlera.refactorings.util;

import edu.norlera.refactorings.model.ElementModel;
import edu.norlera.refactorings.model.FieldModel;
import edu.norlera.refactorings.model.MethodModel;
import edu.norlera.refactorings.model.ParameterModel;
import edu.norlera.refactorings.type.organizing.EncapsulateField;

public class MethodObjectUtils {

    private MethodObjectUtils() {/* private */} // we prevent instances of this kind of class

    /**
     * Creates the public getter of a field: get + the capitalized field name, returning the field's type.
     *
     * @param field the field to be read
     * @return the getter method
     */
    public static MethodModel createGetter(FieldModel field) {
        MethodModel getter = new MethodModel();
        getter.setName("get" + EncapsulateField.capitalize(field.getName()));
        getter.setType(field.getType());
        getter.setVisibility(ElementModel.Visibility.PUBLIC);

        return getter;
    }

    /**
     * Creates the public setter of a field: set + the capitalized field name, taking one parameter of
     * the field's type and returning void.
     *
     * @param field the field to be written
     * @return the setter method
     */
    public static MethodModel createSetter(FieldModel field) {
        MethodModel setter = new MethodModel();
        setter.setName("set" + EncapsulateField.capitalize(field.getName()));
        setter.setType("void");
        setter.setVisibility(ElementModel.Visibility.PUBLIC);
        setter.getParameters().add(new ParameterModel(field.getType()));

        return setter;
    }
}
