/*
 * A Serializable record for one card holder, returned by getCard and passed back through the
 * service result bundle under CB_DATA, then cast from the model's card data. It holds identity,
 * address, two emergency contacts, a doctor, and medical details. Each field sits behind a plain
 * getter and setter with no validation, defaults or derived values.
 */
package hu.obratix.modules.card.rest;

import java.io.Serializable;
import java.util.Date;

public class DrCardVO  implements  Serializable  {

	/**
	 * Fixed at 1L so serialized instances stay readable across recompiles with compatible field
	 * changes. Changing it makes previously serialized objects fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Ids and numbers use Long, so an absent value stays null rather than 0; unboxing a null
	 * getter result into long throws NullPointerException.
	 */
	private Long member_id;
	private String name_prefix;
	private String first_name;
	private String last_name;
	private Long drcard_no;
	private Long social_no;
	private String birth_place;
	/**
	 * Kept as a Date, not text; how an incoming value is turned into it depends on the JSON mapper
	 * behind the CRest client.
	 */
	private Date birth_timestamp;
	/**
	 * The address is four separate strings, and the zip code is a String, so leading zeros
	 * survive.
	 */
	private String addr_city;
	private String addr_street;
	private String addr_zip;
	private String addr_country;
	/**
	 * Exactly two fixed contact slots, each split into a name and a phone string; there is no
	 * list, so a third contact has no field.
	 */
	private String ice1_name;
	private String ice1_phone;
	private String ice2_name;
	private String ice2_phone;
	/**
	 * A single doctor entry, stored like a contact as a name and a phone.
	 */
	private String doctor_name;
	private String doctor_phone;
	/**
	 * The medical flags are primitive booleans: a value never set reads as false, the same as an
	 * explicit false.
	 */
	private boolean syncumar;
	/**
	 * allergy, drugallergy and other are free text rather than flags, so they may be null or
	 * empty.
	 */
	private String allergy;
	private boolean asthma;
	private boolean bleeder;
	/**
	 * The blood group is free text; no format is enforced here.
	 */
	private String bloodgroup;
	private boolean bloodtransfusion;
	private boolean diabetes;
	private String drugallergy;
	private boolean epilepsy;
	private boolean heartattack;
	private boolean heartrythmproblem;
	private boolean highbloodpressure;
	private boolean kidneyproblem;
	private boolean liverproblem;
	private String other;
	private boolean pacemaker;
	/**
	 * Held as a Long number, not image bytes.
	 */
	private Long profile_pic;
	
