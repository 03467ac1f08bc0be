/*
 * Maintenance utility over a local Sesame native store: main opens the store at repoPath, wraps it
 * in an RDF2Go model set, removes every named model whose URI ends in "mhd", then closes the set
 * and shuts the store down. The private print helpers log model context URIs and typed resources,
 * reading the static modelSet that only main assigns, so they need main to have opened it first.
 */
package dfki.km.medico.aperture.properties;

import dfki.km.medico.tsa.generated.unified.Patient;
import dfki.km.medico.tsa.generated.unified.Study;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.ModelSet;
import org.ontoware.rdf2go.model.Statement;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.Variable;
import org.ontoware.rdf2go.vocabulary.RDF;
import org.openrdf.rdf2go.RepositoryModelSet;
import org.openrdf.repository.Repository;
import org.openrdf.repository.RepositoryException;
import org.openrdf.repository.config.RepositoryConfigException;
import org.openrdf.repository.sail.SailRepository;
import org.openrdf.sail.nativerdf.NativeStore;

public class RepositoryUtils {
	
	private static String repoPath = "src/main/resources/repo";
	
	private static ModelSet modelSet;
	private static final Logger logger = Logger
			.getLogger(RepositoryUtils.class);

	public static void main(String[] args) throws RepositoryException,
			RepositoryConfigException {

		File repoDir = new File(repoPath);
		// Only an existing regular file is rejected; a relative path is resolved against the
		// working directory, and a path that does not exist gives false here and goes on to the
		// store.
		if (repoDir.isFile()) {
			logger.warn("You have to specify. Files are not permitted as repository path");
			return;
		}
		// Three index orders for the native store, each spelled with the letters s, p, o and c for
		// subject, predicate, object and context.
		String indexes = "spoc,posc,cosp";
		Repository myRepository = new SailRepository(new NativeStore(repoDir,
				indexes));
		myRepository.initialize();
		
		modelSet = new RepositoryModelSet(myRepository);
		modelSet.open();
		
		// deleteMHDModels opens and closes its own model set over the same repository, so the
		// static modelSet stays open around the call and is closed only afterwards.
		deleteMHDModels(myRepository);
		
		modelSet.close();
		myRepository.shutDown();
	}
	public static void deleteMHDModels(Repository repo){
		ModelSet modelSet = new RepositoryModelSet(repo);
		modelSet.open();
		ClosableIterator<URI> modelURIs = modelSet.getModelURIs();
		int i = 0;
		// URIs are gathered first and removed only after the scan ends, so the store is not
		// changed while modelURIs is still iterating; i counts every match the iterator yields.
		Set<URI> mhdModels = new HashSet<URI>();
		while (modelURIs.hasNext()) {
			URI modelURI = modelURIs.next();
			if(modelURI.toString().endsWith("mhd")) {
				i++;
				mhdModels.add(modelURI);
			}
		}
		for (URI modelURI : mhdModels) {
			modelSet.removeModel(modelURI);
			
		}
		
		modelURIs.close();
		
		logger.info(i + " mhd models deleted");
		
		modelSet.close();
	}
	private static void printModelList() {
		ClosableIterator<Model> models = modelSet.getModels();
		while (models.hasNext()) {
			Model model = models.next();
			model.open();
			logger.info(model.getContextURI());
			model.close();
		}
		models.close();
	}

	private static void printMHDModels() {
		ClosableIterator<Model> models = modelSet.getModels();
		int i = 0;
		while (models.hasNext()) {
			Model model = models.next();
			model.open();
			if (model.getContextURI().toString().endsWith("mhd")) {
				i++;
				logger.info(model.getContextURI());
			}
			model.close();
		}
		logger.info(i + " mhd files extracted");
		models.close();
	}

	private static void printStudies() {
		ClosableIterator<Statement> iter = modelSet.findStatements(
				Variable.ANY, Variable.ANY, RDF.type, Study.RDFS_CLASS);

		printStatements(iter);

		iter.close();
	}

	private static void printPatients() {
		ClosableIterator<Statement> iter = modelSet.findStatements(
				Variable.ANY, Variable.ANY, RDF.type, Patient.RDFS_CLASS);

		printStatements(iter);

		iter.close();

	}

	/**
	 * Logs and counts each remaining statement but leaves the iterator open, so the caller must
	 * close it.
	 */
	private static void printStatements(ClosableIterator<Statement> iter) {
		int i = 0;
		while (iter.hasNext()) {
			i++;
			Statement statement = iter.next();
			logger.info(statement.toString());
		}
		logger.info(i + " resources extracted");
	}
}
