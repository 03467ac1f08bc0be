/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.extractor;

/**
 * An extraction that failed.
 */
public class ExtractorException extends Exception {

    private static final long serialVersionUID = 1L;
}
