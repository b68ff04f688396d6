// Stand-in for StorIO's @StorIOSQLiteColumn under the name the app code uses: a = name, b = key.
package com.g.a.c.a;

public @interface a_2 {
    String a();

    boolean b() default false;
}
