/*
 * Creates a new class as a subclass of an existing one and moves the named fields and methods down
 * into it. The constructor records the rules that must hold before the move and those that
 * describe the result. apply builds the new ClassModel, links it to the source in both directions
 * and registers it in the project. It then delegates each field to PushDownField and each method
 * to PushDownMethod. Those helpers find the target by name, so registration has to happen before
 * them.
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

public class ExtractSubClass extends Refactoring {

    private static final Logger log = LoggerFactory.getLogger(ExtractSubClass.class);

    /**
     * Wraps each single name with ConverterUtils.toList and uses the list constructor.
     */
    public ExtractSubClass(String sourceClass, String targetClass, String field, String method) {
        this(sourceClass, targetClass, ConverterUtils.toList(field), ConverterUtils.toList(method));
    }

    /**
     * Example: fields [a] and methods [m] produce four preconditions (source exists, target
     * absent, source defines a, source defines m). They also produce six postconditions: target
     * exists, a and m moved from source to target, and the hierarchy link.
     */
    public ExtractSubClass(String sourceClass, String targetClass, List<String> fields, List<String> methods) {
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

        // The argument order is source then target, which matches apply: the new target's
        // superclass is set to the source.
        this.postConditions.add(new IsSuperClassOf(sourceClass, targetClass));
    }

    @Override
    public void apply(ProjectModel projectModel) {
        log.info("Applying {}", this);

        // apply does not run isValid itself; it acts on whatever findClassByName returns for the
        // source name.
        ClassModel sourceClassModel = projectModel.findClassByName(sourceClass);
        ClassModel targetClassModel = new ClassModel(targetClass);
        // The single superclass, the target's superclass list and the source's subclass list are
        // all updated, so the link can be seen from both classes.
        targetClassModel.setSuperClass(sourceClassModel.getName());
        targetClassModel.getSuperClasses().add(sourceClassModel.getName());
        sourceClassModel.getSubClasses().add(targetClassModel.getName());
        // Registered before the push-downs, because PushDownField and PushDownMethod look up the
        // target with projectModel.findClassByName.
        projectModel.getClasses().add(targetClassModel);

        doPushDownField(projectModel);
        doPushDownMethod(projectModel);
    }

    /**
     * Each field moves through its own PushDownField. An exception for one field is printed and
     * the loop goes on, so the remaining fields still move and apply does not fail.
     */
    protected void doPushDownField(ProjectModel projectModel) {
        for (String name : this.fields) {
            PushDownField ref = new PushDownField(sourceClass, targetClass, name);
            try {
                ref.apply(projectModel);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Runs after the field loop and handles failures the same way: a failing method is printed and
     * skipped.
     */
    protected void doPushDownMethod(ProjectModel projectModel) {
        for (String name : this.methods) {
            PushDownMethod ref = new PushDownMethod(sourceClass, targetClass, name);
            try {
                ref.apply(projectModel);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
