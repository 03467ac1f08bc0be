package dfki.km.medico.aperture.properties;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import org.ontoware.rdf2go.RDF2Go;
import org.ontoware.rdf2go.model.ModelSet;
import org.openrdf.rdf2go.RepositoryModelSet;
import org.openrdf.repository.Repository;
import org.openrdf.repository.RepositoryException;
import org.openrdf.repository.config.RepositoryConfigException;
import org.openrdf.repository.manager.RemoteRepositoryManager;

/**
 * Class for storing the properties to extract DICOM information from files.
 */
public class DICOMFileExtractorProperties {
	/**
	 * Storage for the documents.
	 */
	private static ModelSet modelSet;

	/**
	 * Path of the properties file that configures the storage.
	 */
	private static String propertiesFile = "src/main/resources/config/DICOMFileExtractor.properties";

	/**
	 * @return the propertiesfile
	 */
	public static String getPropertiesFile() {
		return propertiesFile;
	}

	/**
	 * @param propertiesFile
	 *            the propertiesfile to set
	 */
	public static void setPropertiesFile(String propertiesFile) {
		// Takes effect only on a load that happens while no model set is cached.
		DICOMFileExtractorProperties.propertiesFile = propertiesFile;
	}

	/**
	 * Set the model Set where will be store the extracted information
	 * 
	 * @param modelSet
	 *            the ModelSet to set
	 */
	public static void setModelSet(ModelSet modelSet) {
		// A set given here bypasses the properties file, and getModelSet reopens it on every call.
		DICOMFileExtractorProperties.modelSet = modelSet;
	}

	/**
	 * @return the ModelSet
	 */
	public static ModelSet getModelSet() {
		// Loads lazily on the first call; later calls reopen the cached set. This can still return
		// null when the configured type is NoSet.
		if (modelSet == null)
			getPersistentModelSet();
		else
			modelSet.open();
		return modelSet;
	}

	/**
	 * Loads the model set configured in the properties file and stores it in
	 * the modelSet field. Used to read/write persistent model sets.
	 */
	private static void getPersistentModelSet() {
		Properties props = new Properties();
		FileInputStream in = null;
		try {
			in = new FileInputStream(propertiesFile);
			props.load(in);
			in.close();
		} catch (FileNotFoundException e) {
			System.err.println("no StorageConfigFile found!!!!!!!!");
			e.printStackTrace();
		} catch (IOException e) {
			System.err
					.println("error: loading Storageproperties!!!!!!!!");
			e.printStackTrace();
		}
		// The Typ property picks the storage: Sesame, Memory or NoSet. Any other value, or none
		// when the file could not be read, leaves the current model set unchanged.
		if ("Sesame".equals(props.getProperty("Typ")))
			getPersistentSesameModelSet(props.getProperty("ServerUrl"),
					props.getProperty("RepositoryId"));
		if ("Memory".equals(props.getProperty("Typ"))) {
			modelSet = RDF2Go.getModelFactory().createModelSet();
			modelSet.open();
		}
		if ("NoSet".equals(props.getProperty("Typ")))
			modelSet = null;
	}

	/**
	 * Connects to a remote Sesame server. The manager must be initialized before the repository
	 * can be looked up by id.
	 */
	private static void getPersistentSesameModelSet(String serverUrl,
			String repositoryId) {
		RemoteRepositoryManager manager = new RemoteRepositoryManager(serverUrl);
		Repository repository = null;
		try {
			manager.initialize();
			repository = manager.getRepository(repositoryId);
		} catch (RepositoryException e) {
			e.printStackTrace();
		} catch (RepositoryConfigException e) {
			e.printStackTrace();
		}

		// Opened here so that callers receive a set that is ready for use. Without a repository
		// no model set is made.
		if (repository == null)
			return;
		modelSet = new RepositoryModelSet(repository);
		modelSet.open();
	}

}
