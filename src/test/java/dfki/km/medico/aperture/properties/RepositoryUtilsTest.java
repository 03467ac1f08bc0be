/*
 * Fills an in-memory repository with two named models, one for a .mhd file and one for a .dcm
 * file, then checks that deleteMHDModels removes the first and keeps the second.
 */
package dfki.km.medico.aperture.properties;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.ontoware.rdf2go.model.ModelSet;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.PlainLiteralImpl;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdf2go.vocabulary.RDFS;
import org.openrdf.rdf2go.RepositoryModelSet;
import org.openrdf.repository.Repository;
import org.openrdf.repository.sail.SailRepository;
import org.openrdf.sail.memory.MemoryStore;

public class RepositoryUtilsTest {

    @Test
    public void deletesOnlyTheMHDModels() throws Exception {
        Repository repository = new SailRepository(new MemoryStore());
        // A Sesame repository has to be initialized before a model set can open it.
        repository.initialize();
        URI mhd = new URIImpl("file:/scans/volume.mhd");
        URI dicom = new URIImpl("file:/scans/image.dcm");
        ModelSet modelSet = new RepositoryModelSet(repository);
        modelSet.open();
        // The first argument is the context, so each file URI names its own model in the set.
        modelSet.addStatement(mhd, mhd, RDFS.label, new PlainLiteralImpl("volume"));
        modelSet.addStatement(dicom, dicom, RDFS.label, new PlainLiteralImpl("image"));
        // The model set is closed while deleteMHDModels works on the repository directly, and it
        // is reopened below to read the result.
        modelSet.close();

        RepositoryUtils.deleteMHDModels(repository);

        modelSet.open();
        assertFalse(modelSet.containsModel(mhd));
        assertTrue(modelSet.containsModel(dicom));
        modelSet.close();
        repository.shutDown();
    }
}
