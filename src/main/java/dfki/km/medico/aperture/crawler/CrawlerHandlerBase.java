package dfki.km.medico.aperture.crawler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.semanticdesktop.aperture.accessor.DataObject;
import org.semanticdesktop.aperture.crawler.Crawler;
import org.semanticdesktop.aperture.crawler.CrawlerHandler;
import org.semanticdesktop.aperture.extractor.ExtractorException;
import org.semanticdesktop.aperture.extractor.ExtractorFactory;
import org.semanticdesktop.aperture.extractor.impl.DefaultExtractorRegistry;
import org.semanticdesktop.aperture.rdf.RDFContainerFactory;
import org.semanticdesktop.aperture.subcrawler.SubCrawlerException;

/**
 * Base of the crawler handlers: it is the factory of the metadata containers and runs the
 * registered extractors on the crawled files.
 */
public abstract class CrawlerHandlerBase implements CrawlerHandler, RDFContainerFactory {

    /** the DICOM marker, found at byte offset 128 of a DICOM file */
    private static final byte[] DICOM_MARKER = "DICM".getBytes(StandardCharsets.US_ASCII);

    private DefaultExtractorRegistry extractorRegistry;

    public void setExtractorRegistry(DefaultExtractorRegistry extractorRegistry) {
        this.extractorRegistry = extractorRegistry;
    }

    public RDFContainerFactory getRDFContainerFactory(Crawler crawler, String url) {
        return this;
    }

    /**
     * Runs each extractor registered for the mime type of the object's file on the file's bytes.
     * A file of no known type gets no extraction.
     */
    protected void processBinary(Crawler crawler, DataObject object)
            throws IOException, ExtractorException, SubCrawlerException {
        String mimeType = getMimeType(object.getFile());
        if (mimeType == null) {
            return;
        }
        for (ExtractorFactory factory : this.extractorRegistry.getExtractorFactories(mimeType)) {
            InputStream stream = new FileInputStream(object.getFile());
            try {
                factory.get().extract(object.getID(), stream, null, mimeType, object.getMetadata());
            } finally {
                stream.close();
            }
        }
    }

    /**
     * @return "application/dicom" for a file with the DICOM marker, "application/mhd" for a
     *         MetaImage header, else null
     */
    private static String getMimeType(File file) throws IOException {
        byte[] head = new byte[132];
        InputStream stream = new FileInputStream(file);
        try {
            int read = stream.readNBytes(head, 0, head.length);
            if (read == head.length
                    && Arrays.equals(Arrays.copyOfRange(head, 128, 132), DICOM_MARKER)) {
                return "application/dicom";
            }
        } finally {
            stream.close();
        }
        if (file.getName().endsWith(".mhd")) {
            return "application/mhd";
        }
        return null;
    }
}
