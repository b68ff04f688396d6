package com.cyvofen.client.teenage.location;

import com.b.a.a.g_2;
import com.b.a.a.j;
import com.b.a.a.n;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Location$$JsonObjectMapper extends JsonMapper<Location> {
  public Location parse(j parser) throws IOException {
    Location object = new Location();
    if (parser.o() == null) {
      parser.g();
    }
    // Any top-level value other than an object yields null instead of a Location.
    if (parser.o() != n.START_OBJECT) {
      parser.m();
      return null;
    }
    while (parser.g() != n.END_OBJECT) {
      String fieldName = parser.r();
      parser.g();
      parseField(object, fieldName, parser);
      parser.m();
    }
    return object;
  }

  public void parseField(Location object, String fieldName, j parser) throws IOException {
    // Unrecognised field names fall through every branch and are ignored.
    if ("city".equals(fieldName)) {
      object.city = parser.b((String) null);
    } else if ("district".equals(fieldName)) {
      object.district = parser.b((String) null);
    } else if ("latitude".equals(fieldName)) {
      object.latitude = parser.T();
    } else if ("longitude".equals(fieldName)) {
      object.longitude = parser.T();
    } else if ("province".equals(fieldName)) {
      object.province = parser.b((String) null);
    }
  }

  public void serialize(Location object, g_2 generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.q();
    }
    // Null strings are omitted from the output.
    if (object.city != null) {
      generator.a("city", object.city);
    }
    if (object.district != null) {
      generator.a("district", object.district);
    }
    // Coordinates are always written because doubles cannot be null, so an unset fix is written as
    // 0.0.
    generator.a("latitude", object.latitude);
    generator.a("longitude", object.longitude);
    if (object.province != null) {
      generator.a("province", object.province);
    }
    if (writeStartAndEnd) {
      generator.r();
    }
  }
}
