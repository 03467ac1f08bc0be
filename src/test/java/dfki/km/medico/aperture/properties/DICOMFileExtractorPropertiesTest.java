/*
 * Checks that the storage type in the properties file decides what getModelSet returns: an open
 * model set for the default file, and null for an unknown type or a missing file. These settings
 * are static and shared by every test, so tearDown puts them back after each one.
 */
package dfki.km.medico.aperture.properties;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dfki.km.medico.aperture.TestFiles;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DICOMFileExtractorPropertiesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        DICOMFileExtractorProperties.setModelSet(null);
        DICOMFileExtractorProperties.setPropertiesFile("src/main/resources/config/DICOMFileExtractor.properties");
    }

    @Test
    public void storageTypeChoosesTheModelSet() throws Exception {
        assertTrue(DICOMFileExtractorProperties.getModelSet().isOpen());

        DICOMFileExtractorProperties.setModelSet(null);
        DICOMFileExtractorProperties.setPropertiesFile(
                TestFiles.writeText(this.folder.newFile("storage.properties"), "Typ=NoSet\n").getPath());
        assertNull(DICOMFileExtractorProperties.getModelSet());

        // No reset comes first here, because the check above already returned null.
        DICOMFileExtractorProperties.setPropertiesFile(this.folder.getRoot().getPath() + "/missing.properties");
        assertNull(DICOMFileExtractorProperties.getModelSet());
    }
}
