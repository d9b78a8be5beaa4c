/*
 * Serializable value object for a client, holding an id, a name, a brand object, a public-contact
 * flag, a core brand id and a list of Long values for selling brands, exposed through plain
 * getters and setters.
 */
package hu.obratix.poi.vo;

import java.io.Serializable;
import java.util.List;

public class ClientVO implements Serializable{

	/**
	 * Fixes the serialization version instead of letting it be computed from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	
	private Long id;
	private String name;
	private BrandVO brand;
	/**
	 * Boxed, so it can be null besides true and false, and unboxing a null value throws
	 * NullPointerException.
	 */
	private Boolean publicContact;
	private Long coreBrandId;
	private List<Long> sellingBrands;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public BrandVO getBrand() {
		return brand;
	}
	public void setBrand(BrandVO brand) {
		this.brand = brand;
	}
	public Boolean getPublicContact() {
		return publicContact;
	}

	public void setPublicContact(Boolean publicContact) {
		this.publicContact = publicContact;
	}
	public Long getCoreBrandId() {
		return coreBrandId;
	}
	public void setCoreBrandId(Long coreBrandId) {
		this.coreBrandId = coreBrandId;
	}
	/**
	 * Returns the stored list itself, so changes a caller makes to it change this object's list.
	 */
	public List<Long> getSellingBrands() {
		return sellingBrands;
	}
	public void setSellingBrands(List<Long> sellingBrands) {
		this.sellingBrands = sellingBrands;
	}
}
