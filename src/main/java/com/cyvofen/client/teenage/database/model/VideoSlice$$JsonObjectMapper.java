package com.cyvofen.client.teenage.database.model;

import com.b.a.a.g_2;
import com.b.a.a.j;
import com.b.a.a.n;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * JSON mapper for VideoSlice under the LoganSquare JsonMapper contract.
 */
public final class VideoSlice$$JsonObjectMapper extends JsonMapper<VideoSlice> {
  @Override
  public VideoSlice parse(j jsonParser) throws IOException {
    VideoSlice instance = new VideoSlice();
    if (jsonParser.o() == null) {
      jsonParser.g();
    }
    // Input that is not an object start yields null rather than an empty VideoSlice.
    if (jsonParser.o() != n.START_OBJECT) {
      jsonParser.m();
      return null;
    }
    while (jsonParser.g() != n.END_OBJECT) {
      String fieldName = jsonParser.r();
      jsonParser.g();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m();
    }
    return instance;
  }

  @Override
  public void parseField(VideoSlice instance, String fieldName, j jsonParser) throws IOException {
    // Unrecognized field names fall through untouched, so extra keys are ignored. Missing keys
    // leave start and end at 0 and the strings at null.
    if ("end".equals(fieldName)) {
      instance.end = jsonParser.R();
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.R();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.b((String) null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(VideoSlice object, g_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
    // start and end are always written. title and url are omitted when null, and they parse back
    // to null anyway.
    jsonGenerator.a("end", object.end);
    jsonGenerator.a("start", object.start);
    if (object.title != null) {
      jsonGenerator.a("title", object.title);
    }
    if (object.url != null) {
      jsonGenerator.a("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }
  }
}
