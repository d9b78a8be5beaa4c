package hu.obratix.nfl.modules.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.obratix.android.http.AuthWebViewClient;
import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.IBaseView;
import hu.obratix.android.view.fragment.BaseFragment.FragmentEvent;
import hu.obratix.android.view.pager.ObratixPagerAdapter;
import hu.obratix.android.view.pager.PagerFragment;
import hu.obratix.core.vo.FetchResponse;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.news.dao.RssNewsDao;
import hu.obratix.modules.news.db.NewsPrefs;
import hu.obratix.news.vo.RssMessageListItemVo;
import hu.obratix.news.vo.RssMessageVo;
import hu.obratix.nfl.NFLPrefs;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.NFLFullPagerView;
import hu.obratix.nfl.modules.RefreshedPagerFragment;
import hu.obratix.nfl.modules.menu.NFLMenuMode;
import hu.obratix.nfl.modules.news.db.NewsDbUtil;
import hu.obratix.nfl.modules.news.rest.NFLNewsServiceOperations;
import hu.obratix.nfl.modules.team.db.Team;
import hu.obratix.nfl.modules.team.db.TeamDbUtil;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import roboguice.RoboGuice;

/**
 * An implementation of ObratixPagerAdapter.
 *
 */
public class NFLPagerAdapterToNewsView extends ObratixPagerAdapter<RssMessageListItemVo> implements RefreshedPagerFragment{
	
	private static final int ARCHIVE_MENU_ID = 101;
	private static final int REMOVE_FROM_ARCHIVE_MENU_ID = 100;

	private LinearLayout fullNewsDetailsLayout;
	private TextView fullNewsDetailsText;

	private static final int OFFSET = 30;
	private static int POSITION_REQUEST = 0;
	
	private String categoryCode;

	/**
	 * Downloader that fetch images from different resources
	 */
	private ImageDownloader downloader;

	/**
	 * Database
	 */
	private ILocalDb localDb;
	
	/**
	 * HTTP REST client delegate
	 */
	private NFLNewsServiceOperations oper;
	
	private boolean inProgress = false;
	
	private Set<Integer> startRowSet = new HashSet<Integer>();
	
	/**
	 * News preferences
	 */
	private NewsPrefs prefs = new NewsPrefs();

	/**
	 * Favorite mode flag. True if user set the news in favorite list. It is needed to 
	 * separate from items view. 
	 */
	private boolean isFavoriteMode = false;

	
	/**
	 * Callback from server.
	 */
	private DefaultCallback<FetchResponse<RssMessageVo>> fetchResponseCallback =
			new DefaultCallback<FetchResponse<RssMessageVo>>() {
		
		@Override
		public void receiveResult(Bundle resultData,
				FetchResponse<RssMessageVo> resp) {
			// fill elemList buffer
			List<Integer> pos = new ArrayList<Integer>();
			// Maps the received items to positions from startRow up to, but not including, endRow.
			// If more items arrived than that range holds, endRow itself is added. For example,
			// startRow 30 and endRow 59 give 29 positions, and with 30 items position 59 is
			// appended.
			for( int j=resp.getStartRow(); j<resp.getEndRow(); j++){
				pos.add(j);
			}
			if( pos.size() < resp.getData().size() ) {
				pos.add(resp.getEndRow());
			}
			fillElemBuffer(RssNewsDao.convertToRssMessageListItemVoList(resp.getData()), pos);
			// Cleared by whichever response arrives, even if requests for other pages are still
			// pending.
			inProgress = false;
		}
	};

	
	/**
	 * News list supports server paging. The server fetch only one page counts 30 items from the server
	 * and cache it.
	 */
	
