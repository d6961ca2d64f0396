/*
 * Moves one field from a class up into its superclass. apply copies the source's field into the
 * target, makes a private copy protected, and then removes the field of that name from every class
 * in the target's subclass list. That list includes the source, so sibling subclasses lose the
 * field too.
 */
package edu.norlera.refactorings.type.generalization;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ElementModel;
import edu.norlera.refactorings.model.FieldModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.rule.DefineField;
import edu.norlera.refactorings.rule.ExistClass;
import edu.norlera.refactorings.rule.IsSuperClassOf;
import edu.norlera.refactorings.rule.NotDefineField;
import edu.norlera.refactorings.type.Refactoring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PullUpField extends Refactoring {

    private static final Logger log = LoggerFactory.getLogger(PullUpField.class);

    /**
     * Passes "" as the method name; every later step reads fields.get(0), so the field list must
     * hold at least one entry.
     */
    public PullUpField(String sourceClass, String targetClass, String field) {
        super(sourceClass, targetClass, field, "");

        this.preConditions.add(new ExistClass(sourceClass));
        this.preConditions.add(new ExistClass(targetClass));
        this.preConditions.add(new DefineField(sourceClass, this.fields.get(0)));
        this.preConditions.add(new NotDefineField(targetClass, this.fields.get(0)));
        // Target comes first: the target must already be the source's superclass.
        this.preConditions.add(new IsSuperClassOf(targetClass, sourceClass));
        
        this.postConditions.add(new NotDefineField(sourceClass, this.fields.get(0)));
        this.postConditions.add(new DefineField(targetClass, this.fields.get(0)));
    }

    @Override
    public void apply(ProjectModel projectModel) {
        log.info("Applying {}", this);
        
        ClassModel sourceClassModel = projectModel.findClassByName(sourceClass);
        ClassModel targetClassModel = projectModel.findClassByName(targetClass);
        FieldModel fieldModel = sourceClassModel.getFieldByName(this.fields.get(0));
        // The target receives a copy made with the FieldModel copy constructor. The source's own
        // object stays until the subclass loop removes it.
        FieldModel attr = new FieldModel(fieldModel);
        targetClassModel.getFields().add(attr);
        // Only the copy in the target is widened to protected; other visibilities are left as they
        // are.
        if(attr.isPrivate()) {
            attr.setVisibility(ElementModel.Visibility.PROTECTED);
        }

        // Example: target T has subclasses S and U, both with field x, and the source is S. Then T
        // gains a copy of S's x, and x is removed from both S and U.
        for (String className : targetClassModel.getSubClasses()) {
            ClassModel subCls = projectModel.findClassByName(className);
            // Pulling up a field to its superclass (applied to its subclasses)
            doPullUpField(projectModel, subCls, this.fields.get(0));
        }
    }

    /**
     * Does nothing when the subclass has no field of that name, so subclasses without it are
     * skipped safely.
     */
    protected void doPullUpField(ProjectModel projectModel, ClassModel subCls, String attributeName) {
        FieldModel attr = subCls.getFieldByName(attributeName);
        if (attr == null) {
            return;
        }
        subCls.getFields().remove(attr);
    }
}
