/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.accessor.impl;

/**
 * Handed to the crawler. The file system crawler of this stand-in reads files directly, so the
 * registry holds nothing.
 */
public class DefaultDataAccessorRegistry {
}