	@Override
	public void init(PagerFragment pager_, Long parentId, 
			List<Long> categories, long[] idList, List<RssMessageListItemVo> loadedList){
		
		this.parentId = parentId;
		
		super.init(pager_);
		
		this.oper = new NFLNewsServiceOperations(this.activity);
			
		// Injected only when not already set, so repeated init calls keep the existing database.
		if( this.localDb == null ){
			// initialize Database
	        this.localDb =
	        		RoboGuice.getInjector(this.activity).
	        			getInstance(ILocalDb.class);
		}
        
		this.downloader = new ImageDownloader(this.activity, 1000);
		
		if( loadedList == null){
			
			// download data from server
			DefaultCallback<FetchResponse<RssMessageVo>> countCallback =
					new DefaultCallback<FetchResponse<RssMessageVo>>() {
	
						@Override
						public void receiveResult(Bundle resultData,
								FetchResponse<RssMessageVo> resp) {
							
							// fill idlist (need for pager)
							List<Long> ids = new ArrayList<Long>();
							for( long i=0; i<resp.getTotalRows(); i++){
								ids.add(i);
							}
							setIdListOnly(ids.toArray(new Long[resp.getTotalRows()]));
							
							setLoadingData(false);
							notifyDataSetChanged();
							
							// load first buffer fill
							loadBufferIfNeeded(pager.getPager().getCurrentItem());
						}
					};
			if( "blog_news".equals(this.categoryCode) ){
				this.oper.listFetchedBlogRssMessage(0, 0, countCallback);
			} else if( "team_news".equals(this.categoryCode) ){
				this.oper.listFetchedTeamRssMessage(0, 0, getFavouriteTeamChannels(), countCallback);
			} else {
				this.oper.listFetchedNFLRssMessage(0, 0, countCallback);
			}
		} else {

			// set list as idList
			setElemAndIdList(loadedList, idList);
			setLoadingData(false);
			notifyDataSetChanged();
							
			// load first buffer fill
			loadBufferIfNeeded(getPosition());
		}

	}


	/**
	 * printing elements in pagerview. Depending on view mode (thumbnails mode or full details mode) 
	 * choose the proper layout.
	 *  
	 * @param collection pagerview to add to view the prepared item
	 * @param position
	 */
	@Override
	public Object instantiateItem(View collection, int position) {

		LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		// if item in the list at position is NULL 
		if( getItem(position) == null) 
			loadById(idList[position], position);
			
		View newsView=null;
		if( this.pager.fullMode ){ 
			newsView = setItemsForDetailsView(inflater, position); 
		}else { 
			newsView = setItemsForGalleryView(inflater, position);
		}

		((ViewPager) collection).addView(newsView, 0);

		return newsView;

	}
	
	/**
	 * Thumbnails view container
	 * 
	 * 	newsDetails: News text area, which contains the title of news  
	 * 	textName: headline of news
	 *  newsImage: image that matches with news
	 * 
	 */
	@SuppressLint("InflateParams")
	private View setItemsForGalleryView(LayoutInflater inflater, int position){
		
		View newsGalleryView=inflater.inflate(R.layout.news_gallery_item, null);

		TextView newsDetails=(TextView)newsGalleryView.findViewById(R.id.newsDetails);
		TextView textName=(TextView)newsGalleryView.findViewById(R.id.textName);
		ImageView newsImage=(ImageView)newsGalleryView.findViewById(R.id.newsImage); 
		
		RssMessageListItemVo item = this.getItem(position);
		if( item != null) {
			// Falls back to the link when the name is empty. If both are empty, the headline text
			// is left unset.
			if( !item.getName().equals("") ){
				textName.setText(item.getName());
				
			} else if( (item.getLink() != null) && !(item.getLink().equals("")) ){
				
				textName.setText(item.getLink());
			}
			newsDetails.setText(item.getDescription());
			if( item.getImageUrl() != null){
				downloader.downloadExternalImage(item.getImageUrl(), newsImage);
			}
		}
		
		tap(this.pager, newsGalleryView, position);
		
		return newsGalleryView;
	}
	
	
	/**
	 * Details view container
	 * 
	 * 	@webView: if item is web resource (web page) use this component to view it
	 *  @fullNewsDetailsText: if item is full text this component is use for view it
	 *  @fullNewsDetailsLayout: container for @fullNewsDetailsText
	 *  @headline: news headline
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "InflateParams" })
	private View setItemsForDetailsView(LayoutInflater inflater, int position){

		View newsDetailsView=inflater.inflate(R.layout.base_full_news_fragment, null);

        TextView headline = (TextView) newsDetailsView.findViewById(R.id.headline);
        WebView webView  = (WebView) newsDetailsView.findViewById(R.id.newsWebText);
        
        ImageView prev = (ImageView) newsDetailsView.findViewById(R.id.prev);
        ImageView next = (ImageView) newsDetailsView.findViewById(R.id.next);
        this.fullNewsDetailsLayout  = (LinearLayout)newsDetailsView.findViewById(R.id.fullNewsDetailsLayout);
        this.fullNewsDetailsText  = (TextView)newsDetailsView.findViewById(R.id.fullNewsDetailsText);
        
        prev.setVisibility(View.GONE);
        next.setVisibility(View.GONE);
        
		RssMessageListItemVo selected = this.getItem(position);
		if( selected == null ) {
			return newsDetailsView;
		}
		headline.setText(selected.getTitle());
		
		// type web
		if( !selected.getHighlighted() ) {
			
			String url = selected.getLink();
			// Links starting with getHtml are server-relative document paths. They are prefixed
			// with the configured server URL and context path and loaded through
			// AuthWebViewClient. Other links load unchanged.
			if(url.startsWith("getHtml")){
				ObratixPrefs obratixPrefs = new ObratixPrefs();
				url ="http://"+obratixPrefs.getHttpServerUrl(activity) +
						ObratixPrefs.CONTEXT_PATH(activity)+"/resources/document/"+url;
				webView.setWebViewClient(new AuthWebViewClient());
			}
			
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			webView.setWebChromeClient(new WebChromeClient());
			webView.loadUrl(url);
            
            webView.setVisibility(View.VISIBLE);
            this.fullNewsDetailsLayout.setVisibility(View.GONE);
            
		} else {
			
			this.fullNewsDetailsText.setText(selected.getDescription());
			this.fullNewsDetailsLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
		}
		
		return newsDetailsView;
	}
	
	
	/* (non-Javadoc)
	 * @see hu.obratix.android.view.pager.ObratixPagerAdapter#getPosition()
	 */
	@Override
	public int getPosition() {
		return prefs.getPosition(activity);
	}
	
	
	/* (non-Javadoc)
	 * @see hu.obratix.android.view.pager.ObratixPagerAdapter#getSupportedActionTypes(int)
	 */
	@Override
	public List<FragmentEvent> getSupportedActionTypes(int selectedPosition){
			
		// No fragment actions are supported, so this always returns an empty list.
		ArrayList<FragmentEvent> list = new ArrayList<FragmentEvent>();
		return list;
	}


