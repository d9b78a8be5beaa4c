/*
 * Turns enum constants into display strings by looking up a string resource named after the enum's
 * simple class name and the constant name. It can also turn all constants of the enum into list
 * items for pickers.
 */
package hu.obratix.android.view.generic;

import android.content.Context;
import android.content.res.Resources;

import hu.obratix.core.vo.ExtendedListItemVO;

import java.util.ArrayList;
import java.util.List;

public class EnumNameResolver<T extends Enum<T>> {

    private final Context ctx;
    private final Class<T> cl;
    private Resources res;

    public EnumNameResolver(Context ctx, Class<T> cl) {
        this.ctx = ctx;
        this.cl = cl;
        res = ctx.getResources();
    }

    /**
     * For an enum Color and constant RED, the resource looked up is Color_RED in the app's
     * package. If no such resource exists, the constant's own name is returned.
     */
    public String getString(T val) {
	int resId = res.getIdentifier(cl.getSimpleName() + "_"
		+ val.name(), "string",
		ctx.getPackageName());
	// getIdentifier returns 0 when no such resource exists
	return (resId == 0) ? val.name() : res.getString(resId);
    }

    /**
     * Ids count up from 0 in declaration order, so each id equals the constant's ordinal. The tag
     * holds the constant's name and the value holds the constant itself.
     */
    public List<ExtendedListItemVO<String, Object>> enumToList() {
	List<ExtendedListItemVO<String, Object>> allItems = new ArrayList<ExtendedListItemVO<String, Object>>();
	Long id = 0L;
	for (T t : cl.getEnumConstants()) {
	    ExtendedListItemVO<String, Object> li = new ExtendedListItemVO<String, Object>();
	    li.setId(id);
	    li.setName(getString(t));
	    li.setTag(t.name());
	    li.setValue(t);
	    allItems.add(li);
	    id++;
	}
	return allItems;
    }

}
