/*
 * Widens one method's visibility to PROTECTED or PUBLIC. It works like the field version but looks
 * up methods and tags its rules with ElementType.METHOD. The constructor reads the target from the
 * first list entry, refuses PRIVATE, and adds rules that allow one step only. Moving from
 * protected to public requires a protected, non-public method. Moving to protected requires a
 * private method. apply finds the method by name and assigns the chosen visibility.
 */
package edu.norlera.refactorings.type.simplifying;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ElementModel.Visibility;
import edu.norlera.refactorings.model.MethodModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.rule.DefineMethod;
import edu.norlera.refactorings.rule.ExistClass;
import edu.norlera.refactorings.rule.IsPrivate;
import edu.norlera.refactorings.rule.IsProtected;
import edu.norlera.refactorings.rule.IsPublic;
import edu.norlera.refactorings.rule.NotIsProtected;
import edu.norlera.refactorings.rule.NotIsPublic;
import edu.norlera.refactorings.rule.Rule;
import edu.norlera.refactorings.type.Refactoring;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DecreaseMethodSecurity extends Refactoring {

  private static final Logger log = LoggerFactory.getLogger(DecreaseMethodSecurity.class);
  /**
   * Chosen target visibility, shared between the constructor's rule building and apply.
   */
  protected Visibility visibility;

  /**
   * Empty list gives "PROTECTED"; otherwise the first entry upper-cased, so "Public" gives
   * "PUBLIC". This string is passed to the base constructor as the extra argument.
   */
  public static String getVisibilityOrDefault(List<String> visibilities) {
    if (visibilities.isEmpty()) {
      return "PROTECTED";
    }
    return visibilities.get(0).toUpperCase();
  }

  /**
   * Default target PROTECTED, which requires the method to be private beforehand.
   */
  public DecreaseMethodSecurity(String sourceClass, String method) {
    this(sourceClass, method, Arrays.asList("PROTECTED"));
  }

  public DecreaseMethodSecurity(String sourceClass, String method, List<String> visibilities) {
    // An empty field name is passed, so the method at index 0 of methods is the only member named.
    super(sourceClass, "", "", method, getVisibilityOrDefault(visibilities));

    if (visibilities.isEmpty()) {
      this.visibility = Visibility.PROTECTED;
    } else {
      // Case is ignored because of toUpperCase, but a name with no matching constant makes valueOf
      // throw IllegalArgumentException.
      this.visibility = Visibility.valueOf(visibilities.get(0).toUpperCase());
    }

    // PRIVATE is a valid constant yet rejected, so a successful construction holds only PROTECTED
    // or PUBLIC.
    if (this.visibility == Visibility.PRIVATE) {
      throw new IllegalArgumentException("PRIVATE is not accept");
    }

    this.preConditions.add(new ExistClass(sourceClass));
    this.preConditions.add(new DefineMethod(sourceClass, this.methods.get(0)));

    // PUBLIC target: a method that is still private fails IsProtected, so it must be widened to
    // protected first.
    if (this.visibility == Visibility.PUBLIC) {
      this.preConditions.add(new IsProtected(sourceClass, method, Rule.ElementType.METHOD));
      this.preConditions.add(new NotIsPublic(sourceClass, method, Rule.ElementType.METHOD));
    }

    // PROTECTED target: the method must be private, with NotIsProtected and NotIsPublic as
    // additional guards.
    if (this.visibility == Visibility.PROTECTED) {
      this.preConditions.add(new IsPrivate(sourceClass, method, Rule.ElementType.METHOD));
      this.preConditions.add(new NotIsProtected(sourceClass, method, Rule.ElementType.METHOD));
      this.preConditions.add(new NotIsPublic(sourceClass, method, Rule.ElementType.METHOD));
    }

    if (this.visibility == Visibility.PUBLIC) {
      this.postConditions.add(new IsPublic(sourceClass, method, Rule.ElementType.METHOD));
    }

    if (this.visibility == Visibility.PROTECTED) {
      this.postConditions.add(new IsProtected(sourceClass, method, Rule.ElementType.METHOD));
    }
  }

  @Override
  public void apply(ProjectModel projectModel) {

    log.info("Applying {}", this);

    ClassModel sourceClassModel = projectModel.findClassByName(this.sourceClass);
    MethodModel methodModel = sourceClassModel.getMethodByName(this.methods.get(0));

    // Both accepted targets are covered, so the method's visibility is always reassigned here.
    if (this.visibility == Visibility.PROTECTED) {
      methodModel.setVisibility(Visibility.PROTECTED);
    } else if (this.visibility == Visibility.PUBLIC) {
      methodModel.setVisibility(Visibility.PUBLIC);
    }
  }
}
