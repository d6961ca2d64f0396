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
import edu.norlera.refactorings.rule.NotIsPrivate;
import edu.norlera.refactorings.rule.NotIsProtected;
import edu.norlera.refactorings.rule.Rule.ElementType;
import edu.norlera.refactorings.type.Refactoring;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IncreaseMethodSecurity extends Refactoring {

	private static final Logger log = LoggerFactory.getLogger(IncreaseMethodSecurity.class);

	protected Visibility visibility;

	/**
	 * Handle the input visibility values. <br>
	 * List<String> values: {PUBLIC, PRIVATE, ...}
	 * <br>
	 * <p>
	 * Protected is the default value if the list is empty.
	 * 
	 * @param visibilities
	 *            The list of Visibility values.
	 * @return protected or the first value in the list.
	 */
	public static String getVisibilityOrDefault(List<String> visibilities) {
		if (visibilities.isEmpty()) {
			return "PROTECTED";
		}

		return visibilities.get(0).toUpperCase();
	}

	public IncreaseMethodSecurity(String sourceClass, String method) {
		
		this(sourceClass, method, Arrays.asList("PROTECTED"));
	}

	/**
	 * @param sourceClass
	 *            The class that defines the method.
	 * @param method
	 *            The method whose visibility is reduced.
	 * @param visibilities
	 *            Protected is the default value if the list is empty.
	 */
	public IncreaseMethodSecurity(String sourceClass, String method, List<String> visibilities) {
		super(sourceClass, "", "", method, getVisibilityOrDefault(visibilities));

		if (visibilities.isEmpty()) {
			this.visibility = Visibility.PROTECTED;
		} else {
			this.visibility = Visibility.valueOf(visibilities.get(0).toUpperCase());
		}
		// Just to guarantee that the PUBLIC value will not be accepted.
		if (visibility == Visibility.PUBLIC) {
			throw new IllegalArgumentException("PUBLIC is not accept");
		}

		this.preConditions.add(new ExistClass(sourceClass));
		this.preConditions.add(new DefineMethod(sourceClass, methods.get(0)));

		if (visibility == Visibility.PRIVATE) {
			preConditions.add(new IsProtected(sourceClass, method, ElementType.METHOD));
			preConditions.add(new NotIsPrivate(sourceClass, method, ElementType.METHOD));
		}

		if (visibility == Visibility.PROTECTED) {
			preConditions.add(new IsPublic(sourceClass, method, ElementType.METHOD));
			preConditions.add(new NotIsProtected(sourceClass, method, ElementType.METHOD));
			preConditions.add(new NotIsPrivate(sourceClass, method, ElementType.METHOD));
		}

		if (visibility == Visibility.PRIVATE) {
			postConditions.add(new IsPrivate(sourceClass, method, ElementType.METHOD));
		}
	
		if (visibility == Visibility.PROTECTED) {
			postConditions.add(new IsProtected(sourceClass, method, ElementType.METHOD));
		}
	}

	@Override
	public void apply(ProjectModel projectModel) {
		log.debug("Applying {}", this);

		ClassModel sourceClassModel = projectModel.findClassByName(sourceClass);
		MethodModel methodModel = sourceClassModel.getMethodByName(methods.get(0));

		if (visibility == Visibility.PROTECTED) {
			methodModel.setVisibility(Visibility.PROTECTED);
		} else if (visibility == Visibility.PRIVATE) {
			methodModel.setVisibility(Visibility.PRIVATE);
		}

	}

}
