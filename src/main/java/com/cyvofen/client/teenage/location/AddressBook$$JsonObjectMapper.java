package com.cyvofen.client.teenage.location;

import com.b.a.a.g_2;
import com.b.a.a.j;
import com.b.a.a.n;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AddressBook$$JsonObjectMapper extends JsonMapper<AddressBook> {
  public AddressBook parse(j parser) throws IOException {
    AddressBook object = new AddressBook();
    if (parser.o() == null) {
      parser.g();
    }
    // Any top-level value other than an object yields null instead of an AddressBook.
    if (parser.o() != n.START_OBJECT) {
      parser.m();
      return null;
    }
    // Fields are read up to END_OBJECT. Names other than cities and provinces fall through
    // parseField and are ignored.
    while (parser.g() != n.END_OBJECT) {
      String fieldName = parser.r();
      parser.g();
      parseField(object, fieldName, parser);
      parser.m();
    }
    return object;
  }

  public void parseField(AddressBook object, String fieldName, j parser) throws IOException {
    if ("cities".equals(fieldName)) {
      if (parser.o() == n.START_ARRAY) {
        ArrayList<ArrayList<String>> collection7 = new ArrayList<ArrayList<String>>();
        while (parser.g() != n.END_ARRAY) {
          // An inner entry that is not an array is stored as null, so later city lists keep their
          // index against provinces.
          ArrayList<String> collection8 = null;
          if (parser.o() == n.START_ARRAY) {
            collection8 = new ArrayList<String>();
            while (parser.g() != n.END_ARRAY) {
              collection8.add(parser.b((String) null));
            }
          }
          collection7.add(collection8);
        }
        object.cities = collection7;
      } else {
        // A non-array value, such as JSON null, sets cities to null rather than to an empty list.
        object.cities = null;
      }
    } else if ("provinces".equals(fieldName)) {
      if (parser.o() == n.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (parser.g() != n.END_ARRAY) {
          collection.add(parser.b((String) null));
        }
        object.provinces = collection;
      } else {
        // A non-array value sets provinces to null, not to an empty list.
        object.provinces = null;
      }
    }
  }

  public void serialize(AddressBook object, g_2 generator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, only the fields are written and the enclosing braces are
    // left to the caller.
    if (writeStartAndEnd) {
      generator.q();
    }
    // Writes cities first, then provinces. A null field writes neither its name nor a value.
    List<ArrayList<String>> lslist = object.cities;
    if (lslist != null) {
      generator.a("cities");
      generator.o();
      for (ArrayList<String> lstring : lslist) {
        // Null inner lists and null city names are left out of the output.
        if (lstring != null) {
          generator.o();
          if (lstring != null) {
            for (String lstring2 : lstring) {
              if (lstring2 != null) {
                generator.b(lstring2);
              }
            }
          }
          generator.p();
        }
      }
      generator.p();
    }
    List<String> lstring = object.provinces;
    if (lstring != null) {
      generator.a("provinces");
      generator.o();
      for (String lstring2 : lstring) {
        if (lstring2 != null) {
          generator.b(lstring2);
        }
      }
      generator.p();
    }
    if (writeStartAndEnd) {
      generator.r();
    }
  }
}
