/*
 * Splits part of one class into a new class inside a ProjectModel. The constructors record the
 * names and build two rule lists. Before the change, the source must exist, the target must not,
 * and every listed field and method must be in the source. Afterwards, each listed member must be
 * in the target and not in the source. apply creates and registers the target class and gives the
 * source a protected reference field typed as the target. It then hands each field to MoveField
 * and each method to MoveMethod, in that order.
 */
package edu.norlera.refactorings.type.moving;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ElementModel;
import edu.norlera.refactorings.model.FieldModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.rule.DefineField;
import edu.norlera.refactorings.rule.DefineMethod;
import edu.norlera.refactorings.rule.ExistClass;
import edu.norlera.refactorings.rule.NotDefineField;
import edu.norlera.refactorings.rule.NotDefineMethod;
import edu.norlera.refactorings.rule.NotExistClass;
import edu.norlera.refactorings.type.Refactoring;
import edu.norlera.refactorings.util.ConverterUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtractClass extends Refactoring {

  private static final Logger log = LoggerFactory.getLogger(ExtractClass.class);

  /**
   * Single-name form: both names pass through ConverterUtils.toList before reaching the list
   * constructor.
   */
  public ExtractClass(String sourceClass, String targetClass, String field, String method) {
    this(sourceClass, targetClass, ConverterUtils.toList(field), ConverterUtils.toList(method));
  }

  public ExtractClass(String sourceClass, String targetClass, List<String> fields, List<String> methods) {
    super(sourceClass, targetClass, fields, methods);

    preConditions.add(new ExistClass(sourceClass));
    preConditions.add(new NotExistClass(targetClass));

    // One DefineField or DefineMethod precondition is added per name, so empty lists leave only
    // the two class rules.
    for (String field : fields) {
      preConditions.add(new DefineField(sourceClass, field));
    }

    for (String method : methods) {
      preConditions.add(new DefineMethod(sourceClass, method));
    }

    postConditions.add(new ExistClass(targetClass));

    // Each moved member gets two postconditions: absent from the source and present in the target.
    for (String field : fields) {
      postConditions.add(new NotDefineField(sourceClass, field));
      postConditions.add(new DefineField(targetClass, field));
    }

    for (String method : methods) {
      postConditions.add(new NotDefineMethod(sourceClass, method));
      postConditions.add(new DefineMethod(targetClass, method));
    }
  }

  @Override
  public void apply(ProjectModel projectModel) {

    log.info("Applying {}", this);

    ClassModel sourceClassModel = projectModel.findClassByName(this.sourceClass);
    // The target is a fresh ClassModel with no lookup, which matches the NotExistClass
    // precondition.
    ClassModel targetClassModel = new ClassModel(this.targetClass);

    // The target is registered before the moves because MoveField and MoveMethod look it up by
    // name through the project.
    projectModel.getClasses().add(targetClassModel);

    FieldModel attr = new FieldModel();
    attr.setType(targetClassModel.getName());
    attr.setName(ConverterUtils.toSimpleClassName(targetClassModel.getName()).toLowerCase());
    attr.setVisibility(ElementModel.Visibility.PROTECTED);

    // MoveField and MoveMethod build a reference field with the same type, visibility and name,
    // and add theirs only when hasSignature finds no match in the source.
    sourceClassModel.getFields().add(attr);

    // Fields move before methods.
    this.doMoveFields(projectModel);
    this.doMoveMethods(projectModel);
  }

  protected void doMoveFields(ProjectModel projectModel) {
    for (String name : this.fields) {
      MoveField refactoring = new MoveField(this.sourceClass, this.targetClass, name);

      // A move that throws is printed to standard error and the loop goes on to the next name, so
      // apply can finish with only some members moved.
      try {
        refactoring.apply(projectModel);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  protected void doMoveMethods(ProjectModel projectModel) {
    for (String name : this.methods) {
      MoveMethod refactoring = new MoveMethod(this.sourceClass, this.targetClass, name);
      try {
        refactoring.apply(projectModel);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
