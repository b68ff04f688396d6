/*
 * Reads and writes Location for LoganSquare as a flat JSON object. parse walks the fields,
 * parseField sets the ones it knows, and unknown fields are skipped. serialize writes the fields
 * back.
 */
package com.cyvofen.client.teenage.location;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Location$$JsonObjectMapper extends JsonMapper<Location> {
  public Location parse(JsonParser parser) throws IOException {
    Location object = new Location();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // A top-level value that is not an object yields null rather than a Location.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(object, fieldName, parser);
      parser.skipChildren();
    }
    return object;
  }

  public void parseField(Location object, String fieldName, JsonParser parser) throws IOException {
    if ("city".equals(fieldName)) {
      object.city = parser.getValueAsString((String) null);
    } else if ("district".equals(fieldName)) {
      object.district = parser.getValueAsString((String) null);
    } else if ("latitude".equals(fieldName)) {
      // getValueAsDouble falls back to 0.0 when the value cannot be read as a number, such as a
      // JSON null or a non-numeric string.
      object.latitude = parser.getValueAsDouble();
    } else if ("longitude".equals(fieldName)) {
      object.longitude = parser.getValueAsDouble();
    } else if ("province".equals(fieldName)) {
      object.province = parser.getValueAsString((String) null);
    }
  }

  public void serialize(Location object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    if (object.city != null) {
      generator.writeStringField("city", object.city);
    }
    if (object.district != null) {
      generator.writeStringField("district", object.district);
    }
    // The coordinates are primitives and are always written, so a Location whose coordinates were
    // never set round-trips with 0.0 for both. The string fields are left out when they are null.
    generator.writeNumberField("latitude", object.latitude);
    generator.writeNumberField("longitude", object.longitude);
    if (object.province != null) {
      generator.writeStringField("province", object.province);
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
