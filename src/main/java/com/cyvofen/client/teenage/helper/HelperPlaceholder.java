/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.cyvofen.client.teenage.helper;

public class HelperPlaceholder {
}
