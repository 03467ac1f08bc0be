/*
 * Gives typed write access to one medical study resource in an RDF2Go model: each URI constant
 * names a property of the unified ontology, and each method writes one statement with this study's
 * resource as subject through RDFReactor's Base. String, Integer and Float values go straight to
 * Base, which turns them into literals; Calendar values go through Thing's addDate and addTime,
 * which format them into xsd:date and xsd:time literals. Patient and Series values are written as
 * links to their resources. Every method adds a statement beside any already present, except
 * setAge, which replaces.
 */
package dfki.km.medico.tsa.generated.unified;

import java.util.Calendar;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * The class Study of unified.owl: a medical study.
 * Written by hand in the shape RDFReactor generates, with the members the extractors use.
 */
public class Study extends Thing {

    /**
     * Class URI handed to Thing's protected constructor; tests look for it as the rdf:type of the
     * study resources the extractors write.
     */
    public static final URI RDFS_CLASS = new URIImpl("http://ontologies.example/medico/unified#Study", false);
    /**
     * Property URIs, built with URIImpl's syntax check turned off; each add or set method below
     * writes under exactly one of them.
     */
    public static final URI ACCESSIONNUMBER = new URIImpl("http://ontologies.example/medico/unified#accessionNumber", false);
    public static final URI ADMISSIONID = new URIImpl("http://ontologies.example/medico/unified#admissionId", false);
    public static final URI ADMITTINGDATE = new URIImpl("http://ontologies.example/medico/unified#admittingDate", false);
    public static final URI ADMITTINGDIAGNOSISDESCRIPTION = new URIImpl("http://ontologies.example/medico/unified#admittingDiagnosisDescription", false);
    public static final URI ADMITTINGTIME = new URIImpl("http://ontologies.example/medico/unified#admittingTime", false);
    public static final URI AGE = new URIImpl("http://ontologies.example/medico/unified#age", false);
    public static final URI PROCEDURECODESEQUENCE = new URIImpl("http://ontologies.example/medico/unified#procedureCodeSequence", false);
    public static final URI REASONFORREQUESTEDPROCEDURECODESEQUENCE = new URIImpl("http://ontologies.example/medico/unified#reasonForRequestedProcedureCodeSequence", false);
    public static final URI REFERRINGPHYSICIANSADDRESS = new URIImpl("http://ontologies.example/medico/unified#referringPhysiciansAddress", false);
    public static final URI REFERRINGPHYSICIANSNAME = new URIImpl("http://ontologies.example/medico/unified#referringPhysiciansName", false);
    public static final URI REFERRINGPHYSICIANSPHONENUMBERS = new URIImpl("http://ontologies.example/medico/unified#referringPhysiciansPhoneNumbers", false);
    public static final URI REQUESTEDPROCEDUREDESCRIPTION = new URIImpl("http://ontologies.example/medico/unified#requestedProcedureDescription", false);
    public static final URI SIZE = new URIImpl("http://ontologies.example/medico/unified#size", false);
    public static final URI STATIONNAME = new URIImpl("http://ontologies.example/medico/unified#stationName", false);
    public static final URI STUDYDATE = new URIImpl("http://ontologies.example/medico/unified#studyDate", false);
    public static final URI STUDYDESCRIPTION = new URIImpl("http://ontologies.example/medico/unified#studyDescription", false);
    public static final URI STUDYID = new URIImpl("http://ontologies.example/medico/unified#studyId", false);
    public static final URI STUDYINSTANCEID = new URIImpl("http://ontologies.example/medico/unified#studyInstanceId", false);
    public static final URI STUDYTIME = new URIImpl("http://ontologies.example/medico/unified#studyTime", false);
    public static final URI WEIGHT = new URIImpl("http://ontologies.example/medico/unified#weight", false);
    public static final URI PARTICIPATINGPATIENT = new URIImpl("http://ontologies.example/medico/unified#participatingPatient", false);
    public static final URI CONTAINSSERIES = new URIImpl("http://ontologies.example/medico/unified#containsSeries", false);

