/*
 * Moves one named method from a source class to an existing target class. The copy placed in the
 * target gets an extra parameter typed as the source class. The source gets a protected reference
 * field typed as the target, unless hasSignature finds a match. The original method is then
 * removed from the source. The steps mirror MoveField, and ExtractClass calls this once per method
 * name, after the fields.
 */
package edu.norlera.refactorings.type.moving;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ElementModel;
import edu.norlera.refactorings.model.FieldModel;
import edu.norlera.refactorings.model.MethodModel;
import edu.norlera.refactorings.model.ParameterModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.rule.DefineMethod;
import edu.norlera.refactorings.rule.ExistClass;
import edu.norlera.refactorings.rule.NotDefineMethod;
import edu.norlera.refactorings.type.Refactoring;
import edu.norlera.refactorings.util.ConverterUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoveMethod extends Refactoring {

  private static final Logger log = LoggerFactory.getLogger(MoveMethod.class);

  public MoveMethod(String sourceClass, String targetClass, String method) {
    // An empty field name goes to the base constructor; only the method name at index 0 of methods
    // is used below.
    super(sourceClass, targetClass, "", method);

    preConditions.add(new ExistClass(sourceClass));
    preConditions.add(new ExistClass(targetClass));
    preConditions.add(new DefineMethod(sourceClass, methods.get(0)));
    preConditions.add(new NotDefineMethod(targetClass, methods.get(0)));

    postConditions.add(new NotDefineMethod(sourceClass, methods.get(0)));
    postConditions.add(new DefineMethod(targetClass, methods.get(0)));
  }

  @Override
  public void apply(ProjectModel projectModel) {

    log.info("Applying {}", this);

    ClassModel sourceClassModel = projectModel.findClassByName(this.sourceClass);
    ClassModel targetClassModel = projectModel.findClassByName(this.targetClass);

    MethodModel methodModel = sourceClassModel.getMethodByName(this.methods.get(0));

    // The parameter is added to the copy, so the source's method is left as it was until its
    // removal at the end.
    MethodModel newMethod = new MethodModel(methodModel);
    // The appended parameter's type is the source class name.
    newMethod.getParameters().add(new ParameterModel(sourceClassModel.getName()));

    targetClassModel.getMethods().add(newMethod);

    FieldModel refAttr = new FieldModel();
    refAttr.setType(targetClassModel.getName());
    refAttr.setVisibility(ElementModel.Visibility.PROTECTED);
    refAttr.setName(ConverterUtils.toSimpleClassName(targetClassModel.getName()).toLowerCase());

    // This is the same guarded reference field that MoveField adds, so several moves into one
    // target add it only when no matching signature is already present.
    if (!sourceClassModel.hasSignature(refAttr))
      sourceClassModel.getFields().add(refAttr);

    sourceClassModel.getMethods().remove(methodModel);
  }
}
