package hu.obratix.android.view;

import java.io.Serializable;

/**
 * Base of the serializable screen models. Dirty is set while the model's data is being replaced;
 * an async model is read by readAsyncDataStart, others by readSyncDataIntoModel.
 */
public class BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean dirty;

	public boolean isAsync() {
		return false;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

}
