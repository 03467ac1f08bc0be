/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.subcrawler;

/**
 * A failure while crawling the content of an object.
 */
public class SubCrawlerException extends Exception {

    private static final long serialVersionUID = 1L;
}
