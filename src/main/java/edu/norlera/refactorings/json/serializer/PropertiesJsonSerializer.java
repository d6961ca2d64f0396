/*
 * Writes a java.util.Properties map as a flat JSON object, using each key's toString as the field
 * name.
 */
package edu.norlera.refactorings.json.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Map;
import java.util.Properties;

public class PropertiesJsonSerializer extends JsonSerializer<Properties> {

    @Override
    public void serialize(
        Properties properties,
        JsonGenerator gen,
        SerializerProvider serializers
    ) throws IOException {
        gen.writeStartObject();

        // Only Double, String and Integer values are written, and any other value type, such as
        // Long or Boolean, is silently dropped. Field order follows the table's hash iteration
        // rather than insertion.
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            // Double and Integer values stay JSON numbers, so 2.5 is written as 2.5 rather than
            // "2.5".
            if (entry.getValue() instanceof Double) {
                gen.writeNumberField(
                    entry.getKey().toString(), (Double) entry.getValue()
                );
            } else if (entry.getValue() instanceof String) {
                gen.writeStringField(
                    entry.getKey().toString(), (String) entry.getValue()
                );
            } else if (entry.getValue() instanceof Integer) {
                gen.writeNumberField(
                    entry.getKey().toString(), (Integer) entry.getValue()
                );
            }
        }

        gen.writeEndObject();
    }
}
