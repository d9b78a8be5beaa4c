package hu.obratix.poi.vo;

import java.io.Serializable;

public class PoiVlcVO implements Serializable {

	private static final long serialVersionUID = 1L;
}
