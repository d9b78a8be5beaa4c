/*
 * Supplies the service's real behaviour. getAllTemplates reads every CardTemplate row from the
 * local database and converts each one to a VO. getCardData looks up the template's category. Only
 * for the category code drcard does it build a CRest client on the injected HTTP client, with the
 * endpoint taken from preferences, and call getCard. Every other category gives a null result.
 */
package hu.obratix.modules.card.rest;

import hu.obratix.android.http.IHttpClientWrapper;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.modules.base.db.Category;
import hu.obratix.modules.card.db.CardTemplate;
import hu.obratix.modules.card.db.CardTemplateDao;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.HttpClient;
import org.codegist.crest.CRest;
import org.codegist.crest.CRestBuilder;
import org.codegist.crest.HttpClientRestService;

import roboguice.RoboGuice;

public class CardServiceAndroidImpl extends CardServiceAndroid {

	@Override
	public List<CardTemplateVO> getAllTemplates() throws SQLException  {
		// An empty table gives an empty list, not null.
		List<CardTemplate> cardTemplates = localDb.getDaoImpl(CardTemplate.class).queryForAll();
		ArrayList<CardTemplateVO>ret = new ArrayList<CardTemplateVO>();
		for (CardTemplate cardTemplate : cardTemplates) {
			CardTemplateVO vo = CardTemplateDao.toInstitutionUserPrefVO(cardTemplate);
			ret.add(vo);
		}
		return ret;
	}

	@Override
	protected Serializable getCardData(CardTemplateVO template, String user,
			String pass, String id) throws SQLException {
		Long catId = template.getCategory();
		// A category row must exist for this id; otherwise category_ent is null and the getCode
		// call below throws.
		Category category_ent = localDb.getDaoImpl(Category.class).queryForId(catId);
		DrCardVO ret = null;
		if("drcard".equals(category_ent.getCode())){
			IHttpClientWrapper clientWrapper = RoboGuice.getInjector(this).getInstance(
					IHttpClientWrapper.class);
			// Initialised with this service as its Context before its HttpClient is taken.
			clientWrapper.init(CardServiceAndroidImpl.this);
			HttpClient httpClient = (HttpClient) clientWrapper.getHttpClient();
		    HttpClientRestService restService = new HttpClientRestService(httpClient);
			Map<String, String> restHttpProps = new HashMap<String, String>();
			String DRCARD_SERVER_URL = "http://" + new ObratixPrefs().getHttpServerUrl(this);
			restHttpProps.put("service.end-point", DRCARD_SERVER_URL);
			// Responses are parsed as JSON into the return type of each interface method.
			CRest crest = new CRestBuilder().overrideDefaultConfigWith(restHttpProps).setRestService(restService).expectsJson().build();    
		    DrCardServiceRestMethods rmDrCard = crest.build(DrCardServiceRestMethods.class);
		    // service-side application id, sent in place of the card id
		    String ipa = "YOUR_APP_ID";
			// The incoming id argument is never used here; the third query parameter comes from
			// ipa.
			ret = rmDrCard.getCard(user, pass, ipa);
		}
		return ret;
	}

}
