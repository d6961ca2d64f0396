package edu.norlera.refactorings.util;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import edu.norlera.refactorings.exception.SyntaxErrorRefactoringException;
import edu.norlera.refactorings.type.Refactoring;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConverterUtils {

	private static final Logger log = LoggerFactory.getLogger(ConverterUtils.class);

	public static final Pattern r = Pattern
			.compile("(.+?)\\((.+?)\\;(.*?)\\;\\[(.*?)\\]\\;\\[(.*?)\\];\\[(.*?)\\]\\)");

	/**
	 * Prevents creating class instances.
	 */
	private ConverterUtils() {
		
	}

	/**
	 * Receives a {@link String} and returns a new {@link String} with all non
	 * alphanumeric characters replaced by "-".
	 * 
	 * @param value
	 *            Non-null string.
	 * @return Lowercase string with all non alphanumeric characters replaced by
	 *         "-".
	 */
	public static String toKey(String value) {
		Preconditions.checkNotNull(value, "The 'str' should not be null");

		return value.replaceAll("[^A-Za-z0-9]", "-").toLowerCase();
	}

	/**
	 * Receives an array of Strings and converts each element to a new list of
	 * Strings trimmed.
	 * 
	 * @param array
	 *            Array of Strings.
	 * @return List of Strings trimmed.
	 */
	public static List<String> toList(String... array) {
		Preconditions.checkNotNull(array, "Array should not be null");

		return Stream.of(array).map(String::trim).collect(Collectors.toList());
	}

	/**
	 * Converter a refactoring represented as string in a list of parameters,
	 * according the adopted notation: <br>
	 * <br>
	 * type(sourceClass;targetClass;[fields];[methods];[states])<br>
	 * <br>
	 * Then instancing an object compatible with this values using a factory.
	 * 
	 * @param refactoringAsString
	 *            Refactoring string following notions.
	 * @return Refactoring object.
	 * @see RefactoringUtils#build(String, String, String, List, List, List)
	 */
	public static Refactoring toRefactoring(String refactoringAsString) {
		Preconditions.checkArgument(!Strings.isNullOrEmpty(refactoringAsString),
				"The refactoring should not be null or empty");

		log.info("Parsing: {}", refactoringAsString);

		Matcher m = r.matcher(refactoringAsString);

		if (m.find()) {
			String type = m.group(1).trim();
			String sourceClass = m.group(2).trim();
			String targetClass = m.group(3).trim();
			List<String> fields = toList(m.group(4).split("\\|"));
			List<String> methods = toList(m.group(5).split("\\|"));
			List<String> states = toList(m.group(6).split("\\|"));

			fields.forEach(String::trim);
			fields.removeIf(Strings::isNullOrEmpty);

			methods.forEach(String::trim);
			methods.removeIf(Strings::isNullOrEmpty);

			states.forEach(String::trim);
			states.removeIf(Strings::isNullOrEmpty);

			return RefactoringUtils.build(type, sourceClass, targetClass, fields, methods, states);
		}

		throw new SyntaxErrorRefactoringException(refactoringAsString);
	}

	/**
	 * Converts a List of refactorings as {@link String} into a List of
	 * {@link Refactoring}, setting each one's sequence id to its position.
	 * 
	 * @param refactoringsAsString
	 *            Valid list of refactorings as {@link String}.
	 * @return List of refactorings.
	 */
	public static List<Refactoring> toRefactorings(List<String> refactoringsAsString) {
		Preconditions.checkNotNull(refactoringsAsString, "The sequence of refactorings should not be null");

		List<Refactoring> refactorings = new ArrayList<>();

		for (int i = 0; i < refactoringsAsString.size(); i++) {
			Refactoring refactoring = toRefactoring(refactoringsAsString.get(i));
			refactoring.setSequenceId(i);

			refactorings.add(refactoring);
		}

		return refactorings;
	}

	/**
	 * Receives a full className (with {@link Package}, and converts in simple
	 * className, without {@link Package} identification.
	 * 
	 * @param className
	 *            Full className
	 * @return Simple className.
	 */
	public static String toSimpleClassName(String className) {
		Preconditions.checkNotNull(className, "The className should not be null");

		String[] split = className.split("\\.");
		return split[split.length - 1];
	}

	/**
	 * Converts a {@link Refactoring} to its {@link String} format representation,
	 * using full className (without only the simple className).
	 * 
	 * @param refactoring
	 *            The refactoring to be proceed.
	 * @return Its representation.
	 * @see ConverterUtils#toString(Refactoring, boolean)
	 */
	public static String toString(Refactoring refactoring) {	
		return toString(refactoring, false);
	}

	/**
	 * Converts a List of {@link Refactoring} in a List of {@link String}.
	 * 
	 * @param refactorings
	 *            List to be converted.
	 * @return The list of {@link String} representation.
	 */
	public static List<String> toStringList(List<Refactoring> refactorings) {
		return refactorings.stream().map(el -> toString(el)).collect(Collectors.toList());
	}

	/**
	 * Converts a {@link Refactoring} to its {@link String} format representation.
	 * 
	 * @param refactoring
	 *            The refactoring to be proceed.
	 * @param useSimpleClassName
	 *            Whether to use simple className (<code>true</code>) or not
	 *            (<code>false</code>).
	 * @return Its representation.
	 * @see ConverterUtils#toString(Refactoring)
	 */
	public static String toString(Refactoring refactoring, boolean useSimpleClassName) {
		Preconditions.checkNotNull(refactoring, "The refactoring should not be null");

		String sourceClass = refactoring.getSourceClass();
		String targetClass = refactoring.getTargetClass();

		if (useSimpleClassName) {
			sourceClass = toSimpleClassName(sourceClass);
			targetClass = toSimpleClassName(targetClass);
		}

		return String.format("%s(%s;%s;[%s];[%s];[%s])", refactoring.getType(), sourceClass, targetClass,
				String.join("|", refactoring.getFields()), String.join("|", refactoring.getMethods()),
				String.join("|", refactoring.getStates()));
	}

}
