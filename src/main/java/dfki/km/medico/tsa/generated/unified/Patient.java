/*
 * Records patient-role facts about one resource in a Model. Each method writes one statement whose
 * subject is this instance's resource and whose predicate is one of the URI constants below. Every
 * method here adds rather than sets, so repeated calls with different values pile up:
 * addAllergies("x") then addAllergies("y") leaves two allergy values. Text is stored as given, the
 * menstrual date goes through the inherited date helper, and studies are linked as resources.
 * Occupation and the person link come from Role.
 */
package dfki.km.medico.tsa.generated.unified;

import java.util.Calendar;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * The class Patient of unified.owl: the patient role.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class Patient extends Role {

    /**
     * Hides Role.RDFS_CLASS, so the constructor passes Patient's own class URI up the chain. The
     * false argument, here and on the properties below, skips RDF2Go's syntax check of the URI
     * string.
     */
    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#Patient", false);
    public static final URI ADDITIONALPATIENTHISTORY = new URIImpl("http://ontologies.example/medico/unified#additionalPatientHistory", false);
    public static final URI ADDRESS = new URIImpl("http://ontologies.example/medico/unified#address", false);
    public static final URI ALLERGIES = new URIImpl("http://ontologies.example/medico/unified#allergies", false);
    public static final URI LASTMENSTRUALDATE = new URIImpl("http://ontologies.example/medico/unified#lastMenstrualDate", false);
    public static final URI MEDICALALERTS = new URIImpl("http://ontologies.example/medico/unified#medicalAlerts", false);
    public static final URI OTHERPATIENTIDS = new URIImpl("http://ontologies.example/medico/unified#otherPatientIds", false);
    public static final URI PATIENTCOMMENTS = new URIImpl("http://ontologies.example/medico/unified#patientComments", false);
    public static final URI PATIENTID = new URIImpl("http://ontologies.example/medico/unified#patientId", false);
    public static final URI PATIENTSTATE = new URIImpl("http://ontologies.example/medico/unified#patientState", false);
    public static final URI PREGNANCYSTATUS = new URIImpl("http://ontologies.example/medico/unified#pregnancyStatus", false);
    public static final URI SEXNEUTERED = new URIImpl("http://ontologies.example/medico/unified#sexNeutered", false);
    public static final URI SMOKINGSTATUS = new URIImpl("http://ontologies.example/medico/unified#smokingStatus", false);
    public static final URI SPECIALNEEDS = new URIImpl("http://ontologies.example/medico/unified#specialNeeds", false);
    public static final URI SPECIESDESCRIPTION = new URIImpl("http://ontologies.example/medico/unified#speciesDescription", false);
    /**
     * Unlike the properties above, which take literal values, this one points to another resource,
     * a Study, so its object is a node rather than text.
     */
    public static final URI PARTICIPATESSTUDIES = new URIImpl("http://ontologies.example/medico/unified#participatesStudies", false);

    /**
     * Resolves to Role's protected four-argument constructor and passes the write flag up
     * unchanged. The instance identifier becomes the subject of every add call below.
     */
    public Patient(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }

    public void addAdditionalPatientHistory(String value) {
        Base.add(this.model, this.getResource(), ADDITIONALPATIENTHISTORY, value);
    }

    public void addAddress(String value) {
        Base.add(this.model, this.getResource(), ADDRESS, value);
    }

    public void addAllergies(String value) {
        Base.add(this.model, this.getResource(), ALLERGIES, value);
    }

    /**
     * Uses the inherited addDate helper rather than Base.add, the same path Person uses for the
     * birth date, so both dates share one conversion.
     */
    public void addLastMenstrualDate(Calendar value) {
        this.addDate(LASTMENSTRUALDATE, value);
    }

    public void addMedicalAlerts(String value) {
        Base.add(this.model, this.getResource(), MEDICALALERTS, value);
    }

    public void addOtherPatientIds(String value) {
        Base.add(this.model, this.getResource(), OTHERPATIENTIDS, value);
    }

    public void addPatientComments(String value) {
        Base.add(this.model, this.getResource(), PATIENTCOMMENTS, value);
    }

    /**
     * Patient ids are added, not set, so a second call with another id keeps both. Code that reads
     * one id back must cope with several.
     */
    public void addPatientId(String value) {
        Base.add(this.model, this.getResource(), PATIENTID, value);
    }

    public void addPatientState(String value) {
        Base.add(this.model, this.getResource(), PATIENTSTATE, value);
    }

    public void addPregnancyStatus(String value) {
        Base.add(this.model, this.getResource(), PREGNANCYSTATUS, value);
    }

    public void addSexNeutered(String value) {
        Base.add(this.model, this.getResource(), SEXNEUTERED, value);
    }

    public void addSmokingStatus(String value) {
        Base.add(this.model, this.getResource(), SMOKINGSTATUS, value);
    }

    public void addSpecialNeeds(String value) {
        Base.add(this.model, this.getResource(), SPECIALNEEDS, value);
    }

    public void addSpeciesDescription(String value) {
        Base.add(this.model, this.getResource(), SPECIESDESCRIPTION, value);
    }

    /**
     * Adds a link from this patient to the study's resource only. Nothing here writes the reverse
     * statement from the study, so the caller must write that link if it is needed.
     */
    public void addParticipatesStudies(Study value) {
        Base.add(this.model, this.getResource(), PARTICIPATESSTUDIES, value);
    }
}
