/*
 * Crawls two root folders into a persistent repository placed in the temporary folder and checks
 * that a second crawl adds nothing, even after a stored DICOM file has gained a new series. The
 * repository path must be set before the first crawl, and the model set is then read back after a
 * shutdown to show the data is on disk. The finally block closes the model set and shuts the
 * repository down even when an assertion fails.
 */
package dfki.km.medico.aperture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ontoware.rdf2go.model.ModelSet;
import org.ontoware.rdf2go.model.node.impl.URIImpl;

public class PersistentFileSystemCrawlerExampleTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSecondCrawlAddsNothing() throws Exception {
        File first = this.folder.newFolder("first");
        File second = this.folder.newFolder("second");
        File dicom = TestFiles.writeDicom(new File(first, "image.dcm"), TestFiles.DICOM);
        File mhd = TestFiles.writeText(new File(second, "volume.mhd"), TestFiles.MHD);
        // Set before any crawl, so the example opens its repository inside the temporary folder.
        PersistentFileSystemCrawlerExample.setRepoPath(this.folder.newFolder("repo").getPath());
        String[] roots = { first.getPath(), second.getPath() };
        try {
            new PersistentFileSystemCrawlerExample().doCrawling(roots);
            ModelSet modelSet = PersistentFileSystemCrawlerExample.getModelSet();
            assertTrue(modelSet.containsModel(new URIImpl(dicom.toURI().toString())));
            assertTrue(modelSet.containsModel(new URIImpl(mhd.toURI().toString())));
            // Total statement count after the first crawl, used as the baseline for both later
            // checks.
            long size = modelSet.size();

            // a new series in a stored file would add statements if the file were extracted again
            String[] changed = TestFiles.DICOM.clone();
            // Index 13 holds the series UID; changing it would give the file a new series resource
            // if it were extracted again.
            changed[13] = "1.2.3.9";
            TestFiles.writeDicom(dicom, changed);
            new PersistentFileSystemCrawlerExample().doCrawling(roots);
            assertEquals(size, PersistentFileSystemCrawlerExample.getModelSet().size());

            // a model set asked for after a shutdown is on a new repository
            PersistentFileSystemCrawlerExample.getModelSet().close();
            PersistentFileSystemCrawlerExample.shutdown();
            // Same size after a shutdown and reopen shows the statements were stored in the
            // repository, not only held in memory.
            assertEquals(size, PersistentFileSystemCrawlerExample.getModelSet().size());
        } finally {
            PersistentFileSystemCrawlerExample.getModelSet().close();
            PersistentFileSystemCrawlerExample.shutdown();
        }
    }
}
