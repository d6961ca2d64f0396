/*
 * Shared base of fields and methods, holding a name, a type (a field's type or a method's return
 * type) and a visibility that the metrics read through the three is-checks.
 */
package edu.norlera.refactorings.model;

public abstract class ElementModel {

    /**
     * Block upper-cases the visibility word before valueOf, so "Private" works but any other word
     * throws IllegalArgumentException.
     */
    public enum Visibility {
        PUBLIC, PROTECTED, PRIVATE
    }

    protected String name;

    protected String type;

    protected Visibility visibility;

    public ElementModel(ElementModel model) {
        this(model.getName(), model.getType(), model.getVisibility());
    }

    public ElementModel(String name, String type, Visibility visibility) {
        this.name = name;
        this.type = type;
        this.visibility = visibility;
    }

    /**
     * Starts with empty name and type and public visibility until the setters run.
     */
    public ElementModel() {
        this("", "", Visibility.PUBLIC);
    }

    @Override
    public String toString() {
        // Gives, for example, "protected double radius" for a protected double field named radius.
        return visibility.name().toLowerCase() + " " + type + " " + name;
    }

    public boolean isPublic() {
        return this.visibility == Visibility.PUBLIC;
    }

    public boolean isProtected() {
        return this.visibility == Visibility.PROTECTED;
    }

    public boolean isPrivate() {
        return this.visibility == Visibility.PRIVATE;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public Visibility getVisibility() {
        return this.visibility;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setVisibility(final Visibility visibility) {
        this.visibility = visibility;
    }
}
