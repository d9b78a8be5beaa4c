/*
 * Pages a news list into the model for a list fragment, fetching rows from a news web service in
 * windows and filling a list in which rows not yet loaded are null placeholders.
 * readAsyncDataStart picks the feed from the filter's category id (looked up in the local
 * database), from its category code, or else uses the general NFL feed, and readAsyncDataFinish
 * builds the full-length list from that first response. readFetchDataForward requests further
 * rows, and fetchedCallback writes them into the existing sub-list. The filter is the shared
 * state: its start, end and total rows drive each request and are updated from each response, and
 * readAsyncDataStart sets its reading flag, which both result handlers clear. Favourite news are
 * saved to or removed from a local database table.
 */
package hu.obratix.nfl.modules.news.client;

import android.os.Bundle;
import android.widget.Toast;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.IBaseView;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.core.vo.FetchResponse;
import hu.obratix.localdb.LocalDbSequenceGenerator;
import hu.obratix.modules.base.db.Category;
import hu.obratix.modules.news.dao.RssNewsDao;
import hu.obratix.modules.news.db.RssNews;
import hu.obratix.news.vo.RssMessageListItemVo;
import hu.obratix.news.vo.RssMessageVo;
import hu.obratix.nfl.modules.news.db.NewsDbUtil;
import hu.obratix.nfl.modules.news.rest.NFLNewsServiceOperations;
import hu.obratix.nfl.modules.team.db.Team;
import hu.obratix.nfl.modules.team.db.TeamDbUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Az üzenetek listázó MVP tervezési mintás komponense. Itt érhetőek el az
 * adatbázis vagy a webszolgáltatás működéséből származó logikát tartalmazó
 * tevékenségek.
 * 
 */
public class NFLNewsListPresenter extends ListAndFilterPresenter<RssMessageListItemVo, NFLNewsFilter, FetchResponse<RssMessageVo>> {

    /**
     * Created in initAfterAssign, and every fetch method calls it, so that hook has to run before
     * any fetch.
     */
    private NFLNewsServiceOperations newsServiceOperations;

    /**
     * Receives each forward page from readFetchDataForward and overwrites the matching null
     * placeholders, so the sub-list must already hold totalRows slots. Row i takes response item i
     * - startRow, and when endRow equals totalRows the last index is endRow - 1, which keeps i
     * below the list size. Example: startRow 60, endRow 119, totalRows 200 fills indices 60..119
     * from items 0..59, while endRow 150 with totalRows 150 fills 60..149.
     */
    private DefaultCallback<FetchResponse<RssMessageVo>> fetchedCallback = new DefaultCallback<FetchResponse<RssMessageVo>>() {
        @Override
        public void receiveResult(Bundle responseData, FetchResponse<RssMessageVo> result) {
            System.out.println("Sublist size: " + ((ListAndFilterModel) model).getSubList().size());
            FetchResponse<RssMessageVo> response = result;
            // Az ismételt lekérdezés előtti listát kiegészíti.
            for (int i = response.getStartRow(); i <= (response.getEndRow() == response.getTotalRows() ? response
                    .getEndRow() - 1 : response.getEndRow()); i++) {
                ((ListAndFilterModel) model).getSubList().set(i, RssNewsDao.convertItemToRssMessageListItem(response.getData().get(i - response.getStartRow())));
            }

            // Records the window now loaded so the next forward fetch continues after it, then
            // redraws the adapter before the reading flag is cleared.
            NFLNewsFilter filter = model.getFilter();
            filter.setStartRow(response.getStartRow());
            filter.setEndRow(response.getEndRow());
            ((NFLNewsListFragment) view).getAdapter().notifyDataSetChanged();
            filter.setReading(false);
        }
    };

    @Override
    public void initAfterAssign() {
        newsServiceOperations = new NFLNewsServiceOperations(getContext());
    }

    /**
     * Requests are neither cancelled nor restarted with the view lifecycle.
     */
    @Override
    public void viewResumed() {
    }

    @Override
    public void viewPaused() {
    }

