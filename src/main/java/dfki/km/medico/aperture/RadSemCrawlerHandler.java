/*
 * Changes how the parent treats already known statements: every statement with that subject is
 * deleted from all contexts of the model set, and the object model stays whole, so the copy
 * objectNew adds afterwards replaces the stored one. These overrides write nothing to the
 * access-data graph.
 */
package dfki.km.medico.aperture;

import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.ModelSet;
import org.ontoware.rdf2go.model.Statement;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.Variable;

/**
 * Special Crawlerhandler for the RadSem project
 */
public class RadSemCrawlerHandler extends ConfigCrawlerHandler {

    public RadSemCrawlerHandler(ModelSet modelSet) {
        super(modelSet);
    }

    public RadSemCrawlerHandler(ModelSet modelSet, URI dicomAccessData) {
        super(modelSet, dicomAccessData);
    }

    @Override
    protected void checkResources(Model resModel, Model objectModel) {
        ClosableIterator<Statement> resIter = resModel.iterator();

        while (resIter.hasNext()) {
            Statement statement = resIter.next();
            // Known means present in the access-data graph if one was given, otherwise in any
            // context of the model set.
            if (this.checkContainsStatement(statement)) {
                this.modelSet.removeStatements(
                        Variable.ANY,
                        statement.getSubject(),
                        Variable.ANY,
                        Variable.ANY);
            }
        }
        resIter.close();
    }

    @Override
    protected void checkRelations(Model relModel, Model objectModel) {
        ClosableIterator<Statement> relIter = relModel.iterator();
        while (relIter.hasNext()) {
            Statement statement = relIter.next();
            // This runs after checkResources, so without an access-data graph a relation whose
            // subject was just deleted no longer counts as known.
            if(this.checkContainsStatement(statement)) {
                this.modelSet.removeStatements(
                    Variable.ANY,
                    statement.getSubject(),
                    Variable.ANY,
                    Variable.ANY);
            }
        }
        relIter.close();
    }
}
