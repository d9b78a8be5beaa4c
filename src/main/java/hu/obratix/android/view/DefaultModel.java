/*
 * Concrete BaseModel with no fields of its own, for plain screens.
 */
package hu.obratix.android.view;

public class DefaultModel extends BaseModel {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

}
