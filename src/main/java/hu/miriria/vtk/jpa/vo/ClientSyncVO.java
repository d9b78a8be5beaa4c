package hu.miriria.vtk.jpa.vo;

/**
 * Base interface for synchronizable objects
 */
public interface ClientSyncVO {

	/**
	 * An object's id and version together describe the synchronized state of that object.
	 */
	public Long getId();

	public int getVersion();

}
