/*
 * Shows news items from one configured RSS channel in a pager. When no list is passed in, init
 * fetches every message of that channel at once, converts them and sets the element list, so
 * loadByIds has nothing to do. Gallery cards show a title, text and image; a tap opens
 * FullPagerView through element_details, with the position stored in NewsPrefs. The full view
 * either loads the item's link in a WebView or, for highlighted items, shows the description as
 * text. Its options menu offers Facebook sharing and archiving.
 */
package hu.obratix.android.view.pager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.google.inject.Inject;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.http.AuthWebViewClient;
import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.IBaseView;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.ICallbackWithParam;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.modules.news.dao.RssNewsDao;
import hu.obratix.modules.news.db.NewsPrefs;
import hu.obratix.modules.news.rest.NewsServiceOperations;
import hu.obratix.modules.userprofile.facebook.FacebookPostUtil;
import hu.obratix.modules.userprofile.facebook.FacebookUtil;
import hu.obratix.news.vo.RssMessageListItemVo;
import hu.obratix.news.vo.RssMessageVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PagerAdapterToNewsView extends ObratixPagerAdapter<RssMessageListItemVo> {

    /**
     * Request code used when the full-screen pager is opened for a result.
     */
    public static int POSITION_REQUEST = 0;

    /**
     * Ids of the full-mode menu items, matched again in onOptionsItemSelected.
     */
    protected static final int SHARE_MENU_ID = 100;
    protected static final int ARCHIVE_MENU_ID = 101;

    /**
     * init replaces this injected value with a new instance, so the instance built there is the
     * one every later call uses.
     */
    @Inject
    NewsServiceOperations oper;
    private ImageDownloader downloader;
    private ScrollView galleryScrollView;
    private NewsPrefs prefs = new NewsPrefs();
    /**
     * These hold the views of the most recently built details page and are overwritten on each
     * one.
     */
    private LinearLayout fullNewsDetailsLayout;
    private TextView fullNewsDetailsText;
    /**
     * Created on the first share request by initFacebookUtil.
     */
    private FacebookUtil facebookUtil = null;

    @Override
    public void init(PagerFragment pager, Long parentId, List<Long> categories, long[] idList, List<RssMessageListItemVo> loadedList) {
        this.parentId = parentId;
        super.init(pager);
        // The service and the image downloader only exist after init, so init must run before
        // pages are built or menu actions are handled.
        oper = new NewsServiceOperations(activity);
        this.downloader = new ImageDownloader(activity, ImageSize.NORMAL_IMAGE);
        if (loadedList != null) {
            setElemAndIdList(loadedList, idList);
            setLoadingData(false);
            notifyDataSetChanged();
            loadBufferIfNeeded(getPosition());
        } else {
            setElemAndIdList(new ArrayList<RssMessageListItemVo>(), null);
            // The channel id is read from a string resource; a non-numeric value makes parseLong
            // throw NumberFormatException.
            Long channelId = Long.parseLong(activity.getResources().getString(R.string.config_news_channel_id));
            ArrayList<Long> ids = new ArrayList<Long>();
            ids.add(channelId);
            oper.listRssMessageFromMoreChannels(ids,
                    new DefaultCallback<List<RssMessageVo>>() {
                        @Override
                        public void receiveResult(Bundle resultData, List<RssMessageVo> resp) {
                            List<RssMessageListItemVo> list = RssNewsDao.convertToRssMessageListItemVoList(resp);
                            // The whole list is set at once, and the pager's total label shows its
                            // size, for example " / 12" for 12 messages.
                            setElemListOnly(list);
                            notifyDataSetChanged();
                            pager.fullSizeText.setText(" / " + list.size());
                        }

                        @Override
                        public boolean handleError(GeneralError error, String action) {
                            return true;
                        }
                    }
            );
        }
    }

    @Override
    protected void loadByIds(ArrayList<Long> ids, final List<Integer> positions) {
    }

    @Override
    public Object instantiateItem(View collection, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View newsView;
        if (!pager.fullMode)
            newsView = setItemsForGalleryView(inflater, position);
        else
            newsView = setItemsForDetailsView(inflater, position);
        ((ViewPager) collection).addView(newsView, 0);
        return newsView;
    }

    /**
     * The item at position must be loaded and its name non-null, because getName is compared
     * without a null check.
     */
    private View setItemsForGalleryView(LayoutInflater inflater, int position) {
        View newsGalleryView = inflater.inflate(R.layout.news_gallery_item, null);
        TextView newsDetails = (TextView) newsGalleryView.findViewById(R.id.newsDetails);
        TextView textName = (TextView) newsGalleryView.findViewById(R.id.textName);
        ImageView newsImage = (ImageView) newsGalleryView.findViewById(R.id.newsImage);

        RssMessageListItemVo item = getItem(position);
        // Title falls back from the name to the link; the body text falls back to whatever the
        // title shows.
        if (!item.getName().equals(""))
            textName.setText(item.getName());
        else if (item.getLink() != null && !item.getLink().equals(""))
            textName.setText(item.getLink());
        if (item.getDescription() != null && !item.getDescription().equals(""))
            newsDetails.setText(item.getDescription());
        else
            newsDetails.setText(textName.getText());
        if (item.getImageUrl() != null) {
            // Images from the internal channel carry a documentId parameter and are downloaded as
            // documents; any other URL is fetched as an external image.
            if (item.getChannel().equals("Inner channel")) {
                String imageFullUrl = getItem(position).getImageUrl();
                // The id runs from the 11 characters of "documentId=" up to the first '&' in the
                // whole URL, so documentId must come before any other parameter. For example,
                // "...?documentId=42&w=1" yields "42".
                if (imageFullUrl.contains("&") && imageFullUrl.contains("documentId=")) {
                    String documentId = imageFullUrl.substring(imageFullUrl.indexOf("documentId=") + 11, imageFullUrl.indexOf("&"));
                    downloader.downloadDocument(new Long(documentId), newsImage);
                } else if (imageFullUrl.contains("documentId=")) {
                    // With no '&', the rest of the string is the id; "...documentId=42" yields
                    // "42".
                    String documentId = imageFullUrl.substring(imageFullUrl.indexOf("documentId=") + 11);
                    downloader.downloadDocument(new Long(documentId), newsImage);
                } else
                    downloader.downloadExternalImage(item.getImageUrl(), newsImage);
            } else
                downloader.downloadExternalImage(item.getImageUrl(), newsImage);
        }
        tap(pager, newsGalleryView, position);
        return newsGalleryView;
    }

    /**
     * Previous and next arrows are always hidden. A non-highlighted item loads its link in the
     * WebView, while a highlighted item shows its description in a text block instead.
     */
    private View setItemsForDetailsView(LayoutInflater inflater, int position) {
        View newsDetailsView = inflater.inflate(R.layout.base_full_news_fragment, null);
        TextView headline = (TextView) newsDetailsView.findViewById(R.id.headline);
        WebView newsBody = (WebView) newsDetailsView.findViewById(R.id.newsWebText);
        ImageView prev = (ImageView) newsDetailsView.findViewById(R.id.prev);
        ImageView next = (ImageView) newsDetailsView.findViewById(R.id.next);
        fullNewsDetailsLayout = (LinearLayout) newsDetailsView.findViewById(R.id.fullNewsDetailsLayout);
        fullNewsDetailsText = (TextView) newsDetailsView.findViewById(R.id.fullNewsDetailsText);

        prev.setVisibility(View.GONE);
        next.setVisibility(View.GONE);

        RssMessageListItemVo selected = getItem(position);
        headline.setText(selected.getTitle());
        if (!selected.getHighlighted()) {
            String url = selected.getLink();
            // A relative "getHtml" link is made absolute against the configured server and context
            // path under /resources/document/, and is loaded through AuthWebViewClient.
            if (url.startsWith("getHtml")) {
                ObratixPrefs p = new ObratixPrefs();
                url = "http://" + p.getHttpServerUrl(activity) + ObratixPrefs.CONTEXT_PATH(activity) + "/resources/document/" + url;
                newsBody.setWebViewClient(new AuthWebViewClient());
            }
            newsBody.loadUrl(url);
            newsBody.setVisibility(View.VISIBLE);
            fullNewsDetailsLayout.setVisibility(View.GONE);
        } else {
            fullNewsDetailsText.setText(selected.getDescription());
            fullNewsDetailsLayout.setVisibility(View.VISIBLE);
            newsBody.setVisibility(View.GONE);
        }
        return newsDetailsView;
    }

    @Override
    public void onFragmentEvent(BaseFragment.FragmentEvent fe, int selectedPosition) {
        if (fe == BaseFragment.FragmentEvent.element_details) {
            Intent intent = new Intent(activity, FullPagerView.class);
            storePosition(selectedPosition);
            intent.putExtra("PagerFragment_full_screen_mode", true);
            intent.putExtra("PagerFragment_element_list", (Serializable) elemList);
            intent.putExtra("PagerFragment_id_list", idList);
            intent.putExtra("ItemsListView_FILTER_PARENT_ID", parentId);
            pager.startActivityForResult(intent, POSITION_REQUEST);
        }
    }

    @Override
    public List<BaseFragment.FragmentEvent> getSupportedActionTypes(int selectedPosition) {
        ArrayList<BaseFragment.FragmentEvent> list = new ArrayList<BaseFragment.FragmentEvent>();
        list.add(BaseFragment.FragmentEvent.action_search);
        return list;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu, int selectedPosition) {
        boolean menuWasCreated = false;
        if (pager.fullMode) {
            menu.add(Menu.NONE, SHARE_MENU_ID, 0, activity.getString(R.string.title_share))
                    .setIcon(R.drawable.option_menu_share);
            menu.add(Menu.NONE, ARCHIVE_MENU_ID, 1, activity.getString(R.string.lbl_archive))
                    .setIcon(R.drawable.option_menu_add_favorite);
            menuWasCreated = true;
        }
        return menuWasCreated;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item, int selectedPosition) {
        // Read once up front so the login callback posts the item that was selected when the menu
        // was tapped.
        final RssMessageListItemVo newItem = getItem(selectedPosition);
        boolean menuWasHandled = true;
        if (item.getItemId() == SHARE_MENU_ID) {
            initFacebookUtil();
            if (!facebookUtil.isSessionValid()) {
                facebookUtil.login(new ICallbackWithParam<Bundle>() {
                                       @Override
                                       public void callback(Bundle param) {
                                           post(facebookUtil.getFacebook(), RssNewsDao.convertItemToRssMessageVo(newItem));
                                       }
                                   }
                        , new ICallback() {
                            @Override
                            public void callback() {
                            }
                        }
                );
            } else {
                post(facebookUtil.getFacebook(), RssNewsDao.convertItemToRssMessageVo(newItem));
            }
        } else if (item.getItemId() == ARCHIVE_MENU_ID) {
            ObratixPrefs p = new ObratixPrefs();
            oper.addMyNews(p.getDeviceId(activity), RssNewsDao.convertItemToRssMessageVo(newItem), new DefaultCallback<ResponseVO>() {
                @Override
                public void receiveResult(Bundle resultData, ResponseVO resp) {
                    ((IBaseView) activity).makeShortText(R.string.msg_news_archived);
                }
            });
        } else
            menuWasHandled = false;
        return menuWasHandled;
    }

    /**
     * Only the message link is posted to the wall.
     */
    private void post(final Facebook<?> facebook, final RssMessageVo newItem) {
        RssMessageVo selected = newItem;

        FacebookPostUtil.postNewsOnFacebookWall(facebook, selected.getLink());
    }

    /**
     * Builds and initialises a single FacebookUtil the first time it is needed; later calls reuse
     * it.
     */
    private void initFacebookUtil() {
        if (facebookUtil == null) {
            facebookUtil = new FacebookUtil(activity);
            facebookUtil.init();
        }
    }

    @Override
    protected void storePosition(int pos) {
        prefs.setPosition(activity, pos);
    }

    @Override
    public int getPosition() {
        return prefs.getPosition(activity);
    }

    @Override
    protected void tap(final PagerFragment pager, View detailsLayout, final int position) {
        galleryScrollView = (ScrollView) detailsLayout.findViewById(R.id.galleryScrollView);
        // Stops parent views from intercepting touches, so the scroll view can scroll and report
        // taps.
        galleryScrollView.requestDisallowInterceptTouchEvent(true);
        final GestureDetector tapGestureDetector = new GestureDetector(pager.getActivity(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        RssMessageListItemVo item = getItem(position);
                        // csak online lehet az internet
                        if ((!ObratixHttpStatus.checkNetworkAvailable(pager.getActivity()) || !ObratixHttpStatus.checkNetworkConnected(pager.getActivity())) && !item.getHighlighted())
                            Toast.makeText(
                                    pager.getActivity(),
                                    pager.getActivity().getText(
                                            R.string.disconnect_news_this_just_online
                                    ),
                                    Toast.LENGTH_LONG
                            ).show();
                        else
                            onFragmentEvent(BaseFragment.FragmentEvent.element_details, position);
                        return true;
                    }
                }
        );
        // Every touch is fed to the tap detector and also stops the pager's automatic paging.
        galleryScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tapGestureDetector.onTouchEvent(event);
                pager.stopAutoPagerAnim();
                return false; // false: a szülő elemeknek is megkapja az eseményt
            }
        });
        // This click path checks connectivity only, without the exception for highlighted items,
        // before opening the details.
        galleryScrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((!ObratixHttpStatus.checkNetworkAvailable(pager.getActivity()) || !ObratixHttpStatus.checkNetworkConnected(pager.getActivity())))
                    Toast.makeText(
                            pager.getActivity(),
                            pager.getActivity().getText(
                                    R.string.disconnect_news_this_just_online
                            ),
                            Toast.LENGTH_LONG
                    ).show();
                else
                    onFragmentEvent(BaseFragment.FragmentEvent.element_details, position);
            }
        });
    }
}
