/*
 * Adds a getter and setter for one field of a class and makes the field private. The constructor
 * requires the class and field to exist beforehand, and methods named "get" and "set" plus the
 * capitalized field name afterwards. apply builds both accessors with MethodObjectUtils and adds
 * each only when the class has no matching signature. It then sets the field's visibility to
 * PRIVATE.
 */
package edu.norlera.refactorings.type.organizing;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ElementModel;
import edu.norlera.refactorings.model.FieldModel;
import edu.norlera.refactorings.model.MethodModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.rule.DefineField;
import edu.norlera.refactorings.rule.DefineMethod;
import edu.norlera.refactorings.rule.ExistClass;
import edu.norlera.refactorings.type.Refactoring;
import edu.norlera.refactorings.util.MethodObjectUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EncapsulateField extends Refactoring {

  private static final Logger log = LoggerFactory.getLogger(EncapsulateField.class);

  /**
   * Upper-cases only the first character and keeps the rest as it is, so "name" becomes "Name" and
   * "fooBar" becomes "FooBar"; null and "" are returned unchanged.
   */
  public static String capitalize(String str) {
    if (str == null || str.isEmpty()) {
      return str;
    }
    return str.substring(0, 1).toUpperCase() + str.substring(1);
  }

  public EncapsulateField(String sourceClass, String field) {
    // An empty target class and an empty method name are passed through; index 0 of fields holds
    // the field.
    super(sourceClass, "", field, "");

    preConditions.add(new ExistClass(sourceClass));
    preConditions.add(new DefineField(sourceClass, this.fields.get(0)));

    postConditions.add(new DefineMethod(sourceClass, "set" + capitalize(this.fields.get(0))));
    postConditions.add(new DefineMethod(sourceClass, "get" + capitalize(this.fields.get(0))));
  }

  @Override
  public void apply(ProjectModel projectModel) {

    log.info("Applying {}", this);

    ClassModel sourceClassModel = projectModel.findClassByName(this.sourceClass);
    FieldModel fieldModel = sourceClassModel.getFieldByName(this.fields.get(0));

    MethodModel getMethod = MethodObjectUtils.createGetter(fieldModel);
    MethodModel setMethod = MethodObjectUtils.createSetter(fieldModel);

    // Both checks run before either add, so adding the getter cannot change the result of the
    // setter check.
    boolean hasGetter = sourceClassModel.hasSignature(getMethod);
    boolean hasSetter = sourceClassModel.hasSignature(setMethod);

    if(!hasGetter) {
      sourceClassModel.getMethods().add(getMethod);
    }

    if(!hasSetter) {
      sourceClassModel.getMethods().add(setMethod);
    }

    // The field becomes private whether or not any accessor was added.
    fieldModel.setVisibility(ElementModel.Visibility.PRIVATE);
  }
}
