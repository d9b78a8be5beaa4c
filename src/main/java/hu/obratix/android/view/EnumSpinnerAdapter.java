package hu.obratix.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Base class for spinner's ArrayAdapter which is constructed from a java enumeration class.
 * It makes possible to assign a list of enum literals to a spinner adapter and to select and deselect on them.
 *
 * @param <E> The enumeration class to be used by spinners
 */
public class EnumSpinnerAdapter<E extends Enum<E>> extends ArrayAdapter<SpinnerVO<E>> {

	E[] enumConstants;

	/**
	 * Constructor of this adapter.
	 * 
	 * @param context The context to be builr from.
	 * @param type The Enumeration type. 
	 */
	public EnumSpinnerAdapter(Context context, Class<E> type) {
		super(context, android.R.layout.simple_spinner_item, new ArrayList<SpinnerVO<E>>());
		
		// Items are added in declaration order, so adapter positions equal ordinals.
		// getItemPosition and getValue rely on this.
		this.enumConstants = type.getEnumConstants();
		for (final E t : this.enumConstants) {
			add(new SpinnerVO<E>(t, this.getLabel(t, context)));
		}
		
		this.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	
	}
	
	/**
	 * It assigns the name to a given enum value which has to be displayed in
	 * drop-down menu. 
	 * The name is galues as follows 
	 * 		1) If name is specified in strings.xml, name is taken from there 
	 * 		2) otherwise, we takes the enum literal by default
	 * @param val The value of the enum literal
	 * @param context The context this enum is defined defined
	 * @return Returns the name of the enum literal.
	 */
	public String getLabel(final E val, final Context context) {
		final Resources res = context.getResources();
		
		// The resource name is the enum's simple name, an underscore and the literal. For example,
		// Color.RED looks up "Color_RED". getIdentifier returns 0 when no such string exists.
		int resId = res.getIdentifier(val.getClass().getSimpleName()+"_"+val.name(), "string", context.getPackageName());
        
		String name;
		
		if (resId != 0) {
			name = res.getString(resId);
		} else {
			name = val.name();
		}
		
        return name;
	}


	/**
	 * It assigns the name to a given enum value which has to be displayed in
	 * drop-down menu. 
	 * The name is galues as follows 
	 * 		1) If name is specified in strings.xml, name is taken from there 
	 * 		2) otherwise, we takes the enum literal by default
	 * @param literalName The value of the enum literal as String 
	 * @param context The context this enum is defined defined
	 * @return Returns the name of the enum literal, or the given name if no literal matches.
	 */
	public String getLabel(final String literalName, final Context context) {
		// A name that matches no constant is returned unchanged.
		String name = literalName;
		
		for (final E t : this.enumConstants) {
			if (t.name().equals(name)) {
				name = getLabel(t, context);
				break;
			}
		}
		
        return name;
	}

	/**
	 * Gets the array position of the given enum value.
	 * @param val The enum value
	 * @param context The context this enum is defined defined
	 * @return Returns the position of the enum literal.
	 */
	public int getItemPosition(final E val, final Context context) {
		int idx = 0;
		for (final E t : this.enumConstants) {
			// Matches by name. If nothing matches, the result is enumConstants.length, one past
			// the last position.
			if (t.name().equals(val.name())) {
				break;
			}
			idx++;
		}
        return idx;
	}

	/**
	 * Gets the enum value of the given position
	 * @param position The selected position from original array
	 * @return Returns the enum literal, or null if position is -1.
	 */
	@SuppressWarnings("unchecked")
	public E getValue(int position) {
		E retval;
		// -1 is the position a Spinner reports when nothing is selected. Other out-of-range
		// positions fail in getItem.
		if (position == -1) {
			retval = null;
		} else {
			final SpinnerVO<E> dataitem = (SpinnerVO<E>) getItem(position);
			retval = dataitem.code;	
		}
		
        return retval;
	}

}
