package dfki.km.medico.aperture;

import dfki.km.medico.aperture.crawler.CrawlerHandlerBase;

import java.io.IOException;

import org.apache.log4j.Logger;
import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.RDF2Go;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.ModelSet;
import org.ontoware.rdf2go.model.Statement;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.Variable;
import org.ontoware.rdf2go.vocabulary.RDF;
import org.semanticdesktop.aperture.accessor.DataObject;
import org.semanticdesktop.aperture.crawler.Crawler;
import org.semanticdesktop.aperture.crawler.ExitCode;
import org.semanticdesktop.aperture.extractor.ExtractorException;
import org.semanticdesktop.aperture.rdf.RDFContainer;
import org.semanticdesktop.aperture.rdf.impl.RDFContainerImpl;
import org.semanticdesktop.aperture.subcrawler.SubCrawlerException;

/**
 * Crawlerhandler must check, if new statement present.
 * If new statements present we write these to an extra graph for later processing steps.
 * <ol>
 * <li>First search all resource beloning to the object
 * <li>Secondly search for relations with these resources as object
 * <li>Thirdly check if some statments changed.
 * </ol> 
 */
public class ConfigCrawlerHandler extends CrawlerHandlerBase {

    // repository the extracted object models are added to
    protected final ModelSet modelSet;

    // stores only newly found statements
    protected final Model dicomAccessData;

    private static Logger logger = Logger.getLogger(ConfigCrawlerHandler.class);

    /**
     * Without an access-data graph, nothing is recorded and known statements are looked up across
     * the whole modelSet.
     */
    public ConfigCrawlerHandler(ModelSet modelSet) {
        this.modelSet = modelSet;
        this.dicomAccessData = null;
    }

    public ConfigCrawlerHandler(ModelSet modelSet, URI dicomAccessData) {
        this.modelSet = modelSet;
        this.dicomAccessData = modelSet.getModel(dicomAccessData);
    }

    /**
     * Does nothing when the handler was built without an access-data graph.
     */
    protected void addAccessData(Statement stmt) {
        if (this.dicomAccessData != null) {
            this.dicomAccessData.addStatement(stmt);
        }
    }

    /**
     * With an access-data graph, only that graph is searched. Without one, the statement is looked
     * up in every context of the modelSet.
     */
    protected boolean checkContainsStatement(Statement stmt) {
        if (this.dicomAccessData != null) {
            return this.dicomAccessData.contains(stmt);
        } else {
            return this.modelSet.containsStatements(
                    Variable.ANY,
                    stmt.getSubject(),
                    stmt.getPredicate(),
                    stmt.getObject()
            );
        }
    }

    /**
     * Checks all resources defined in the given
     * {@link org.ontoware.rdf2go.model.Model}
     * to determine if they should be added to the
     * {@link ConfigCrawlerHandler#modelSet} or not
     *
     * @param objectModel the metadata model of the crawled object
     */
    protected void checkDICOMAccessData(Model objectModel) {
        // Resources are the subjects of rdf:type statements in the object's metadata. A resource
        // with two types appears twice here and is checked once per type.
        Model resModel = RDF2Go.getModelFactory().createModel();
        resModel.open();
        ClosableIterator<Statement> resIter = objectModel.findStatements(
                Variable.ANY,
                RDF.type,
                Variable.ANY
                );
        resModel.addAll(resIter);
        resIter.close();
        // Relations must be collected before checkResources runs, because that step can remove
        // statements from objectModel and this search reads objectModel.
        Model relModel = searchResourceRelations(objectModel, resModel);
        relModel.open();
        // Resources are checked before relations. Either step may drop all statements of a subject
        // from objectModel before the model is stored.
        this.checkResources(resModel, objectModel);
        this.checkRelations(relModel, objectModel);
        relModel.close();
        resModel.close();
    }

    protected void checkRelations(Model relModel, Model objectModel) {
        ClosableIterator<Statement> relIter = relModel.iterator();
        while (relIter.hasNext()) {
            Statement statement = relIter.next();
            if(this.checkContainsStatement(statement)) {
                // A known relation drops every statement of its subject from objectModel, not only
                // the relation itself. Unknown relations are recorded as access data.
                objectModel.removeStatements(statement.getSubject(), Variable.ANY, Variable.ANY);
            } else {
              addAccessData(statement);
            }
        }
        relIter.close();
    }

