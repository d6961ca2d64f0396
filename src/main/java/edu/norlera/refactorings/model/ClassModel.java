/*
 * Holds one class of a project: its name, its ancestor and descendant names, its fields and
 * methods, and a Properties table of metric results. The getters hand out the live lists, so the
 * .blocks parser fills them and the metrics read them in place. Lookups go by name alone and
 * return the first match. The copy constructor builds new field and method objects, so a copy can
 * be refactored without touching its source.
 */
package edu.norlera.refactorings.model;

import edu.norlera.refactorings.util.EvaluateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ClassModel {

    protected String name;

    /**
     * Kept apart from superClasses; Block sets it only while that list is still empty, so it
     * equals the list's first, nearest entry.
     */
    protected String superClass;

    protected List<String> superClasses;

    protected List<String> subClasses;

    protected List<FieldModel> fields;

    protected List<MethodModel> methods;

    protected Properties properties;

    /**
     * Name lists go into this copy's own new lists, and each field and method is copied, so adding
     * or removing members on the copy leaves the source's lists unchanged.
     */
    public ClassModel(ClassModel model) {
        this(model.getName());
        this.superClass = model.superClass;
        this.superClasses.addAll(model.getSuperClasses());
        this.subClasses.addAll(model.getSubClasses());
        this.properties = EvaluateUtil.copy(model.getProperties());

        for (FieldModel field : model.getFields()) {
            fields.add(new FieldModel(field));
        }

        for (MethodModel method : model.getMethods()) {
            methods.add(new MethodModel(method));
        }
    }

    public ClassModel(String name) {
        this.name = name;
        this.superClasses = new ArrayList<>();
        this.subClasses = new ArrayList<>();
        this.fields = new ArrayList<>();
        this.methods = new ArrayList<>();
        this.properties = new Properties();
    }

    public FieldModel getFieldByName(String name) {
        for (FieldModel field : fields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }

        return null;
    }

    /**
     * With overloads such as draw(Canvas) and draw(int), only the one listed first is returned.
     */
    public MethodModel getMethodByName(String name) {
        for (MethodModel method : methods) {
            if (method.getName().equals(name)) {
                return method;
            }
        }

        return null;
    }

    public boolean hasSignature(FieldModel field) {
        return getFieldByName(field.getName()) != null;
    }

    /**
     * Matches the name plus the string form of the whole parameter list in order, ignoring return
     * type and visibility.
     */
    public boolean hasSignature(MethodModel method) {
        for (MethodModel m : methods) {
            if (m.getName().equals(method.getName())
                    && m.getParameters().toString().equals(method.getParameters().toString())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("class ").append(name).append(" {\n");

        for (FieldModel field : fields) {
            builder.append("    ").append(field).append(";\n");
        }

        for (MethodModel method : methods) {
            builder.append("    ").append(method).append(";\n");
        }

        return builder.append("}").toString();
    }

    public String getName() {
        return this.name;
    }

    public List<String> getSuperClasses() {
        return this.superClasses;
    }

    public List<String> getSubClasses() {
        return this.subClasses;
    }

    public List<FieldModel> getFields() {
        return this.fields;
    }

    public List<MethodModel> getMethods() {
        return this.methods;
    }

    public Properties getProperties() {
        return this.properties;
    }

    public void setSuperClass(final String superClass) {
        this.superClass = superClass;
    }
}
