package hu.obratix.message.vo;

import java.io.Serializable;

public class SenderUserVO implements Serializable {

	private static final long serialVersionUID = 1L;
}
