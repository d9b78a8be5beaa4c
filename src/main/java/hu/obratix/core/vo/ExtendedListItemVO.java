package hu.obratix.core.vo;

/**
 * A list row that also carries a tag of type T (a code, an image id, a Drawable, ...) and a value
 * of type V.
 */
public class ExtendedListItemVO<T, V> extends ListItemVO {
	private static final long serialVersionUID = 1L;

	private T tag;
	private V value;

	public ExtendedListItemVO() {
	}

	public ExtendedListItemVO(T tag, String name, Long id) {
		setName(name);
		setId(id);
		this.tag = tag;
	}

	public ExtendedListItemVO(T tag, String name, V value, Long id) {
		this(tag, name, id);
		this.value = value;
	}

	public T getTag() {
		return tag;
	}

	public void setTag(T tag) {
		this.tag = tag;
	}

	public V getValue() {
		return value;
	}

	public void setValue(V value) {
		this.value = value;
	}
}
