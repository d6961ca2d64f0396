package edu.norlera.refactorings.type.moving;

import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.rule.DefineField;
import edu.norlera.refactorings.rule.DefineMethod;
import edu.norlera.refactorings.rule.ExistClass;
import edu.norlera.refactorings.rule.NotExistClass;
import edu.norlera.refactorings.type.Refactoring;
import edu.norlera.refactorings.util.ConverterUtils;

import java.util.List;

public class InlineClass extends Refactoring {

  public InlineClass(String sourceClass, String targetClass, String field, String method) {
    this(sourceClass, targetClass, ConverterUtils.toList(field), ConverterUtils.toList(method));
  }

  public InlineClass(String sourceClass, String targetClass, List<String> fields, List<String> methods) {
    super(sourceClass, targetClass, fields, methods);

    preConditions.add(new ExistClass(sourceClass));
    preConditions.add(new ExistClass(targetClass));

    for (String field : fields) {
      preConditions.add(new DefineField(sourceClass, field));
    }

    for (String method : methods) {
      preConditions.add(new DefineMethod(sourceClass, method));
    }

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
  }
}
