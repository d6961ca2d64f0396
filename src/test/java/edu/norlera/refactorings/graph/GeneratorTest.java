/*
 * Tests the two graph generators, the validator and the graph helpers on small sequences written
 * in the Name(source;target;[fields];[methods];[extra]) text form. Each test parses strings into
 * refactorings, builds a graph and reads its nodes by index as if nodes() kept input order. It
 * then checks edge types, colours and node status. The precondition generator links a later
 * refactoring to an earlier one it depends on, and marks conflicts. The class generator links
 * refactorings that share a source or target class.
 */
package edu.norlera.refactorings.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.norlera.refactorings.constant.Color;
import edu.norlera.refactorings.constant.Type;
import edu.norlera.refactorings.graph.generator.ByPreAndPostConditionsGenerator;
import edu.norlera.refactorings.graph.generator.BySourceAndTargetClassGenerator;
import edu.norlera.refactorings.type.Refactoring;
import edu.norlera.refactorings.util.ConverterUtils;
import edu.norlera.refactorings.util.GraphUtils;
import edu.norlera.refactorings.util.ValidatorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class GeneratorTest {

    /**
     * The same MoveField appears twice, so the second one needs field f in A after the first has
     * moved it out. The EncapsulateField that follows depends on that invalid second move.
     */
    static final List<String> CONFLICTING = Arrays.asList(
            "MoveField(A;B;[f];[];[])",
            "MoveField(A;B;[f];[];[])",
            "EncapsulateField(B;;[f];[];[])");

    static List<Refactoring> parse(String... refactorings) {
        return ConverterUtils.toRefactorings(Arrays.asList(refactorings));
    }

    /**
     * Fails the test through orElseThrow when the two nodes have no edge between them.
     */
    static Edge onlyEdge(Graph graph, Node from, Node to) {
        return graph.edgeConnecting(from, to).orElseThrow();
    }

    @Test
    void validSequenceLinksLaterNodesToTheNodesTheyDependOn() {
        Graph graph = new ByPreAndPostConditionsGenerator().generate(parse(
                "ExtractSuperClass(A;Base;[f];[];[])", "EncapsulateField(Base;;[f];[];[])", "MoveField(X;Y;[g];[];[])"));
        List<Node> nodes = new ArrayList<>(graph.nodes());

        // Both edges join the same pair, from EncapsulateField (index 1) back to ExtractSuperClass
        // (index 0). MoveField(X;Y) touches other classes, so it gets no edge.
        assertEquals(2, graph.edges().size());
        for (Edge edge : graph.edges()) {
            assertEquals(nodes.get(1), edge.nodeU());
            assertEquals(nodes.get(0), edge.nodeV());
            assertEquals(Type.VALID, edge.getProperties().get("edgeType"));
            assertEquals(Color.GREEN, edge.getProperties().get("edgeColor"));
        }
        // A fully valid sequence leaves every node without a status property.
        assertTrue(nodes.stream().noneMatch(node -> node.hasPropertyKey("nodeStatus")));
    }

    @Test
    void conflictingSequenceMarksTheInvalidNodeAndItsDependents() {
        Graph graph = new ByPreAndPostConditionsGenerator().generate(ConverterUtils.toRefactorings(CONFLICTING));
        List<Node> nodes = new ArrayList<>(graph.nodes());

        // Index 0 stays uncoloured, index 1 is the invalid node (pink on red), and index 2 depends
        // on it (yellow on orange).
        assertFalse(nodes.get(0).hasPropertyKey("nodeBackgroundColor"));
        assertEquals(Type.INVALID, nodes.get(1).getProperty("nodeStatus", Type.VALID));
        assertEquals(Color.PINK, nodes.get(1).getProperty("nodeBackgroundColor", null));
        assertEquals(Color.RED, nodes.get(1).getProperty("nodeBorderColor", null));
        assertEquals(Color.YELLOW, nodes.get(2).getProperty("nodeBackgroundColor", null));
        assertEquals(Color.ORANGE, nodes.get(2).getProperty("nodeBorderColor", null));
        // The two INVALID edges match the two broken rule pairs listed at the end of
        // validatorReportsTheInvalidRefactorings.
        assertEquals(2, graph.outEdges(nodes.get(1)).size());
        for (Edge edge : graph.outEdges(nodes.get(1))) {
            assertEquals(nodes.get(0), edge.nodeV());
            assertEquals(Type.INVALID, edge.getProperties().get("edgeType"));
        }
        assertEquals(Type.VALID, onlyEdge(graph, nodes.get(2), nodes.get(1)).getProperties().get("edgeType"));
    }

    @Test
    void sourceAndTargetClassesLinkRefactorings() {
        Graph graph = new BySourceAndTargetClassGenerator().generate(parse(
                "MoveField(A;B;[f];[];[])", "MoveField(A;C;[g];[];[])", "MoveField(D;B;[h];[];[])", "EncapsulateField(X;;[z];[];[])"));
        List<Node> nodes = new ArrayList<>(graph.nodes());

        assertEquals(2, graph.edges().size());
        // Nodes 0 and 1 share source A, giving SOURCE, and nodes 0 and 2 share target B, giving
        // TARGET. Nodes 1 and 2 (A→C, D→B) share nothing, and node 3 on class X stays isolated.
        assertEquals(Type.SOURCE, onlyEdge(graph, nodes.get(0), nodes.get(1)).getProperties().get("edgeType"));
        assertEquals(Type.TARGET, onlyEdge(graph, nodes.get(0), nodes.get(2)).getProperties().get("edgeType"));
        assertTrue(graph.incidentEdges(nodes.get(3)).isEmpty());
    }

    @Test
    void validatorReportsTheInvalidRefactorings() {
        List<Refactoring> conflicting = ConverterUtils.toRefactorings(CONFLICTING);
        assertEquals(List.of(conflicting.get(1)), ValidatorUtils.getInvalidRefactorings(conflicting));
        assertFalse(ValidatorUtils.isValid(conflicting));
        assertTrue(ValidatorUtils.isValid(parse("MoveField(A;B;[f];[];[])", "EncapsulateField(B;;[f];[];[])")));

        assertTrue(ValidatorUtils.canComeBefore(conflicting.get(0), parse("MoveField(C;D;[g];[];[])").get(0)));
        assertFalse(ValidatorUtils.canComeBefore(conflicting.get(0), conflicting.get(1)));
        // Each pair is (postcondition of the earlier refactoring, precondition of the later one).
        // For example, the first move ends with Not(DefineField(A,f)), yet the second move still
        // needs DefineField(A,f).
        assertEquals("[(Not(DefineField(A,f)),DefineField(A,f)), (DefineField(B,f),Not(DefineField(B,f)))]",
                ValidatorUtils.getInvalidRules(conflicting.get(0), conflicting.get(1)).toString());
    }

    @Test
    void subgraphsSplitUnconnectedGroupsAndEqualsComparesGraphs() {
        // MoveField A→B and EncapsulateField on A share class A, while MoveField C→D stands alone,
        // so two subgraphs are expected.
        List<Refactoring> refactorings = parse("MoveField(A;B;[f];[];[])", "MoveField(C;D;[g];[];[])", "EncapsulateField(A;;[h];[];[])");
        Graph graph = new BySourceAndTargetClassGenerator().generate(refactorings);

        List<Graph> subgraphs = GraphUtils.getSubgraphs(graph);
        assertEquals(2, subgraphs.size());
        assertTrue(GraphUtils.contains(subgraphs, new BySourceAndTargetClassGenerator().generate(parse("MoveField(C;D;[g];[];[])"))));

        // Running the same generator twice gives equal graphs, but the precondition generator
        // builds a different graph from the same input.
        assertTrue(GraphUtils.equals(graph, new BySourceAndTargetClassGenerator().generate(refactorings)));
        assertFalse(GraphUtils.equals(graph, new ByPreAndPostConditionsGenerator().generate(refactorings)));
    }
}
