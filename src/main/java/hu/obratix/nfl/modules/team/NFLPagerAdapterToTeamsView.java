/*
 * Pages through favourite teams, one view per team showing its name, optional description and
 * photo. init either takes a supplied team list or starts empty and loads favourites through
 * TeamOperations; refreshData repeats that load. Each load replaces the items, notifies the pager
 * and rewrites the total-count label. The current page index is persisted through NewsPrefs
 * instead of a field. No fragment events are offered and nothing is loaded by id.
 */
package hu.obratix.nfl.modules.team;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.pager.ObratixPagerAdapter;
import hu.obratix.android.view.pager.PagerFragment;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.modules.news.db.NewsPrefs;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.RefreshedPagerFragment;
import hu.obratix.nfl.modules.team.db.Team;
import hu.obratix.nfl.modules.team.rest.TeamOperations;

import java.util.ArrayList;
import java.util.List;

/**
 * Obratix pager adapter a kedvenc csapatok lapozhato megjelenitesehez.
 * 
 * Ebben az esetben csak csapatok listajat kezelhetjuk
 * 
 */
public class NFLPagerAdapterToTeamsView extends ObratixPagerAdapter<Team>
        implements RefreshedPagerFragment
{
    private TeamOperations oper;
    /**
     * Backs getPosition and storePosition, so the page index lives in preferences.
     */
    private NewsPrefs prefs = new NewsPrefs();
    private ImageDownloader imageDownloader;

    @Override
    public void init(final PagerFragment pager, Long categId, List<Long> newsIds,
            long[] idListToStart,
            List<Team> newsList)
    {
        // Stores categId in the inherited parentId before base initialisation.
        parentId = categId;
        super.init(pager);

        // Both are created on every init call; refreshData also creates oper if init has not run.
        oper = new TeamOperations(activity);
        imageDownloader = new ImageDownloader(activity, ImageSize.NORMAL_IMAGE);

        // A supplied list shows at once with idListToStart passed along; otherwise the adapter has
        // no pages until the callback delivers the favourite teams.
        if (newsList != null)
        {
            setElemAndIdList(newsList, idListToStart);
        }
        else
        {
            setElemAndIdList(new ArrayList<Team>(), null);

            oper.getFavoriteTeams(new DefaultCallback<List<Team>>(){
                @Override
                public void receiveResult(Bundle resultData,
                        List<Team> teams)
                {
                    setElemListOnly(teams);
                    notifyDataSetChanged();
                    // Shows the total after a slash, e.g. " / 5" for five teams.
                    pager.fullSizeText.setText(" / " + teams.size());
                }
            });
           
        }
    }
    
    @Override
    public Object instantiateItem(View collection, int position)
    {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The page view is added at index 0 of the ViewPager and returned as this page's key
        // object.
        View newsView = setItemsForGalleryView(inflater, position);
        ((ViewPager) collection).addView(newsView, 0);
        return newsView;
    }

    private View setItemsForGalleryView(LayoutInflater inflater, int position)
    {
        // Reuses the news gallery item layout; its newsDetails, textName and newsImage views carry
        // the team's description, name and photo.
        View teamGalleryView = inflater.inflate(R.layout.news_gallery_item, null);
        TextView teamDescription = (TextView) teamGalleryView
                .findViewById(R.id.newsDetails);
        TextView teamName = (TextView) teamGalleryView
                .findViewById(R.id.textName);
        ImageView teamImage = (ImageView) teamGalleryView
                .findViewById(R.id.newsImage);

        Team item = getItem(position);
        
        teamName.setText(item.getName());
        // A null description or photo leaves that part of the layout as inflated.
        if(item.getDescription()!=null)
            teamDescription.setText(item.getDescription());
        if (item.getPhoto() != null)
        {
            imageDownloader.downloadDocument(item.getPhoto(), teamImage);
        }

        // Passes the pager, the view and its position to the inherited tap before the view is
        // returned.
        tap(pager, teamGalleryView, position);
        return teamGalleryView;
    }    
    
    @Override
    public int getPosition()
    {
        return prefs.getPosition(activity);
    }

    @Override
    public void onFragmentEvent(BaseFragment.FragmentEvent event, int position)
    {
    }

    @Override
    protected void storePosition(int position)
    {
        prefs.setPosition(activity, position);
    }

    @Override
    public List<BaseFragment.FragmentEvent> getSupportedActionTypes(int position)
    {
            // A new empty list on each call, so no page offers fragment actions.
            return new ArrayList<BaseFragment.FragmentEvent>();
    }

    @Override
    protected void loadByIds(ArrayList<Long> newsIdsToLoad,
            List<Integer> positionsToLoad)
    {
    }

    @Override
    public void refreshData()
    {
        // oper is created on demand so a refresh works even before init.
        if(oper==null){
            oper = new TeamOperations(activity);
        }
        oper.getFavoriteTeams(new DefaultCallback<List<Team>>(){
            
            @Override
            public void receiveResult(Bundle resultData,
                    List<Team> teams)
            {
                // Same update as in init: replace the items, redraw the pages, reset the count
                // label.
                setElemListOnly(teams);
                notifyDataSetChanged();
                pager.fullSizeText.setText(" / " + teams.size());
            }
    
        });
        
    }
 
}
