/*
 * Tests that JsonUtils writes a graph to JSON and reads it back unchanged. The first test builds a
 * precondition graph over grocery-project refactorings, adds evaluation results through
 * EvaluateUtil, and compares graph-level and node-level results, node colours and status, and edge
 * types after the round trip. The second test adds an edge that has no edgeType and checks that it
 * is written with an empty type and still reads back as the same edges.
 */
package edu.norlera.refactorings.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.norlera.refactorings.TestProjects;
import edu.norlera.refactorings.constant.Color;
import edu.norlera.refactorings.constant.Direction;
import edu.norlera.refactorings.constant.Type;
import edu.norlera.refactorings.graph.Graph;
import edu.norlera.refactorings.graph.Node;
import edu.norlera.refactorings.graph.generator.ByPreAndPostConditionsGenerator;
import edu.norlera.refactorings.model.ProjectModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class JsonUtilsTest {

    /**
     * The strings are sorted so that edge sets can be compared without depending on iteration
     * order.
     */
    private static List<String> edgeTypes(Graph graph) {
        return graph.edges().stream()
                .map(edge -> edge.getSource() + " -> " + edge.getTarget() + " " + edge.getProperties().get("edgeType"))
                .sorted().collect(Collectors.toList());
    }

    @Test
    void graphSurvivesARoundTrip() {
        ProjectModel project = TestProjects.grocery();
        EvaluateUtil.calculateQualityAttributes(project);
        // The repeated MoveField makes the refactoring with sequence id 1 invalid, which the
        // node-status check further down relies on.
        Graph graph = new ByPreAndPostConditionsGenerator().generate(ConverterUtils.toRefactorings(Arrays.asList(
                "MoveField(org.norlera.grocery.model.Cart;org.norlera.grocery.model.Customer;[items];[];[])",
                "MoveField(org.norlera.grocery.model.Cart;org.norlera.grocery.model.Customer;[items];[];[])",
                "DecreaseFieldSecurity(org.norlera.grocery.model.Customer;;[items];[];[public])")));
        graph.setName("grocery");
        EvaluateUtil.generate(project, graph);

        Graph read = JsonUtils.fromJsonToGraph(JsonUtils.toJson(graph));

        assertTrue(GraphUtils.equals(graph, read));
        assertEquals("grocery", read.getName());
        assertEquals(graph.getEvaluationResult().getCurrent(), read.getEvaluationResult().getCurrent());
        assertEquals(graph.getEvaluationResult().getPrevious(), read.getEvaluationResult().getPrevious());
        // 17 is the number of entries expected in the current evaluation result for this project
        // and graph.
        assertEquals(17, read.getEvaluationResult().getCurrent().size());

        // Read nodes are matched to the originals by sequence id rather than by position in
        // nodes().
        Map<Integer, Node> readNodes = new HashMap<>();
        read.nodes().forEach(node -> readNodes.put(node.getRefactoring().getSequenceId(), node));
        for (Node node : graph.nodes()) {
            Node other = readNodes.get(node.getRefactoring().getSequenceId());
            for (String key : Arrays.asList("nodeStatus", "nodeBackgroundColor", "nodeBorderColor")) {
                // Only properties that the original node has are compared, because the invalid and
                // dependent markings exist only on some nodes.
                if (node.hasPropertyKey(key)) {
                    assertEquals(node.getProperty(key, null), other.getProperty(key, null), key);
                }
            }
            assertEquals(node.getEvaluationResult().getCurrent(), other.getEvaluationResult().getCurrent());
            assertEquals(node.getEvaluationResult().getPrevious(), other.getEvaluationResult().getPrevious());
        }
        assertEquals(Type.INVALID, readNodes.get(1).getProperty("nodeStatus", null));
        assertEquals(edgeTypes(graph), edgeTypes(read));
    }

    @Test
    void edgeWithoutTypeSurvivesARoundTrip() {
        Graph graph = new ByPreAndPostConditionsGenerator().generate(ConverterUtils.toRefactorings(Arrays.asList(
                "MoveField(A;B;[f];[];[])", "MoveField(C;D;[g];[];[])")));
        List<Node> nodes = new ArrayList<>(graph.nodes());
        Properties properties = new Properties();
        properties.put("edgeDirection", Direction.FORWARD);
        properties.put("edgeColor", Color.BLACK);
        // This edge gets a direction and a colour but no edgeType.
        graph.addEdge(nodes.get(0), nodes.get(1), properties);

        String json = JsonUtils.toJson(graph);

        // The missing type is written as an empty string, and the sorted edge strings must still
        // match after reading.
        assertTrue(json.contains("\"type\":\"\""), json);
        Graph read = JsonUtils.fromJsonToGraph(json);
        assertTrue(GraphUtils.sameEdges(graph, read));
        assertEquals(edgeTypes(graph), edgeTypes(read));
    }
}
