/*
 * Moves one method from a class down into one given subclass. The same MethodModel object is taken
 * out of the source and added to the target, so it is not copied. Other subclasses of the source
 * are left unchanged.
 */
package edu.norlera.refactorings.type.generalization;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.MethodModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.rule.DefineMethod;
import edu.norlera.refactorings.rule.ExistClass;
import edu.norlera.refactorings.rule.IsSuperClassOf;
import edu.norlera.refactorings.rule.NotDefineMethod;
import edu.norlera.refactorings.type.Refactoring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PushDownMethod extends Refactoring {

    private static final Logger log = LoggerFactory.getLogger(PushDownMethod.class);

    /**
     * Passes "" as the field name; methods.get(0) is used throughout, so the method list must not
     * be empty.
     */
    public PushDownMethod(String sourceClass, String targetClass, String method) {
        super(sourceClass, targetClass, "", method);

        this.preConditions.add(new ExistClass(sourceClass));
        this.preConditions.add(new ExistClass(targetClass));
        this.preConditions.add(new DefineMethod(sourceClass, this.methods.get(0)));
        this.preConditions.add(new NotDefineMethod(targetClass, this.methods.get(0)));
        // Source comes first: the source must be the target's superclass.
        this.preConditions.add(new IsSuperClassOf(sourceClass, targetClass));

        this.postConditions.add(new NotDefineMethod(sourceClass, this.methods.get(0)));
        this.postConditions.add(new DefineMethod(targetClass, this.methods.get(0)));
    }

    @Override
    public void apply(ProjectModel projectModel) {
        log.info("Applying {}", this);

        ClassModel sourceClassModel = projectModel.findClassByName(sourceClass);
        ClassModel targetClassModel = projectModel.findClassByName(targetClass);
        MethodModel methodModel = sourceClassModel.getMethodByName(this.methods.get(0));
        // The method is removed from the source before it is added to the target, so the same
        // object ends up only in the target.
        sourceClassModel.getMethods().remove(methodModel);
        targetClassModel.getMethods().add(methodModel);
    }
}
