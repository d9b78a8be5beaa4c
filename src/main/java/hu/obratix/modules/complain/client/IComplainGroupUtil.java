/*
 * Contract for the complaint-group source: it supplies the group list for the top-level screen and
 * looks up a title by code.
 */
package hu.obratix.modules.complain.client;

import android.content.Context;

import hu.obratix.core.vo.ExtendedListItemVO;

import java.util.List;

/**
 * A {@link ComplainGroupUtil} interface.
 *
 */
public interface IComplainGroupUtil {
	List<ExtendedListItemVO> getValueList(ComplainMainTypeListActivity activity);

	String getTitle(Context context, String ct);

}
