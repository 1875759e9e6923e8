/*
 * Declares an empty final class with no fields or methods.
 */
package com.pellabex.attache;

public final class InstallSource {
}
