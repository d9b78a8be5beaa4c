/*
 * Shows the details of one place (POI) and its institution, and lets the user act on them. The
 * target is set first, either from an intent (an institution id, a complete PoiDetailsVO, or the
 * "id" query parameter of a data URI) or from fragment arguments. onCreateView binds the widgets,
 * asks the presenter to load, and caches card templates from the local database by category.
 * Whenever the model changes, refreshView shows or hides each section and wires its click
 * handlers. The options menu, fragment events and the buttons all hand navigation, favourites,
 * albums, ratings and contact saving to the injected presenter or to system intents.
 */
package hu.obratix.modules.poi.client;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.devsmart.android.ui.HorizontalListView;
import com.google.inject.Inject;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.http.NetworkStateListener;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.util.ViewUtil;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.android.view.fragment.MainContentFragment;
import hu.obratix.android.view.fragment.SubjectOfActions;
import hu.obratix.android.view.list.BaseDocumentImageAdapter;
import hu.obratix.base.R;
import hu.obratix.base.util.DateTimeHelper;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.menu.enumeration.DisplayFlag;
import hu.obratix.modules.card.client.CardDetailView;
import hu.obratix.modules.card.db.CardTemplate;
import hu.obratix.modules.card.db.CardTemplateDao;
import hu.obratix.modules.institution.client.ContactListView;
import hu.obratix.modules.institution.client.InstitutionContactListAdapter;
import hu.obratix.modules.institution.db.InstitutionAndroidHelper;
import hu.obratix.modules.menu.client.IMenuMapper;
import hu.obratix.modules.userfeedback.client.UserFeedbackView;
import hu.obratix.poi.vo.AlbumVO;
import hu.obratix.poi.vo.PoiDetailsVO;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PoiDetailFragment extends BaseFragment<IPoiDetailsPresenter, PoiDetailsModel>
        implements MainContentFragment, SubjectOfActions, NetworkStateListener {

    // Strings
    public static final String POI_DETAILS_VO = "POI_DETAILS_VO";

    private TextView name;
    private TextView address;
    private TextView phone;
    private TextView email;
    private TextView website;
    private TextView opening;
    private TextView textIrregular;
    private WebView information;
    private Button btnAlbums;
    private Button btnSubPoi;
    private Button btnSaveToContacts;
    private Button btnProblemUserFeedback;
    private ImageView poiImg;
    private LinearLayout layoutAddress;
    private LinearLayout layoutPhone;
    private LinearLayout layoutEmail;
    private LinearLayout layoutWebsite;
    private LinearLayout layoutOpening;
    private LinearLayout layoutInformation;
    private LinearLayout layoutContacts;
    private LinearLayout layoutCardTemplates;
    private LinearLayout layoutLabels;
    private LinearLayout layoutMeasurementRemember;
    private TextView lblMeasurementRemember;
    private Button btnMeasurementReport;
    private Typeface face;
    private LinearLayout layoutPoiRaiting;
    private RatingBar rtbPoiRating;
    private TextView txtPoiRaitingValue;
    private LinearLayout cardTemplatesList;
    private ListView instContactsList;
    private TextView contacts;
    private TextView textLabels;
    /**
     * Card templates keyed by category id, filled once in onCreateView. refreshView reads it to
     * decide whether a category shows as a logo or as a plain label.
     */
    private HashMap<Long, CardTemplateVO> cardTemplateMap = new HashMap<>();
    private ImageDownloader downloader;
    private HorizontalListView hListView;
    /**
     * Last details taken from the model by refreshView. The save-to-contacts click handler reads
     * this field, so it saves whatever was current at the last refresh.
     */
    PoiDetailsVO poiDetailsVO;
    HashMap<String, String> attribs;


    @Inject
    protected ILocalDb localDb;
    @Inject
    IMenuMapper menuMapper;

    @Inject
    private IPoiDetailsPresenter presenter;
    /**
     * Spinner inside the rating row. refreshView shows it only while the model reports a rating
     * check in progress.
     */
    public ProgressBar progressBar1;

    /**
     * Shared by every card-logo ImageView that refreshView creates. It reads the CardTemplateVO
     * that refreshView stored as the view's tag and opens CardDetailView filtered to that
     * template.
     */
    View.OnClickListener cardOnClickTemplateListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CardTemplateVO tag = (CardTemplateVO) v.getTag();
            Intent intent = new Intent(parent, CardDetailView.class);
            intent.putExtra("CardDetailView.FILTER_CardTemplateVO", tag);
            startActivity(intent);
        }
    };

    /**
     * Looks up a TextView under the given view and optionally styles it. The custom face is
     * applied only when it was loaded and useTypeface is set. With cap set, the text already in
     * the layout is upper-cased in place. Section labels pass true for both flags. The value
     * fields skip both, so the data they receive later keeps its own casing.
     */
    private TextView getTextView(View view, int rID, boolean cap,
                                 boolean useTypeface) {
        TextView ret;
        ret = (TextView) view.findViewById(rID);

        if ((face != null) && (useTypeface)) {

            ret.setTypeface(face);

        }

        if (cap) {
            ret.setText(ret.getText().toString().toUpperCase());
        }

        return ret;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.afterOnCreate(R.layout.poi_details_fragment, presenter, new PoiDetailsModel());

    }

    @Override
    public void initComponentFromIntent(Intent intent) {

        // The sources are checked in a fixed order. An institution id extra wins over a
        // PoiDetailsVO extra, and only when neither is present is the data URI read. A URI that is
        // present must carry a numeric "id" query parameter for Long.parseLong to succeed.
        if (intent.getExtras() != null && intent.getExtras().containsKey("ListAndFilterFragment_id")) {
            model.setParamInstitutionId(intent.getExtras().getLong("ListAndFilterFragment_id"));
        } else if (intent.getExtras() != null && intent.getExtras().containsKey(POI_DETAILS_VO)) {

            final PoiDetailsVO poi = (PoiDetailsVO) intent.getExtras().get(POI_DETAILS_VO);
            // The details arrive complete with the intent, so the model is filled directly and
            // marked not dirty.
            model.setDirty(false);
            model.setDetails(poi);
        } else {
            Uri data = intent.getData();

            if (data != null) {
                String poiId = data.getQueryParameter("id");
                model.setParamPoiId(Long.parseLong(poiId));
            }
        }
    }

    @Override
    public void initComponentFromArgs(Bundle args) {
        // The argument path accepts only a full PoiDetailsVO. Other arguments leave the model
        // untouched.
        if (args != null && args.containsKey(POI_DETAILS_VO)) {

            final PoiDetailsVO poi = (PoiDetailsVO) args.get(POI_DETAILS_VO);
            model.setDirty(false);
            model.setDetails(poi);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The resource value "-" means no custom title typeface. In that case face stays null and
        // getTextView falls back to the layout's own font.
        if (!getResources().getString(R.string.title_bar_typeface).equals("-")) {
            face = Typeface.createFromAsset(parent.getAssets(),
                    getResources().getString(R.string.title_bar_typeface));
        }

        name = getTextView(view, R.id.textName, false, true);
        getTextView(view, R.id.lblAddress, true, true);
        address = getTextView(view, R.id.textAddress, false, false);
        getTextView(view, R.id.lblPoiRaiting, true, true);
        getTextView(view, R.id.lblPhone, true, true);
        phone = getTextView(view, R.id.textPhone, false, false);
        getTextView(view, R.id.lblEmail, true, true);
        email = getTextView(view, R.id.textEmail, false, false);
        getTextView(view, R.id.lblWebsite, true, true);
        website = getTextView(view, R.id.textWebsite, false, false);
        getTextView(view, R.id.lblOpening, true, true);
        opening = getTextView(view, R.id.textOpening, false, false);
        textIrregular = getTextView(view, R.id.textIrregular, false, false);
        getTextView(view, R.id.lblInformation, true, true);
        information = (WebView) view.findViewById(R.id.textInformation);
        btnAlbums = (Button) view.findViewById(R.id.btnAlbums);
        btnSubPoi = (Button) view.findViewById(R.id.btnSubPoi);
        btnSaveToContacts = (Button) view.findViewById(R.id.btnSaveToContacts);
        btnProblemUserFeedback = (Button) view.findViewById(R.id.btnProblemUserFeedback);
        btnMeasurementReport = (Button) view.findViewById(R.id.btnMeasurementReport);
        btnAlbums.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlbums(v);
            }
        });
        btnSubPoi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listSubPoi(v);
            }
        });
        btnMeasurementReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMeasurementReport(v);
            }
        });
        layoutMeasurementRemember = (LinearLayout) view.findViewById(R.id.layoutMeasurementRemember);
        lblMeasurementRemember = getTextView(view, R.id.lblMeasurementRemember, false, true);
        layoutAddress = (LinearLayout) view.findViewById(R.id.layoutAddress);
        layoutPhone = (LinearLayout) view.findViewById(R.id.layoutPhone);
        layoutEmail = (LinearLayout) view.findViewById(R.id.layoutEmail);
        layoutWebsite = (LinearLayout) view.findViewById(R.id.layoutWebsite);
        layoutOpening = (LinearLayout) view.findViewById(R.id.layoutOpening);
        layoutInformation = (LinearLayout) view.findViewById(R.id.layoutInfromation);
        layoutContacts = (LinearLayout) view.findViewById(R.id.layoutContacts);
        layoutCardTemplates = (LinearLayout) view.findViewById(R.id.layoutCardTemplates);
        layoutLabels = (LinearLayout) view.findViewById(R.id.layoutLabels);
        layoutPoiRaiting = (LinearLayout) view.findViewById(R.id.layoutPoiRaiting);
        txtPoiRaitingValue = (TextView) view.findViewById(R.id.txtPoiRaitingValue);
        rtbPoiRating = (RatingBar) view.findViewById(R.id.rtbPoiRating);
        progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
        cardTemplatesList = (LinearLayout) view
                .findViewById(R.id.cardTemplatesList);
        instContactsList = (ListView) view
                .findViewById(R.id.instContactsList);
        textLabels = (TextView) view.findViewById(R.id.textLabels);
        poiImg = (ImageView) view.findViewById(R.id.poiImg);

        hListView = (HorizontalListView) view.findViewById(R.id.hlistview);

        downloader = new ImageDownloader(parent, ImageSize.NORMAL_IMAGE);

        // Called only after every widget above has been bound, so a model update that reaches
        // refreshView finds its views ready.
        presenter.onRemoteFilterChange();

        try {
            // Each cached template is converted to a VO and keyed by its category. A later
            // template with the same category overwrites an earlier one. If the query throws, the
            // map stays empty or partial, and refreshView then shows the unmatched categories as
            // text labels.
            List<CardTemplate> queryForAll = localDb.getDaoImpl(CardTemplate.class).queryForAll();
            for (CardTemplate cardTemplate : queryForAll) {
                CardTemplateVO vo = CardTemplateDao.toInstitutionUserPrefVO(cardTemplate);
                cardTemplateMap.put(cardTemplate.getCategory(), vo);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Strips spaces and dashes so the result fits a tel: URI. For example "06 1-234 567" becomes
     * "061234567". A null phone gives "". Commas are kept, and refreshView uses them to detect a
     * list of several numbers.
     */
    private String getPhoneNumber() {

        final String n = model.getDetails().getPhone();
        return n == null ? "" : n.replace(" ", "").replace("-", "");

    }

    /**
     * A null email becomes "", so the mailto URI built in onFragmentEvent never holds null.
     */
    private String getEmail() {
        final String n = model.getDetails().getEmail();
        return n == null ? "" : n;
    }


    /**
     * Rebuilds the whole screen from the model, so it is safe to call repeatedly. Each section is
     * made visible only when its data is non-null and non-empty, and hidden otherwise. The albums
     * and sub-place buttons are set even without details. Every other section is touched only when
     * details exist. In that case model.getInstitution() must be non-null, because its categories
     * and contacts are read without a check.
     */
    @Override
    public void refreshView() {
        final InstitutionVO institution = model.getInstitution();
        poiDetailsVO = model.getDetails();

        // A non-empty sub-institution title both shows the button and becomes its caption.
        if ((model.getSubInstitutionTitle() != null) && (!"".equals(model.getSubInstitutionTitle())))
        {
            btnSubPoi.setVisibility(View.VISIBLE);
            btnSubPoi.setText(model.getSubInstitutionTitle());
            } else {
            btnSubPoi.setVisibility(View.GONE);
        }
        // The albums button appears only for a place with at least one album.
        btnAlbums.setVisibility(poiDetailsVO != null && poiDetailsVO.getAlbums() != null && !poiDetailsVO.getAlbums().isEmpty() ? View.VISIBLE : View.GONE);

        if (poiDetailsVO != null) {

            btnSaveToContacts.setVisibility(View.VISIBLE);

            btnSaveToContacts.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    presenter.saveToContacts(getActivity(), poiDetailsVO);

                }
            });

            btnProblemUserFeedback.setVisibility(View.VISIBLE);
            btnProblemUserFeedback.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    goToFeedbackView();
                }

            });

            if ((poiDetailsVO.getName() != null)
                    && (!poiDetailsVO.getName().equals(""))) {

                name.setText(poiDetailsVO.getName());

            }

            if ((poiDetailsVO.getAddress() != null)
                    && (!poiDetailsVO.getAddress().equals(""))) {
                layoutAddress.setVisibility(View.VISIBLE);
                address.setText(poiDetailsVO.getAddress());

                // Tapping the address goes through the same event path as the map action, so both
                // end in presenter.showPlaceOnMap.
                address.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onFragmentEvent(PoiDetailFragment.this, FragmentEvent.action_map);
                    }

                });

            } else {
                layoutAddress.setVisibility(View.GONE);
            }

            // With several images, the horizontal strip is shown and the single image is hidden.
            // With exactly one, it is downloaded straight into poiImg and the strip is hidden.
            // With none, neither view's visibility is changed.
            List<Long> documents = getDocumentIds();

            if ((documents != null) && (documents.size() > 0)) {

                if (documents.size() > 1) {

                    final BaseDocumentImageAdapter adapter = new BaseDocumentImageAdapter(
                            parent, documents, downloader);

                    hListView.setAdapter(adapter);

                    hListView.setVisibility(View.VISIBLE);
                    poiImg.setVisibility(View.GONE);

                } else {
                    poiImg.setVisibility(View.VISIBLE);
                    downloader.downloadDocument(documents.get(0), poiImg);
                    hListView.setVisibility(View.GONE);
                }
            }
            if ((poiDetailsVO.getPhone() != null)
                    && (!poiDetailsVO.getPhone().equals(""))) {
                layoutPhone.setVisibility(View.VISIBLE);
                final String number = getPhoneNumber();
                // The normalised number is shown with a leading space. A number without a comma
                // opens the dialer directly. A number with a comma goes through the decision
                // dialog and then ACTION_CALL with the whole string.
                phone.setText(" " + number);

                View.OnClickListener ocl;

                if (!number.contains(",")) {

                    ocl = new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + number));
                            startActivity(intent);
                        }
                    };
                } else {

                    // several numbers: ask before calling
                    ocl = new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            DialogUtil.showDecision(parent,
                                    R.string.msg_call_phone_number,
                                    new ICallback() {
                                        @Override
                                        public void callback() {
                                            Intent intent = new Intent(
                                                    Intent.ACTION_CALL,
                                                    Uri.parse("tel:" + number));
                                            startActivity(intent);
                                        }
                                    }
                            );

                        }
                    };

                }

                phone.setOnClickListener(ocl);

            } else {
                layoutPhone.setVisibility(View.GONE);
            }
            final String emailAddress = poiDetailsVO.getEmail();
            if ((emailAddress != null) && (!emailAddress.equals(""))) {
                email.setText(poiDetailsVO.getEmail());
                // The whole email row is the tap target, not just the text. The address is
                // captured as a final local, so the listener keeps the value from this refresh.
                layoutEmail.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                                Uri.fromParts("mailto", emailAddress, null));
                        getActivity().startActivity(Intent.createChooser(emailIntent, "Send email..."));
                    }

                });
                layoutEmail.setVisibility(View.VISIBLE);
            } else {
                layoutEmail.setVisibility(View.GONE);
            }

            // Each category with a cached template becomes a logo image. Any other category id is
            // joined into the label text, e.g. ids 3, 5, 7 with only 5 cached give one logo and
            // the label "3, 7". The logo row is hidden when no template matched. The label row is
            // shown when labels exist and hidden otherwise.
            if ((institution.getCategories() != null)
                    && (institution.getCategories().size() > 0)) {

                // The logo container is cleared before the loop. Without this, each refresh would
                // append a second copy of every logo.
                layoutCardTemplates.setVisibility(View.VISIBLE);
                cardTemplatesList.removeAllViews();

                boolean cards = false;
                boolean labels = false;

                String labelText = "";
                String delim = "";

                // A separate downloader at CARD_ICON size shadows the NORMAL_IMAGE field used for
                // the place photos.
                final ImageDownloader downloader = new ImageDownloader(
                        getActivity(), ImageSize.CARD_ICON);

                for (Long id : institution.getCategories()) {

                    final CardTemplateVO cardTemplate = cardTemplateMap.get(id);

                    if (cardTemplate != null) {
                        ImageView imageView = new ImageView(parent);
                        cardTemplatesList.addView(imageView);
                        downloader.downloadDocument(cardTemplate.getLogo(),
                                imageView);
                        imageView.setTag(cardTemplate);
                        imageView.setOnClickListener(cardOnClickTemplateListener);

                        cards = true;
                    } else {

                        // The delimiter starts empty and becomes ", " after the first label, so
                        // the text never begins with a separator.
                        labelText += delim + id;
                        delim = ", ";
                        labels = true;
                    }
                }

                if (cards) {
                    layoutCardTemplates.setVisibility(View.VISIBLE);
                } else {
                    layoutCardTemplates.setVisibility(View.GONE);
                }
                if (labels) {
                    textLabels.setText(labelText);
                    layoutLabels.setVisibility(View.VISIBLE);
                } else {
                    layoutLabels.setVisibility(View.GONE);
                }

            } else {
                layoutCardTemplates.setVisibility(View.GONE);
                layoutLabels.setVisibility(View.GONE);
            }

            final String websiteUrl = poiDetailsVO.getWebsite();
            if ((websiteUrl != null) && (!websiteUrl.equals(""))) {

                website.setText(websiteUrl);

                layoutWebsite.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        final String s = websiteUrl.startsWith("http://") || websiteUrl.startsWith("https://") ? websiteUrl
                                : "http://" + websiteUrl;
                        final Intent i = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(s));
                        startActivity(i);
                    }
                });

                layoutWebsite.setVisibility(View.VISIBLE);
            } else {
                layoutWebsite.setVisibility(View.GONE);
            }

            if ((poiDetailsVO.getBusinessHours() != null)
                    && (poiDetailsVO.getBusinessHours().size() != 0)) {
                layoutOpening.setVisibility(View.VISIBLE);
                // The presenter formats the business-hours list into the displayed text.
                opening.setText(presenter.businessHoursToString(poiDetailsVO.getBusinessHours()));

            } else {
                layoutOpening.setVisibility(View.GONE);
            }

            // Only a positive result from the helper shows the irregular-opening notice. The
            // calendar is moved to that weekday of the current week. SimpleDateFormat "EEEE" then
            // gives its full name in the default locale, which is placed between the two alert
            // strings.
            int dayOfWeek = DateTimeHelper.getDayOfWeek(Calendar.getInstance(), true);
            if (dayOfWeek > 0) {
                textIrregular.setVisibility(View.VISIBLE);
                Calendar c = Calendar.getInstance();

                c.set(Calendar.DAY_OF_WEEK, dayOfWeek);
                SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
                final String alert = getResources().getString(R.string.poi_opening_alert1) + " " + sdf.format(c.getTime()) + getResources().getString(R.string.poi_opening_alert2);
                textIrregular.setText(alert);

            }

            if ((poiDetailsVO.getDescription() != null)
                    && (!poiDetailsVO.getDescription().equals(""))) {
                layoutInformation.setVisibility(View.VISIBLE);

                final int colorText = getResources().getColor(R.color.details_value);

                try {
                    // The HTML is URL-encoded for loadData. URLEncoder turns spaces into '+', and
                    // replaceAll turns them back into spaces, while a literal '+' in the text was
                    // already encoded as %2B and survives. For example "a b%" becomes "a+b%25" and
                    // then "a b%25". The background is then made fully transparent so the row's
                    // own background shows through.
                    information.loadData(URLEncoder.encode(ViewUtil.getWebViewTextWithColors(colorText, poiDetailsVO.getDescription()), "utf-8").replaceAll("\\+", " "), "text/html; charset=utf-8", "utf-8");
                    information.setBackgroundColor(0x00000000);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } else {
                layoutInformation.setVisibility(View.GONE);
            }

            if ((institution.getContacts() != null)
                    && (institution.getContacts().size() != 0)) {

                // The adapter is created inside this branch and captured by the item listener.
                // Each tap resolves the contact at the tapped position of the current list.
                final InstitutionContactListAdapter contactAdapter = new InstitutionContactListAdapter(getActivity(), institution.getContacts());
                instContactsList.setAdapter(contactAdapter);
                ViewUtil.setListViewHeightBasedOnChildren(getActivity(), instContactsList);
                instContactsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int arg2, long arg3) {
                        InstitutionContactVO instCont = contactAdapter.getItem(arg2);
                        Intent intent = new Intent(getActivity(), ContactListView.class);
                        // ContactListView receives the contact id, its institution as the parent
                        // filter, and a display-flag list containing only show_institution. The
                        // list is cast to Serializable so it can travel as an intent extra.
                        intent.putExtra("ListAndFilterFragment_id", instCont.getId());
                        intent.putExtra("ItemsListView_FILTER_PARENT_ID", instCont.getInstitution());
                        List<DisplayFlag> dp = new ArrayList<>();
                        dp.add(DisplayFlag.show_institution);
                        intent.putExtra("ItemsListView_DISPLAY_FLAGS", (Serializable) dp);

                        getActivity().startActivity(intent);
                    }
                });

                layoutContacts.setVisibility(View.VISIBLE);
            } else {
                layoutContacts.setVisibility(View.GONE);
            }

            if (false) {
                btnMeasurementReport.setText("Mérőállás bejelentés");
                btnMeasurementReport.setVisibility(View.VISIBLE);
                lblMeasurementRemember.setText("Emlékeztető a bejelentéshez");
                layoutMeasurementRemember.setVisibility(View.VISIBLE);
            } else {
                btnMeasurementReport.setVisibility(View.GONE);
                layoutMeasurementRemember.setVisibility(View.GONE);
            }

            // The rating row is hidden when the resource value is "-" or when there is no network
            // at refresh time. Otherwise the spinner follows the model's in-progress flag and
            // setRatingsInfo fills in the values.
            if (getText(R.string.show_poi_rating).equals("-") || !ObratixHttpStatus.checkNetworkConnected(getActivity())) {
                layoutPoiRaiting.setVisibility(View.GONE);
            } else {

                if (model.isCheckigRatingInProgress()) {
                    progressBar1.setVisibility(View.VISIBLE);
                } else {
                    progressBar1.setVisibility(View.GONE);
                }

                setRatingsInfo();

                layoutPoiRaiting.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Connectivity is checked again at tap time, since it may have changed
                        // since the refresh. When offline, the user is offered the Wi-Fi settings,
                        // opened through the parent activity with request code 50.
                        if (ObratixHttpStatus.checkNetworkConnected(getActivity())) {
                            presenter.showRaiting();
                        } else {
                            ((BaseFragmentActivity) getActivity()).showDecision(R.string.msg_offline_mode_go_to_wifi, new ICallback() {
                                @Override
                                public void callback() {
                                    Intent intent = new Intent(
                                            Settings.ACTION_WIFI_SETTINGS);

                                    parent.startActivityForResult(intent, 50);
                                }
                            });
                        }
                    }
                });

                // Tapping the bar itself opens the rating screen without the connectivity check
                // that the row applies.
                rtbPoiRating.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        presenter.showRaiting();
                    }
                });

                layoutPoiRaiting.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * More than one album opens the album list, and exactly one opens its gallery directly.
     * getAlbums() is read without a null check. This relies on refreshView showing the button only
     * for a non-empty album list.
     */
    public void showAlbums(View view) {
        // More than one album opens the album list. One album opens the gallery directly; the
        // button is shown only for a place with albums.
        if (model.getDetails().getAlbums().size() > 1) {
            presenter.showAlbums();
        } else {
            presenter.showGallery();
        }
    }

    public void listSubPoi(View view) {
        presenter.listSubPoi();

    }

    public void goMeasurementReport(View view) {
        presenter.goMeasurementReport();
    }


    /**
     * The feedback item is always added. The second item toggles the favourite state for the
     * model's institution id. If the database check throws, only the feedback item is added.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.add(0, GeneralFragmentScreen.FEEDBACK_MENU_ID, 0, getString(R.string.title_userfeedback_problem))
                .setIcon(R.drawable.option_menu_wrong_info);
        try {
            if (InstitutionAndroidHelper.isFavourite(localDb, model.getParamInstitutionId())) {
                menu.add(0, GeneralFragmentScreen.REMOVE_FROM_FAVOURITE, 1, getString(R.string.remove_from_favourite_place))
                        .setIcon(R.drawable.option_menu_del_favorite);
            } else {
                menu.add(0, GeneralFragmentScreen.MARK_AS_FAVOURITE, 1, getString(R.string.mark_as_favourite_place))
                        .setIcon(R.drawable.option_menu_add_favorite);

            }
        } catch (SQLException e) {
            // DO NOTHING
        }
    }

    /**
     * Returns true for the three items handled here and passes every other item to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == GeneralFragmentScreen.FEEDBACK_MENU_ID) {
            goToFeedbackView();
        } else if (item.getItemId() == GeneralFragmentScreen.MARK_AS_FAVOURITE) {
            saveAddress();
        } else if (item.getItemId() == GeneralFragmentScreen.REMOVE_FROM_FAVOURITE) {
            deleteAddress();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Removes the institution from saved places. A database failure is ignored, so the menu simply
     * stays as it was.
     */
    private void deleteAddress() {

        try {
            PlacesHelper.removeInstitutionAddress(localDb, parent, model.getParamInstitutionId(), null);
        } catch (SQLException e) {
        }
    }

    /**
     * Categories are passed only when present. The display name and entity id are always taken
     * from the institution, so it must be loaded before this is called.
     */
    private void goToFeedbackView() {
        Intent i = new Intent(parent, UserFeedbackView.class);
        InstitutionVO institution = model.getInstitution();
        if (institution.getCategories() != null) {
            i.putExtra("categoryId", (Serializable) institution.getCategories());
        }
        i.putExtra("display_name", institution.getName());
        i.putExtra("entity_id", institution.getId());
        startActivity(i);
    }

    private void saveAddress() {
        PlacesHelper.saveInstitutionAddress(localDb, parent, model.getParamInstitutionId(), null);
    }


    /**
     * Collects image document ids in display order: the main photo first, then each album's
     * documents in album order, keeping duplicates. For example, photo 10 with albums [11, 12] and
     * [13] gives [10, 11, 12, 13]. Four entries make refreshView use the horizontal strip.
     */
    private List<Long> getDocumentIds() {
        List<Long> ret = new ArrayList<Long>();

        final PoiDetailsVO details = model.getDetails();

        if (details.getPhoto() != null) {
            ret.add(details.getPhoto());
        }

        if (details.getAlbums() != null) {

            for (final AlbumVO album : details.getAlbums()) {
                if (album.getDocuments() != null) {
                    ret.addAll(album.getDocuments());
                }
            }
        }

        return ret;

    }


    /**
     * Offers email, URL and call only for non-empty values, in that order. Map and navigate are
     * always offered once details exist. Without a model or details the list is empty, which
     * matches onFragmentEvent ignoring events in that state.
     */
    @Override
    public List<FragmentEvent> getSupportedActionTypes() {

        List<FragmentEvent> list;

        if (model != null && model.getDetails() != null) {

            PoiDetailsVO details = model.getDetails();
            list = new ArrayList<>();

            if (details.getEmail() != null && !details.getEmail().equals("")) {
                list.add(FragmentEvent.goto_email);
            }
            if (details.getWebsite() != null && !details.getWebsite().equals("")) {
                list.add(FragmentEvent.goto_url);
            }
            if (details.getPhone() != null && !details.getPhone().equals("")) {
                list.add(FragmentEvent.goto_call);
            }

            list.add(FragmentEvent.action_map);
            list.add(FragmentEvent.goto_navigate);

        } else {
            list = new ArrayList<>();
        }

        return list;
    }

    @Override
    public void onFragmentEvent(BaseFragment<?, ?> view, FragmentEvent fe) {
        if (model.getDetails() != null) {
            if (fe == FragmentEvent.goto_email) {

                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", getEmail(), null)), "Send email..."));

            } else if (fe == FragmentEvent.goto_url) {
                final String url = model.getDetails().getWebsite();
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url)), "Goto url ..."));
            } else if (fe == FragmentEvent.goto_call) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getPhoneNumber()));
                startActivity(intent);
            } else if (fe == FragmentEvent.action_map) {
                presenter.showPlaceOnMap();
            } else if (fe == FragmentEvent.goto_navigate) {
                presenter.showPlaceOnMap();

            }
        }
    }

    /**
     * On any network change the presenter re-reads the rating. The row's visibility is still
     * decided by the next refreshView.
     */
    @Override
    public void onNetworkStateChanged() {
        presenter.readRatingInfo();
    }

    /**
     * Copies the model's rating into both the bar and the numeric text. A null rating leaves both
     * as they were.
     */
    public void setRatingsInfo() {
        if (model.getRating() != null) {
            rtbPoiRating.setRating(model.getRating().getRaitingsResults());
            txtPoiRaitingValue.setText(model.getRating().getRaitingsResults().toString());
        }

    }


    /**
     * Fixed code identifying this screen.
     */
    @Override
    public String getScreenCode() {
        return "poi_details";
    }
}
