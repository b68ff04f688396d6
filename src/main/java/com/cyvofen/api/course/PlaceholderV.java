/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cyvofen.api.course;

class PlaceholderV {
}
