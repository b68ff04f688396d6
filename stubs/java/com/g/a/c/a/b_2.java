// Stand-in for StorIO's @StorIOSQLiteType under the name the app code uses: a = table.
package com.g.a.c.a;

public @interface b_2 {
    String a();
}
