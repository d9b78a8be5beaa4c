package hu.obratix.userfeedback.enumeration;

/**
 * Status values of a user feedback, in declaration order.
 */
public enum FeedbackStatus {

  /**
   * A feedback most keletkezett
   */
  NEW,
  /**
   * A feedback confirmálva lett
   */
  CONFIRMED,
  /**
   * A feedback megoldódott
   */
  SOLVED,
  /**
   * A feedbakot elutasitották
   */
  REJECTED,
  /**
   * A feedback törlése
	 */
	DELETED
}
