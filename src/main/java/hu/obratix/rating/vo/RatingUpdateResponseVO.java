package hu.obratix.rating.vo;

import hu.obratix.core.vo.ResponseVO;

import java.io.Serializable;

/**
 * Contains the rating after a rating update.
 *
 */
public class RatingUpdateResponseVO extends ResponseVO implements Serializable {

	private static final long serialVersionUID = 7126048795128048608L;
	
	private RatingVO ratingVo;
	

	public RatingUpdateResponseVO() {
		
	}
	
	/**
	 * used to create an error response with a given error code
	 *
	 * @param errorCode this String element represent the error code of the error
	 */
	public RatingUpdateResponseVO(String errorCode) {
		// On the error path, ratingVo stays null, so check the error code before reading it.
		super(errorCode);
		this.ratingVo = null;
	}
	
	/**
	 * The success constructor. No error code is passed, so ResponseVO's no-argument constructor
	 * runs.
	 */
	public RatingUpdateResponseVO(RatingVO rating) {
		this.ratingVo = rating;
	}

	/**
	 * @return the ratingVo
	 */
	public RatingVO getRatingVo() {
		return ratingVo;
	}

	/**
	 * @param ratingVo the ratingVo to set
	 */
	public void setRatingVo(RatingVO ratingVo) {
		this.ratingVo = ratingVo;
	}

}
