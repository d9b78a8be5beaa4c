package hu.obratix.rating.vo;

import java.io.Serializable;
import java.util.List;

/**
 * This class contains a user's rating to a concrete object and the rating results.
 *
 */
public class RatingVO implements Serializable {

	private static final long serialVersionUID = 4843752255775822871L;

	/**
	 * Every field except raitingsSize is a wrapper type and starts as null.
	 */
	private Long raitingedObjectId;

	/**
	 * Stored and returned by reference, not copied.
	 */
	private List<Long> sizeOfRaitingValues;

	private Float raitingsResults;

	/**
	 * A primitive int, so it can never be null and defaults to 0. A count that was never set reads
	 * as 0, not as missing.
	 */
	private int raitingsSize;

	/**
	 * An Integer, so null is possible when no value has been set. Unboxing it directly into an int
	 * throws NullPointerException.
	 */
	private Integer userRaitingValue;


	public RatingVO() {

	}


	/**
	 * @return the raitingedObjectId
	 */
	public Long getRaitingedObjectId() {
		return raitingedObjectId;
	}

	/**
	 * @param raitingedObjectId the raitingedObjectId to set
	 */
	public void setRaitingedObjectId(Long raitingedObjectId) {
		this.raitingedObjectId = raitingedObjectId;
	}

	/**
	 * @return the sizeOfRaitingValues
	 */
	public List<Long> getSizeOfRaitingValues() {
		return sizeOfRaitingValues;
	}

	/**
	 * @param sizeOfRaitingValues the sizeOfRaitingValues to set
	 */
	public void setSizeOfRaitingValues(List<Long> sizeOfRaitingValues) {
		this.sizeOfRaitingValues = sizeOfRaitingValues;
	}

	/**
	 * @return the raitingsResults
	 */
	public Float getRaitingsResults() {
		return raitingsResults;
	}

	/**
	 * @param raitingsResults the raitingsResults to set
	 */
	public void setRaitingsResults(Float raitingsResults) {
		this.raitingsResults = raitingsResults;
	}

	/**
	 * @return the raitingsSize
	 */
	public int getRaitingsSize() {
		return raitingsSize;
	}


	/**
	 * @param raitingsSize the raitingsSize to set
	 */
	public void setRaitingsSize(int raitingsSize) {
		this.raitingsSize = raitingsSize;
	}

	/**
	 * @return the userRaitingValue
	 */
	public Integer getUserRaitingValue() {
		return userRaitingValue;
	}

	/**
	 * @param userRaitingValue the userRaitingValue to set
	 */
	public void setUserRaitingValue(Integer userRaitingValue) {
		this.userRaitingValue = userRaitingValue;
	}

}
