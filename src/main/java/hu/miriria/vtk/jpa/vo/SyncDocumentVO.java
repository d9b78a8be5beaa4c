package hu.miriria.vtk.jpa.vo;

import java.io.Serializable;

public class SyncDocumentVO implements Serializable {

	private static final long serialVersionUID = 1L;
}
