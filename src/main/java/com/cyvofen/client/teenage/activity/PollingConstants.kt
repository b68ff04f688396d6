/*
 * Declares the polling interval constant, 100, and leaves its unit to the code that reads it.
 */
package com.cyvofen.client.teenage.activity

const val CHECK_INTERVAL: Long = 100
