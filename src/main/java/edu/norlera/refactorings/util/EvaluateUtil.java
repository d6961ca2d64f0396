/*
 * Scores a project model with design metrics and quality attributes and measures how a graph of
 * refactorings changes those scores. calculateDesignMetrics stores per-class values and project
 * averages, and calculateQualityAttributes refreshes them and adds the attributes. calculate
 * replays the graph's refactorings on a copy of the model and records before and after values for
 * each node. generate then turns the final values into percentage changes. All values are stored
 * as doubles in model properties, keyed by design property name or by the quality attribute's
 * toString.
 */
package edu.norlera.refactorings.util;

import edu.norlera.refactorings.constant.Color;
import edu.norlera.refactorings.constant.NodeConstants;
import edu.norlera.refactorings.constant.Type;
import edu.norlera.refactorings.evaluation.EvaluationResult;
import edu.norlera.refactorings.evaluation.designmetric.AverageNumberOfAncestors;
import edu.norlera.refactorings.evaluation.designmetric.ClassInterfaceSize;
import edu.norlera.refactorings.evaluation.designmetric.CohesionAmongMethodOfClass;
import edu.norlera.refactorings.evaluation.designmetric.DataAccessMetric;
import edu.norlera.refactorings.evaluation.designmetric.DesignMetric;
import edu.norlera.refactorings.evaluation.designmetric.DesignSizeInClasses;
import edu.norlera.refactorings.evaluation.designmetric.DirectClassCoupling;
import edu.norlera.refactorings.evaluation.designmetric.MeasureOfAggregation;
import edu.norlera.refactorings.evaluation.designmetric.MeasureOfFunctionalAbstraction;
import edu.norlera.refactorings.evaluation.designmetric.NumberOfHierarchies;
import edu.norlera.refactorings.evaluation.designmetric.NumberOfMethods;
import edu.norlera.refactorings.evaluation.designmetric.NumberOfPolymorphicMethods;
import edu.norlera.refactorings.evaluation.qualityattributes.Effectiveness;
import edu.norlera.refactorings.evaluation.qualityattributes.Extendibility;
import edu.norlera.refactorings.evaluation.qualityattributes.Flexibility;
import edu.norlera.refactorings.evaluation.qualityattributes.Functionality;
import edu.norlera.refactorings.evaluation.qualityattributes.QualityAttribute;
import edu.norlera.refactorings.evaluation.qualityattributes.Reusability;
import edu.norlera.refactorings.evaluation.qualityattributes.Understandability;
import edu.norlera.refactorings.graph.Graph;
import edu.norlera.refactorings.graph.Node;
import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.type.Refactoring;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class EvaluateUtil {

	/**
	 * Shared instances used for every model and computed in list order; Arrays.asList gives a
	 * fixed-size list.
	 */
	public static List<DesignMetric> designMetrics = Arrays.asList(new AverageNumberOfAncestors(),
			new ClassInterfaceSize(), new CohesionAmongMethodOfClass(), new DataAccessMetric(),
			new DesignSizeInClasses(), new DirectClassCoupling(), new MeasureOfAggregation(),
			new MeasureOfFunctionalAbstraction(), new NumberOfHierarchies(), new NumberOfMethods(),
			new NumberOfPolymorphicMethods());

	public static List<QualityAttribute> qualityAttributes = Arrays.asList(new Effectiveness(), new Extendibility(),
			new Flexibility(), new Functionality(), new Reusability(), new Understandability());

	/**
	 * Every class gets every metric before any average is taken, so the second loop never unboxes
	 * a missing value. The project value is the plain mean: class values 1.0, 2.0 and 6.0 give
	 * 3.0, and a project with no classes gives 0.0/0, which is NaN.
	 */
	public static void calculateDesignMetrics(ProjectModel projectModel) {
		for (ClassModel classModel : projectModel.getClasses()) {
			for (DesignMetric metric : designMetrics) {
				String designProperty = metric.getDesignProperty();
				double value = metric.calculate(projectModel, classModel);
				classModel.getProperties().put(designProperty, value);
			}
		}

		for (DesignMetric metric : designMetrics) {
			String designProperty = metric.getDesignProperty();

			double value = 0;
			for (ClassModel classModel : projectModel.getClasses()) {
				value = value + (double) classModel.getProperties().get(designProperty);
			}
			double finalValue = value / projectModel.getClasses().size();

			projectModel.getProperties().put(designProperty, finalValue);
		}

	}

	public static void calculateQualityAttributes(ProjectModel projectModel) {
		// Refreshes the design metric values and averages before the attributes are calculated
		// from the model.
		EvaluateUtil.calculateDesignMetrics(projectModel);

		for (QualityAttribute metric : qualityAttributes) {
			double value = metric.calculate(projectModel);
			projectModel.getProperties().put(metric.toString(), value);
		}
	}

	/**
	 * Each key of the final properties must already be in projectModel's properties, since a
	 * missing one unboxes null and throws. The change is measured against the original's
	 * magnitude, so a rise is positive even from a negative start: 2.0 to 2.5 gives 25, -2.0 to
	 * -1.0 gives 50, and an original of 0.0 gives 0 instead of dividing by zero.
	 */
	public static void generate(ProjectModel projectModel, Graph graph) {
		Map<String, Double> improvements = new HashMap<>();

		Properties quality = EvaluateUtil.calculate(projectModel, graph);

		for (Object key : quality.keySet()) {

			double originalValue = (double) projectModel.getProperties().get(key);
			double newValue = (double) quality.get(key);
			double percentage = 0.0;

			if (originalValue == 0.0) {
				percentage = 0.0d;
			} else {
				percentage = ((newValue - originalValue) / Math.abs(originalValue)) * 100;
			}

			improvements.putIfAbsent((String) key, percentage);
		}

		graph.setImprovements(improvements);
	}

	/**
	 * Nodes are replayed in graph.nodes() order on the model returned by projectModel.copy(). A
	 * node is skipped and coloured pink with a red border when its STATUS is INVALID or its
	 * refactoring fails isValid on the model as changed by earlier nodes. Quality is recomputed
	 * either way, so every node gets a result.
	 */
	public static Properties calculate(ProjectModel projectModel, Graph graph) {
		ProjectModel copy = projectModel.copy();
		Properties previous = copy(copy.getProperties());

		for (Node node : graph.nodes()) {
			Refactoring refactoring = node.getRefactoring();

			Type status = (Type) node.getProperty(NodeConstants.STATUS, Type.VALID);
			boolean isValid = (status != Type.INVALID) && (refactoring.isValid(copy));

			if (isValid) {
				refactoring.apply(copy);
			} else {
				node.setProperty(NodeConstants.BACKGROUND_COLOR, Color.PINK);
				node.setProperty(NodeConstants.BORDER_COLOR, Color.RED);
			}

			calculateQualityAttributes(copy);
			Properties current = copy.getProperties();

			node.setEvaluationResult(new EvaluationResult(previous, current));

			// Snapshot so the next node is compared with this state, not with a properties object
			// that later calculations write into.
			previous = copy(current);
		}

		calculateQualityAttributes(copy);

		Properties current = copy.getProperties();

		graph.setEvaluationResult(new EvaluationResult(projectModel.getProperties(), current));

		return copy.getProperties();
	}

	/**
	 * Keys are reused as they are; a null or non-Double value makes the cast throw.
	 */
	public static Properties copy(Properties original) {
		Properties copy = new Properties();

		for (Object key : original.keySet()) {
			copy.put(key, (double) original.get(key));
		}

		return copy;
	}

}
