/*
 * Builds, once per singleton instance, a cached list of team entries from the local database for
 * spinners and title lookups. getTitle, getSpinnerAdapter and getTypes call init first, so the
 * cache fills on first use; getTitleList, titleListContainsValue and getValue read it without
 * filling it, so they see data only after one of the others has run. The list is a placeholder
 * entry followed by the teams in sorted order, one per distinct name.
 */
package hu.obratix.nfl.modules.team;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import hu.obratix.android.view.SpinnerVO;
import hu.obratix.core.vo.ExtendedListItemVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.nfl.modules.team.db.Team;
import hu.obratix.nfl.modules.team.db.TeamDbUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Singleton
public class ChooseTeamUtil implements IChooseTeamUtil
{

    private List<ExtendedListItemVO<Long, String>> list;
    
    private List<String> nameList;
    
    private List<Team> allTeam;

    @Inject
    protected ILocalDb localDb;
    
    @Override
    public String getTitle(Context ctx, String ct)
    {
        // Returns the name of the first entry whose tag equals ct, or "n/a" when none does.
        init();
        for (ExtendedListItemVO<Long, String> e : list)
            if (e.getTag().equals(ct))
                return e.getName();
        return "n/a";
    }

    @Override
    public ArrayAdapter<SpinnerVO<ExtendedListItemVO<Long, String>>> getSpinnerAdapter(Context ctx)
    {
        init();
        ChooseTeamSpinnerAdapter ada = new ChooseTeamSpinnerAdapter(ctx, list);
        return ada;
    }

    private void init()
    {
        // The null test makes the body run once; list is assigned before the read, so if the read
        // throws, list keeps only the placeholder and is never rebuilt.
        if (list == null)
        {
            list = new ArrayList<ExtendedListItemVO<Long, String>>();
            nameList = new ArrayList<String>();
            try
            {
                allTeam = TeamDbUtil.getAllTeam(localDb);
                // Sorts the fetched list in place by Team's own ordering, which fixes which
                // same-name team survives below.
                Collections.sort(allTeam);
                
                // Placeholder with zero numbers and empty texts, always first and ahead of every
                // team.
                list.add(new ExtendedListItemVO<Long, String>(0L, "", "", 0L));
                // azonos nevu csapatok csak egyszer kerulnek a listaba
                for (Team team : allTeam)
                {
                    // Example: sorted teams A(id 4), A(id 9), B yield placeholder, A with id 4, B.
                    if(!nameList.contains(team.getName())){
                        list.add(new ExtendedListItemVO<Long, String>(team.getPhoto(), team.getName(), team.getName(), team.getId()));
                        nameList.add(team.getName());
                    }
                }   
            }
            catch (SQLException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public List<ExtendedListItemVO<Long, String>> getTypes(String key)
    {
        init();
        // key is ignored; the shared cached list itself is returned, so a caller changing it
        // changes the cache.
        return list;
    }
    
    public List<String> getTitleList()
    {
        return nameList;
    }
    
    public boolean titleListContainsValue(String name){
        // False while no names have been cached.
        return (nameList.size()!=0&&nameList.contains(name));
    }
    public ExtendedListItemVO<Long, String> getValue(String name, Context context)
    {
        for (ExtendedListItemVO<Long, String> item : list)
            if (item.getName().equals(name))
                return item;
        return null;
    }
}
