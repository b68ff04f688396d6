/*
 * Converts VideoSlice to and from JSON with the Jackson streaming API, for the LoganSquare
 * JsonMapper contract. parse walks the fields of one object and hands each value to parseField,
 * which fills the matching field and ignores unknown names. serialize always writes start and end
 * and leaves out title and url when they are null.
 */
package com.cyvofen.client.teenage.database.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class VideoSlice$$JsonObjectMapper extends JsonMapper<VideoSlice> {
  @Override
  public VideoSlice parse(JsonParser jsonParser) throws IOException {
    VideoSlice instance = new VideoSlice();
    // Moves onto the first token when the parser has not started yet, so both a fresh parser and
    // one already positioned on an object work.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array left unconsumed, such as the value of an unknown field,
      // so the next nextToken lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(VideoSlice instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("end".equals(fieldName)) {
      instance.end = jsonParser.getValueAsInt();
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsInt();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString((String) null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(VideoSlice object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, only the fields are written, so a caller can add them to an object it opened
    // itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("end", object.end);
    jsonGenerator.writeNumberField("start", object.start);
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
