/*
 * Holds a project's class models and a Properties bag. The copy constructor builds a separate
 * project by copying each class through ClassModel's copy constructor and the properties through
 * EvaluateUtil.copy.
 */
package edu.norlera.refactorings.model;

import edu.norlera.refactorings.util.EvaluateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ProjectModel {
    protected List<ClassModel> classes;

    protected Properties properties;

    public ProjectModel(ProjectModel model) {
        this.classes = new ArrayList<>();
        this.properties = EvaluateUtil.copy(model.getProperties());

        for (ClassModel classModel : model.getClasses()) {
            classes.add(new ClassModel(classModel));
        }
    }

    public ProjectModel() {
        this.classes = new ArrayList<>();
        this.properties = new Properties();
    }

    /**
     * Returns the first class in list order whose name matches ignoring case, so "order" finds a
     * class named "Order". It returns null when none matches, including for a null name.
     */
    public ClassModel findClassByName(String name) {
        for (ClassModel cls : classes) {
            if (cls.getName().equalsIgnoreCase(name)) {
                return cls;
            }
        }

        return null;
    }

    public ProjectModel copy() {
        return new ProjectModel(this);
    }

    public List<ClassModel> getClasses() {
        return this.classes;
    }

    public Properties getProperties() {
        return this.properties;
    }

    public void setClasses(final List<ClassModel> classes) {
        this.classes = classes;
    }

    public void setProperties(final Properties properties) {
        this.properties = properties;
    }
}
