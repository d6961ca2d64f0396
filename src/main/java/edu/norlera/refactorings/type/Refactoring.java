/*
 * Base type for a refactoring on a ProjectModel: it records the source and target class names, the
 * field and method names involved, lists of precondition and postcondition Rules, and a list of
 * state strings. Subclasses call a constructor here and then append their own Rules to the
 * inherited lists, so those lists must be mutable when super returns. isValid checks only the
 * preconditions, while apply, which changes the model, is left to each subclass. JSON reading and
 * writing go through the custom serializer and deserializer named in the annotations.
 */
package edu.norlera.refactorings.type;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import edu.norlera.refactorings.json.deserializer.RefactoringJsonDeserializer;
import edu.norlera.refactorings.json.serializer.RefactoringJsonSerializer;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.rule.Rule;
import edu.norlera.refactorings.util.ConverterUtils;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = RefactoringJsonSerializer.class)
@JsonDeserialize(using = RefactoringJsonDeserializer.class)
public abstract class Refactoring {

    /**
     * Stays 0 unless the full constructor or setSequenceId supplies another value, because neither
     * convenience constructor sets it.
     */
    protected int sequenceId;
    protected String sourceClass;
    protected String targetClass;
    protected List<String> fields;
    protected List<String> methods;

    protected List<Rule> preConditions;
    protected List<Rule> postConditions;

    /**
     * Filled only by the five-argument String constructor or setStates; the list-based constructor
     * starts it empty.
     */
    protected List<String> states;

    /**
     * Gives fresh ArrayLists for preconditions, postconditions and states, so subclass
     * constructors can add Rules right after calling super.
     */
    public Refactoring(String sourceClass, String targetClass, List<String> fields, List<String> methods) {
        this(0, sourceClass, targetClass, fields, methods, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Turns each single name into a list with ConverterUtils.toList and then uses the list-based
     * constructor, so sequenceId is 0 and the condition lists start empty.
     */
    public Refactoring(String sourceClass, String targetClass, String field, String method) {
        this(sourceClass, targetClass, ConverterUtils.toList(field), ConverterUtils.toList(method));
    }

    /**
     * Sets the fields itself instead of delegating, so sequenceId keeps its default of 0; this is
     * the only constructor that fills states from an argument.
     */
    public Refactoring(String sourceClass, String targetClass, String field, String method, String state) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
        this.fields = ConverterUtils.toList(field);
        this.methods = ConverterUtils.toList(method);
        this.states = ConverterUtils.toList(state);
        this.preConditions = new ArrayList<>();
        this.postConditions = new ArrayList<>();
    }

    /**
     * The runtime subclass name, e.g. "PullUpField" for a PullUpField instance, not "Refactoring".
     */
    public String getType(){
        return getClass().getSimpleName();
    }

    @Override
    public String toString(){
        return ConverterUtils.toString(this);
    }

    /**
     * Checks preconditions in list order and returns false at the first one that fails. It returns
     * true for an empty list. Postconditions are never checked here.
     */
    public boolean isValid(ProjectModel projectModel) {
        for (Rule rule : this.preConditions) {
            if (!rule.isValid(projectModel)) {
                return false;
            }
        }
        return true;
    }

    public abstract void apply(ProjectModel projectModel);

    public int getSequenceId() {
        return this.sequenceId;
    }

    public String getSourceClass() {
        return this.sourceClass;
    }

    public String getTargetClass() {
        return this.targetClass;
    }

    /**
     * These getters return the stored lists themselves, so a caller that changes them changes what
     * isValid and apply use.
     */
    public List<String> getFields() {
        return this.fields;
    }

    public List<String> getMethods() {
        return this.methods;
    }

    public List<Rule> getPreConditions() {
        return this.preConditions;
    }

    public List<Rule> getPostConditions() {
        return this.postConditions;
    }

    public List<String> getStates() {
        return this.states;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setSourceClass(String sourceClass) {
        this.sourceClass = sourceClass;
    }

    public void setTargetClass(String targetClass) {
        this.targetClass = targetClass;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }

    public void setMethods(List<String> methods) {
        this.methods = methods;
    }

    public void setPreConditions(List<Rule> preConditions) {
        this.preConditions = preConditions;
    }

    public void setPostConditions(List<Rule> postConditions) {
        this.postConditions = postConditions;
    }

    public void setStates(List<String> states) {
        this.states = states;
    }

    /**
     * Stores the given list references as they are, so the caller and this object share them; the
     * constructors above pass new ArrayLists to keep them mutable.
     */
    public Refactoring(int sequenceId, String sourceClass, String targetClass, 
        List<String> fields, List<String> methods, List<Rule> preConditions, 
        List<Rule> postConditions, List<String> states) {
        this.sequenceId = sequenceId;
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
        this.fields = fields;
        this.methods = methods;
        this.preConditions = preConditions;
        this.postConditions = postConditions;
        this.states = states;
    }
}
