package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the support annotation @MainThread under its obfuscated name. */
@Retention(RetentionPolicy.CLASS)
public @interface x {
}