	/**
	 * Load items from server by idParameter list and position list. A page is skipped
	 * while a request is in progress and that page has already been requested.
	 * 
	 * @param idParameter element ids
	 * @param positions A list of position of the items in the loaded list to load 
	 */
	@Override
	protected void loadByIds( ArrayList<Long> idParameter, List<Integer> positions) {
		
		for( Integer i: positions ){
			
			if( elemList.get(i) == null ){
				
				// Rounds the position down to the start of its page of OFFSET items. For example,
				// position 47 gives startRow 30, and rows 30 to 59 are requested.
				Integer startRow = (i / OFFSET) * OFFSET;
				
				// if there is no an existing fetching request only
				if( !inProgress || 
						( inProgress && !this.startRowSet.contains(startRow)) ){
					
					inProgress = true; // set request inProgress status
					this.startRowSet.add(startRow);
					
					if( this.categoryCode != null){
											
						// BLOG news mode
						if( this.categoryCode.equals("blog_news") ){	
							this.oper.listFetchedBlogRssMessage(startRow, startRow+OFFSET -1,
									fetchResponseCallback);
							
						// fetching favourites team's news	
						} else if(this.categoryCode.equals("team_news")){
							
							// On a database error the channel list may be partial or empty, and
							// the request is still sent.
							List<String> channels = getFavouriteTeamChannels();
							
							this.oper.listFetchedTeamRssMessage(startRow, startRow+OFFSET -1 , channels,
									fetchResponseCallback);
						}
						
					// fetching all news
					} else {
						
						this.oper.listFetchedNFLRssMessage(startRow, startRow+OFFSET -1,
								fetchResponseCallback);						
					}

				}
		}}
	}
	

    /**
     * Method called on an activity event.
     * 
     */
    @Override
    public void onFragmentEvent(FragmentEvent fe, int selectedPosition) {
        Intent intent;
        if (fe == FragmentEvent.element_details) {
            intent = new Intent(this.activity, NFLFullPagerView.class);
            
            // The position is stored before launching, so getPosition, which reads the same prefs,
            // lets the full view open at this item. The element and id lists are passed so that
            // view can start without the initial fetch.
            storePosition(selectedPosition);
            intent.putExtra("PagerFragment_full_screen_mode", true);
            intent.putExtra("PagerFragment_element_list", (Serializable) elemList);
            intent.putExtra("PagerFragment_id_list", idList);
            intent.putExtra("ItemsListView_FILTER_PARENT_ID", parentId);
            this.pager.startActivityForResult(intent, POSITION_REQUEST);
     			
        } 
    }
    
