package hu.obratix.modules.institution.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

/**
 * A contact person of an institution; category is the id of its contact_type category.
 */
@DatabaseTable(tableName = "InstitutionContact")
public class InstitutionContact implements IsomBean<Long>, Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;
	@DatabaseField
	private String contactName;
	@DatabaseField
	private String contactType;
	@DatabaseField
	private String contactEmail;
	@DatabaseField
	private String contactPhone;
	@DatabaseField
	private Long institution;
	@DatabaseField
	private Long photo;
	@DatabaseField
	private Long category;

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public String getContactType() {
		return contactType;
	}
	public void setContactType(String contactType) {
		this.contactType = contactType;
	}
	public String getContactEmail() {
		return contactEmail;
	}
	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public Long getInstitution() {
		return institution;
	}
	public void setInstitution(Long institution) {
		this.institution = institution;
	}
	public Long getPhoto() {
		return photo;
	}
	public void setPhoto(Long photo) {
		this.photo = photo;
	}
	public Long getCategory() {
		return category;
	}
	public void setCategory(Long category) {
		this.category = category;
	}
}
