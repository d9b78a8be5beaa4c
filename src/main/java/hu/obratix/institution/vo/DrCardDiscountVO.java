package hu.obratix.institution.vo;

import java.io.Serializable;

/**
 * A DrCard discount that an institution gives (InstitutionListItemVO.drCardDiscounts). The app
 * reads none of its fields.
 */
public class DrCardDiscountVO implements Serializable {
	private static final long serialVersionUID = 1L;
}
