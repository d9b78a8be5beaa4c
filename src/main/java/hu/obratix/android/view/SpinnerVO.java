package hu.obratix.android.view;

/**
 * A spinner entry: the value it stands for and the text shown for it.
 */
public class SpinnerVO<T> {

	public final T code;

	public final String name;

	public SpinnerVO(T code, String name) {
		this.code = code;
		this.name = name;
	}

	/**
	 * ArrayAdapter shows this.
	 */
	@Override
	public String toString() {
		return name;
	}

}