    /**
     * Builds the list from the first response. Rows 0..endRow come from the response data at the
     * same index, so the data is taken to start at row 0, and rows after endRow up to totalRows -
     * 1 become null placeholders that fetchedCallback fills later. Example: totalRows 100 and
     * endRow 59 give 60 items followed by 40 nulls.
     */
    @Override
    public void readAsyncDataFinish(String result, FetchResponse<RssMessageVo> data) {
        NFLNewsFilter filter = model.getFilter();
        ((ListAndFilterModel) model).setItems(new ArrayList<RssMessageListItemVo>());
        for (int i = 0; i < data.getTotalRows(); i++) {
            if (i > data.getEndRow()) {
                ((ListAndFilterModel) model).getItems().add(i, null);
            } else {
                ((ListAndFilterModel) model).getItems().add(i, RssNewsDao.convertItemToRssMessageListItem(data.getData().get(i)));
            }
        }
        filter.setStartRow(data.getStartRow());
        filter.setEndRow(data.getEndRow());
        filter.setTotalRow(data.getTotalRows());
        filter.setReading(false);
        view.refreshView();
    }

    /**
     * Starts the first fetch. Each request covers the filter's start row up to end row + 59, so
     * start 0 and end 59 ask for rows 0..118. A category id takes precedence over a category code.
     * The id is resolved to a Category and its code is stored in the filter. For any code other
     * than the three handled ones, no request is sent.
     */
    @Override
    public void readAsyncDataStart(DefaultCallback<FetchResponse<RssMessageVo>> callback) {
        NFLNewsFilter filter = model.getFilter();
        filter.setReading(true);
        if (filter.getCategory() != null) {
            try {
                Category cat = (Category) localDb.getDaoImpl(Category.class).queryForId(filter.getCategory());
                filter.setCategoryCode(cat.getCode());
                // Team news is requested only for the names of teams marked favourite in the local
                // database.
                if (cat.getCode().equals("team_news")) {
                    List<String> favouriteTeams = new ArrayList<String>();
                    for (Team t : TeamDbUtil.getFavouriteTeams(localDb)) {
                        favouriteTeams.add(t.getName());
                    }
                    newsServiceOperations.listFetchedTeamRssMessage(filter.getStartRow(), filter.getEndRow() + 60 - 1,
                            favouriteTeams, callback);
                } else if (cat.getCode().equals("blog_news")) {
                    newsServiceOperations.listFetchedBlogRssMessage(filter.getStartRow(), filter.getEndRow() + 60 - 1,
                            callback);
                } else if (cat.getCode().equals("favorite_news")) {
                    // The favourites feed also switches the model into favourite mode.
                    model.setFavoriteFilter(true);
                    newsServiceOperations.listFavouriteRssMessage(filter.getStartRow(), filter.getEndRow() + 60 - 1,
                            callback);
                }
            } catch (SQLException e) {
                // A database error is only printed, and no request is sent.
                e.printStackTrace();
            }
        }else if(filter.getCategoryCode() != null) {
            try{
                if (filter.getCategoryCode().equals("team_news")) {
                    List<String> favouriteTeams = new ArrayList<String>();
                    for (Team t : TeamDbUtil.getFavouriteTeams(localDb)) {
                        favouriteTeams.add(t.getName());
                    }
                    newsServiceOperations.listFetchedTeamRssMessage(filter.getStartRow(), filter.getEndRow() + 60 - 1,
                            favouriteTeams, callback);
                } else if (filter.getCategoryCode().equals("blog_news")) {
                    newsServiceOperations.listFetchedBlogRssMessage(filter.getStartRow(), filter.getEndRow() + 60 - 1,
                            callback);
                } else if (filter.getCategoryCode().equals("favorite_news")) {
                    model.setFavoriteFilter(true);
                    newsServiceOperations.listFavouriteRssMessage(filter.getStartRow(), filter.getEndRow() + 60 - 1,
                            callback);
                }
            }catch(SQLException e) {
                e.printStackTrace();
            }
            
        }else {
            // With neither an id nor a code, the general NFL feed is used.
            newsServiceOperations.listFetchedNFLRssMessage(filter.getStartRow(), filter.getEndRow() + 60 - 1,
                    callback);
        }
    }

