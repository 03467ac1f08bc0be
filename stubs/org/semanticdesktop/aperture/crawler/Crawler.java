/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.crawler;

/**
 * A crawler, as its handler sees it.
 */
public interface Crawler {
}
