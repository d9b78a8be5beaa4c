/*
 * Shows one news item from a list handed over in the launching intent, either as a web page or, in
 * offline mode, as its plain description. onCreateImpl loads the list into the model, selects the
 * given position and calls setTexts. setTexts reads the model's selected item and sets up the
 * WebView and its client for that item's link. Flings on the WebView and the prev/next buttons
 * move the model's position and call setTexts again. The options menu adds or deletes the item as
 * a favourite through the shared presenter, and the back key blanks the page and takes transient
 * audio focus, which onDestroy gives back.
 */
package hu.obratix.nfl.modules.news.client;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.http.AuthWebViewClient;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.modules.news.client.IFullNewsView;
import hu.obratix.news.vo.RssMessageListItemVo;
import hu.obratix.nfl.R;

import java.util.List;

public class FullNewsView extends BaseFragmentActivity<NFLNewsListPresenter, ListAndFilterModel<RssMessageListItemVo, NFLNewsFilter>> implements
        IFullNewsView {

    /**
     * Intent extra keys read in onCreateImpl. RSS_LIST must hold a serializable List of items and
     * POSITION an int index, and both must be present for an item to be shown. BLOG_NEWS and
     * FAVOURITE are checked only for presence.
     */
    public final static String RSS_LIST = "rssList";
    public final static String POSITION = "position";
    public final static String BLOG_NEWS = "blog_news";
    public final static String FAVOURITE = "favourite";
    private TextView headline;
    private ImageView prev;
    private ImageView next;
    private WebView newsBody;
    private LinearLayout fullNewsDetailsLayout;
    private TextView fullNewsDetailsText;
    /**
     * Set only in onBackPressed and released in onDestroy, so it is non-null only after the back
     * key was handled.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Fling limits that onFling compares against MotionEvent coordinates, which are in pixels, and
     * against fling velocity, which is in pixels per second.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Item ids for the two menu entries added in onPrepareOptionsMenu and matched in
     * onOptionsItemSelected; only one of them is added at a time.
     */
    private static final int DELETE_MENU_ID = 996;
    private static final int ADD_FAVORITE_NEWS_MENU_ID = 995;

    @Inject
    private NFLNewsListPresenter presenter;

    @Override
    protected void onCreateImpl(final Bundle savedInstanceState) throws Throwable {

        // The base class gets the layout resource here, so every view lookup below must come after
        // this call.
        super.afterOnCreate(R.layout.base_full_news_view, presenter, new ListAndFilterModel<RssMessageListItemVo, NFLNewsFilter>(), R.string.title_news);
        final GestureDetector gestureDetector = new GestureDetector(this, new MyGestureDetector());

        headline = (TextView) findViewById(R.id.headline);
        newsBody = (WebView) findViewById(R.id.newsWebText);
        // The WebView's touches go first to the gesture detector, and its result is returned, so
        // an event the detector consumes can be kept from the page.
        newsBody.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(final View v, final MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        // Both arrows start hidden; setListenersToButtons wires them, but nothing in this class
        // makes them visible again.
        prev = (ImageView) findViewById(R.id.prev);
        prev.setVisibility(View.GONE);
        next = (ImageView) findViewById(R.id.next);
        next.setVisibility(View.GONE);

        fullNewsDetailsLayout = (LinearLayout) findViewById(R.id.fullNewsDetailsLayout);
        fullNewsDetailsText = (TextView) findViewById(R.id.fullNewsDetailsText);

        if (getIntent().hasExtra(RSS_LIST) && getIntent().hasExtra(POSITION)) {

            @SuppressWarnings("unchecked")
            final List<RssMessageListItemVo> list = (List<RssMessageListItemVo>) getIntent().getSerializableExtra(RSS_LIST);
            // Order matters: the items go in first, then the presenter is told the static data is
            // set, then the index is selected, and setTexts reads that selected item. A missing
            // POSITION falls back to index 0.
            model.setItems(list);

            presenter.afterStaticDataSet();

            model.setSelectedItemByIndex(getIntent().getIntExtra(POSITION, 0));

            setListenersToButtons();

            setTexts();
        }

        if (getIntent().hasExtra(BLOG_NEWS)) {
            newsBody.getSettings().setUseWideViewPort(true);
            newsBody.getSettings().setLoadWithOverviewMode(true);
        }

        if (getIntent().hasExtra(FAVOURITE)) {
            model.setFavoriteFilter(true);
        }
    }

    /**
     * Shows the model's currently selected item. It must only run once the model has a selection,
     * since the title is read from that item without a null check.
     */
    private void setTexts() {
        final RssMessageListItemVo selected = model.getSelectedItem();
        headline.setText(selected.getTitle());

        if (!ObratixHttpStatus.isOfflineMode(getApplicationContext())) {

            String url = selected.getLink();
            final ObratixPrefs obratixPrefs = new ObratixPrefs();
            String authNeededPrefix = "http://" + obratixPrefs.getHttpServerUrl(this);
            authNeededPrefix += ObratixPrefs.CONTEXT_PATH(this) + "/resources";

            if (url.startsWith("getHtml")) {
                url = authNeededPrefix + "/document/" + url;
                newsBody.setWebViewClient(new AuthWebViewClient());
            } else if (url.startsWith("http://")) {
                if (url.startsWith(authNeededPrefix)) {
                    newsBody.setWebViewClient(new AuthWebViewClient());
                } else {
                    newsBody.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                }
            }

            newsBody.getSettings().setJavaScriptEnabled(true);
            newsBody.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            newsBody.setWebChromeClient(new WebChromeClient());
            newsBody.loadUrl(url);
            newsBody.setVisibility(View.VISIBLE);
            fullNewsDetailsLayout.setVisibility(View.GONE);
        } else {
            fullNewsDetailsText.setText(selected.getDescription());
            fullNewsDetailsLayout.setVisibility(View.VISIBLE);
            newsBody.setVisibility(View.GONE);
        }
    }

    /**
     * Position changes are shown by calling setTexts directly, so this callback has nothing to
     * update.
     */
    @Override
    public void refreshView() {
        // do nothing
    }

    /**
     * Each click moves the model position by one and redraws; what happens at either end of the
     * list is left to the model.
     */
    private void setListenersToButtons() {
        prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                model.decrementPosition();
                setTexts();
            };
        });

        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                model.incrementPosition();
                setTexts();
            };
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        menu.removeItem(R.id.mi_info);

        // Outside the favourite list, an item the presenter does not report as a favourite gets
        // the add entry; otherwise the delete entry is shown.
        if (!model.isFavoriteFilter() && !presenter.isFavourite()) {
            menu.add(Menu.NONE, ADD_FAVORITE_NEWS_MENU_ID, 1, getString(R.string.lbl_archive)).setIcon(R.drawable.option_menu_add_favorite);
        } else {
            menu.add(Menu.NONE, DELETE_MENU_ID, 1, getString(R.string.delete)).setIcon(R.drawable.option_menu_del_favorite);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        super.onOptionsItemSelected(item);

        // Deleting also closes the screen, since the shown item was just removed; adding keeps it
        // open.
        if (item.getItemId() == ADD_FAVORITE_NEWS_MENU_ID) {
            presenter.addFavoriteNews();
        } else if (item.getItemId() == DELETE_MENU_ID) {
            presenter.removeFavoriteNews();
            finish();
        }

        return true;
    }

    /**
     * Turns horizontal flings on the WebView into position changes. Example: a fling from x 400 to
     * x 250 with a vertical drift of 30 and velocityX of -900 passes all three limits (150 > 120,
     * 30 < 250, 900 > 200) and calls decrementPosition. A drift above 250 rejects the fling. Any
     * exception while moving or redrawing is dropped, and false is always returned.
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            try {
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                    return false;
                }

                // right to left swipe
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    model.decrementPosition();
                    setTexts();
                } // left to right swipe
                else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    model.incrementPosition();
                    setTexts();
                }
            } catch (final Exception e) {
                // nothing
            }

            return false;
        }

        /**
         * Returning true reports the down event as handled, so the touch listener keeps receiving
         * the gesture and onFling can fire.
         */
        @Override
        public boolean onDown(final MotionEvent e) {
            return true;
        }

    }

    @Override
    public String getScreenCode() {
        return "news_details";
    }

    @Override
    protected void onDestroy() {
        if (audioFocusListener != null) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).abandonAudioFocus(audioFocusListener);
            audioFocusListener = null;
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public void onBackPressed() {
        // After the default back handling, the page is replaced with a blank one to unload its
        // content. Transient audio focus is then requested with an empty listener, which tells
        // other focus holders that they have lost focus for a while. The listener is kept so that
        // onDestroy can abandon the focus.
        super.onBackPressed();
        newsBody.loadUrl("about:blank");
        final AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

            @Override
            public void onAudioFocusChange(final int focusChange) {
            }
        };
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
