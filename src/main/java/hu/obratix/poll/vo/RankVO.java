package hu.obratix.poll.vo;

import java.io.Serializable;

public class RankVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private Double point;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getPoint() {
		return point;
	}

	public void setPoint(Double point) {
		this.point = point;
	}
}
