/*
 * Base screen for a list of menu nodes that turns a tapped node into an Intent for the screen it
 * points to, and reads such Intents back into the menu filter. itemSelected does the routing: it
 * checks offline mode and the node's offline flag, then branches on the node's child type. Target
 * activities come from the injected IMenuMapper, and nested menus collect their category ids
 * through MenuListPresenter. fillIntentWithMenuExtras writes the extras that
 * initComponentFromIntent reads into a fresh MenuFilter on the model. Helpers start the web view,
 * other installed apps, social profiles and PDF viewers, while the grid and list subclasses draw
 * the rows.
 */
package hu.obratix.modules.menu.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.google.android.youtube.player.YouTubeIntents;
import com.google.inject.Inject;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.http.NetworkStateListener;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.IViewManager;
import hu.obratix.android.view.fragment.IResourceProvider;
import hu.obratix.android.view.list.GenericElementAdapter;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.menu.enumeration.MenuNodeType;
import hu.obratix.menu.vo.MenuNodeVO;
import hu.obratix.modules.facebook.client.FacebookPostListView;
import hu.obratix.modules.menu.enumertaion.FunctionMenuType;
import hu.obratix.modules.search.client.SearchScreen;
import hu.obratix.modules.webview.client.GeneralWebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;

@SuppressLint("ValidFragment")
public abstract class MenuFragment extends ListAndFilterFragment<MenuNodeVO, MenuFilter> implements
        NetworkStateListener {

    /**
     * Lets subclasses pick their own list view id and row layout, as MenuGridFragment does with
     * its grid item layout.
     */
    public MenuFragment(final int listId, final int listItemId) {
        super(listId, listItemId);
    }

    /**
     * The no-argument form uses the main list with the plain menu row layout.
     */
    public MenuFragment() {
        super(R.id.main_list, R.layout.menu_list_item);
    }
    
    @Inject
    protected IMenuMapper menuMapper;
    @Inject
    protected IViewManager viewManager;
    /**
     * The same presenter is handed to the base class through getListPresenter and is used directly
     * for category collection in itemSelected.
     */
    @Inject
    protected MenuListPresenter presenter;
    @Override
	protected IListAndFilterPresenter<MenuNodeVO, MenuFilter> getListPresenter() {
		return presenter;
	}
    @Inject
    protected ILocalDb localDb;
    @Inject
    protected IResourceProvider resourceProvider;

    @Override
    public void itemSelected() {

        final MenuNodeVO menu = model.getSelectedItem();

        // A node opens only when the app is online or the node is marked as working offline;
        // otherwise control falls to the compatibility and Wi-Fi branches below.
        if (!ObratixHttpStatus.isOfflineMode(getActivity()) || menu.getCanWorkOffline()) {
            if (menu.getChildType().equals(MenuNodeType.MENU)) {
                // A MENU node with a URL jumps straight to the mapped list activity with no
                // extras; without a URL it opens another menu screen one level down.
                if (menu.getURL() != null) {
    				final Intent intent = new Intent(getActivity(),
                            menuMapper.getListActivityClass(menu.getURL()));
                    startActivity(intent);
                } else {
    				// Takes the runtime class of whatever the injector supplies for MenuListView,
    				// so a binding to a subclass is the activity that gets started.
    				final Class<?> clazz = RoboGuice.getInjector(getActivity())
    						.getInstance(MenuListView.class).getClass();
                    
        			final Intent intent = new Intent(getActivity(), clazz);

    				// The submenu screen receives every category id found anywhere below this
    				// node, not just the node's own ids.
    				final List<Long> categories = presenter.getCategories(menu.getId());

    				fillIntentWithMenuExtras(intent, menu, categories);

                    startActivity(intent);
                }

            } else if (menu.getChildType().equals(MenuNodeType.FUNCTION)) {
    			// Empty list passed to the post list screen; FUNCTION nodes carry no categories of
    			// their own.
    			final List<Long> categories = new ArrayList<Long>();
                // Without params the URL is one of a few fixed keys; with params the URL is a
                // FunctionMenuType name and params hold its arguments. Either way the URL is
                // dereferenced, so FUNCTION nodes need a non-null URL.
                if (menu.getParams() == null) {
                    if (menu.getURL().equals("menu_fan_page")) {

            			final Intent intent = new Intent(getActivity(), FacebookPostListView.class);

                        fillIntentWithMenuExtras(intent, menu, categories);

                        startActivity(intent);

                    } else if (menu.getURL().equals("game")) {
                        // The game screen gets only the node id and its URL, under the generic
                        // ListAndFilterFragment keys, not the full menu extras.
                        Intent i = new Intent(getActivity(), menuMapper.getFunctionActivityClass("game"));
                        i.putExtra("ListAndFilterFragment_id", menu.getId());
                        i.putExtra("ListAndFilterFragment_type", menu.getURL());
                        startActivity(i);
                    } else if (menuMapper.getFunctionActivityClass(menu.getURL()) != null) {
                        final Intent i = new Intent(getActivity(), menuMapper.getFunctionActivityClass(menu.getURL()));
                        startActivity(i);
                    }
                } else {
                    if (menu.getURL().equals(FunctionMenuType.OUTHER_APP.name())) {
                        // For another app, the first param is the package name to launch.
                        startApp(menu.getParams()[0]);
                    } else if (menu.getURL().equals(FunctionMenuType.WEB_VIEW_LOCAL_ASSET.name())) {
                        startGeneralWebView(FunctionMenuType.WEB_VIEW_LOCAL_ASSET, menu.getParams());
                    } else if (menu.getURL().equals(FunctionMenuType.WEB_VIEW_LOCAL_DOWNLOAD.name())) {
                        startGeneralWebView(FunctionMenuType.WEB_VIEW_LOCAL_DOWNLOAD, menu.getParams());
                    } else if (menu.getURL().equals(FunctionMenuType.WEB_VIEW_OUTER_URL.name())) {
                        startGeneralWebView(FunctionMenuType.WEB_VIEW_OUTER_URL, menu.getParams());
                    }
                }
            } else if (menu.getChildType().equals(MenuNodeType.LIST)) {
    			// A node with no URL, or a URL that maps to null, opens nothing.
    			Class<?> clazz = null;
                if (menu.getURL() != null) {
                    clazz = menuMapper.getListActivityClass(menu.getURL());
                }

                if (clazz != null) {
        			final Intent intent = new Intent(getActivity(), clazz);
                    // LIST nodes pass the node's own category ids, unlike MENU nodes, which
                    // collect the ids of the whole subtree.
                    fillIntentWithMenuExtras(intent, menu,
                            menu.getCategoryIds());

                    startActivity(intent);
                }

            } else {
    			Class<?> clazz = null;
                if (menu.getURL() != null) {
                    // Every other child type is handled as a single detail item: the URL picks the
                    // detail activity, and the node's detail element id names the item.
                    clazz = menuMapper.getDetailActivityClass(menu.getURL());
                }
                if (clazz != null) {
        			final Intent intent = new Intent(getActivity(), clazz);
                    // Same screen code format as in fillIntentWithMenuExtras: URL, underscore,
                    // then the category list's string form, e.g. "news_[3, 7]", or "news_null"
                    // when the list is null.
                    intent.putExtra("ItemsListView_SCREEN_CODE", menu.getURL() + "_"
                            + menu.getCategoryIds());
                    intent.putExtra("ListAndFilterFragment_id", menu.getDetailElemId());
                    startActivity(intent);
                }
            }
        } else if (!ObratixHttpStatus.isCompatibleWithServer()) {
            // Az alkalmazás nem kompatibilis a készülék és a szerver között.
            ((BaseFragmentActivity)getActivity()).showNotification(R.string.msg_server_compatibility_error);

        } else {
            ((BaseFragmentActivity)getActivity()).showDecision(R.string.msg_offline_mode_go_to_wifi, new ICallback() {

                @Override
                public void callback() {

    				// Callback of the offline decision: opens the system Wi-Fi settings, started
    				// for a result with request code 50.
    				final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivityForResult(intent, 50);
                }
            });
        }

    }

    /**
     * Writes the extras that list screens read back; initComponentFromIntent here consumes the
     * title and parent id. The categories list is cast to Serializable, so the list passed in must
     * be a serializable implementation such as ArrayList.
     */
    protected void fillIntentWithMenuExtras(final Intent intent, final MenuNodeVO menu, final List<Long> categories) {
        intent.putExtra("ItemsListView_SCREEN_CODE", menu.getURL() + "_" + menu.getCategoryIds());
        intent.putExtra("ItemsListView_FILTER_TITLE", menu.getName());
        intent.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST", (Serializable) categories);
        intent.putExtra("ItemsListView_FILTER_PARENT_ID", menu.getId());
        intent.putExtra("ItemsListView_SORTER_OPTIONS", menu.getSorterOptions());
        intent.putExtra("ItemsListView_DISPLAY_FLAGS", (Serializable)menu.getFlags());
        if (menu.getDetailElemId() != null) {
            // The long parameter is added only for nodes with a detail element id, so receivers
            // must handle its absence.
            intent.putExtra("ListAndFilterFragment_longparam", menu.getDetailElemId());
        }
    }

    /**
     * Inicializálja a fragment komponenseit a kapott intent extrái alapján.
     * 
     * @param intent
     *            a beállított attribútumokat tartalmazó intent
     */
    @Override
    public void initComponentFromIntent(final Intent intent) {

        // A new filter is built on every call, so values from an earlier intent do not carry over.
        final MenuFilter filter = new MenuFilter();

        if (intent != null && intent.hasExtra("ItemsListView_FILTER_TITLE")) {
            final String tmp = (String) intent.getSerializableExtra("ItemsListView_FILTER_TITLE");
            filter.setTitle(tmp);
        }

        if (intent != null && intent.hasExtra("ItemsListView_FILTER_PARENT_ID")) {
            final Long tmp = intent.getLongExtra("ItemsListView_FILTER_PARENT_ID", -1L);
            filter.setParentMenuId(tmp);
        } else {
            // -1 marks "no parent", used when the intent is null or has no parent id extra; the
            // presenter then lists submenus of -1.
            filter.setParentMenuId(-1l);
        }
        if (intent != null && intent.hasExtra("ACTIVE_MENU_URL")) {
            final String tmp = intent.getStringExtra("ACTIVE_MENU_URL");
            // A non-null URL, such as the one MenuListView sends to the search screen, switches
            // the presenter into search mode.
            filter.setUrl(tmp);
        }

        ((ListAndFilterModel<MenuNodeVO, MenuFilter>) model).setFilter(filter);
    }

    protected void setExtraFields(final View view, final MenuNodeVO item) {
        // A configured color wins over a drawable; if neither is configured the view keeps its
        // existing background.
        Integer colorRes = resourceProvider.getMenuButtonBackgroundColor(parent);
        Drawable darwableRes = resourceProvider.getMenuButtonBackgroundDrawable(parent);
        if (colorRes != null) {
            view.setBackgroundColor(colorRes);
        } else if (darwableRes != null) {
            view.setBackgroundDrawable(darwableRes);
        }
    }
    

    /**
     * params[0] becomes the HTML file name and params[1] the title extra; missing params leave
     * those extras out, so zero params send only the source type.
     */
    protected void startGeneralWebView(FunctionMenuType file_from, final String... params) {
        Intent i = new Intent(getActivity(), GeneralWebView.class);
        i.putExtra("file_from", file_from.name());
        if (params.length > 0) {
            i.putExtra("html_file_name", params[0]);
        }
        if (params.length > 1) {
            i.putExtra("title_resource_id", params[1]);
        }
        startActivity(i);
    }
    
    /**
     * Starts/intent for facebook launcher
     *
     */
    protected void startFacebook() {
    	// The waiting dialog is shown before the launch, and the new-task flag is added to the
    	// Intent.
    	DialogUtil.showWaitingForOperation(getActivity());
        Intent intent = getOpenFacebookIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Facebook app intent
     */
    private Intent getOpenFacebookIntent() {
    	Intent intent;
        try {
            // getPackageInfo throws NameNotFoundException when the Facebook app is not installed,
            // which switches to the profile's web URL built from the configured page name.
            getActivity().getPackageManager().getPackageInfo("com.facebook.katana", 0);
            String id = getResources().getString(R.string.config_facebook_id);
            intent =  new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/"+id));
        } catch (PackageManager.NameNotFoundException e) {
        	String name = getResources().getString(R.string.config_facebook_name);
            intent =  new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/"+name));
        }
		return intent;
    } 
    
    /**
     * Starts/intent for twitter launcher
     *
     */
    protected void startTwitter() {
    	DialogUtil.showWaitingForOperation(getActivity());
        Intent intent = getOpenTwitterIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    
    /**
     * Twitter app intent
     */
    private Intent getOpenTwitterIntent() {
        Intent intent;
        try {
             // Any exception here, including a failed id lookup, falls back to the browser URL
             // built from the configured account name.
             getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);
             String id = getResources().getString(R.string.config_twitter_id);
             intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id="+id));
        } catch (Exception e) {
            // No Twitter app, revert to browser
        	String name = getResources().getString(R.string.config_twitter_name);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/"+name));
        }
        return intent;
    }

    /**
	 * Open youtube channel
	 */
	protected void startYoutube(){
		String channel = getResources().getString(R.string.config_youtube_channel);
		DialogUtil.showWaitingForOperation(getActivity());
		// The YouTube library builds the Intent for the channel name taken from resources.
		Intent intent = YouTubeIntents.createUserIntent(getActivity(), channel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
	}
	
    protected void openPDF(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), "application/pdf");
        // setFlags replaces all existing flags, where the other launchers here use addFlags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void startApp(final String packageName) {
        // Returns null when the package has no launch Intent, which triggers the offer to open the
        // app's store page instead.
        Intent i = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            ((BaseFragmentActivity) getActivity()).showDecision(R.string.msg_missing_app, new ICallback() {

                @Override
                public void callback() {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=" + packageName));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected boolean needRemoteReadOnQuickSearch() {
        return false;
    }

	@Override
	public void onNetworkStateChanged() {
        ((GenericElementAdapter) getListView().getAdapter()).notifyDataSetChanged();
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Item counts are shown only when the host activity is the search screen.
        if (activity instanceof SearchScreen) {
            setDisplaysItemCount(true);
        } else {
            setDisplaysItemCount(false);
        }
    }

}
