/*
 * Writes and reads facts about one person resource in a Model, keyed by the URI constants below.
 * Birth details, ethnic group, religious preference and sex are added, so repeated calls
 * accumulate values. First name, surname and other names are set, which keeps one value each.
 * Roles are linked with addRole, and the two getAll methods read the names back as iterators.
 */
package dfki.km.medico.tsa.generated.unified;

import java.util.Calendar;

import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * The class Person of unified.owl: a person who takes part in a study in some role.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class Person extends Thing {

    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#Person", false);
    public static final URI BIRTHDATE = new URIImpl("http://ontologies.example/medico/unified#birthDate", false);
    public static final URI BIRTHTIME = new URIImpl("http://ontologies.example/medico/unified#birthTime", false);
    public static final URI ETHNICGROUP = new URIImpl("http://ontologies.example/medico/unified#ethnicGroup", false);
    public static final URI RELIGIOUSPREFERENCE = new URIImpl("http://ontologies.example/medico/unified#religiousPreference", false);
    public static final URI SEX = new URIImpl("http://ontologies.example/medico/unified#sex", false);
    public static final URI FIRSTNAME = new URIImpl("http://ontologies.example/medico/unified#firstName", false);
    public static final URI SURNAME = new URIImpl("http://ontologies.example/medico/unified#surname", false);
    public static final URI PATIENTOTHERNAMES = new URIImpl("http://ontologies.example/medico/unified#patientOtherNames", false);
    /**
     * Object property whose value is a Role resource, written from the person side only.
     * Role.setReferToPerson writes the reverse link separately, so a caller that wants both
     * directions must call both methods.
     */
    public static final URI ROLE = new URIImpl("http://ontologies.example/medico/unified#role", false);

    public Person(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }

    public void addBirthDate(Calendar value) {
        this.addDate(BIRTHDATE, value);
    }

    /**
     * Birth date and birth time go to separate properties through two different inherited helpers,
     * addDate and addTime. One Calendar can therefore be recorded under either property or under
     * both.
     */
    public void addBirthTime(Calendar value) {
        this.addTime(BIRTHTIME, value);
    }

    public void addEthnicGroup(String value) {
        Base.add(this.model, this.getResource(), ETHNICGROUP, value);
    }

    public void addReligiousPreference(String value) {
        Base.add(this.model, this.getResource(), RELIGIOUSPREFERENCE, value);
    }

    public void addSex(String value) {
        Base.add(this.model, this.getResource(), SEX, value);
    }

    /**
     * Uses set, not add: setFirstName("Ann") then setFirstName("Bea") leaves only "Bea", so
     * getAllFirstName afterwards yields one value.
     */
    public void setFirstName(String value) {
        Base.set(this.model, this.getResource(), FIRSTNAME, value);
    }

    /**
     * Returns the stored first names as a ClosableIterator over the model, which the caller should
     * close after use. If no first name has been written, the iteration is empty.
     */
    public ClosableIterator<String> getAllFirstName() {
        return Base.getAll(this.model, this.getResource(), FIRSTNAME, String.class);
    }

    public void setSurname(String value) {
        Base.set(this.model, this.getResource(), SURNAME, value);
    }

    public ClosableIterator<String> getAllSurname() {
        return Base.getAll(this.model, this.getResource(), SURNAME, String.class);
    }

    public void setPatientOtherNames(String value) {
        Base.set(this.model, this.getResource(), PATIENTOTHERNAMES, value);
    }

    /**
     * Each call appends one more role link, so a person can hold several roles at once.
     */
    public void addRole(Role value) {
        Base.add(this.model, this.getResource(), ROLE, value);
    }
}
