/*
 * Writes a refactoring as a JSON object with its sequence id, type, source class and target class.
 * Three string arrays follow for its fields, methods and states, each kept in the order its list
 * returns.
 */
package edu.norlera.refactorings.json.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import edu.norlera.refactorings.type.Refactoring;

import java.io.IOException;

public class RefactoringJsonSerializer extends JsonSerializer<Refactoring> {

    @Override
    public void serialize(
        Refactoring refactoring, JsonGenerator gen, SerializerProvider serializers
    ) throws IOException {
        gen.writeStartObject();

        // sequenceId is the same value that the node and edge output use as id, source and target.
        gen.writeNumberField("sequenceId", refactoring.getSequenceId());
        gen.writeStringField("type", refactoring.getType());
        gen.writeStringField("source", refactoring.getSourceClass());
        gen.writeStringField("target", refactoring.getTargetClass());

        gen.writeArrayFieldStart("fields");
        // writeObject on a String emits a plain JSON string, and an empty list gives an empty
        // array rather than dropping the key.
        for (String field : refactoring.getFields()) {
            gen.writeObject(field);
        }
        gen.writeEndArray();

        gen.writeArrayFieldStart("methods");
        for (String method : refactoring.getMethods()) {
            gen.writeObject(method);
        }
        gen.writeEndArray();

        gen.writeArrayFieldStart("states");
        for (String state : refactoring.getStates()) {
            gen.writeObject(state);
        }
        gen.writeEndArray();

        gen.writeEndObject();
    }

}
