package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the support annotation @ColorInt under its obfuscated name. */
@Retention(RetentionPolicy.CLASS)
public @interface k {
}
