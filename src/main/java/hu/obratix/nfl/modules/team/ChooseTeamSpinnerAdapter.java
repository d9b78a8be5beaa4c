package hu.obratix.nfl.modules.team;

import android.content.Context;
import android.widget.ArrayAdapter;

import hu.obratix.android.view.SpinnerVO;
import hu.obratix.core.vo.ExtendedListItemVO;
import hu.obratix.nfl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter building class with using {@link ExtendedListItemVO} VO. The
 * caption on the spinner is the <code>name</code> field of the VO.
 * 
 */
public class ChooseTeamSpinnerAdapter extends
        ArrayAdapter<SpinnerVO<ExtendedListItemVO<Long, String>>>
{
    /**
     * Kept so getValue can map a caption back to its item.
     */
    List<ExtendedListItemVO<Long, String>> extendedList;

    public ChooseTeamSpinnerAdapter(Context context, List<ExtendedListItemVO<Long, String>> list)
    {
        // Starts empty and gets one SpinnerVO per item, captioned by its name, so spinner
        // positions follow the order of the given list.
        super(context, R.layout.auto_compl_item, new ArrayList<SpinnerVO<ExtendedListItemVO<Long, String>>>());
        this.extendedList = list;
        for (ExtendedListItemVO<Long, String> e : list)
            add(new SpinnerVO<ExtendedListItemVO<Long, String>>(e, e.getName()));
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Getting the actual value from the adapter list please notice, the name is
     * the thing what it shows on the spinner.
     * 
     * @param name
     *            Title on the spinner
     * @return The actual value, which it is representing.
     */
    public ExtendedListItemVO<Long, String> getValue(String name, Context context)
    {
        // Returns the first item with a matching name, or null. The context is not used.
        for (ExtendedListItemVO<Long, String> e : extendedList)
            if (e.getName().equals(name))
                return e;
        return null;
    }
}
