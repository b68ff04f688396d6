package com.cyvofen.client.teenage.database.model;

import com.b.a.a.g_2;
import com.b.a.a.j;
import com.b.a.a.n;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class WordListItem$$JsonObjectMapper extends JsonMapper<WordListItem> {
  @Override
  public WordListItem parse(j jsonParser) throws IOException {
    WordListItem instance = new WordListItem();
    if (jsonParser.o() == null) {
      jsonParser.g();
    }
    // Input that is not an object start yields null rather than an empty item.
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
  public void parseField(WordListItem instance, String fieldName, j jsonParser) throws IOException {
    // Keys not listed here are ignored, and any key absent from the JSON leaves its field null.
    if ("accent".equals(fieldName)) {
      instance.accent = jsonParser.b((String) null);
    } else if ("audio_word".equals(fieldName)) {
      instance.audioWord = jsonParser.b((String) null);
    } else if ("mean_word".equals(fieldName)) {
      instance.meanWord = jsonParser.b((String) null);
    } else if ("word".equals(fieldName)) {
      instance.word = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(WordListItem object, g_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
    // Null fields are left out entirely, so a null field and a missing key serialize the same way.
    if (object.accent != null) {
      jsonGenerator.a("accent", object.accent);
    }
    if (object.audioWord != null) {
      jsonGenerator.a("audio_word", object.audioWord);
    }
    if (object.meanWord != null) {
      jsonGenerator.a("mean_word", object.meanWord);
    }
    if (object.word != null) {
      jsonGenerator.a("word", object.word);
    }
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }
  }
}