    /**
     * A kiválasztott hírt a kedvencek közé menti.
     */
    public void addFavoriteNews() {
        // Converts the selected list item to a message and then to a database entity. An entity
        // without an id gets the next value from the local sequence before it is inserted.
        RssNews rn = null;
        try {
            rn = RssNewsDao.fromVO(localDb, RssNewsDao.convertItemToRssMessageVo(model.getSelectedItem()));
            if (rn.getId() == null) {
                rn.setId(LocalDbSequenceGenerator.getNextLongValue(getContext()));
            }
            localDb.getDaoImpl(RssNews.class).create(rn);
            
            view.refreshView();
            ((IBaseView) view).makeShortText(hu.obratix.nfl.R.string.msg_news_archived);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Törli a kiválasztott hírt a kedvencek közül.
     */
    public void removeFavoriteNews() {
        // Loads the stored entity by the selected item's id and deletes it. It then drops the item
        // from the sub-list and lowers the total row count by one, so the shown list and its count
        // match the table.
        RssNews rn = null;
        try {
            rn = RssNewsDao.fromVO(localDb, model.getSelectedItem().getId());
            localDb.getDaoImpl(RssNews.class).delete(rn);
            ((ListAndFilterModel) model).getSubList().remove(((ListAndFilterModel) model).getSelectedItem());
            model.getFilter().setTotalRow(model.getFilter().getTotalRow() - 1);
            view.refreshView();
            Toast.makeText(getContext(), getContext().getResources().getString(hu.obratix.nfl.R.string.msg_news_delete_from_archived), Toast.LENGTH_SHORT).show();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false both when the selected item is not stored as a favourite and when the lookup
     * throws.
     */
    public boolean isFavourite() {
        boolean result = false;
        try {
            result = NewsDbUtil.isFavourite(localDb, model.getSelectedItem());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Requests the next window with fetchedCallback as the receiver while holding the filter's
     * monitor, which serialises calls synchronising on the same filter. Only the general NFL feed
     * asks for exactly the next 60 rows, end row + 1 to end row + 60 (end 59 gives 60..119). The
     * category feeds again request start row to end row + 59.
     */
    public void readFetchDataForward() {
        synchronized (model.getFilter()) {
            NFLNewsFilter filter = model.getFilter();

            if (filter.getCategory() != null) {
                try {
                    Category cat = (Category) localDb.getDaoImpl(Category.class).queryForId(filter.getCategory());
                    if (cat.getCode().equals("team_news")) {
                        List<String> favouriteTeams = new ArrayList<String>();
                        for (Team t : TeamDbUtil.getFavouriteTeams(localDb)) {
                            favouriteTeams.add(t.getName());
                        }
                        newsServiceOperations.listFetchedTeamRssMessage(filter.getStartRow(), filter.getEndRow() + 60
                                - 1, favouriteTeams,fetchedCallback);
                    } else if (cat.getCode().equals("blog_news")) {
                        // In this method, only the blog branch stores the category code in the
                        // filter.
                        filter.setCategoryCode(cat.getCode());
                        newsServiceOperations.listFetchedBlogRssMessage(filter.getStartRow(), filter.getEndRow() + 60
                                - 1, fetchedCallback);
                    } else if (cat.getCode().equals("favorite_news")) {
                        model.setFavoriteFilter(true);
                        newsServiceOperations.listFavouriteRssMessage(filter.getStartRow(), filter.getEndRow() + 60
                                - 1, fetchedCallback);
                        
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }else if(filter.getCategoryCode() != null) {
                try{
                    if (filter.getCategoryCode().equals("team_news")) {
                        List<String> favouriteTeams = new ArrayList<String>();
                        for (Team t : TeamDbUtil.getFavouriteTeams(localDb)) {
                            favouriteTeams.add(t.getName());
                        }
                        newsServiceOperations.listFetchedTeamRssMessage(filter.getStartRow(), filter.getEndRow() + 60
                                - 1, favouriteTeams,fetchedCallback);
                    } else if (filter.getCategoryCode().equals("blog_news")) {
                        newsServiceOperations.listFetchedBlogRssMessage(filter.getStartRow(), filter.getEndRow() + 60
                                - 1, fetchedCallback);
                    } else if (filter.getCategoryCode().equals("favorite_news")) {
                        model.setFavoriteFilter(true);
                        newsServiceOperations.listFavouriteRssMessage(filter.getStartRow(), filter.getEndRow() + 60
                                - 1, fetchedCallback);
                        
                    }
                }catch(SQLException e) {
                    e.printStackTrace();
                }
                
            }else {
                newsServiceOperations.listFetchedNFLRssMessage(filter.getEndRow() + 1, filter.getEndRow() + 60, fetchedCallback);
            }
        }
    }

}
