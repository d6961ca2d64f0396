/*
 * Holds a parameter type name plus its generic template arguments and prints them as Java-style
 * text. For example, type List with templates String and Integer gives "List<String,Integer>".
 */
package edu.norlera.refactorings.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ParameterModel {

    protected String type;

    protected List<String> templates;

    /**
     * Copies the template list into a new ArrayList, so edits to the copy's templates do not reach
     * the source model. The type must be non-null, because new String rejects null.
     */
    public ParameterModel(ParameterModel model) {
        this(new String(model.getType()), new ArrayList<>(model.getTemplates()));
    }

    public ParameterModel(String type, List<String> templates) {
        this.type = type;
        this.templates = templates;
    }

    public ParameterModel(String type) {
        this(type, new ArrayList<>());
    }

    public ParameterModel() {
        this("");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append(type);

        if (!templates.isEmpty()) {
            builder.append("<").append(StringUtils.join(templates, ",")).append(">");
        }

        return builder.toString();
    }

    public String getType() {
        return this.type;
    }

    /**
     * Returns the live list, so a caller's changes alter this model.
     */
    public List<String> getTemplates() {
        return this.templates;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setTemplates(final List<String> templates) {
        this.templates = templates;
    }
}
