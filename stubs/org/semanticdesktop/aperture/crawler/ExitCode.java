/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.crawler;

/**
 * How a crawl ended.
 */
public enum ExitCode {
    COMPLETED
}
