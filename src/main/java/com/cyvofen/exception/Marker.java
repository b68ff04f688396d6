package com.cyvofen.exception;

/**
 * Has no members and is visible only inside com.cyvofen.exception.
 */
class Marker {
}
