package hu.obratix.user.vo;

import hu.obratix.core.vo.ResponseVO;

import java.io.Serializable;

public class UserRegResponseVO extends ResponseVO implements Serializable {

	private static final long serialVersionUID = 1L;
}
