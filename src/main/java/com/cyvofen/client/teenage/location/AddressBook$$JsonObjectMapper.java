/*
 * Reads and writes AddressBook for LoganSquare as a JSON object with a "provinces" string array
 * and a "cities" array of string arrays. parse walks the object field by field and lets parseField
 * fill the fields it knows. serialize writes the fields back, leaving out null values.
 */
package com.cyvofen.client.teenage.location;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AddressBook$$JsonObjectMapper extends JsonMapper<AddressBook> {
  public AddressBook parse(JsonParser parser) throws IOException {
    AddressBook object = new AddressBook();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // A top-level value that is not an object, such as null or an array, is skipped and yields
    // null instead of an AddressBook.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(object, fieldName, parser);
      // For a field that parseField does not know, skipChildren passes over its whole value, so
      // the loop resumes at the next field name. After an array that was parsed, the parser
      // already sits on its END_ARRAY token.
      parser.skipChildren();
    }
    return object;
  }

  public void parseField(AddressBook object, String fieldName, JsonParser parser) throws IOException {
    if ("cities".equals(fieldName)) {
      if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ArrayList<String>> collection7 = new ArrayList<ArrayList<String>>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an array, such as JSON null, is added as a null entry, so each
          // inner list keeps the index of its province. For example, [["a"],null] gives two
          // entries, the second one null.
          ArrayList<String> collection8 = null;
          if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
            collection8 = new ArrayList<String>();
            while (parser.nextToken() != JsonToken.END_ARRAY) {
              collection8.add(parser.getValueAsString((String) null));
            }
          }
          collection7.add(collection8);
        }
        object.cities = collection7;
      } else {
        // Any value other than an array, such as JSON null, leaves cities null.
        object.cities = null;
      }
    } else if ("provinces".equals(fieldName)) {
      if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(parser.getValueAsString((String) null));
        }
        object.provinces = collection;
      } else {
        object.provinces = null;
      }
    }
  }

  public void serialize(AddressBook object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    List<ArrayList<String>> lslist = object.cities;
    if (lslist != null) {
      generator.writeFieldName("cities");
      generator.writeStartArray();
      for (ArrayList<String> lstring : lslist) {
        // A null inner list is dropped rather than written, so the lists after it move one index
        // lower in the output. Null strings are dropped the same way.
        if (lstring != null) {
          generator.writeStartArray();
          if (lstring != null) {
            for (String lstring2 : lstring) {
              if (lstring2 != null) {
                generator.writeString(lstring2);
              }
            }
          }
          generator.writeEndArray();
        }
      }
      generator.writeEndArray();
    }
    List<String> lstring = object.provinces;
    if (lstring != null) {
      generator.writeFieldName("provinces");
      generator.writeStartArray();
      for (String lstring2 : lstring) {
        if (lstring2 != null) {
          generator.writeString(lstring2);
        }
      }
      generator.writeEndArray();
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
