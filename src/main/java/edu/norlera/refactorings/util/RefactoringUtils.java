/*
 * Turns a refactoring type name plus class, field, method and state names into the matching
 * Refactoring object, and makes independent copies of existing refactorings. The copy method sends
 * the original's values back through build, then carries the pre- and post-conditions over
 * separately.
 */
package edu.norlera.refactorings.util;

import com.google.common.base.Preconditions;

import edu.norlera.refactorings.exception.RefactoringTypeNotFoundException;
import edu.norlera.refactorings.type.Refactoring;
import edu.norlera.refactorings.type.generalization.ExtractSubClass;
import edu.norlera.refactorings.type.generalization.ExtractSuperClass;
import edu.norlera.refactorings.type.generalization.PullUpField;
import edu.norlera.refactorings.type.generalization.PullUpMethod;
import edu.norlera.refactorings.type.generalization.PushDownField;
import edu.norlera.refactorings.type.generalization.PushDownMethod;
import edu.norlera.refactorings.type.moving.ExtractClass;
import edu.norlera.refactorings.type.moving.InlineClass;
import edu.norlera.refactorings.type.moving.MoveField;
import edu.norlera.refactorings.type.moving.MoveMethod;
import edu.norlera.refactorings.type.organizing.EncapsulateField;
import edu.norlera.refactorings.type.simplifying.DecreaseFieldSecurity;
import edu.norlera.refactorings.type.simplifying.DecreaseMethodSecurity;
import edu.norlera.refactorings.type.simplifying.IncreaseFieldSecurity;
import edu.norlera.refactorings.type.simplifying.IncreaseMethodSecurity;

import java.util.ArrayList;
import java.util.List;

public class RefactoringUtils {

    private RefactoringUtils() {/* private */} // we prevent instances of this kind of class

    /**
     * Build a specific refactoring
     *
     * @param type             Name of the refactoring type (case-insensitive)
     * @param sourceClass      Class that contains the field or method
     * @param targetClass      Class that receives the field or method
     * @param fields           Fields in source class that will be moved
     * @param methods          Methods in source class that will be moved
     * @param states   State selected to increase or decrease a field or method security
     *
     * @return a pre-build refactoring
     */
    public static Refactoring build(String type, String sourceClass, String targetClass, List<String> fields, List<String> methods, List<String> states) {
        // Fails fast with a NullPointerException. The states list is not checked here; only the
        // four security types below receive it.
        Preconditions.checkNotNull(type, "The type should not be null");
        Preconditions.checkNotNull(sourceClass, "The sourceCls should not be null");
        Preconditions.checkNotNull(targetClass, "The targetCls should not be null");
        Preconditions.checkNotNull(fields, "The fields should not be null");
        Preconditions.checkNotNull(methods, "The method should not be null");




        // The type is matched case-insensitively against fifteen names, so "movefield" and
        // "MOVEFIELD" both select MoveField.
        if (type.equalsIgnoreCase("MoveField")){
            // Single-member types take only the first element of the relevant list, so a fields
            // list of ["a", "b"] moves just "a". An empty list makes get(0) throw
            // IndexOutOfBoundsException.
            return new MoveField(sourceClass, targetClass, fields.get(0));
        } else if (type.equalsIgnoreCase("IncreaseFieldSecurity")){
            return new IncreaseFieldSecurity(sourceClass, fields.get(0), states);
        } else if (type.equalsIgnoreCase("DecreaseFieldSecurity")){
            return new DecreaseFieldSecurity(sourceClass, fields.get(0), states);
        } else if (type.equalsIgnoreCase("EncapsulateField")){
            return new EncapsulateField(sourceClass, fields.get(0));
        } else if (type.equalsIgnoreCase("MoveMethod")){
            return new MoveMethod(sourceClass, targetClass, methods.get(0));
        } else if (type.equalsIgnoreCase("IncreaseMethodSecurity")){
            return new IncreaseMethodSecurity(sourceClass, methods.get(0), states);
        } else if (type.equalsIgnoreCase("DecreaseMethodSecurity")){
            return new DecreaseMethodSecurity(sourceClass, methods.get(0), states);
        } else if (type.equalsIgnoreCase("ExtractClass")){
            // Class-level types (ExtractClass, ExtractSubClass, ExtractSuperClass, InlineClass)
            // receive the whole fields and methods lists rather than one element.
            return new ExtractClass(sourceClass, targetClass, fields, methods);
        } else if (type.equalsIgnoreCase("ExtractSubClass")){
            return new ExtractSubClass(sourceClass, targetClass, fields, methods);
        } else if (type.equalsIgnoreCase("ExtractSuperClass")){
            return new ExtractSuperClass(sourceClass, targetClass, fields, methods);
        } else if (type.equalsIgnoreCase("PullUpField")){
            return new PullUpField(sourceClass, targetClass, fields.get(0));
        } else if (type.equalsIgnoreCase("PushDownField")){
            return new PushDownField(sourceClass, targetClass, fields.get(0));
        } else if (type.equalsIgnoreCase("PullUpMethod")){
            return new PullUpMethod(sourceClass, targetClass, methods.get(0));
        } else if (type.equalsIgnoreCase("PushDownMethod")){
            return new PushDownMethod(sourceClass, targetClass, methods.get(0));
        } else if (type.equalsIgnoreCase("InlineClass")){
            return new InlineClass(sourceClass, targetClass, fields, methods);
        } else {
            // Any name not in the chain ends up here, including an empty string.
            throw new RefactoringTypeNotFoundException(type);
        }
    }

    /**
     * Creates a new refactoring with the same type, classes, members, states and conditions as the
     * original, without sharing any list object with it.
     */
    public static Refactoring copy(Refactoring original) {
        Preconditions.checkNotNull(original, "The orignal refactoring should not be null");

        // The original's type must be one of the names build accepts, or this throws
        // RefactoringTypeNotFoundException. Each list is wrapped in a new ArrayList, which throws
        // if a getter returns null. The elements, such as the Rule objects, are still shared with
        // the original.
        Refactoring copy = RefactoringUtils.build(new String(original.getType()), new String(original.getSourceClass()), new String(original.getTargetClass()), new ArrayList<>(original.getFields()), new ArrayList<>(original.getMethods()), new ArrayList<>(original.getStates()));
        // The conditions are set after build so the copy ends up with the original's conditions,
        // not whatever the constructor gave it. Fresh lists keep later edits to one object's
        // conditions from reaching the other.
        copy.setPreConditions(new ArrayList<>(original.getPreConditions()));
        copy.setPostConditions(new ArrayList<>(original.getPostConditions()));

        return copy;
    }

}
