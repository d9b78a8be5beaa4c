/*
 * Configures a pager fragment from its launching intent. It reads the full-screen flag, the
 * optional element list, id list, category filter and parent id, then picks the adapter class for
 * the menu sub-mode stored in MenuPrefs. It instantiates that adapter, applies the NFL news
 * options and initialises it. Between resume and pause it holds transient music audio focus. On
 * resume it asks the adapter to refresh when NFLPrefs reports a refresh is needed and the adapter
 * implements RefreshedPagerFragment.
 */
package hu.obratix.nfl.modules;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.Menu;

import hu.obratix.android.view.pager.ObratixPagerAdapter;
import hu.obratix.android.view.pager.PagerFragment;
import hu.obratix.modules.menu.client.MenuPrefs;
import hu.obratix.modules.menu.client.MenuPrefsData;
import hu.obratix.nfl.NFLPrefs;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.news.NFLPagerAdapterToNewsView;

import java.util.List;

public class NFLPagerFragment extends PagerFragment {

    /**
     * Read on every resume to decide whether adapter data must be reloaded.
     */
    private NFLPrefs nflPrefs = new NFLPrefs();

    /**
     * The same listener instance is passed to both the request and the abandon call, so the system
     * can match the two.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener =
            new AudioManager.OnAudioFocusChangeListener() {

                @Override
                public void onAudioFocusChange(int focusChange) {
                }
            };

    @SuppressWarnings("unchecked")
    @Override
    public void initComponentFromIntent(Intent intent) {
        // A null intent or a missing extra leaves full mode off.
        if (intent != null
                && intent.getBooleanExtra(
                        "PagerFragment_full_screen_mode",
                        false)) {
            this.fullMode = true;
        } else {
            this.fullMode = false;
        }

        // Both stay null when their extras are absent and are handed to the adapter's init as
        // null.
        List<?> pagerDataList = null;
        long[] idList = null;
        if (intent != null
                && intent.hasExtra("PagerFragment_element_list")) {
            pagerDataList = (List<?>) intent.getSerializableExtra("PagerFragment_element_list");
        }

        if (intent != null
                && intent.hasExtra("PagerFragment_id_list")) {
            idList = intent.getLongArrayExtra("PagerFragment_id_list");
        }

        try {
            MenuPrefs prefs = new MenuPrefs();
            // Falls back to the config_pager_firstpage string resource when no sub-mode has been
            // stored.
            String menuMode = prefs.getString(getActivity(),
                    MenuPrefsData.MENU_SUB_MODE,
                    getText(R.string.config_pager_firstpage).toString());

            List<Long> categoryList = null;
            if (intent != null
                    && intent.hasExtra("ItemsListView_FILTER_CATEGORY_ID_LIST")) {
                categoryList =
                        (List<Long>) intent
                                .getSerializableExtra("ItemsListView_FILTER_CATEGORY_ID_LIST");
            }
            // Boxed Long, so no parent filter (null) is distinct from a stored id; the 0 default
            // is never returned because hasExtra is checked first.
            Long parentId = null;
            if (intent != null
                    && intent.hasExtra("ItemsListView_FILTER_PARENT_ID")) {
                parentId = intent.getLongExtra("ItemsListView_FILTER_PARENT_ID", 0);
            }

            // The adapter class comes from the menu mapper for the stored mode; newInstance needs
            // a public no-argument constructor.
            Class<? extends ObratixPagerAdapter<?>> cl =
                    menuMapper.getPagerAdapterClass(menuMode);
            adapter = cl.newInstance();

            // Favourite mode and category code apply only to NFLPagerAdapterToNewsView; other
            // adapter types ignore these extras.
            if (intent != null && intent.getBooleanExtra(NFLFullPagerView.FAVORITE, false) && (adapter instanceof NFLPagerAdapterToNewsView)) {
                ((NFLPagerAdapterToNewsView)adapter).setFavoriteMode(true);
            }

            if (intent != null && intent.hasExtra(NFLFullPagerView.CATEGORY) && (adapter instanceof NFLPagerAdapterToNewsView)) {
                ((NFLPagerAdapterToNewsView)adapter).setCategoryCode(intent.getStringExtra(NFLFullPagerView.CATEGORY));
            }
            ((ObratixPagerAdapter) adapter).init(this, parentId, categoryList,
                    idList, pagerDataList);
            // Runs after init, so the adapter is set up before the saved position is applied.
            restorePosition();

        } catch (Exception e) {
            // Any failure in lookup, instantiation, casting or init is only printed;
            // restorePosition is skipped and adapter keeps whatever value it had before.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Focus is abandoned before the superclass pause runs.
        AudioManager am = (AudioManager) parent.getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(audioFocusListener);
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        // Transient music-stream focus is requested on every resume and abandoned on pause; the
        // listener ignores focus changes.
        AudioManager am = (AudioManager) parent.getSystemService(Context.AUDIO_SERVICE);
        // Request audio focus for playback
        am.requestAudioFocus(audioFocusListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request transient focus.
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        // Refresh happens after focus is requested, only when the flag is set and the adapter
        // implements RefreshedPagerFragment; the flag is not cleared here.
        if (nflPrefs.getNeedRefresh(getActivity())) {
            if (adapter instanceof RefreshedPagerFragment) {
                ((RefreshedPagerFragment)adapter).refreshData();
            }
        }
    }
}
