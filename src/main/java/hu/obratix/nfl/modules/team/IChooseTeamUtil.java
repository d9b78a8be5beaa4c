/*
 * Contract for team lookups: the display title for a value, a spinner adapter over the entries,
 * and the entry list itself.
 */
package hu.obratix.nfl.modules.team;

import android.content.Context;
import android.widget.ArrayAdapter;

import hu.obratix.android.view.SpinnerVO;
import hu.obratix.core.vo.ExtendedListItemVO;

import java.util.List;

public interface IChooseTeamUtil
{

    String getTitle(Context ctx, String ct);

    ArrayAdapter<SpinnerVO<ExtendedListItemVO<Long, String>>> getSpinnerAdapter(Context ctx);

    List<ExtendedListItemVO<Long, String>> getTypes(String key);
    
}
