/*
 * Supplies the two complaint groups, each with a tag, a display name and an id. The list is built
 * on first use and then shared; getTitle maps a tag to its name.
 */
package hu.obratix.modules.complain.client;

import android.content.Context;

import com.google.inject.Singleton;

import hu.obratix.core.vo.ExtendedListItemVO;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class ComplainGroupUtil implements IComplainGroupUtil {

List<ExtendedListItemVO> list;
	
	@Override
	public String getTitle(Context context, String tag) {
		init(); 
		
		String name = "n/a";
		
		// Returns the first entry whose tag matches, or "n/a" when no entry matches.
		for(ExtendedListItemVO e : list){
			if(e.getTag().equals(tag)){
				name = e.getName();
				break;
			}
		}

		return name;
	}

	@Override
	public List<ExtendedListItemVO> getValueList(ComplainMainTypeListActivity complainMainTypeListActivity) {
		init(); 
		
		return list;
	}

	/**
	 * Builds the list once; later calls reuse the same instance.
	 */
	private void init() {
		if(list == null){
			list = new ArrayList<ExtendedListItemVO>();
			list.add(new ExtendedListItemVO("social", "Közösségi bejelentések", 1l));
			list.add(new ExtendedListItemVO("government", "Önkormányzati bejelentések", 2l));
		}
	}

	public enum ComplainCategoryGroup {
	}
	
	
}
