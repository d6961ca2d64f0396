/*
 * Fields add nothing to an element; copying copies name, type and visibility.
 */
package edu.norlera.refactorings.model;

public class FieldModel extends ElementModel {

    public FieldModel(FieldModel model) {
        super(model);
    }

    public FieldModel() {
        super();
    }
}
