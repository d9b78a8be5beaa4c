package hu.miriria.vtk.jpa.vo;

import hu.miriria.vtk.jpa.enumeration.FilterType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Asks for the public places within radius of a position, of the given brand categories.
 */
public class ShopRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private Double latitude;
	private Double longitude;
	private Double radius;
	private FilterType filterType;
	private ArrayList<Long> brandCategoryIds;

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getRadius() {
		return radius;
	}

	public void setRadius(Double radius) {
		this.radius = radius;
	}

	public FilterType getFilterType() {
		return filterType;
	}

	public void setFilterType(FilterType filterType) {
		this.filterType = filterType;
	}

	public ArrayList<Long> getBrandCategoryIds() {
		return brandCategoryIds;
	}

	public void setBrandCategoryIds(ArrayList<Long> brandCategoryIds) {
		this.brandCategoryIds = brandCategoryIds;
	}
}
