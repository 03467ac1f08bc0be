/*
 * Loads the MEDICO ontology from an RDF/XML file into RDF2Go models and extracts from it a map
 * from ontology resources to their DICOM tag strings. getDICOMTags builds a fresh model and fills
 * it through getMEDICOOntology from the path in MEDICO_RESSOURCE_PATH, which
 * setMEDICO_RESSOURCE_PATH can change before the call.
 */
package dfki.km.medico.aperture.vocabulary;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;

import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.Statement;
import org.ontoware.rdf2go.model.Syntax;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.Variable;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.semanticdesktop.aperture.rdf.RDFContainer;
import org.semanticdesktop.aperture.rdf.impl.RDFContainerFactoryImpl;

public class MEDICO {
	/**
	 * The ontology source file.
	 */
	public static String MEDICO_RESSOURCE_PATH = "src/main/resources/unified.owl";

	/**
	 * @return the path of the ontology source file
	 */
	public static String getMEDICO_RESSOURCE_PATH() {
		return MEDICO_RESSOURCE_PATH;
	}

	/**
	 * @param medico_ressource_path the mEDICO_RESSOURCE_PATH to set
	 */
	public static void setMEDICO_RESSOURCE_PATH(String medico_ressource_path) {
		MEDICO_RESSOURCE_PATH = medico_ressource_path;
	}


	public static void getMEDICOOntology(Model model){
		// load the ontology file
		try (InputStream stream = new FileInputStream(MEDICO_RESSOURCE_PATH)) {
			if (stream == null)
				throw new FileNotFoundException("couldn't find resource "
						+ MEDICO_RESSOURCE_PATH);
			// turn result into a model
			model.readFrom(stream, Syntax.RdfXml);
		} catch (Exception e) {
			// Every failure, such as a missing file or unparsable RDF/XML, reaches the caller
			// unchecked with the original exception as its cause.
			throw new RuntimeException(e);
		}
	}
	
	public static HashMap<URI,String> getDICOMTags(){
		HashMap<URI,String> tags = new HashMap<URI, String>();
		RDFContainerFactoryImpl rdff = new RDFContainerFactoryImpl();
		RDFContainer container = rdff.getRDFContainer(MEDICO.NS_MEDICO);
		Model model = container.getModel();
		MEDICO.getMEDICOOntology(model);
		ClosableIterator<Statement> iter = model.findStatements(Variable.ANY, new URIImpl("http://ontologies.example/medico/unified/mdo#dicomTag"), Variable.ANY);
		while (iter.hasNext()) {
			Statement s = iter.next();
			// Maps each subject to its tag literal with dashes turned to commas and letters
			// upper-cased, so "7fe0-0010" becomes "7FE0,0010"; a subject with several tags keeps
			// the last one the iterator yields.
			tags.put(s.getSubject().asURI(), s.getObject().asLiteral().getValue().replace('-', ',').toUpperCase());
		}
		iter.close();
		model.close();
		return tags;
	}
	
	/** The MEDICO NS */
	public static final URI NS_MEDICO = new URIImpl(
			"http://ontologies.example/medico/unified#");
	

}
