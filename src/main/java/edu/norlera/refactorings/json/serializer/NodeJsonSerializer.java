/*
 * Writes one graph node as a JSON object. It holds the refactoring's sequence id as id and its
 * text as label, the refactoring itself as a nested object, then display properties and the node's
 * metrics.
 */
package edu.norlera.refactorings.json.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import edu.norlera.refactorings.constant.Color;
import edu.norlera.refactorings.constant.NodeConstants;
import edu.norlera.refactorings.constant.Type;
import edu.norlera.refactorings.graph.Node;

import java.io.IOException;

public class NodeJsonSerializer extends JsonSerializer<Node> {

    @Override
    public void serialize(
        Node node,
        JsonGenerator gen,
        SerializerProvider serializers
    ) throws IOException {

        gen.writeStartObject();

        gen.writeNumberField("id", node.getRefactoring().getSequenceId());
        gen.writeStringField("label", node.getRefactoring().toString());
        // writeObjectField goes through the mapper, so the nested refactoring uses whatever
        // serializer is registered for its type.
        gen.writeObjectField("refactoring", node.getRefactoring());
        // Each lookup passes a fallback to getProperty: subgraph -1, a blue border, a light blue
        // background and status VALID. Colors are written as lowercase hex and the status as
        // lowercased text. A stored value of another type fails its cast.
        gen.writeNumberField("subgraph", (Integer) node.getProperty(NodeConstants.SUBGRAPH, -1));
        gen.writeStringField(
            "borderColor",
            ((Color) node.getProperty(NodeConstants.BORDER_COLOR, Color.BLUE)).getHex().toLowerCase()
        );
        gen.writeStringField(
            "backgroundColor",
            ((Color) node.getProperty(NodeConstants.BACKGROUND_COLOR, Color.LIGHT_BLUE)).getHex()
                .toLowerCase()
        );
        gen.writeStringField(
            "status",
            ((Type) node.getProperty(NodeConstants.STATUS, Type.VALID)).toString().toLowerCase()
        );
        gen.writeObjectField("metrics", node.getEvaluationResult());

        gen.writeEndObject();
    }

}
