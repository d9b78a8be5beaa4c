/*
 * Contract that ComplainUtil implements: it looks up a type's title by code, builds a spinner
 * adapter of the types and supplies the type list for a group code.
 */
package hu.obratix.modules.complain.client;

import android.content.Context;
import android.widget.ArrayAdapter;

import hu.obratix.android.view.SpinnerVO;
import hu.obratix.core.vo.ExtendedListItemVO;

import java.util.List;

/**
 * A ComplainUtil interface.
 *
 */
public interface IComplainUtil {

	String getTitle(Context context, String ct);

	ArrayAdapter<SpinnerVO<String>> getSpinnerAdapter(Context context);

	List<ExtendedListItemVO<String,String>> getTypes(String parent);

}
