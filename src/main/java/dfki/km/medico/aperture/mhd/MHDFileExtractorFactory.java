package dfki.km.medico.aperture.mhd;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.semanticdesktop.aperture.extractor.Extractor;
import org.semanticdesktop.aperture.extractor.ExtractorFactory;

/**
 * 
 * Links the extractor to a mime-type, <strong>application/mhd</strong>.
 * 
 */
public class MHDFileExtractorFactory implements ExtractorFactory {

	/* the mime-types for which the MHDFileExtractor is responsible */
	private static final Set MIME_TYPES;
	static {
		HashSet<String> mimeTypes = new HashSet<String>();
		mimeTypes.add("application/mhd");
		// The set is wrapped unmodifiable because the static instance is returned to every caller.
		MIME_TYPES = Collections.unmodifiableSet(mimeTypes);
	}

	/**
	 * Each call creates a fresh extractor, which holds its own per-extraction state.
	 */
	public Extractor get() {
		return new MHDFileExtractor();
	}

	@SuppressWarnings("unchecked")
	public Set getSupportedMimeTypes() {
		return MIME_TYPES;
	}
}