    protected void checkResources(Model resModel, Model objectModel) {
        ClosableIterator<Statement> resIter = resModel.iterator();

        while (resIter.hasNext()) {
            Statement statement = resIter.next();
            if (this.checkContainsStatement(statement)) {
                // resource can not be added to access data, so we have to ensure to not change modelSet contents
                objectModel.removeStatements(statement.getSubject(), Variable.ANY, Variable.ANY);
            } else {
              addAccessData(statement);
            }
        }
        resIter.close();
    }

    @Override
    public void crawlStopped(Crawler crawler, ExitCode exitCode) {
        logger.debug("Crawl finished");
    }

    public RDFContainer getRDFContainer(URI uri) {
        // The model is named by the URI and opened here because the container writes into it.
        // Closing it is left to the caller.
        Model model = RDF2Go.getModelFactory().createModel(uri);
        model.open();
        return new RDFContainerImpl(model, uri);
    }

    /**
     * Tries to extract the metadata of the given object and adds it
     * to the underlaying repository.
     *
     * @see org.semanticdesktop.aperture.crawler.CrawlerHandler#objectChanged(org.semanticdesktop.aperture.crawler.Crawler, org.semanticdesktop.aperture.accessor.DataObject)
     */
    @Override
    public void objectChanged(Crawler crawler, DataObject object) {
        // The stored model must be removed first. Otherwise objectNew finds the ID and skips the
        // changed object.
        this.modelSet.removeModel(object.getID());
        this.objectNew(crawler, object);
    }

    /**
     * Tries to extract the metadata of the given object and adds it
     * to the underlaying repository.
     *
     * @see org.semanticdesktop.aperture.crawler.CrawlerHandler#objectNew(org.semanticdesktop.aperture.crawler.Crawler, org.semanticdesktop.aperture.accessor.DataObject)
     */
    @Override
    public void objectNew(Crawler crawler, DataObject object) {
        // An object whose ID already names a model is not processed again. It is still disposed.
        if (this.modelSet.containsModel(object.getID())) {
            object.dispose();
            return;
        }

        logger.info("Processing: " + object.getID().toString() + ", "
                 + "free Heapspace: " + "("
                 + Runtime.getRuntime().freeMemory()
                 + "/"
                 + Runtime.getRuntime().totalMemory() + ")");
        // Extraction failures are only logged. Whatever metadata the object holds is still checked
        // and stored.
        try {
            this.processBinary(crawler, object);
        } catch (IOException e) {
            logger.error("", e);
        } catch (ExtractorException e) {
            logger.error("", e);
        } catch (SubCrawlerException e) {
            logger.error("", e);
        }

        Model objectModel = object.getMetadata().getModel();
        this.checkDICOMAccessData(objectModel);
        // The object's ID becomes the context of its statements in the modelSet.
        this.modelSet.addModel(objectModel, object.getID());
        objectModel.close();
        object.dispose();
    }

    public void objectRemoved(Crawler crawler, URI uri) {
        this.modelSet.removeModel(uri);
    }

    /**
     * Searching for relations between resources
     *
     * @param objectModel contains all statements from the object
     * @param resModel contains all resoruce statements
     * @return a model with all statements pointing to one of the resources
     */
    private final Model searchResourceRelations(Model objectModel, Model resModel) {
        ClosableIterator<Statement> resIter = resModel.iterator();
        Model relModel = RDF2Go.getModelFactory().createModel();
        relModel.open();

        while (resIter.hasNext()) {
            Statement statement = resIter.next();
            // Statements that have the current resource as their object.
            ClosableIterator<Statement> relIter = objectModel.findStatements(
                    Variable.ANY,
                    Variable.ANY,
                    statement.getSubject());
            if (relIter != null) {
                relModel.addAll(relIter);
                relIter.close();
            }
        }
        resIter.close();
        return relModel;
    }
}
