/*
 * Supplies the app's menu. init runs the base setup and then registers four list nodes: all news,
 * team news, blog news and poll. listSubmenus reads the stored sub mode and passes it with a fresh
 * list to getCitizenMenu, which fills that list with the four nodes only for the root id -1.
 */
package hu.obratix.nfl.modules.menu.rest;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.menu.enumeration.MenuNodeType;
import hu.obratix.menu.vo.MenuNodeVO;
import hu.obratix.modules.menu.client.ObratixMenuUtil;
import hu.obratix.modules.menu.client.MenuPrefs;
import hu.obratix.modules.menu.client.MenuPrefsData;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.menu.NFLMenuMode;

import java.util.ArrayList;
import java.util.List;

public class NFLMenuUtil extends ObratixMenuUtil {

	@Override
	public List<MenuNodeVO> listSubmenus(Long parentId) {
		MenuPrefs menuPrefs = new MenuPrefs();
		// Falls back to the news mode name when no sub mode has been stored.
		String subMode = menuPrefs.getString(context, MenuPrefsData.MENU_SUB_MODE, NFLMenuMode.NEWS.name());
		ArrayList<MenuNodeVO> ret = new ArrayList<MenuNodeVO>();
		
		getCitizenMenu(parentId, subMode, ret);
		
		return ret;
	}
	
	/**
	 * Intialize menu entries with parameter.
	 */
	@Override
	public void init(ILocalDb localDb) {
		
		super.init(localDb);
		
		createNodeVO(R.string.menu_hirek_mind, null, MenuNodeType.LIST, 
				"news", R.drawable.icon_hirek, true, null);
		createNodeVO(R.string.menu_hirek_csapat, "team_news", MenuNodeType.LIST, 
				"news", R.drawable.icon_csapat_hirek, true, null);
		createNodeVO(R.string.menu_hirek_blog, "blog_news", MenuNodeType.LIST, 
				"news", R.drawable.icon_blog, true, null);
			
		createNodeVO(R.string.menu_jatek, null, MenuNodeType.LIST, 
				"poll", R.drawable.icon_jatek, true, null);
	}
	
	
	@Override
	protected List<MenuNodeVO> getCitizenMenu(Long parentId, String subMode, ArrayList<MenuNodeVO> ret) {
		
		// Only the root level, id -1, has entries; any other parent id yields an empty list. Nodes
		// are looked up by the same string resource ids passed to createNodeVO in init, and appear
		// in the order added here.
		if( parentId == -1 )  {
			ret.add(menuMap.get(R.string.menu_hirek_mind));
			ret.add(menuMap.get(R.string.menu_hirek_csapat));
			ret.add(menuMap.get(R.string.menu_hirek_blog));
			ret.add(menuMap.get(R.string.menu_jatek));
		}
		
		
		return ret;
	}
	
}
