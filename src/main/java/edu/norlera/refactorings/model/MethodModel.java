/*
 * Adds an ordered parameter list to an element; the copy constructor copies each parameter into a
 * new list, so the copy's list can change on its own.
 */
package edu.norlera.refactorings.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MethodModel extends ElementModel {

    protected List<ParameterModel> parameters;

    public MethodModel(MethodModel model) {
        super(model);
        this.parameters = new ArrayList<>();

        for (ParameterModel parameter : model.getParameters()) {
            parameters.add(new ParameterModel(parameter));
        }
    }

    public MethodModel() {
        super();
        this.parameters = new ArrayList<>();
    }

    @Override
    public String toString() {
        // Appends the parameters joined by ", " in parentheses, giving "public double area()" when
        // there are none.
        return super.toString() + "(" + StringUtils.join(parameters, ", ") + ")";
    }

    public List<ParameterModel> getParameters() {
        return this.parameters;
    }
}
