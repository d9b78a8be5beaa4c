package hu.obratix.android.view;

/**
 * What GeneralFragmentScreen keeps about an attached fragment: whether it is shown.
 */
public class FragmentDescriptor {

	private boolean visible = true;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

}
