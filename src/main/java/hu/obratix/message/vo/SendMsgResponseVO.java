package hu.obratix.message.vo;

import hu.obratix.core.vo.ResponseVO;

import java.io.Serializable;

public class SendMsgResponseVO extends ResponseVO implements Serializable {

	private static final long serialVersionUID = 1L;
}
