/*
 * Builds the menu tree of the citizen card client. init registers every node through the inherited
 * createNodeVO overloads. Each call passes its string resource id first, and getCitizenMenu later
 * looks up those same ids in menuMap to turn a parent id into an ordered child list. There are
 * three node kinds. LIST nodes carry a code and a list type. MENU group nodes get their children
 * only from getCitizenMenu's switch. FUNCTION nodes open another app, a web page or a named
 * function. listSubmenus reads the stored sub mode and delegates, and the tourist menu mode from
 * CitizencardAppPrefs trims the root lists.
 */
package hu.obratix.modules.menu.client;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.menu.enumeration.DisplayFlag;
import hu.obratix.menu.enumeration.MenuNodeType;
import hu.obratix.menu.vo.MenuNodeVO;
import hu.obratix.modules.menu.enumertaion.FunctionMenuType;
import hu.miriria.citizencard.CitizencardAppPrefs;
import hu.miriria.citizencard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on ObratixMenuUtil for createNodeVO, context, menuMap, menu_root and the TIME, NAME and
 * DISTANCE constants, and overrides init, listSubmenus and getCitizenMenu.
 */
public class CitizencardMenuUtil extends ObratixMenuUtil {
	@Override
	public void init(ILocalDb db) {
		// The db is only handed to the base init; none of the registrations below read it.
		super.init(db);
		// Event categories pair a code string with the "event" list type, pass false for the
		// boolean and TIME last; all six are root entries of the programs sub mode.
		createNodeVO(
				R.string.menu_koncert, "concert", MenuNodeType.LIST, "event",
				R.drawable.icon_koncert, false, TIME);
		createNodeVO(
				R.string.menu_kiallitas, "exhibition", MenuNodeType.LIST, "event",
				R.drawable.icon_kiallitas, false, TIME);
		createNodeVO(
				R.string.menu_szinhaz, "theater", MenuNodeType.LIST, "event",
				R.drawable.icon_rendezveny, false, TIME);

		createNodeVO(
				R.string.menu_family_program, "family", MenuNodeType.LIST, "event",
				R.drawable.icon_csaladi, false, TIME);

		createNodeVO(
				R.string.menu_sport_fitness, "sport", MenuNodeType.LIST, "event",
				R.drawable.icon_sport_szabadido, false, TIME);

		createNodeVO(
				R.string.menu_other_program, "other", MenuNodeType.LIST, "event",
				R.drawable.icon_egyeb_program, false, TIME);

		// Uses the longer overload: an empty String[] in place of a single code, then a null and a
		// one-element DisplayFlag array holding null; the discount places node passes the same
		// extra pair.
		createNodeVO(
				R.string.menu_all_program, new String[0], MenuNodeType.LIST, "event",
				R.drawable.icon_rendezveny, false, TIME, null, new DisplayFlag[]{null});

		// Institution lists use the "institution" type, true for the boolean and NAME or DISTANCE
		// last, with the code string telling them apart.
		createNodeVO(
				R.string.menu_altalanos_iskolak, "school", MenuNodeType.LIST, "institution",
				R.drawable.icon_iskola, true, NAME);
		createNodeVO(
				R.string.menu_atm, "atm", MenuNodeType.LIST, "institution",
				R.drawable.icon_atm, true, DISTANCE);
		createNodeVO(
				R.string.menu_bank, "bank", MenuNodeType.LIST, "institution",
				R.drawable.icon_bankfiok, true, NAME);
		// No code here: the "complain" type alone identifies the list, as my_news, trafficinfo,
		// poll, message, userfeedback, news, card and alert do further down.
		createNodeVO(
				R.string.menu_bejelentes, null, MenuNodeType.LIST, "complain",
				R.drawable.icon_bejelentes, true, null);
		createNodeVO(
				R.string.menu_benzinkut, "fuel", MenuNodeType.LIST, "institution",
				R.drawable.icon_benzinkut, true, DISTANCE);
		createNodeVO(
				R.string.menu_bolcsodek, "nursery", MenuNodeType.LIST, "institution",
				R.drawable.icon_bolcsode, true, NAME);
		createNodeVO(
				R.string.menu_cukraszda, "cake_shop", MenuNodeType.LIST, "institution",
				R.drawable.icon_cukraszda, true, DISTANCE);
		createNodeVO(
				R.string.menu_kavezo, "coffee_shop", MenuNodeType.LIST, "institution",
				R.drawable.icon_kavezo, true, DISTANCE);
		createNodeVO(
				R.string.menu_szorakozo_helyek, "pleasure_ground", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_szorakozas, true, DISTANCE);
		createNodeVO(
				R.string.menu_szupermarketek, "supermarket", MenuNodeType.LIST, "institution",
				R.drawable.icon_supermarket, true, DISTANCE);
		createNodeVO(
				R.string.menu_drogeriak, "drugstore", MenuNodeType.LIST, "institution",
				R.drawable.icon_drogeria, true, DISTANCE);
		createNodeVO(
				R.string.menu_fodraszat, "hairdressing_salon", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_fodrasz, true, DISTANCE);
		createNodeVO(
				R.string.menu_kozmetika, "cosmetics", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_kozmetika, true, DISTANCE);
		// Passes the same trailing null and DisplayFlag array as the all-programs node; its code
		// has a dotted form, unlike the plain codes around it.
		createNodeVO(
				R.string.menu_kedvezmenyado_helyek, "template_type.drcard",
				MenuNodeType.LIST, "institution",
				R.drawable.icon_kedvezmeny, true, DISTANCE, null, new DisplayFlag[]{null});
		// Same "cultural" code as the menu_kulturalis_helyszin list node but under its own string
		// id; it is one of the four children of the cultural group.
		createNodeVO(
				R.string.menu_egyeb_kulturalis_helyszin, "cultural", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_kulturalis_hely, true, NAME);
		createNodeVO(
				R.string.menu_egyeb_latnivalo, "tourist", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_egyeb_latnivalok, true, NAME);
		createNodeVO(
				R.string.menu_en_hirem, null, MenuNodeType.LIST, "my_news",
				R.drawable.icon_kerdoiv, false, null);
		createNodeVO(
				R.string.menu_etterem, "restaurant", MenuNodeType.LIST, "institution",
				R.drawable.icon_etterem, true, DISTANCE);
		createNodeVO(
				R.string.menu_gyorsetterem, "fastfood", MenuNodeType.LIST, "institution",
				R.drawable.icon_gyorskaja, true, DISTANCE);
		createNodeVO(
				R.string.menu_felsooktatas, "college", MenuNodeType.LIST, "institution",
				R.drawable.icon_felsooktatas, true, NAME);
		createNodeVO(
				R.string.menu_fogorvos, "dental", MenuNodeType.LIST, "institution",
				R.drawable.icon_fogorvos, true, DISTANCE);

		// Passes null instead of NAME or DISTANCE, as the social welfare and the municipal,
		// district and public-safety institution lists also do.
		createNodeVO(
				R.string.menu_foosztalyok_osztalyok, "gov", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_polgarmesteri_hivatal, true, null);
		createNodeVO(
				R.string.menu_furdok, "spa", MenuNodeType.LIST, "institution",
				R.drawable.icon_wellness, true, NAME);
		createNodeVO(
				R.string.menu_galeria, "galery", MenuNodeType.LIST, "institution",
				R.drawable.icon_galeria, true, NAME);
		createNodeVO(
				R.string.menu_gyermekorvos, "pediatrician", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_gyermekorvos, true, DISTANCE);
		createNodeVO(
				R.string.menu_gyogyszertar, "pharmacy", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_gyogyszertar, true, DISTANCE);
		createNodeVO(
				R.string.menu_haziorvos, "doctor", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_haziorvos, true, NAME);
		createNodeVO(
				R.string.menu_allatorvos, "allatorvosi_rendelok", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_haziorvos, true, NAME);
		createNodeVO(
				R.string.menu_jatszoter_jatszohaz, "playground", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_jatszoter, true, DISTANCE);
		createNodeVO(
				R.string.menu_korhazak, "hospital", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_intezmenyek, true, DISTANCE);
		createNodeVO(
				R.string.menu_kozlekedesi_infok, null, MenuNodeType.LIST, "trafficinfo",
				R.drawable.icon_kozerdeku, false, null);
		createNodeVO(
				R.string.menu_kozepiskolak, "highschool", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_kozepiskola, true, NAME);
		createNodeVO(
				R.string.menu_kulturalis_helyszin, "cultural", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_kulturalis_hely, true, NAME);
		createNodeVO(
				R.string.menu_melygarazsok, "garage", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_melygarazs, true, DISTANCE);
		createNodeVO(
				R.string.menu_mondja_el_velemenyet, null, MenuNodeType.LIST, "poll",
				R.drawable.icon_bejelentes, false, null);
		createNodeVO(
				R.string.menu_muzeum, "museum", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_muzeum, true, NAME);
		// Takes an eighth argument, null, in the position where the statue node passes a Long.
		createNodeVO(
				R.string.menu_nemzeti_dohanybolt, "tobacco", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_dohanybolt, true, DISTANCE, null);
		createNodeVO(
				R.string.menu_orvosi_ugyelet, "casualty", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_orvosi_ugyelet, true, DISTANCE);
		createNodeVO(
				R.string.menu_ovodak, "kindergarten", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_ovoda, true, NAME);
		createNodeVO(
				R.string.menu_parkolok, "parking_out", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_kulteri_parkolo, true, DISTANCE);
		createNodeVO(
				R.string.menu_penzvaltok, "exchange", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_exchange, true, DISTANCE);
		createNodeVO(
				R.string.menu_postak, "post_office", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_posta, true, DISTANCE);
		createNodeVO(
				R.string.menu_rendelo_intezetek, "clinic", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_intezmenyek, true, DISTANCE);
		createNodeVO(
				R.string.menu_sport_szabadido, "sport", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_sport_szabadido, true, NAME);
		createNodeVO(
				R.string.menu_szalloda, "hotel", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_szallas, true, DISTANCE);
		createNodeVO(
				R.string.menu_szocialis_int, "social_welfare", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_nepjoleti_int, true, null);
		createNodeVO(
				R.string.menu_ugyeletes_gyogyszert, "chemist_on_duty",
				MenuNodeType.LIST, "institution",
				R.drawable.icon_gyogyszertar, true, DISTANCE);
		createNodeVO(
				R.string.menu_ugyfelszolg_iroda, "customer_service",
				MenuNodeType.LIST, "institution",
				R.drawable.icon_ugyfelszolg, true, NAME);
		createNodeVO(
				R.string.menu_uzenetek, null, MenuNodeType.LIST, "message",
				R.drawable.icon_uzenetek, false, null);
		createNodeVO(
				R.string.menu_templomok, "church", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_church, true, NAME);
		// Office holders use the "institution_contact" type instead of "institution"; all six such
		// nodes are children of menu_onkormanyzat.
		createNodeVO(
				R.string.menu_aljegyzo, "aljegyzo", MenuNodeType.LIST,
				"institution_contact",
				R.drawable.icon_onkormanyzat, true, NAME);
		createNodeVO(
				R.string.menu_alpolgarmesterek, "alpolgarmester", MenuNodeType.LIST,
				"institution_contact", R.drawable.icon_onkormanyzat, true, NAME);
		createNodeVO(
				R.string.menu_jegyzo, "jegyzo", MenuNodeType.LIST,
				"institution_contact",
				R.drawable.icon_onkormanyzat, true, NAME);
		createNodeVO(
				R.string.menu_kepviselok, "kepviselo", MenuNodeType.LIST,
				"institution_contact",
				R.drawable.icon_kepviselok, true, NAME);
		createNodeVO(
				R.string.menu_onkormanyzati_kozszolgaltato, "onk_kozszolgaltato_cegek",
				MenuNodeType.LIST, "institution",
				R.drawable.icon_polgarmesteri_hivatal, true, null);
		createNodeVO(
				R.string.menu_keruleti_intezmenyek, "keruleti_int", MenuNodeType.LIST,
				"institution",
				R.drawable.icon_intezmenyek, true, null);
		createNodeVO(
				R.string.menu_kozbiztonsagi_intezmenyek, "kozbiztonsagi_int",
				MenuNodeType.LIST, "institution",
				R.drawable.icon_polgarmesteri_hivatal, true, null);
		createNodeVO(
				R.string.menu_polgarmester, "polgarmester", MenuNodeType.LIST,
				"institution_contact",
				R.drawable.icon_onkormanyzat, true, NAME);
		createNodeVO(
				R.string.menu_polgarmesteri_kabinet, "polgarmesteri_kabinet",
				MenuNodeType.LIST, "institution_contact",
				R.drawable.icon_polgarmesteri_hivatal, true, NAME);
		createNodeVO(
				R.string.menu_feedbacks, null, MenuNodeType.LIST, "userfeedback",
				R.drawable.icon_uzenetek, true, null);
		createNodeVO(
				R.string.menu_hirek_list, null, MenuNodeType.LIST, "news",
				R.drawable.icon_hirek, true, null);
		// The eighth argument is a Long parsed from config_menu_rendeletek_root with new
		// Long(String). That string must therefore hold a decimal long, or init throws
		// NumberFormatException. The node is listed under menu_onkormanyzat.
		createNodeVO(
				R.string.menu_rendeletek, "statue", MenuNodeType.LIST,
				"document",
				R.drawable.icon_rendeletek, true, TIME,
				new Long(context.getString(R.string.config_menu_rendeletek_root)));
		// Group nodes use MenuNodeType.MENU with a null code and null type. Each group registered
		// from here on has a case in getCitizenMenu's switch that supplies its children.
		createNodeVO(
				R.string.menu_atm_bank, null, MenuNodeType.MENU, null, R.drawable.icon_atm,
				true, DISTANCE);
		createNodeVO(
				R.string.menu_egeszsegugyi_int, null, MenuNodeType.MENU, null, R.drawable.icon_orvos,
				true, DISTANCE);
		createNodeVO(
				R.string.menu_intezmenyek, null, MenuNodeType.MENU, null, R.drawable.icon_intezmenyek,
				true, null);

		createNodeVO(
				R.string.menu_gyogyszertar_mind, null, MenuNodeType.MENU, null,
				R.drawable.icon_gyogyszertar, true, DISTANCE);

		createNodeVO(
				R.string.menu_kedvezmeny, null, MenuNodeType.MENU, null, R.drawable.icon_kedvezmeny,
				true, null);

		createNodeVO(
				R.string.menu_kozlekedes, null, MenuNodeType.MENU, null, R.drawable.icon_kozlekedesi_info,
				true,
				null);
		// This string id was already registered as a LIST node with the "cultural" code; here it
		// is registered as a group, and getCitizenMenu expands it into four children.
		createNodeVO(
				R.string.menu_kulturalis_helyszin, null, MenuNodeType.MENU, null,
				R.drawable.icon_kulturalis_hely, true,
				NAME);
		createNodeVO(
				R.string.menu_latnivalo, null, MenuNodeType.MENU, null, R.drawable.icon_latnivalok,
				true, NAME);
		createNodeVO(
				R.string.menu_onkormanyzat, null, MenuNodeType.MENU, null, R.drawable.icon_polgarmesteri_hivatal,
				true, null);
		createNodeVO(
				R.string.menu_orvosi_rendelo, null, MenuNodeType.MENU, null, R.drawable.icon_orvos,
				true,
				DISTANCE);
		createNodeVO(
				R.string.menu_parkolas, null, MenuNodeType.MENU, null, R.drawable.icon_parkolas,
				true, DISTANCE);
		createNodeVO(
				R.string.menu_polgarmesteri_hivatal, null, MenuNodeType.MENU, null,
				R.drawable.icon_polgarmesteri_hivatal, true,
				null);
		createNodeVO(
				R.string.menu_rendelok_korhazak, null, MenuNodeType.MENU, null, R.drawable.icon_intezmenyek,
				true,
				DISTANCE);
		createNodeVO(
				R.string.menu_szabadido, null, MenuNodeType.MENU, null, R.drawable.icon_sport_szabadido,
				true,
				DISTANCE);
		createNodeVO(
				R.string.menu_szolgaltatas, null, MenuNodeType.MENU, null, R.drawable.icon_szolgaltatasok,
				true, DISTANCE);

		createNodeVO(
				R.string.menu_tv_radio_menu, null, MenuNodeType.MENU, null, R.drawable.icon_tv_musor,
				true, null);
		createNodeVO(
				R.string.menu_tv_radio_mozi, null, MenuNodeType.MENU, null, R.drawable.icon_tv_musor,
				true, null);
		createNodeVO(
				R.string.menu_vendeglatas, null, MenuNodeType.MENU, null, R.drawable.icon_szallas_vendeglatas,
				true,
				null);
		createNodeVO(
				R.string.menu_kavezok_cukraszdak, null, MenuNodeType.MENU, null,
				R.drawable.icon_szallas_vendeglatas, true,
				null);
		createNodeVO(
				R.string.menu_vendeglatas_szallodak, null, MenuNodeType.MENU, null,
				R.drawable.icon_szallas_vendeglatas, true,
				null);

		createNodeVO(
				R.string.menu_boltok, null, MenuNodeType.MENU, null, R.drawable.icon_exchange,
				true, null);
		createNodeVO(
				R.string.menu_szepsegapolas, null, MenuNodeType.MENU, null,
				R.drawable.icon_szepsegapolas, true, null);

		// function menus opening another app by package name
		createNodeVO(
				R.string.menu_helyi_menetrend, null, MenuNodeType.FUNCTION,
				FunctionMenuType.OUTHER_APP.name(),
				new String[]{context.getResources().getString(R.string.config_menetrend_package_name)},
				R.drawable.icon_menetrend, true);

		// These FUNCTION calls take a String[] of parameters and end with a boolean, with no sort
		// argument; for OUTHER_APP the array holds one package name, literal here, while the local
		// timetable reads its own from a config string.
		createNodeVO(
				R.string.menu_mindigtv, null, MenuNodeType.FUNCTION,
				FunctionMenuType.OUTHER_APP.name(),
				new String[]{"com.ah.mindigtv"},
				R.drawable.icon_mindigtv, true);

		createNodeVO(
				R.string.menu_mindigtv_antenna, null, MenuNodeType.FUNCTION,
				FunctionMenuType.OUTHER_APP.name(),
				new String[]{"com.appsters.merreforgassam"},
				R.drawable.icon_mindigtv, true);

		// Two string ids carry the same package, and both are children of menu_tv_radio_mozi. The
		// TV guide pair below likewise shares one package, and both of its nodes sit under
		// menu_tv_radio_menu.
		createNodeVO(
				R.string.menu_mozi, null, MenuNodeType.FUNCTION,
				FunctionMenuType.OUTHER_APP.name(),
				new String[]{"hu.sanomamedia.mozi24"},
				R.drawable.icon_mozi_musor, false);

		createNodeVO(
				R.string.menu_mozimusor, null, MenuNodeType.FUNCTION,
				FunctionMenuType.OUTHER_APP.name(),
				new String[]{"hu.sanomamedia.mozi24"},
				R.drawable.icon_mozi_musor, false);

		createNodeVO(
				R.string.menu_tv_musor, null, MenuNodeType.FUNCTION,
				FunctionMenuType.OUTHER_APP.name(),
				new String[]{"com.portdata.tv"},
				R.drawable.icon_tv_musor, false);

		createNodeVO(
				R.string.menu_tv_radio_programme, null, MenuNodeType.FUNCTION,
				FunctionMenuType.OUTHER_APP.name(),
				new String[]{"com.portdata.tv"},
				R.drawable.icon_tv_musor, false);

		createNodeVO(
				R.string.menu_pocket_guide, null, MenuNodeType.FUNCTION,
				FunctionMenuType.OUTHER_APP.name(),
				new String[]{"hu.pocketguide"},
				R.drawable.icon_pocket_guide, true);

		// WEB_VIEW_OUTER_URL gets two parameters: a fixed URL and a string read from
		// menu_airport_schedule; the node is listed under menu_kozlekedes.
		createNodeVO(
				R.string.menu_airport, null, MenuNodeType.FUNCTION,
				FunctionMenuType.WEB_VIEW_OUTER_URL.name(),
				new String[]{"http://www.debrecenairport.com/",
						context.getResources().getString(R.string.menu_airport_schedule)},
				R.drawable.icon_airport, false);
		// Named FUNCTION nodes use a plain type string instead of a FunctionMenuType name, have no
		// parameter array and pass null last.
		createNodeVO(
				R.string.menu_fan_feed, null, MenuNodeType.FUNCTION,
				"menu_fan_page", R.drawable.icon_kerdoiv,
				true, null);
		createNodeVO(
				R.string.menu_parkolo_zonak, null, MenuNodeType.FUNCTION, "parking",
				R.drawable.icon_parkolas, true, null);
		createNodeVO(
				R.string.menu_drcard, null, MenuNodeType.FUNCTION, "drcard",
				R.drawable.icon_card, true, null);
		// A LIST node with the "card" type, listed beside the drcard FUNCTION node under
		// menu_kedvezmeny.
		createNodeVO(
				R.string.menu_kedvezmeny_kartya, null, MenuNodeType.LIST, "card",
				R.drawable.icon_card, true, null);
		createNodeVO(
				R.string.menu_jatek, null, MenuNodeType.FUNCTION, "game",
				R.drawable.icon_jatek, true, null);
		createNodeVO(
				R.string.menu_riasztas, null, MenuNodeType.LIST, "alert",
				R.drawable.icon_riasztas, true, null);
	}

