package hu.obratix.menu.vo;

import java.io.Serializable;

/**
 * Names the order a list screen sorts by, such as "NAME", "DISTANCE" or "TIME".
 */
public class SorterOptions implements Serializable {

	private static final long serialVersionUID = 1L;

	private String string;

	public SorterOptions(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}
}
