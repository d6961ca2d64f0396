/*
 * Widens one field's visibility to PROTECTED or PUBLIC, one step at a time. The constructor turns
 * the first entry of the visibility list into a Visibility and rejects PRIVATE. It then picks
 * rules by target. For PUBLIC, the field must be protected and not public, and public afterwards.
 * For PROTECTED, the field must be private and neither protected nor public, and protected
 * afterwards. apply looks the field up and sets the chosen visibility.
 */
package edu.norlera.refactorings.type.simplifying;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ElementModel.Visibility;
import edu.norlera.refactorings.model.FieldModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.rule.DefineField;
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

public class DecreaseFieldSecurity extends Refactoring {

  private static final Logger log = LoggerFactory.getLogger(DecreaseFieldSecurity.class);
  /**
   * Target visibility, set in the constructor and read by apply; it is never PRIVATE once
   * construction succeeds.
   */
  protected Visibility visibility;

  /**
   * Returns the first entry upper-cased, or "PROTECTED" for an empty list; any later entries are
   * ignored. The constructor makes the same choice again for the enum value.
   */
  public static String getVisibilityOrDefault(List<String> visibilities) {
    if (visibilities.isEmpty()) {
      return "PROTECTED";
    }
    return visibilities.get(0).toUpperCase();
  }

  /**
   * Defaults to PROTECTED, so the field must currently be private.
   */
  public DecreaseFieldSecurity(String sourceClass, String field) {
    this(sourceClass, field, Arrays.asList("PROTECTED"));
  }

  public DecreaseFieldSecurity(String sourceClass, String field, List<String> visibilities) {
    super(sourceClass, "", field, "", getVisibilityOrDefault(visibilities));

    if (visibilities.isEmpty()) {
      this.visibility = Visibility.PROTECTED;
    } else {
      // Enum.valueOf throws IllegalArgumentException for any name that matches no Visibility
      // constant, so construction stops before any rule is added.
      this.visibility = Visibility.valueOf(visibilities.get(0).toUpperCase());
    }

    // PRIVATE passes valueOf but is refused here, before any precondition exists.
    if (this.visibility == Visibility.PRIVATE) {
      throw new IllegalArgumentException("PRIVATE is not accept");
    }

    this.preConditions.add(new ExistClass(sourceClass));
    this.preConditions.add(new DefineField(sourceClass, this.fields.get(0)));

    // Example: ["public"] becomes PUBLIC, so the field must be protected and not public before,
    // and public after.
    if (this.visibility == Visibility.PUBLIC) {
      this.preConditions.add(new IsProtected(sourceClass, field, Rule.ElementType.FIELD));
      this.preConditions.add(new NotIsPublic(sourceClass, field, Rule.ElementType.FIELD));
    }

    // Example: [] or ["Protected"] becomes PROTECTED, so the field must be private and neither
    // protected nor public before.
    if (this.visibility == Visibility.PROTECTED) {
      this.preConditions.add(new IsPrivate(sourceClass, field, Rule.ElementType.FIELD));
      this.preConditions.add(new NotIsProtected(sourceClass, field, Rule.ElementType.FIELD));
      this.preConditions.add(new NotIsPublic(sourceClass, field, Rule.ElementType.FIELD));
    }

    if (this.visibility == Visibility.PUBLIC) {
      this.postConditions.add(new IsPublic(sourceClass, field, Rule.ElementType.FIELD));
    }

    if (this.visibility == Visibility.PROTECTED) {
      this.postConditions.add(new IsProtected(sourceClass, field, Rule.ElementType.FIELD));
    }
  }

  @Override
  public void apply(ProjectModel projectModel) {

    log.info("Applying {}", this);

    ClassModel sourceClassModel = projectModel.findClassByName(this.sourceClass);
    FieldModel fieldModel = sourceClassModel.getFieldByName(this.fields.get(0));

    // Only PROTECTED or PUBLIC can reach apply, so exactly one branch sets the field.
    if (this.visibility == Visibility.PROTECTED) {
      fieldModel.setVisibility(Visibility.PROTECTED);
    } else if (this.visibility == Visibility.PUBLIC) {
      fieldModel.setVisibility(Visibility.PUBLIC);
    }
  }
}