	/**
	 * The stored sub mode (programs, places or public_life) picks the menu tree, as in NFLMenuUtil.
	 */
	@Override
	public List<MenuNodeVO> listSubmenus(Long parentId) {
		// MenuPrefs is asked for MENU_SUB_MODE with config_pager_firstpage passed as the default
		// value.
		String subMode = new MenuPrefs().getString(context, MenuPrefsData.MENU_SUB_MODE,
				context.getString(R.string.config_pager_firstpage));
		// A new empty list is passed on each call, so the result holds only this parent's children
		// and is never shared between calls.
		return getCitizenMenu(parentId, subMode, new ArrayList<MenuNodeVO>());
	}

	/**
	 * The root entries depend on the sub mode; in tourist menu mode the ones a visitor
	 * does not need (offices, schools, local discounts, reporting) are left out. Group
	 * (MENU) nodes list the same children in every mode; other nodes have none.
	 */
	@Override
	protected List<MenuNodeVO> getCitizenMenu(Long parentId, String mode, ArrayList<MenuNodeVO> ret) {
		// The menu mode is read on every call, so a changed mode shows at the next listing without
		// running init again.
		boolean tourist = "tourist".equals(new CitizencardAppPrefs().getMenuMode(context));
		int[] ids;
		// At root level the list depends on the sub mode; every other id goes to the switch.
		if (parentId == menu_root) {
			// Programs gives the same eight entries in both menu modes, ending with the TV, radio
			// and cinema group.
			if ("programs".equals(mode)) {
				ids = new int[]{R.string.menu_koncert, R.string.menu_kiallitas, R.string.menu_szinhaz,
						R.string.menu_family_program, R.string.menu_sport_fitness, R.string.menu_other_program,
						R.string.menu_all_program, R.string.menu_tv_radio_mozi};
			} else if ("places".equals(mode)) {
				// For places, tourist mode gives 8 entries, dropping menu_intezmenyek and
				// menu_kedvezmeny from the 10 of the citizen list and keeping the order of the
				// rest.
				ids = tourist ? new int[]{R.string.menu_latnivalo, R.string.menu_kulturalis_helyszin,
						R.string.menu_vendeglatas_szallodak, R.string.menu_szabadido, R.string.menu_szolgaltatas,
						R.string.menu_egeszsegugyi_int, R.string.menu_kozlekedes, R.string.menu_parkolas}
						: new int[]{R.string.menu_latnivalo, R.string.menu_kulturalis_helyszin,
						R.string.menu_vendeglatas_szallodak, R.string.menu_szabadido, R.string.menu_szolgaltatas,
						R.string.menu_egeszsegugyi_int, R.string.menu_intezmenyek, R.string.menu_kozlekedes,
						R.string.menu_parkolas, R.string.menu_kedvezmeny};
			} else {
				// Any mode other than programs or places, null included, lands here, because
				// equals on the literal returns false for null. Tourist mode gives 6 entries. The
				// citizen list has 10, adding menu_onkormanyzat, menu_bejelentes, menu_en_hirem
				// and menu_riasztas.
				ids = tourist ? new int[]{R.string.menu_hirek_list, R.string.menu_mondja_el_velemenyet,
						R.string.menu_uzenetek, R.string.menu_feedbacks, R.string.menu_fan_feed, R.string.menu_jatek}
						: new int[]{R.string.menu_hirek_list, R.string.menu_onkormanyzat, R.string.menu_bejelentes,
						R.string.menu_en_hirem, R.string.menu_mondja_el_velemenyet, R.string.menu_uzenetek,
						R.string.menu_feedbacks, R.string.menu_fan_feed, R.string.menu_jatek,
						R.string.menu_riasztas};
			}
		} else {
			// Case labels are R.string fields, which Java requires to be compile-time constants;
			// parentId is narrowed to int to match them.
			switch (parentId.intValue()) {
			// Groups nest: opening menu_tv_radio_mozi lists menu_tv_radio_menu, itself a group,
			// whose case yields four TV and antenna FUNCTION nodes.
			case R.string.menu_tv_radio_mozi: ids = new int[]{R.string.menu_tv_radio_menu, R.string.menu_mozi,
					R.string.menu_mozimusor}; break;
			case R.string.menu_tv_radio_menu: ids = new int[]{R.string.menu_tv_musor,
					R.string.menu_tv_radio_programme, R.string.menu_mindigtv, R.string.menu_mindigtv_antenna}; break;
			case R.string.menu_latnivalo: ids = new int[]{R.string.menu_egyeb_latnivalo, R.string.menu_muzeum,
					R.string.menu_templomok, R.string.menu_pocket_guide}; break;
			case R.string.menu_kulturalis_helyszin: ids = new int[]{R.string.menu_muzeum, R.string.menu_galeria,
					R.string.menu_templomok, R.string.menu_egyeb_kulturalis_helyszin}; break;
			// This is the deepest chain. menu_vendeglatas_szallodak opens menu_vendeglatas, which
			// opens menu_kavezok_cukraszdak, which finally lists the coffee shop and cake shop
			// lists, three group levels down.
			case R.string.menu_vendeglatas_szallodak: ids = new int[]{R.string.menu_vendeglatas,
					R.string.menu_szalloda}; break;
			case R.string.menu_vendeglatas: ids = new int[]{R.string.menu_etterem, R.string.menu_gyorsetterem,
					R.string.menu_kavezok_cukraszdak}; break;
			case R.string.menu_kavezok_cukraszdak: ids = new int[]{R.string.menu_kavezo,
					R.string.menu_cukraszda}; break;
			case R.string.menu_szabadido: ids = new int[]{R.string.menu_sport_szabadido, R.string.menu_furdok,
					R.string.menu_jatszoter_jatszohaz, R.string.menu_szorakozo_helyek}; break;
			// Three of these five children (menu_atm_bank, menu_boltok, menu_szepsegapolas) are
			// groups with cases of their own.
			case R.string.menu_szolgaltatas: ids = new int[]{R.string.menu_atm_bank, R.string.menu_postak,
					R.string.menu_benzinkut, R.string.menu_boltok, R.string.menu_szepsegapolas}; break;
			case R.string.menu_atm_bank: ids = new int[]{R.string.menu_atm, R.string.menu_bank,
					R.string.menu_penzvaltok}; break;
			case R.string.menu_boltok: ids = new int[]{R.string.menu_szupermarketek, R.string.menu_drogeriak,
					R.string.menu_nemzeti_dohanybolt}; break;
			case R.string.menu_szepsegapolas: ids = new int[]{R.string.menu_fodraszat,
					R.string.menu_kozmetika}; break;
			case R.string.menu_egeszsegugyi_int: ids = new int[]{R.string.menu_gyogyszertar_mind,
					R.string.menu_orvosi_rendelo, R.string.menu_rendelok_korhazak, R.string.menu_orvosi_ugyelet}; break;
			case R.string.menu_gyogyszertar_mind: ids = new int[]{R.string.menu_gyogyszertar,
					R.string.menu_ugyeletes_gyogyszert}; break;
			case R.string.menu_orvosi_rendelo: ids = new int[]{R.string.menu_haziorvos,
					R.string.menu_gyermekorvos, R.string.menu_fogorvos, R.string.menu_allatorvos}; break;
			case R.string.menu_rendelok_korhazak: ids = new int[]{R.string.menu_rendelo_intezetek,
					R.string.menu_korhazak}; break;
			// These children are reachable only in citizen mode, because tourist mode leaves
			// menu_intezmenyek out of the places root; the same holds for menu_kedvezmeny's
			// children.
			case R.string.menu_intezmenyek: ids = new int[]{R.string.menu_bolcsodek, R.string.menu_ovodak,
					R.string.menu_altalanos_iskolak, R.string.menu_kozepiskolak, R.string.menu_felsooktatas,
					R.string.menu_szocialis_int, R.string.menu_keruleti_intezmenyek,
					R.string.menu_kozbiztonsagi_intezmenyek}; break;
			case R.string.menu_kozlekedes: ids = new int[]{R.string.menu_kozlekedesi_infok,
					R.string.menu_helyi_menetrend, R.string.menu_airport}; break;
			case R.string.menu_parkolas: ids = new int[]{R.string.menu_parkolok, R.string.menu_melygarazsok,
					R.string.menu_parkolo_zonak}; break;
			case R.string.menu_kedvezmeny: ids = new int[]{R.string.menu_kedvezmenyado_helyek,
					R.string.menu_drcard, R.string.menu_kedvezmeny_kartya}; break;
			// Mixes the office-holder lists, the menu_polgarmesteri_hivatal group (expanded by the
			// next case into two lists), the municipal service list and the statue document list.
			case R.string.menu_onkormanyzat: ids = new int[]{R.string.menu_polgarmester,
					R.string.menu_alpolgarmesterek, R.string.menu_jegyzo, R.string.menu_aljegyzo,
					R.string.menu_kepviselok, R.string.menu_polgarmesteri_kabinet,
					R.string.menu_polgarmesteri_hivatal, R.string.menu_onkormanyzati_kozszolgaltato,
					R.string.menu_rendeletek}; break;
			case R.string.menu_polgarmesteri_hivatal: ids = new int[]{R.string.menu_foosztalyok_osztalyok,
					R.string.menu_ugyfelszolg_iroda}; break;
			// Any id without a case, such as a LIST or FUNCTION node, gets no children, so ret
			// comes back as it was passed in.
			default: ids = new int[0];
			}
		}
		// Appends in array order, so each array above is also the display order; entries already
		// in ret stay in front.
		for (int id : ids) {
			ret.add(menuMap.get(id));
		}
		return ret;
	}
}
