package hu.miriria.vlc.user.vo;

import java.io.Serializable;

public class VlcContactVO implements Serializable {

	private static final long serialVersionUID = 1L;
}
