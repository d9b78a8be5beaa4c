/*
 * A singleton that holds the fixed list of six complaint types, each with a tag, a display name
 * and a number. init builds the list on first use, and getTitle, getSpinnerAdapter and getTypes
 * all work on that one shared list.
 */
package hu.obratix.modules.complain.client;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.google.inject.Singleton;

import hu.obratix.android.view.SpinnerVO;
import hu.obratix.core.vo.ExtendedListItemVO;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class ComplainUtil implements IComplainUtil {

	
	public enum ComplainCategory {

	};
	
	/**
	 * The list is null until init runs, and from then on one instance is shared and handed out
	 * directly.
	 */
	List<ExtendedListItemVO<String, String>> list;

	@Override
	public String getTitle(Context context, String ct) {
		init();
		// getTitle searches the list in order. For example, ct "utinfo" matches the third entry
		// and returns its name. A null or unknown code matches nothing and returns "n/a".
		for (ExtendedListItemVO e : list) {
			if(e.getTag().equals(ct))
				return e.getName();
		}
		return "n/a";
	}

	@Override
	public ArrayAdapter<SpinnerVO<String>> getSpinnerAdapter(Context context) {
		init();
		// The adapter uses each type's tag as the spinner value and its name as the title.
		ComplainSpinnerAdapter ada = new ComplainSpinnerAdapter(context, list);

		return ada;
	}

	// Lazily builds the fixed list of complain types.
	private void init() {
		if (list == null) {
			list = new ArrayList<ExtendedListItemVO<String, String>>();
			list.add(new ExtendedListItemVO<String, String>("traffipax", "Traffipax", 1l));
			list.add(new ExtendedListItemVO<String, String>("baleset", "Baleset", 2l));
			list.add(new ExtendedListItemVO<String, String>("utinfo", "Útinfó", 3l));
			list.add(new ExtendedListItemVO<String, String>("elveszett", "Talált/elvesztett tárgyak", 4l));
			list.add(new ExtendedListItemVO<String, String>("kobor_allat", "Kóbor állat", 5l));
			list.add(new ExtendedListItemVO<String, String>("other", "Egyéb", 6l));
		}
		
	}

	@Override
	public List<ExtendedListItemVO<String,String>> getTypes(String parent) {
		init();
		
		return list;
	}

}
