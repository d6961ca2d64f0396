/*
 * Folds the listed fields and methods of a source class into an existing target class, then
 * deletes the source from the ProjectModel. Preconditions require both classes and each listed
 * member in the source. Postconditions require the source gone, the target present and each listed
 * member in the target. apply moves the member objects that the lookups return from one class's
 * lists to the other's, and removes the source class last.
 */
package edu.norlera.refactorings.type.moving;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.FieldModel;
import edu.norlera.refactorings.model.MethodModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.rule.DefineField;
import edu.norlera.refactorings.rule.DefineMethod;
import edu.norlera.refactorings.rule.ExistClass;
import edu.norlera.refactorings.rule.NotExistClass;
import edu.norlera.refactorings.type.Refactoring;
import edu.norlera.refactorings.util.ConverterUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InlineClass extends Refactoring {

  private static final Logger log = LoggerFactory.getLogger(InlineClass.class);

  public InlineClass(String sourceClass, String targetClass, String field, String method) {
    this(sourceClass, targetClass, ConverterUtils.toList(field), ConverterUtils.toList(method));
  }

  public InlineClass(String sourceClass, String targetClass, List<String> fields, List<String> methods) {
    super(sourceClass, targetClass, fields, methods);

    // The target must already exist, because apply looks it up instead of creating it.
    preConditions.add(new ExistClass(sourceClass));
    preConditions.add(new ExistClass(targetClass));

    for (String field : fields) {
      preConditions.add(new DefineField(sourceClass, field));
    }

    for (String method : methods) {
      preConditions.add(new DefineMethod(sourceClass, method));
    }

    // No NotDefine postconditions are added for the source, since the whole class is expected to
    // be gone.
    postConditions.add(new NotExistClass(sourceClass));
    postConditions.add(new ExistClass(targetClass));

    for (String field : fields) {
      postConditions.add(new DefineField(targetClass, field));
    }

    for (String method : methods) {
      postConditions.add(new DefineMethod(targetClass, method));
    }
  }

  @Override
  public void apply(ProjectModel projectModel) {

    log.info("Applying {}", this);

    ClassModel sourceClassModel = projectModel.findClassByName(this.sourceClass);
    ClassModel targetClassModel = projectModel.findClassByName(this.targetClass);

    // The object returned by getFieldByName is removed from the source list and appended to the
    // target, with no copy and no getter or setter made.
    for (String name : this.fields) {
      FieldModel fieldModel = sourceClassModel.getFieldByName(name);
      sourceClassModel.getFields().remove(fieldModel);
      targetClassModel.getFields().add(fieldModel);
    }

    // Methods use the same remove-then-add transfer; members not named in the lists are not
    // carried over and leave with the source class.
    for (String name : this.methods) {
      MethodModel methodModel = sourceClassModel.getMethodByName(name);
      sourceClassModel.getMethods().remove(methodModel);
      targetClassModel.getMethods().add(methodModel);
    }

    // The removal comes last because both loops above still read from the source model.
    projectModel.getClasses().remove(sourceClassModel);
  }
}
