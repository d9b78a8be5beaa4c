/*
 * Progress callback that takes a total length in start, progress values in progress, and a success
 * flag in end.
 */
package hu.obratix.core.intf;

public interface IServerProgress {

	public void start(long length);

	public void progress(long progress);

	public void end(boolean successful);

}
