package hu.obratix.core.vo;

import java.util.List;

/**
 * One page of a paged list: the rows startRow..endRow of totalRows in all.
 */
public class FetchResponse<T> extends JpaResponse<T> {
	private static final long serialVersionUID = 1L;

	private List<T> data;
	private int startRow;
	private int endRow;
	private int totalRows;

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}

	public int getStartRow() {
		return startRow;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public int getEndRow() {
		return endRow;
	}

	public void setEndRow(int endRow) {
		this.endRow = endRow;
	}

	public int getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
	}
}