    /**
     * The instance identifier becomes the subject of every statement these methods write, and the
     * write flag is passed on unchanged with this class's URI.
     */
    public Study(Model model, Resource instanceIdentifier, boolean write) {
        super(model, RDFS_CLASS, instanceIdentifier, write);
    }

    public void addAccessionNumber(String value) {
        // Base.add keeps earlier values, so calling this twice with two different numbers leaves
        // the study with two accession numbers.
        Base.add(this.model, this.getResource(), ACCESSIONNUMBER, value);
    }

    public void addAdmissionId(String value) {
        Base.add(this.model, this.getResource(), ADMISSIONID, value);
    }

    public void addAdmittingDate(Calendar value) {
        // Only the calendar date is kept: a value of 2024-03-01 at 10:30 is written as
        // "2024-03-01" typed xsd:date, and the time of day is lost.
        this.addDate(ADMITTINGDATE, value);
    }

    public void addAdmittingDiagnosisDescription(String value) {
        Base.add(this.model, this.getResource(), ADMITTINGDIAGNOSISDESCRIPTION, value);
    }

    public void addAdmittingTime(Calendar value) {
        // Only the time of day is kept, down to milliseconds: a calendar at 10:30:05 becomes
        // "10:30:05.000" typed xsd:time, and its date is dropped.
        this.addTime(ADMITTINGTIME, value);
    }

    public void setAge(Integer value) {
        // The only setter here: Base.set replaces any age already stored for this study instead of
        // adding a second one.
        Base.set(this.model, this.getResource(), AGE, value);
    }

    public void addProcedureCodeSequence(String value) {
        Base.add(this.model, this.getResource(), PROCEDURECODESEQUENCE, value);
    }

    public void addReasonForRequestedProcedureCodeSequence(String value) {
        Base.add(this.model, this.getResource(), REASONFORREQUESTEDPROCEDURECODESEQUENCE, value);
    }

    public void addReferringPhysiciansAddress(String value) {
        Base.add(this.model, this.getResource(), REFERRINGPHYSICIANSADDRESS, value);
    }

    public void addReferringPhysiciansName(String value) {
        Base.add(this.model, this.getResource(), REFERRINGPHYSICIANSNAME, value);
    }

    public void addReferringPhysiciansPhoneNumbers(String value) {
        Base.add(this.model, this.getResource(), REFERRINGPHYSICIANSPHONENUMBERS, value);
    }

    public void addRequestedProcedureDescription(String value) {
        Base.add(this.model, this.getResource(), REQUESTEDPROCEDUREDESCRIPTION, value);
    }

    public void addSize(Integer value) {
        // Integer goes to Base as an object, so the literal's datatype comes from RDFReactor's
        // mapping of Java types, not from this class.
        Base.add(this.model, this.getResource(), SIZE, value);
    }

    public void addStationName(String value) {
        Base.add(this.model, this.getResource(), STATIONNAME, value);
    }

    public void addStudyDate(Calendar value) {
        this.addDate(STUDYDATE, value);
    }

    public void addStudyDescription(String value) {
        Base.add(this.model, this.getResource(), STUDYDESCRIPTION, value);
    }

    public void addStudyId(String value) {
        Base.add(this.model, this.getResource(), STUDYID, value);
    }

    public void addStudyInstanceId(String value) {
        Base.add(this.model, this.getResource(), STUDYINSTANCEID, value);
    }

    public void addStudyTime(Calendar value) {
        this.addTime(STUDYTIME, value);
    }

    public void addWeight(Float value) {
        // Like addSize, the Float becomes a typed literal through RDFReactor's own conversion.
        Base.add(this.model, this.getResource(), WEIGHT, value);
    }

    public void addParticipatingPatient(Patient value) {
        // Writes only the link from study to patient; nothing here writes a statement in the other
        // direction.
        Base.add(this.model, this.getResource(), PARTICIPATINGPATIENT, value);
    }

    public void addContainsSeries(Series value) {
        // Links the series resource as the object; a study may hold several series, as each call
        // adds one more statement.
        Base.add(this.model, this.getResource(), CONTAINSSERIES, value);
    }
}
