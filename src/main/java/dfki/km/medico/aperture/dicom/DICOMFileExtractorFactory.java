/*
 * Supplies the DICOM extractor: each get() call builds a new DICOMFileExtractor, and the reported
 * mime-type set holds only application/dicom.
 */
package dfki.km.medico.aperture.dicom;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.semanticdesktop.aperture.extractor.Extractor;
import org.semanticdesktop.aperture.extractor.ExtractorFactory;

/**
 * Factory class for the {@link DICOMFileExtractor}
 */
public class DICOMFileExtractorFactory implements ExtractorFactory {

	/* the mime-types for which the DICOMFileExtractor is responsible */
	private static final Set MIME_TYPES;
	
	static {
		Set<String> mimeTypes = new HashSet<String>();
		mimeTypes.add("application/dicom");
		// Wrapping keeps the shared static set read-only, so callers that try to change it get an
		// UnsupportedOperationException.
		MIME_TYPES = Collections.unmodifiableSet(mimeTypes);
	}
	
	public Extractor get() {
		return new DICOMFileExtractor();
	}

	@SuppressWarnings("unchecked")
	public Set getSupportedMimeTypes() {
		return MIME_TYPES;
	}
}
