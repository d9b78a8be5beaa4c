package hu.obratix.poi.vo;

import java.io.Serializable;

public class BrandVO implements Serializable {

	private static final long serialVersionUID = 1L;
}