    /**
     * Stores the selected position.
     * @param pos selected position
     */
	@Override
	protected void storePosition(int pos) {
		this.prefs.setPosition(this.activity, pos);
	}
    
    
	/* (non-Javadoc)
	 * @see hu.obratix.android.view.pager.ObratixPagerAdapter#onPrepareOptionsMenu(android.view.Menu, int)
	 */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu, int selectedPosition) {
    	
    	boolean ret = false;
        // Archive actions are offered only in full mode and outside favorite mode. The item's
        // favorite state decides between the remove entry and the archive entry.
        if (this.pager.fullMode && !this.isFavoriteMode && this.getItem(selectedPosition) != null) {
        	
			RssMessageListItemVo selected = this.getItem(selectedPosition);
	    	
	    	if( isItemFavorite(selected) ){
		        menu.add(0, REMOVE_FROM_ARCHIVE_MENU_ID, 
		                0, this.activity.getString(R.string.delete)).setIcon(
		                    R.drawable.option_menu_del_favorite);	    			
	    	} else {
		        menu.add(0, ARCHIVE_MENU_ID, 
		                0, this.activity.getString(R.string.lbl_archive)).setIcon(
		                    R.drawable.option_menu_add_favorite);	    		
	    	}
	        ret = true;
        }
        return ret;
    }
	

	/* (non-Javadoc)
	 * @see hu.obratix.android.view.pager.ObratixPagerAdapter#onOptionsItemSelected(android.view.MenuItem, int)
	 */
    @Override
    public boolean onOptionsItemSelected(MenuItem item, int selectedPosition) {
        
    	boolean ret = true;
        RssMessageListItemVo newItem = this.getItem(selectedPosition);
    	
        // add news to archive
        if (item.getItemId() == ARCHIVE_MENU_ID) {
        	        	
            this.oper.createArchiveNews(newItem, new DefaultCallback<ResponseVO>() {
				@Override
				public void receiveResult(Bundle resultData, ResponseVO resp) {
					
					((IBaseView)activity).makeShortText(R.string.msg_news_archived);
				}
            	
            });

        // remove news form archive
        } else if (item.getItemId() == REMOVE_FROM_ARCHIVE_MENU_ID) {
        	
            this.oper.removeArchiveNews(newItem, new DefaultCallback<ResponseVO>() {

				@Override
				public void receiveResult(Bundle resultData, ResponseVO resp) {
					
					((IBaseView)activity).
					makeShortText(R.string.msg_news_delete_from_archived);
				}
            	
            });
        } else {
        	ret = false;
        }
        return ret;

	}
    
    
    private List<String> getFavouriteTeamChannels(){
    	List<String> channels = new ArrayList<String>();
    	try {
    		for( Team team: TeamDbUtil.getFavouriteTeams(localDb) ){
    			channels.add(team.getName());
    		}
    	} catch (SQLException e) {
    		e.printStackTrace();
    	}
    	return channels;
    }

	/**
	 * Checker if item is in favorite list.
	 * @param selected
	 * @return 
	 */
    private boolean isItemFavorite(RssMessageListItemVo selected){
    	
    	// A database error is reported as not favorite, so the archive entry is shown.
    	boolean ret = false;
		try {
			ret = NewsDbUtil.isFavourite(this.localDb, selected);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ret;
    }


	/**
	 * Getter for isFavoriteMode.
	 * 
	 * @return the isFavoriteMode
	 */
	public boolean isFavoriteMode() {
		return isFavoriteMode;
	}


	/**
	 * Setter for isFavoriteMode.
	 * 
	 * @param isFavoriteMode the isFavoriteMode to set
	 */
	public void setFavoriteMode(boolean isFavoriteMode) {
		this.isFavoriteMode = isFavoriteMode;
	}

	/**
	 * Getter for categoryCode.
	 * 
	 * @return the categoryCode
	 */
	public String getCategoryCode() {
		return categoryCode;
	}


	/**
	 * Setter for categoryCode.
	 * 
	 * @param categoryCode the categoryCode to set
	 */
	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}


	@Override
	public void refreshData() {
		NFLPrefs nflPrefs = new NFLPrefs();
		// In team mode the need-refresh flag is cleared and the activity closes instead of
		// reloading.
		if(nflPrefs.getMenuMode(this.activity).equals(NFLMenuMode.TEAM)){
			nflPrefs.setNeedRefresh(this.activity, false);
			this.activity.finish();
		}		
	}

}
