/*
 * Shows one post at a time from a list handed in by the launching Intent, with prev and next
 * arrows to step through it. onCreateImpl binds the views, loads the list and start index into the
 * model, then wires the arrows and renders through setTexts, which every arrow click calls again.
 * Comments fill a list through FbFeedCommentListAdapter, and activity results go to a lazily built
 * FacebookUtil.
 */
package hu.obratix.modules.facebook.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.util.ViewUtil;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.facebook.vo.FacebookPostItem;
import hu.obratix.modules.userprofile.facebook.FacebookUtil;

import java.util.List;

public class FacebookPostView extends BaseFragmentActivity<FacebookPostListPresenter, ListAndFilterModel<FacebookPostItem, FacebookPostListFilter>> {
	/**
	 * Extra keys: RSS_LIST must hold a serializable List of FacebookPostItem, and POSITION the
	 * index to show first.
	 */
	public static final String RSS_LIST = "rssList";
	public static final String POSITION = "position";
	@Inject private FacebookPostListPresenter presenter;
	private ImageView prev, next;
	private LinearLayout fullNewsDetailsLayout;
	private TextView fullNewsDetailsText;
	private LinearLayout layoutFeedComments;
	private ListView feedCommentsList;
	private TextView headline;
	
	private FacebookUtil facebookUtil = null;
	
	@Override
	protected void onCreateImpl(final Bundle savedInstanceState) throws Throwable {
		afterOnCreate(R.layout.feed_full_view, presenter, new ListAndFilterModel<FacebookPostItem, FacebookPostListFilter>(), R.string.title_news);
		
		headline = (TextView)findViewById(R.id.headline);
		prev = (ImageView)findViewById(R.id.prev);
		next = (ImageView)findViewById(R.id.next);
		fullNewsDetailsLayout = (LinearLayout)findViewById(R.id.fullNewsDetailsLayout);
		fullNewsDetailsText = (TextView)findViewById(R.id.fullNewsDetailsText);
		layoutFeedComments = (LinearLayout)findViewById(R.id.layoutFeedComments);
		feedCommentsList = (ListView)findViewById(R.id.feedCommentsList);
		
		// Both extras are required; without them the model stays empty, the arrows get no
		// listeners and setTexts never runs, since it needs a selected item.
		if (getIntent().hasExtra(RSS_LIST) && getIntent().hasExtra(POSITION)) {
			model.setItems((List<FacebookPostItem>)getIntent().getSerializableExtra(RSS_LIST));
			presenter.afterStaticDataSet();
			model.setSelectedItemByIndex(getIntent().getIntExtra(POSITION, 0));
			setListenersToButtons();
			setTexts();
		}
	}
	
	private void setTexts() {
		// Arrows hide at the ends: with three items, index 0 hides prev and index 2 (size 3 minus
		// 1) hides next, so a hidden arrow cannot be clicked past the bounds.
		if (model.getSelectedIndex() <= 0) {
			prev.setVisibility(View.GONE);
		} else {
			prev.setVisibility(View.VISIBLE);
		}
		
		if (model.getSelectedIndex() >= model.getSubList().size() -1) {
			next.setVisibility(View.GONE);
		} else {
			next.setVisibility(View.VISIBLE);
		}
		
		FacebookPostItem selected = model.getSelectedItem();
		
		headline.setText(selected.getTitle());
		fullNewsDetailsText.setText(selected.getDescription());
		fullNewsDetailsLayout.setVisibility(View.VISIBLE);
		
		// A null or empty comment list hides the whole comments section instead of showing an
		// empty list.
		if (model.getSelectedItem().getComments() != null && model.getSelectedItem().getComments().size() != 0) {
			layoutFeedComments.setVisibility(View.VISIBLE);
			
			FbFeedCommentListAdapter newsAdapter = new FbFeedCommentListAdapter(this, model.getSelectedItem().getComments());
			feedCommentsList.setAdapter(newsAdapter);
			// Runs after setAdapter so the helper sees the new rows.
			ViewUtil.setListViewHeightBasedOnChildren(this, feedCommentsList);
		} else {
			layoutFeedComments.setVisibility(View.GONE);
		}
	}

	@Override
	public void refreshView() {
		
	}

	private void setListenersToButtons() {
		prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click moves the model position, then re-renders arrows, text and comments
				// for the new item.
				model.decrementPosition();
				setTexts();
			}
		});
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				model.incrementPosition();
				setTexts();
			}
		});
	}
	
    @Override 
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
        super.onActivityResult(requestCode, resultCode, data); 
        // onCreate never builds the helper, so it is created here on first use before the result
        // is passed on.
        initFacebookUtil();
        facebookUtil.getFacebook().authorizeCallback(requestCode, resultCode, data); 
    } 
    
    private void initFacebookUtil() {
    	if (facebookUtil == null) {
    		facebookUtil = new FacebookUtil(this);
    		facebookUtil.init();
    	}
    }

	@Override
	public String getScreenCode() {
		return "news_details";
	}
}
