package c;

/** Stand-in for an obfuscated request-body type that LogicService names; no member of it is used. */
public class j {
}