	/**
	 * Accessors keep the underscored field names, as in getMember_id; renaming one changes the
	 * property name that reflection-based mappers see.
	 */
	public Long getMember_id() {
		return member_id;
	}
	public void setMember_id(Long member_id) {
		this.member_id = member_id;
	}
	public String getName_prefix() {
		return name_prefix;
	}
	public void setName_prefix(String name_prefix) {
		this.name_prefix = name_prefix;
	}
	public String getFirst_name() {
		return first_name;
	}
	public void setFirst_name(String first_name) {
		this.first_name = first_name;
	}
	public String getLast_name() {
		return last_name;
	}
	public void setLast_name(String last_name) {
		this.last_name = last_name;
	}
	public Long getDrcard_no() {
		return drcard_no;
	}
	public void setDrcard_no(Long drcard_no) {
		this.drcard_no = drcard_no;
	}
	public Long getSocial_no() {
		return social_no;
	}
	public void setSocial_no(Long social_no) {
		this.social_no = social_no;
	}
	public String getBirth_place() {
		return birth_place;
	}
	public void setBirth_place(String birth_place) {
		this.birth_place = birth_place;
	}
	public Date getBirth_timestamp() {
		return birth_timestamp;
	}
	public void setBirth_timestamp(Date birth_timestamp) {
		this.birth_timestamp = birth_timestamp;
	}
	public String getAddr_city() {
		return addr_city;
	}
	public void setAddr_city(String addr_city) {
		this.addr_city = addr_city;
	}
	public String getAddr_street() {
		return addr_street;
	}
	public void setAddr_street(String addr_street) {
		this.addr_street = addr_street;
	}
	public String getAddr_zip() {
		return addr_zip;
	}
	public void setAddr_zip(String addr_zip) {
		this.addr_zip = addr_zip;
	}
	public String getAddr_country() {
		return addr_country;
	}
	public void setAddr_country(String addr_country) {
		this.addr_country = addr_country;
	}
	public String getIce1_name() {
		return ice1_name;
	}
	public void setIce1_name(String ice1_name) {
		this.ice1_name = ice1_name;
	}
	public String getIce1_phone() {
		return ice1_phone;
	}
	public void setIce1_phone(String ice1_phone) {
		this.ice1_phone = ice1_phone;
	}
	public String getIce2_name() {
		return ice2_name;
	}
	public void setIce2_name(String ice2_name) {
		this.ice2_name = ice2_name;
	}
	public String getIce2_phone() {
		return ice2_phone;
	}
	public void setIce2_phone(String ice2_phone) {
		this.ice2_phone = ice2_phone;
	}
	public String getDoctor_name() {
		return doctor_name;
	}
	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}
	public String getDoctor_phone() {
		return doctor_phone;
	}
	public void setDoctor_phone(String doctor_phone) {
		this.doctor_phone = doctor_phone;
	}
	/**
	 * Boolean fields use the is prefix, as in isSyncumar for syncumar; the other fields use get.
	 */
	public boolean isSyncumar() {
		return syncumar;
	}
	public void setSyncumar(boolean syncumar) {
		this.syncumar = syncumar;
	}
	public String getAllergy() {
		return allergy;
	}
	public void setAllergy(String allergy) {
		this.allergy = allergy;
	}
	public boolean isAsthma() {
		return asthma;
	}
	public void setAsthma(boolean asthma) {
		this.asthma = asthma;
	}
	public boolean isBleeder() {
		return bleeder;
	}
	public void setBleeder(boolean bleeder) {
		this.bleeder = bleeder;
	}
	public String getBloodgroup() {
		return bloodgroup;
	}
	public void setBloodgroup(String bloodgroup) {
		this.bloodgroup = bloodgroup;
	}
	public boolean isBloodtransfusion() {
		return bloodtransfusion;
	}
	public void setBloodtransfusion(boolean bloodtransfusion) {
		this.bloodtransfusion = bloodtransfusion;
	}
	public boolean isDiabetes() {
		return diabetes;
	}
	public void setDiabetes(boolean diabetes) {
		this.diabetes = diabetes;
	}
	public String getDrugallergy() {
		return drugallergy;
	}
	public void setDrugallergy(String drugallergy) {
		this.drugallergy = drugallergy;
	}
	public boolean isEpilepsy() {
		return epilepsy;
	}
	public void setEpilepsy(boolean epilepsy) {
		this.epilepsy = epilepsy;
	}
	public boolean isHeartattack() {
		return heartattack;
	}
	public void setHeartattack(boolean heartattack) {
		this.heartattack = heartattack;
	}
	public boolean isHeartrythmproblem() {
		return heartrythmproblem;
	}
	public void setHeartrythmproblem(boolean heartrythmproblem) {
		this.heartrythmproblem = heartrythmproblem;
	}
	public boolean isHighbloodpressure() {
		return highbloodpressure;
	}
	public void setHighbloodpressure(boolean highbloodpressure) {
		this.highbloodpressure = highbloodpressure;
	}
	public boolean isKidneyproblem() {
		return kidneyproblem;
	}
	public void setKidneyproblem(boolean kidneyproblem) {
		this.kidneyproblem = kidneyproblem;
	}
	public boolean isLiverproblem() {
		return liverproblem;
	}
	public void setLiverproblem(boolean liverproblem) {
		this.liverproblem = liverproblem;
	}
	public String getOther() {
		return other;
	}
	public void setOther(String other) {
		this.other = other;
	}
	public boolean isPacemaker() {
		return pacemaker;
	}
	public void setPacemaker(boolean pacemaker) {
		this.pacemaker = pacemaker;
	}
	public Long getProfile_pic() {
		return profile_pic;
	}
	public void setProfile_pic(Long profile_pic) {
		this.profile_pic = profile_pic;
	}
}
