package com.intellij.crypt;

/**
 * Checked exception type that carries no fields or behavior of its own.
 */
public class DecryptException extends Exception {
}
