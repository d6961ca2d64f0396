/*
 * Turns a refactoring type name plus class, field and method names into a concrete Refactoring
 * object. The build method first rejects null arguments, then compares the type against known
 * names without regard to case and returns on the first match. Single-member refactorings take
 * only the first entry of the fields or methods list, while class-level ones receive both whole
 * lists. A name that matches nothing ends in RefactoringTypeNotFoundException.
 */
package edu.norlera.refactorings.factory;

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

import java.util.List;

/**
 * Factory for building specific refactoring object
 */
public class RefactoringFactory {
  /**
   * Given a type, source class, target class, fields and methods
   * build a refactoring object
   *
   * @param type     Type of refactoring. For example, MoveField
   * @param sourceCls Name of the from class. For example, MIdProfile
   * @param targetCls   Name of the to class. For example, FormatHelper
   * @param fields   Fields in the refactoring
   * @param methods    methods in the refactoring.
   * @return A refactoring object.
   */

  public static Refactoring build(String type,
                                  String sourceCls,
                                  String targetCls,
                                  List<String> fields,
                                  List<String> methods) {

    // All five arguments must be non-null even when the chosen type does not use them, for example
    // targetCls for IncreaseFieldSecurity; Guava throws NullPointerException with the given
    // message.
    Preconditions.checkNotNull(type,"The type should not be null");
    Preconditions.checkNotNull(sourceCls,"The sourceCls should not be null");
    Preconditions.checkNotNull(targetCls,"The targetCls should not be null");
    Preconditions.checkNotNull(fields,"The fields should not be null");
    Preconditions.checkNotNull(methods,"The method should not be null");

    // Single-field types read only fields.get(0), so an empty list throws
    // IndexOutOfBoundsException and any further entries are ignored; "movefield" and "MOVEFIELD"
    // both land here.
    if (type.equalsIgnoreCase("MoveField")) {
      return new MoveField( sourceCls, targetCls, fields.get(0));
    }
    // Security and encapsulation changes act within one class, so targetCls is not passed on.
    if (type.equalsIgnoreCase("IncreaseFieldSecurity")) {
      return new IncreaseFieldSecurity( sourceCls, fields.get(0));
    }
    if (type.equalsIgnoreCase("DecreaseFieldSecurity")) {
      return new DecreaseFieldSecurity( sourceCls, fields.get(0));
    }
    if (type.equalsIgnoreCase("EncapsulateField")) {
      return new EncapsulateField(sourceCls, fields.get(0));
    }

    // Method variants read methods.get(0) and ignore the fields list entirely.
    if (type.equalsIgnoreCase("MoveMethod")) {
      return new MoveMethod(sourceCls, targetCls, methods.get(0));
    }
    if (type.equalsIgnoreCase("IncreaseMethodSecurity")) {
      return new IncreaseMethodSecurity(sourceCls, methods.get(0));
    }
    if (type.equalsIgnoreCase("DecreaseMethodSecurity")) {
      return new DecreaseMethodSecurity(sourceCls, methods.get(0));
    }

    // Class-level refactorings receive the full lists, so empty lists pass through here without an
    // index error.
    if (type.equalsIgnoreCase("ExtractClass")) {
      return new ExtractClass(sourceCls, targetCls, fields, methods);
    }
    if (type.equalsIgnoreCase("ExtractSubClass")) {
      return new ExtractSubClass(sourceCls, targetCls, fields, methods);
    }
    if (type.equalsIgnoreCase("ExtractSuperClass")) {
      return new ExtractSuperClass(sourceCls, targetCls, fields, methods);
    }


    // Hierarchy moves keep both class names, with sourceCls as the from class and targetCls as the
    // to class.
    if (type.equalsIgnoreCase("PullUpField")) {
      return new PullUpField( sourceCls, targetCls, fields.get(0));
    }
    if (type.equalsIgnoreCase("PushDownField")) {
      return new PushDownField( sourceCls, targetCls, fields.get(0));
    }
    if (type.equalsIgnoreCase("PullUpMethod")) {
      return new PullUpMethod( sourceCls, targetCls, methods.get(0));
    }
    if (type.equalsIgnoreCase("PushDownMethod")) {
      return new PushDownMethod(sourceCls, targetCls, methods.get(0));
    }

    if (type.equalsIgnoreCase("InlineClass")) {
      return new InlineClass(sourceCls, targetCls, fields, methods);
    }

    // Reached only when no name above matched, including an empty type string.
    throw new RefactoringTypeNotFoundException(type);
  }

}
