package dfki.km.medico.aperture.dicom;

/**
 * Convert a DicomNamen to a 
 * {@link dfki.km.medico.tsa.generated.unified.Person} MeDICO-Ontology
 */
public final class DicomName {
	/* the dicom-name as represent inside dicom-file */
	private final String dicomName;
	
	/* the dicom-name represent as surName */
	private String surName;
	
	/* the dicom-name represent as first-name */
	private String firstName;
	
	/* the dicom-name represent as middle-name */
	private String middleName;
	
	public DicomName(String dicomName){
		this.dicomName = dicomName;
		
		surName = "";
		firstName ="";
		middleName = "";
		
		// A null dicomName throws on its length() call inside convert.
		convert(this.dicomName);
		
	}
	
	private final void convert(String dicomName){
		String[] names = new String[5];
		String cache = "";
		int i = 0;
		
		for(int j=0; j<names.length; j++) names[j] = ""; //init an empty array

		int start = 0;
		// Each leading '=' skips one name slot and leaves it empty. The counter stops at the last
		// slot, so "=Doe" yields an empty surname and "Doe" as the first name.
		while(start < dicomName.length() && dicomName.charAt(start)=='='){
			if(i < names.length - 1){
				names[i] = "";
				i++; //increase the name-counter
			}
			start++;
		}
		
		// Reading stops at the next '=', so the component groups after it (ideographic, phonetic)
		// are left out.
		for(int j=start; j<dicomName.length() && dicomName.charAt(j)!='='; j++){
			// Once the fifth slot is reached, further '^' stay in the text. "Doe^John^Paul" gives
			// surname Doe, first name John and middle name Paul.
			if(dicomName.charAt(j)=='^' && i < names.length - 1){
				names[i] = cache;
				cache = "";
				i++;
			}else{
				cache+=dicomName.charAt(j);
			}
			
		}
		
		// Text after the last '^' goes into the current slot. Only slots 0 to 2 are used.
		names[i] = cache;
		
		surName = names[0].trim();
		firstName = names[1].trim();
		middleName = names[2].trim();
		
	}

	/**
	 * Get the original Dicom-Name
	 * 
	 * @return dicom-name as represent in dicom-file
	 */
	public final String getDicomName() {
		return dicomName;
	}

	public final String getFirstName() {
		return firstName;
	}

	public final String getMiddleName() {
		return middleName;
	}
	
	public final String getSurName() {
		return surName;
	}
	
	public String toString(){
		return firstName + " " + middleName + " " + surName;
	}

	
	
}
