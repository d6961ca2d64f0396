/*
 * Writes a whole graph as one JSON object: its evaluation metrics and name, then an array of nodes
 * and an array of edges.
 */
package edu.norlera.refactorings.json.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import edu.norlera.refactorings.graph.Edge;
import edu.norlera.refactorings.graph.Graph;
import edu.norlera.refactorings.graph.Node;

import java.io.IOException;

public class GraphJsonSerializer extends JsonSerializer<Graph> {

    @Override
    public void serialize(
        Graph graph,
        JsonGenerator gen,
        SerializerProvider serializers
    ) throws IOException {

        gen.writeStartObject();

        gen.writeObjectField("metrics", graph.getEvaluationResult());
        gen.writeStringField("name", graph.getName());

        gen.writeArrayFieldStart("nodes");
        // writeObject passes each element to the generator's codec, so nodes and edges are
        // rendered by whichever serializer the mapper holds for their types. Nodes are always
        // listed before edges.
        for (Node node : graph.nodes()) {
            gen.writeObject(node);
        }
        gen.writeEndArray();

        gen.writeArrayFieldStart("edges");
        for (Edge edge : graph.edges()) {
            gen.writeObject(edge);
        }
        gen.writeEndArray();

        gen.writeEndObject();
    }

}
