/*
 * Moves one named field from a source class to an existing target class. The target receives a new
 * FieldModel built from the original, plus a getter and setter from MethodObjectUtils. The source
 * gains a protected reference field typed as the target, unless hasSignature already finds one.
 * Finally the original field is removed from the source. ExtractClass calls this once per field
 * name.
 */
package edu.norlera.refactorings.type.moving;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ElementModel;
import edu.norlera.refactorings.model.FieldModel;
import edu.norlera.refactorings.model.MethodModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.rule.DefineField;
import edu.norlera.refactorings.rule.ExistClass;
import edu.norlera.refactorings.rule.NotDefineField;
import edu.norlera.refactorings.type.Refactoring;
import edu.norlera.refactorings.util.ConverterUtils;
import edu.norlera.refactorings.util.MethodObjectUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoveField extends Refactoring {

  private static final Logger log = LoggerFactory.getLogger(MoveField.class);

  public MoveField(String sourceClass, String targetClass, String field) {
    // An empty method name goes to the base constructor; only the field name at index 0 of fields
    // is used below.
    super(sourceClass, targetClass, field, "");

    preConditions.add(new ExistClass(sourceClass));
    preConditions.add(new ExistClass(targetClass));
    preConditions.add(new DefineField(sourceClass, fields.get(0)));
    preConditions.add(new NotDefineField(targetClass, fields.get(0)));

    postConditions.add(new NotDefineField(sourceClass, fields.get(0)));
    postConditions.add(new DefineField(targetClass, fields.get(0)));
  }

  @Override
  public void apply(ProjectModel projectModel) {

    log.info("Applying {}", this);

    ClassModel sourceClassModel = projectModel.findClassByName(this.sourceClass);
    ClassModel targetClassModel = projectModel.findClassByName(this.targetClass);

    FieldModel fieldModel = sourceClassModel.getFieldByName(this.fields.get(0));

    // The copy constructor gives the target its own FieldModel, and the getter and setter are
    // built from that new field rather than the original.
    FieldModel newAttr = new FieldModel(fieldModel);
    targetClassModel.getFields().add(newAttr);

    MethodModel getMethod = MethodObjectUtils.createGetter(newAttr);
    MethodModel setMethod = MethodObjectUtils.createSetter(newAttr);

    targetClassModel.getMethods().add(getMethod);
    targetClassModel.getMethods().add(setMethod);

    FieldModel refAttr = new FieldModel();
    refAttr.setType(targetClassModel.getName());
    refAttr.setVisibility(ElementModel.Visibility.PROTECTED);
    refAttr.setName(ConverterUtils.toSimpleClassName(targetClassModel.getName()).toLowerCase());

    // This guard stops a second reference field from being added when ExtractClass or an earlier
    // move into the same target already added a matching one.
    if (!sourceClassModel.hasSignature(refAttr))
      sourceClassModel.getFields().add(refAttr);

    // The original is removed last, after serving as the source of the copy.
    sourceClassModel.getFields().remove(fieldModel);
  }

}
