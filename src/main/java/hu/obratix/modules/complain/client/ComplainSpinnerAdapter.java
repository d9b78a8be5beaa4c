package hu.obratix.modules.complain.client;

import android.content.Context;
import android.widget.ArrayAdapter;

import hu.obratix.android.view.SpinnerVO;
import hu.obratix.core.vo.ExtendedListItemVO;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link ArrayAdapter} that builds {@link SpinnerVO} items from a list of
 * {@link ExtendedListItemVO} elements.
 */
public class ComplainSpinnerAdapter extends ArrayAdapter<SpinnerVO<String>> {

	/**
	 * Create a new {@link ComplainSpinnerAdapter} from a given list. The
	 * tag of each element is used as the value and its name as the title.
	 *
	 * @param context the context
	 * @param list	the input list
	 */
	public ComplainSpinnerAdapter(final Context context, final List<ExtendedListItemVO<String,String>> list) {
		// The adapter starts with its own empty list and is filled by add below, keeping the input
		// order. An empty input yields an empty spinner, and a null input throws
		// NullPointerException in the loop.
		super(context, android.R.layout.simple_spinner_item, new ArrayList<SpinnerVO<String>>());

        for (ExtendedListItemVO<String, String> item : list) {
			// The tag becomes the spinner value and the name its displayed title.
			add(new SpinnerVO<String>(item.getTag(), item.getName()));
		}
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
