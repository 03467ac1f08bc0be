/*
 * Stand-in for the Aperture framework, written for this project: only the members its code calls.
 */
package org.semanticdesktop.aperture.extractor.impl;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.semanticdesktop.aperture.extractor.ExtractorFactory;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Holds the extractor factories that an XML file names, one class name in each
 * <code>extractorFactory</code> element, and hands them out by mime type.
 */
public class DefaultExtractorRegistry {

    private final Set<ExtractorFactory> factories = new HashSet<ExtractorFactory>();

    public DefaultExtractorRegistry(InputStream stream) throws IOException {
        NodeList names;
        try {
            names = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream)
                    .getElementsByTagName("extractorFactory");
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Could not read the extractor registry", e);
        } finally {
            stream.close();
        }
        for (int i = 0; i < names.getLength(); i++) {
            String name = names.item(i).getTextContent().trim();
            try {
                this.factories.add((ExtractorFactory) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Not an extractor factory: " + name, e);
            }
        }
    }

    /**
     * @return the factories that support the mime type
     */
    public Set<ExtractorFactory> getExtractorFactories(String mimeType) {
        Set<ExtractorFactory> result = new HashSet<ExtractorFactory>();
        for (ExtractorFactory factory : this.factories) {
            if (factory.getSupportedMimeTypes().contains(mimeType)) {
                result.add(factory);
            }
        }
        return result;
    }
}
