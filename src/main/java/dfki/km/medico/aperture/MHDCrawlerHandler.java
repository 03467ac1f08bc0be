/*
 * Crawls like ConfigCrawlerHandler into the DICOM model set, checking statements against and
 * recording new ones in its access-data graph, while also holding a separate MHD model set.
 */
package dfki.km.medico.aperture;

import org.ontoware.rdf2go.model.ModelSet;
import org.ontoware.rdf2go.model.node.URI;

public class MHDCrawlerHandler extends ConfigCrawlerHandler {

    private ModelSet mhdRepository;

    public MHDCrawlerHandler(
            ModelSet mhdRepository,
            ModelSet dicomRepository,
            URI dicomAccessData) {
        super(dicomRepository, dicomAccessData);
        this.mhdRepository = mhdRepository;
    }

}
