/*
 * Builds and searches a tree of menu nodes whose categories come from a local database. init loads
 * every Category once, keys each by its code prefixed with its parent's code, and then resets the
 * node map. All createNodeVO overloads lead to one builder that resolves category codes through
 * that map, reads the display name from Android resources and records the node by its name
 * resource id. searchMenu gets root nodes for three modes from the subclass's getCitizenMenu and
 * walks each subtree depth-first. init must run first, because the builder writes into menuMap.
 */
package hu.obratix.modules.menu.client;

import android.content.Context;

import com.google.inject.Inject;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.menu.enumeration.DisplayFlag;
import hu.obratix.menu.enumeration.MenuNodeType;
import hu.obratix.menu.vo.MenuNodeVO;
import hu.obratix.menu.vo.SorterOptions;
import hu.obratix.modules.base.db.Category;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public abstract class ObratixMenuUtil implements IMenuUtil {

	/**
	 * Passed as the parent id to ask getCitizenMenu for top-level nodes.
	 */
	public static final long				menu_root	= -1;
	@Inject
	protected Context						context;

	/**
	 * Keyed by name resource id, so a later node built with the same resource id replaces the
	 * earlier one.
	 */
	protected HashMap<Integer, MenuNodeVO>	menuMap;

	/**
	 * Keys take the form parentCode.code, so a category "x" whose parent has code
	 * "institution_type" is stored under "institution_type.x".
	 */
	private HashMap<String, Category>		catMap		= new HashMap<String, Category>();

	/**
	 * Stays false if the query throws, so a later init call tries the load again.
	 */
	private boolean							inited		= false;

	protected SorterOptions					NAME		= new SorterOptions("NAME");
	protected SorterOptions					DISTANCE	= new SorterOptions("DISTANCE");
	protected SorterOptions					TIME		= new SorterOptions("TIME");

	@Override
	public Category getCatId(String code) {
		return catMap.get(code);
	}

	/*
	 * Resolves a category code; codes without a parent prefix get one derived
	 * from the parent type.
	 */
	@Override
	public Category getCatIdUseParent(String code, String parentType) {
		// With code "school" and parentType "institution" the lookup key becomes
		// "institution_type.school"; a code that already has a dot is used unchanged.
		String catCode = "";
		// When parentType is null, code is not dereferenced here.
		if ((parentType == null) || code.contains(".")) {
			catCode = code;
		} else {
			if (parentType.equals("institution")) {
				catCode = "institution_type." + code;
			} else if (parentType.equals("event")) {
				catCode = "event_type." + code;
			} else if (parentType.equals("institution_contact")) {
				catCode = "contact_type." + code;
			} else if (parentType.equals("document")) {
				catCode = "document_type." + code;
			} else if (parentType.equals("news")) {
				catCode = "article_type." + code;
			} else {
				System.err.println("unknown parent category code:" + parentType);
			}
		}
		Category category = catMap.get(catCode);
		return category;
	}

	@Override
	public void init(ILocalDb localDb) {
		if (!inited) {
			try {
				List<Category> queryForAll = localDb.getDaoImpl(Category.class).queryForAll();
				// Filled in a separate first pass so that each parent can be found whatever order
				// the query returns rows in.
				HashMap<Long, Category> tmp = new HashMap<Long, Category>();
				for (Category category : queryForAll) {
					tmp.put(category.getId(), category);
				}
				for (Category category : queryForAll) {
					// Top-level categories get no prefix; a parent id missing from the query
					// results would fail on getCode.
					String s = category.getParentCategory() == null ? "" : tmp.get(category.getParentCategory()).getCode() + ".";
					catMap.put(s + category.getCode(), category);
				}
				inited = true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// Runs even when categories are already loaded, so every init call clears the nodes built
		// so far.
		menuMap = new HashMap<Integer, MenuNodeVO>();
	}

	/**
	 * These overloads wrap a single code in an array and pass null for the arguments they omit.
	 */
	protected MenuNodeVO createNodeVO(int nameResId, String category, MenuNodeType childType, String url, Integer imageResId,
			boolean canWorkOffline, SorterOptions sorterOptions) {
		return createNodeVO(nameResId, new String[] { category }, childType, url, imageResId, canWorkOffline, sorterOptions, null, null);
	}

	protected MenuNodeVO createNodeVO(int nameResId, String category, MenuNodeType childType, String url, Integer imageResId,
			boolean canWorkOffline, SorterOptions sorterOptions, Long detailElemId) {
		return createNodeVO(nameResId, new String[] { category }, childType, url, imageResId, canWorkOffline, sorterOptions, detailElemId, null);
	}

	protected MenuNodeVO createNodeVO(int nameResId, String category, MenuNodeType childType, String url, Integer imageResId,
			boolean canWorkOffline, SorterOptions sorterOptions, Long detailElemId, DisplayFlag... flags) {
		return createNodeVO(nameResId, new String[] { category }, childType, url, null, imageResId, canWorkOffline, sorterOptions, detailElemId, flags);
	}

	protected MenuNodeVO createNodeVO(int nameResId, String[] category, MenuNodeType childType, String url, Integer imageResId,
			boolean canWorkOffline, SorterOptions sorterOptions, Long detailElemId, DisplayFlag... flags) {
		return createNodeVO(nameResId, category, childType, url, null, imageResId, canWorkOffline, sorterOptions, detailElemId, flags);
	}

	protected MenuNodeVO createNodeVO(int nameResId, String category, MenuNodeType childType, String url, String[] params, Integer imageResId,
			boolean canWorkOffline) {

		return createNodeVO(nameResId, new String[] { category }, childType, url, params, imageResId, canWorkOffline, null, null, null);
	}

	protected MenuNodeVO createNodeVO(int nameResId, String[] category, MenuNodeType childType, String url, String[] params, Integer imageResId,
			boolean canWorkOffline, SorterOptions sorterOptions, Long detailElemId, DisplayFlag... flags) {
		MenuNodeVO ret = new MenuNodeVO();
		ret.setId(Long.valueOf(nameResId));
		ArrayList<Long> c = new ArrayList<Long>();
		if (category != null) {
			for (String catCode : category) {
				if (catCode != null) {
					// The url argument doubles as the parent type that decides the code prefix.
					Category cat = getCatIdUseParent(catCode, url);
					// Unresolved codes are only reported, so a node can end up with fewer category
					// ids than codes given.
					if (cat != null)
						c.add(cat.getId());
					else
						System.err.println("hiányzó kategória: " + catCode);
				}
			}
		}
		ret.setCategoryIds(c);
		ret.setChildType(childType);
		ret.setImageResId(imageResId);
		// Needs the injected context; the resource id is also the node id set above.
		ret.setName(context.getResources().getText(nameResId).toString());
		ret.setDetailElemId(detailElemId);
		// The node itself is always MENU; childType describes what lies beneath it.
		ret.setType(MenuNodeType.MENU);
		ret.setURL(url);
		ret.setCanWorkOffline(canWorkOffline);
		ret.setSorterOptions(sorterOptions);
		if (flags != null)
			ret.setFlags(Arrays.asList(flags));
		if (params != null && params.length > 0)
			ret.setParams(params);
		menuMap.put(nameResId, ret);
		return ret;
	}

	protected void sort(List<MenuNodeVO> ret) {
		Collections.sort(ret, new Comparator<MenuNodeVO>() {
			@Override
			public int compare(MenuNodeVO p1, MenuNodeVO p2) {
				// Case-insensitive name order; a null name would throw.
				return p1.getName().compareToIgnoreCase(p2.getName());
			}
		});
	}

	/**
	 * Implementations add to menu the nodes under parentId for the given mode.
	 */
	protected abstract List<MenuNodeVO> getCitizenMenu(final Long parentId, String mode, ArrayList<MenuNodeVO> menu);

	@Override
	public List<MenuNodeVO> searchMenu(String pattern, String menuMode) {

		ArrayList<MenuNodeVO> menu = new ArrayList<MenuNodeVO>();

		ArrayList<MenuNodeVO> result = new ArrayList<MenuNodeVO>();

		// Each mode uses its own list, but all matches collect into one result in mode order.
		String mode = "programs";
		getCitizenMenu(menu_root, mode, menu);
		getMenuList(menu, mode, result, pattern, menuMode);

		mode = "places";
		ArrayList<MenuNodeVO> menu1 = new ArrayList<MenuNodeVO>();
		getCitizenMenu(menu_root, mode, menu1);
		getMenuList(menu1, mode, result, pattern, menuMode);

		mode = "public_life";
		ArrayList<MenuNodeVO> menu2 = new ArrayList<MenuNodeVO>();
		getCitizenMenu(menu_root, mode, menu2);
		getMenuList(menu2, mode, result, pattern, menuMode);

		return result;
	}

	private void getMenuList(ArrayList<MenuNodeVO> list, String mode, ArrayList<MenuNodeVO> result, String pattern, String menuMode) {
		for (MenuNodeVO vo : list) {
			// A null or empty pattern adds every node. Otherwise the name must contain the
			// pattern, with case counted, and a non-null menuMode must equal the node URL.
			if (pattern != null && !pattern.equals("")) {
				if (vo.getName().contains(pattern)) {
					if (menuMode != null && vo.getURL().equals(menuMode))
						result.add(vo);
					else if (menuMode == null)
						result.add(vo);
				}
			} else {
				result.add(vo);
			}

			// Runs for every node, matched or not, so the whole subtree is searched.
			ArrayList<MenuNodeVO> subMenu = new ArrayList<MenuNodeVO>();
			getCitizenMenu(vo.getId(), mode, subMenu);
			getMenuList(subMenu, mode, result, pattern, menuMode);
		}
	}
}
