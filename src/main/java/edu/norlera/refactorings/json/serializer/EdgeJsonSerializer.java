/*
 * Turns a graph edge into a JSON object. Its source and target are the sequence ids of the edge's
 * two endpoint refactorings, followed by drawing attributes read from the edge's Properties. These
 * ids match the id field written for each node, so a client can join edges to nodes.
 */
package edu.norlera.refactorings.json.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import edu.norlera.refactorings.constant.Color;
import edu.norlera.refactorings.constant.Direction;
import edu.norlera.refactorings.constant.EdgeConstants;
import edu.norlera.refactorings.graph.Edge;

import java.io.IOException;
import java.util.Properties;

public class EdgeJsonSerializer extends JsonSerializer<Edge> {

    @Override
    public void serialize(
        Edge edge,
        JsonGenerator gen,
        SerializerProvider serializers
    ) throws IOException {

        Properties properties = edge.getProperties();

        gen.writeStartObject();

        gen.writeNumberField("source", edge.getPair().nodeU().getRefactoring().getSequenceId());
        gen.writeNumberField("target", edge.getPair().nodeV().getRefactoring().getSequenceId());

        // Direction and color have no fallback, so both keys must be set on the edge. Their text
        // is lowercased before writing.
        gen.writeStringField(
            "direction", ((Direction) properties.get(EdgeConstants.DIRECTION)).toString().toLowerCase()
        );

        gen.writeStringField(
            "color", ((Color) properties.get(EdgeConstants.COLOR)).getHex().toLowerCase()
        );

        gen.writeStringField("label", String.valueOf(properties.getOrDefault(EdgeConstants.LABEL, "")));
        // Pen width is 1 when the key is absent, and a stored value that is not an Integer fails
        // the cast.
        gen.writeNumberField(
            "penwidth", (Integer) properties.getOrDefault(EdgeConstants.PEN_WIDTH, 1)
        );
        gen.writeStringField(
            "type", String.valueOf(properties.getOrDefault(EdgeConstants.TYPE, "")).toLowerCase()
        );

        gen.writeEndObject();
    }

}
