/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.extractor;

import java.util.Set;

/**
 * Makes the extractors for the mime types it supports.
 */
public interface ExtractorFactory {

    Extractor get();

    @SuppressWarnings("rawtypes")
    Set getSupportedMimeTypes();
}
