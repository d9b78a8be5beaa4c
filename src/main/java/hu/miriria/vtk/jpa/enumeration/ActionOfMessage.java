/*
 * Lists message actions, each with a fixed numeric id that starts at 1 instead of following the
 * ordinal.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum ActionOfMessage {
	
	REFRESH_BILL_STATE(1),
	REFRESH_SOMETHING(2),;
	
	private final int id;
	
	private ActionOfMessage(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
}
