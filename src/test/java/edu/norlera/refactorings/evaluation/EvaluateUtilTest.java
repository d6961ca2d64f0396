/*
 * Checks evaluation end to end on projects read from .blocks lines. Per-class design metrics are
 * averaged into project properties, and the quality attributes are built from those averages. The
 * empty-class test covers the zero guards of the ratio metrics. The last test checks that
 * generating a refactoring graph evaluates each step while the input project keeps its classes and
 * properties.
 */
package edu.norlera.refactorings.evaluation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import edu.norlera.refactorings.TestProjects;
import edu.norlera.refactorings.graph.Graph;
import edu.norlera.refactorings.graph.Node;
import edu.norlera.refactorings.graph.generator.ByPreAndPostConditionsGenerator;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.util.ConverterUtils;
import edu.norlera.refactorings.util.EvaluateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class EvaluateUtilTest {

    /**
     * Averages such as 1/3 are not exact in binary, so every comparison allows this tolerance.
     */
    private static final double DELTA = 1e-9;

    private static void assertProperties(Map<String, Double> expected, Properties actual) {
        // Only the keys of the expected map are checked; a missing key unboxes null and throws
        // NullPointerException.
        expected.forEach((key, value) -> assertEquals(value, (double) actual.get(key), DELTA, key));
    }

    @Test
    void calculatesDesignMetricAveragesAndQualityAttributes() {
        // Circle overrides area, and log is private, so Circle inherits only draw; Canvas and
        // Shape use each other, giving coupling in both directions.
        ProjectModel project = TestProjects.read(
                "StartClass",
                "Class Shape",
                "SubClass Circle",
                "Field private java.lang.String name",
                "Field public Canvas canvas",
                "Method public double area",
                "Method public void draw Canvas int",
                "Method private void log java.lang.String",
                "EndClass",
                "StartClass",
                "Class Circle",
                "SuperClass Shape",
                "Field protected double radius",
                "Method public double area",
                "Method protected void resize double",
                "EndClass",
                "StartClass",
                "Class Canvas",
                "Method public void paint Shape",
                "EndClass");

        // Traces: Shape's Cohesion is (0 + 2 + 1) parameter types over 3 methods × 3 types = 3/9;
        // Circle's Inheritance is 1 inherited name over 1 + 2 methods; Effectiveness is 0.2 × (1/3
        // + 1/2 + 1/3 + 1/9 + 2/3) = 7/18.
        EvaluateUtil.calculateQualityAttributes(project);

        // Per class (Shape, Circle, Canvas) as worked out by hand, then averaged.
        assertProperties(Map.ofEntries(
                Map.entry("Design Size", 3.0),
                Map.entry("Hierarchies", (1 + 0 + 0) / 3.0),
                Map.entry("Abstraction", (0 + 1 + 0) / 3.0),
                Map.entry("Encapsulation", (0.5 + 1 + 0) / 3),
                Map.entry("Coupling", (1 + 0 + 1) / 3.0),
                Map.entry("Cohesion", (3 / 9.0 + 1 / 2.0 + 1) / 3),
                Map.entry("Composition", (1 + 0 + 0) / 3.0),
                Map.entry("Inheritance", (0 + 1 / 3.0 + 0) / 3),
                Map.entry("Messaging", (2 + 1 + 1) / 3.0),
                Map.entry("Complexity", (3 + 2 + 1) / 3.0),
                Map.entry("Polymorphism", (1 + 1 + 0) / 3.0),
                Map.entry("Effectiveness", 7 / 18.0),
                Map.entry("Extendibility", 2 / 9.0),
                Map.entry("Flexibility", 0.125 + 1 / 3.0),
                Map.entry("Functionality", 0.12 * 11 / 18 + 0.22 * 16 / 3),
                Map.entry("Reusability", -0.25 * 2 / 3 + 0.25 * 11 / 18 + 0.5 * 4 / 3 + 1.5),
                Map.entry("Understandability", -0.33 * 100 / 18)), project.getProperties());
        // Each class keeps its own value, so Shape holds 1.0 here, not the project average 1/3.
        assertEquals(1.0, (double) project.findClassByName("Shape").getProperties().get("Hierarchies"));
    }

    @Test
    void emptyClassGivesZeroNotNaN() {
        // A class with no members makes every ratio denominator 0, so those metrics must give 0
        // rather than NaN.
        ProjectModel project = TestProjects.read("StartClass", "Class Empty", "EndClass");

        EvaluateUtil.calculateQualityAttributes(project);

        for (Object key : project.getProperties().keySet()) {
            double expected = key.equals("Design Size") ? 1 : key.equals("Functionality") ? 0.22
                    : key.equals("Reusability") ? 0.5 : key.equals("Understandability") ? -0.33 : 0;
            assertEquals(expected, (double) project.getProperties().get(key), DELTA, key.toString());
        }
        // 17 keys: 11 design properties and 6 quality attributes, the same keys as the first
        // test's map.
        assertEquals(17, project.getProperties().size());
    }

    @Test
    void generateAppliesTheDependentSequenceToACopyOnly() {
        ProjectModel project = TestProjects.grocery();
        EvaluateUtil.calculateQualityAttributes(project);
        Properties original = EvaluateUtil.copy(project.getProperties());
        String cart = project.findClassByName("org.norlera.grocery.model.Cart").toString();

        // The second step works on BaseCart, which only exists after the first step, so the
        // generator must chain them in that order.
        Graph graph = new ByPreAndPostConditionsGenerator().generate(ConverterUtils.toRefactorings(Arrays.asList(
                "ExtractSuperClass(org.norlera.grocery.model.Cart;org.norlera.grocery.model.BaseCart;[items];[];[])",
                "EncapsulateField(org.norlera.grocery.model.BaseCart;;[items];[];[])")));
        EvaluateUtil.generate(project, graph);

        List<Node> nodes = new ArrayList<>(graph.nodes());
        for (Node node : nodes) {
            assertNull(node.getProperty("nodeBackgroundColor", null), node.toString());
        }
        // 17 methods in 7 classes; BaseCart makes 8 classes, then gains getItems and setItems.
        assertEquals(17 / 7.0, (double) nodes.get(0).getEvaluationResult().getPrevious().get("Complexity"), DELTA);
        // Extracting BaseCart adds a class but no methods, so the same 17 methods spread over 8
        // classes.
        assertEquals(17 / 8.0, (double) nodes.get(0).getEvaluationResult().getCurrent().get("Complexity"), DELTA);
        // Encapsulating items adds a getter and a setter, giving 19 methods over 8 classes.
        assertEquals(19 / 8.0, (double) nodes.get(1).getEvaluationResult().getCurrent().get("Complexity"), DELTA);
        assertEquals(19 / 8.0, (double) graph.getEvaluationResult().getCurrent().get("Complexity"), DELTA);
        // Percent change from the first previous value to the final one: (2.375 − 2.4286) / 2.4286
        // × 100 ≈ −2.21.
        assertEquals((19 / 8.0 - 17 / 7.0) / (17 / 7.0) * 100, graph.getImprovements().get("Complexity"), DELTA);
        assertEquals(17, graph.getImprovements().size());

        // Unchanged properties, class count, Cart text and Cart ancestors show the refactorings
        // never touched the input project.
        assertEquals(original, project.getProperties());
        assertEquals(7, project.getClasses().size());
        assertEquals(cart, project.findClassByName("org.norlera.grocery.model.Cart").toString());
        assertFalse(project.findClassByName("org.norlera.grocery.model.Cart").getSuperClasses().contains("org.norlera.grocery.model.BaseCart"));
    }
}
