package hu.obratix.android.view.list;

import java.util.List;

/**
 * Filter whose items are given in advance instead of being read: the list shows exactly them.
 */
public class StaticData<T> implements Filter {

	private static final long serialVersionUID = 1L;

	private final List<T> data;

	private String title;

	@SuppressWarnings("unchecked")
	public StaticData(List<? extends T> data, String title) {
		this.data = (List<T>) data;
		this.title = title;
	}

	public List<T> getData() {
		return data;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

}
