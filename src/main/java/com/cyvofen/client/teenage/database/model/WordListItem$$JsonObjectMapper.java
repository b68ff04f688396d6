/*
 * Converts WordListItem to and from JSON with the Jackson streaming API, for the LoganSquare
 * JsonMapper contract. parse reads the fields of one object and passes each value to parseField,
 * which maps accent, audio_word, mean_word and word to fields and ignores any other name.
 * serialize writes only the non-null fields, so a null field is simply absent from the output
 * rather than written as a JSON null.
 */
package com.cyvofen.client.teenage.database.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class WordListItem$$JsonObjectMapper extends JsonMapper<WordListItem> {
  @Override
  public WordListItem parse(JsonParser jsonParser) throws IOException {
    // Returns null, after skipping the value, if the input is not a JSON object. A present object
    // with no known fields yields an item whose four fields are all null.
    WordListItem instance = new WordListItem();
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
      // Skips the nested content of any unknown object or array value, keeping the loop positioned
      // on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WordListItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The JSON keys audio_word and mean_word come from the JsonField names on the model. Renaming
    // them there requires the same change here.
    if ("accent".equals(fieldName)) {
      instance.accent = jsonParser.getValueAsString((String) null);
    } else if ("audio_word".equals(fieldName)) {
      instance.audioWord = jsonParser.getValueAsString((String) null);
    } else if ("mean_word".equals(fieldName)) {
      instance.meanWord = jsonParser.getValueAsString((String) null);
    } else if ("word".equals(fieldName)) {
      instance.word = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(WordListItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the field entries are written into an object the caller
    // has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.accent != null) {
      jsonGenerator.writeStringField("accent", object.accent);
    }
    if (object.audioWord != null) {
      jsonGenerator.writeStringField("audio_word", object.audioWord);
    }
    if (object.meanWord != null) {
      jsonGenerator.writeStringField("mean_word", object.meanWord);
    }
    if (object.word != null) {
      jsonGenerator.writeStringField("word", object.word);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
