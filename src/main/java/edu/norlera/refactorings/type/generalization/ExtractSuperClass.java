/*
 * Creates a new class as the superclass of an existing one and moves the named fields and methods
 * up into it. The constructor records preconditions on the source and postconditions for the
 * result. apply builds the new ClassModel, makes it the source's superclass in both directions and
 * adds it to the project. It then runs PullUpField and PullUpMethod for each name. Those helpers
 * look up the target and go through its subclass list, so the link and the registration must come
 * first.
 */
package edu.norlera.refactorings.type.generalization;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.rule.DefineField;
import edu.norlera.refactorings.rule.DefineMethod;
import edu.norlera.refactorings.rule.ExistClass;
import edu.norlera.refactorings.rule.IsSuperClassOf;
import edu.norlera.refactorings.rule.NotDefineField;
import edu.norlera.refactorings.rule.NotDefineMethod;
import edu.norlera.refactorings.rule.NotExistClass;
import edu.norlera.refactorings.type.Refactoring;
import edu.norlera.refactorings.util.ConverterUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtractSuperClass extends Refactoring {

    private static final Logger log = LoggerFactory.getLogger(ExtractSuperClass.class);

    /**
     * Wraps each single name with ConverterUtils.toList and uses the list constructor.
     */
    public ExtractSuperClass(String sourceClass, String targetClass, String field, String method) {
        this(sourceClass, targetClass, ConverterUtils.toList(field), ConverterUtils.toList(method));
    }

    /**
     * Example: fields [a] and methods [m] give four preconditions and six postconditions, the same
     * as ExtractSubClass except for the direction of the hierarchy rule.
     */
    public ExtractSuperClass(String sourceClass, String targetClass, List<String> fields, List<String> methods) {
        super(sourceClass, targetClass, fields, methods);

        this.preConditions.add(new ExistClass(sourceClass));
        this.preConditions.add(new NotExistClass(targetClass));

        for (String field : fields) {
            this.preConditions.add(new DefineField(sourceClass, field));
        }
        for (String method : methods) {
            this.preConditions.add(new DefineMethod(sourceClass, method));
        }

        this.postConditions.add(new ExistClass(targetClass));

        for (String field : fields) {
            this.postConditions.add(new NotDefineField(sourceClass, field));
            this.postConditions.add(new DefineField(targetClass, field));
        }
        for (String method : methods) {
            this.postConditions.add(new NotDefineMethod(sourceClass, method));
            this.postConditions.add(new DefineMethod(targetClass, method));
        }

        // Target comes first here, the reverse of ExtractSubClass, because the new target becomes
        // the source's superclass.
        this.postConditions.add(new IsSuperClassOf(targetClass, sourceClass));
    }

    @Override
    public void apply(ProjectModel projectModel) {
        log.info("Applying {}", this);

        // Preconditions are not checked again here; apply uses whatever findClassByName returns.
        ClassModel sourceClassModel = projectModel.findClassByName(sourceClass);
        ClassModel targetClassModel = new ClassModel(targetClass);
        // The source's superclass is replaced by the new class, its superclass list gains it, and
        // the new class lists the source as its only subclass.
        sourceClassModel.setSuperClass(targetClassModel.getName());
        sourceClassModel.getSuperClasses().add(targetClassModel.getName());
        targetClassModel.getSubClasses().add(sourceClassModel.getName());
        // Registered before the pull-ups. PullUpField and PullUpMethod find the target by name and
        // remove members from each class in its subclass list, which at this point holds just the
        // source.
        projectModel.getClasses().add(targetClassModel);

        doPullUpField(projectModel);
        doPullUpMethod(projectModel);
    }

    /**
     * Each field is copied into the target and then removed from the source through PullUpField. A
     * failure is printed and the next field is still processed.
     */
    protected void doPullUpField(ProjectModel projectModel) {
        for (String name : this.fields) {
            PullUpField ref = new PullUpField(sourceClass, targetClass, name);
            try {
                ref.apply(projectModel);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Runs after the fields and handles failures the same way: a failing method is printed and
     * skipped.
     */
    protected void doPullUpMethod(ProjectModel projectModel) {
        for (String name : this.methods) {
            PullUpMethod ref = new PullUpMethod(sourceClass, targetClass, name);
            try {
                ref.apply(projectModel);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
