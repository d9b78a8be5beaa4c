package hu.miriria.vlc.user.vo;

import java.io.Serializable;

public class CheckContactVO implements Serializable {

	private static final long serialVersionUID = 1L;
}
